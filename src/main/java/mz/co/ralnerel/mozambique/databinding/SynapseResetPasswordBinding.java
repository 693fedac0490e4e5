/*
 * Holds typed references to every view of the reset-password screen, the two nested password-field
 * bindings and the view-model variable the bindings read. Instances come only from the static
 * inflate and bind factories, which hand the layout id to ViewDataBinding; it builds the concrete
 * subclass, whose constructor fills these final fields. Callers then set the view model, and each
 * later rebind in the subclass toggles the step groups. The overloads without a component pass
 * DataBindingUtil's default one.
 */
package mz.co.ralnerel.mozambique.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import mz.co.ralnerel.mozambique.R;
import mz.co.ralnerel.mozambique.ui.views.resetpassword.ResetPasswordViewModel;

/**
 * Binding for synapse_reset_password. Two password fields are nested bindings of the
 * included synapse_password_field. The resetViewModel variable drives which of the four step
 * groups the subclass shows.
 */
public abstract class SynapseResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView resetCodeDialingCode;

  @NonNull
  public final TextInputLayout resetCodeMain;

  @NonNull
  public final AppCompatEditText resetCodeMobileNumber;

  @NonNull
  public final AppCompatTextView resetCodeSelectSms;

  @NonNull
  public final AppCompatTextView resetCodeSelectUssd;

  /**
   * The USSD steps are added here as text views at run time.
   */
  @NonNull
  public final LinearLayoutCompat resetCodeUssdOptions;

  /**
   * Nested binding for the second included password field; its own views are reached through it,
   * and the subclass marks itself dirty when it reports a change.
   */
  @NonNull
  public final SynapsePasswordFieldBinding resetConfirmPassword;

  /**
   * Nested binding for the first included password field, listed first in the step-3 group.
   */
  @NonNull
  public final SynapsePasswordFieldBinding resetNewPassword;

  /**
   * Not found by id: the subclass binds it by tag in slot 1, because its visibility is set from
   * the step.
   */
  @NonNull
  public final AppCompatImageView resetPasswordBack;

  @NonNull
  public final AppCompatButton resetPasswordConfirm;

  /**
   * Shown while a request runs; it holds a ProgressBar.
   */
  @NonNull
  public final CardView resetPasswordLoader;

  @NonNull
  public final AppCompatEditText resetPasswordOtpCode;

  @NonNull
  public final TextInputLayout resetPasswordOtpMain;

  @NonNull
  public final AppCompatButton resetPasswordSendCode;

  @NonNull
  public final AppCompatTextView resetPasswordTitle;

  @NonNull
  public final AppCompatButton resetPasswordUSSD;

  /**
   * Read when bindings run. Its currentStep is observed, so setting the step rebinds the
   * step groups.
   */
  @Bindable
  protected ResetPasswordViewModel mResetViewModel;

  /**
   * _localFieldCount is how many observables the subclass may watch, and the concrete subclass
   * passes 3. Every view argument is assigned once here, so these references stay fixed for the
   * life of the binding.
   */
  protected SynapseResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView resetCodeDialingCode, TextInputLayout resetCodeMain,
      AppCompatEditText resetCodeMobileNumber, AppCompatTextView resetCodeSelectSms,
      AppCompatTextView resetCodeSelectUssd, LinearLayoutCompat resetCodeUssdOptions,
      SynapsePasswordFieldBinding resetConfirmPassword,
      SynapsePasswordFieldBinding resetNewPassword, AppCompatImageView resetPasswordBack,
      AppCompatButton resetPasswordConfirm, CardView resetPasswordLoader,
      AppCompatEditText resetPasswordOtpCode, TextInputLayout resetPasswordOtpMain,
      AppCompatButton resetPasswordSendCode, AppCompatTextView resetPasswordTitle,
      AppCompatButton resetPasswordUSSD) {
    // The base constructor sets up the observer slots before any field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.resetCodeDialingCode = resetCodeDialingCode;
    this.resetCodeMain = resetCodeMain;
    this.resetCodeMobileNumber = resetCodeMobileNumber;
    this.resetCodeSelectSms = resetCodeSelectSms;
    this.resetCodeSelectUssd = resetCodeSelectUssd;
    this.resetCodeUssdOptions = resetCodeUssdOptions;
    this.resetConfirmPassword = resetConfirmPassword;
    this.resetNewPassword = resetNewPassword;
    this.resetPasswordBack = resetPasswordBack;
    this.resetPasswordConfirm = resetPasswordConfirm;
    this.resetPasswordLoader = resetPasswordLoader;
    this.resetPasswordOtpCode = resetPasswordOtpCode;
    this.resetPasswordOtpMain = resetPasswordOtpMain;
    this.resetPasswordSendCode = resetPasswordSendCode;
    this.resetPasswordTitle = resetPasswordTitle;
    this.resetPasswordUSSD = resetPasswordUSSD;
  }

  /**
   * The subclass stores the model, flags it dirty and schedules a rebind rather than binding at
   * once; with null it unregisters the old step observer.
   */
  public abstract void setResetViewModel(@Nullable ResetPasswordViewModel ResetViewModel);

  @Nullable
  public ResetPasswordViewModel getResetViewModel() {
    // Returns whatever was last passed to the setter, or null before any call; reading it never
    // triggers a rebind.
    return mResetViewModel;
  }

  @NonNull
  public static SynapseResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; when attachToRoot is true the inflated
    // view is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null only when attachToRoot is false.
    return ViewDataBinding.<SynapseResetPasswordBinding>inflateInternal(inflater, R.layout.synapse_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static SynapseResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params apply only once the caller adds the view.
    return ViewDataBinding.<SynapseResetPasswordBinding>inflateInternal(inflater, R.layout.synapse_reset_password, null, false, component);
  }

  public static SynapseResetPasswordBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component, instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SynapseResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated synapse_reset_password layout, or the cast fails.
    return (SynapseResetPasswordBinding)bind(component, view, R.layout.synapse_reset_password);
  }
}
