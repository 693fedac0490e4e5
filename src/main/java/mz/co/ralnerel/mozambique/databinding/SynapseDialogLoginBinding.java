/*
 * Gives typed access to the views of the synapse_dialog_login layout: mobile number entry with a
 * dialing code, an included password field, text views for sign-in, sign-up, forgot password and
 * biometric login, and a CardView that holds the loader. The password field is exposed as its own
 * SynapsePasswordFieldBinding rather than a view, so callers reach its widgets through that
 * binding. The inflate and bind factories resolve this layout resource and return the subclass
 * instance. No bindable variables are declared.
 */
package mz.co.ralnerel.mozambique.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import mz.co.ralnerel.mozambique.R;

public abstract class SynapseDialogLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView loginBiometric;

  @NonNull
  public final AppCompatTextView loginDialingCode;

  @NonNull
  public final AppCompatTextView loginDivider;

  @NonNull
  public final AppCompatTextView loginForgotPassword;

  @NonNull
  public final CardView loginLoader;

  @NonNull
  public final AppCompatTextView loginMainTitle;

  @NonNull
  public final ConstraintLayout loginMobile;

  @NonNull
  public final TextInputLayout loginMobileMain;

  @NonNull
  public final AppCompatEditText loginMobileNumber;

  @NonNull
  public final AppCompatTextView loginNoAccountTitle;

  /**
   * The password field is a binding for an included layout. The subclass registers it with
   * setContainedBinding, so its invalidation and execution follow this binding's.
   */
  @NonNull
  public final SynapsePasswordFieldBinding loginPassword;

  @NonNull
  public final AppCompatTextView loginSignIn;

  @NonNull
  public final AppCompatTextView loginSignUp;

  /**
   * The parameter order must match the index casts in the subclass; several parameters share
   * AppCompatTextView, so a swap would compile and bind the wrong view.
   */
  protected SynapseDialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView loginBiometric, AppCompatTextView loginDialingCode,
      AppCompatTextView loginDivider, AppCompatTextView loginForgotPassword, CardView loginLoader,
      AppCompatTextView loginMainTitle, ConstraintLayout loginMobile,
      TextInputLayout loginMobileMain, AppCompatEditText loginMobileNumber,
      AppCompatTextView loginNoAccountTitle, SynapsePasswordFieldBinding loginPassword,
      AppCompatTextView loginSignIn, AppCompatTextView loginSignUp) {
    // The subclass passes 1 here, which reserves one observable slot that it uses for the password
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBiometric = loginBiometric;
    this.loginDialingCode = loginDialingCode;
    this.loginDivider = loginDivider;
    this.loginForgotPassword = loginForgotPassword;
    this.loginLoader = loginLoader;
    this.loginMainTitle = loginMainTitle;
    this.loginMobile = loginMobile;
    this.loginMobileMain = loginMobileMain;
    this.loginMobileNumber = loginMobileNumber;
    this.loginNoAccountTitle = loginNoAccountTitle;
    this.loginPassword = loginPassword;
    this.loginSignIn = loginSignIn;
    this.loginSignUp = loginSignUp;
  }

  @NonNull
  public static SynapseDialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, otherwise the same as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseDialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.synapse_dialog_login, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<SynapseDialogLoginBinding>inflateInternal(inflater, R.layout.synapse_dialog_login, root, attachToRoot, component);
  }

  @NonNull
  public static SynapseDialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseDialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must place getRoot() in a hierarchy.
    return ViewDataBinding.<SynapseDialogLoginBinding>inflateInternal(inflater, R.layout.synapse_dialog_login, null, false, component);
  }

  public static SynapseDialogLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SynapseDialogLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from synapse_dialog_login.
    return (SynapseDialogLoginBinding)bind(component, view, R.layout.synapse_dialog_login);
  }
}
