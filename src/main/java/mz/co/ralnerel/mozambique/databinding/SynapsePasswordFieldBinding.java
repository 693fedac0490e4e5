package mz.co.ralnerel.mozambique.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mz.co.ralnerel.mozambique.R;

/**
 * Binding for synapse_password_field: a password input inside its TextInputLayout.
 * It is included by the login and reset-password layouts and declares no variables.
 */
public abstract class SynapsePasswordFieldBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText passwordInput;

  /**
   * The root of the layout. Where the layout is included, it takes the include's id.
   */
  @NonNull
  public final TextInputLayout passwordInputLayout;

  protected SynapsePasswordFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText passwordInput, TextInputLayout passwordInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
  }

  @NonNull
  public static SynapsePasswordFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapsePasswordFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null only when attachToRoot is false.
    return ViewDataBinding.<SynapsePasswordFieldBinding>inflateInternal(inflater, R.layout.synapse_password_field, root, attachToRoot, component);
  }

  @NonNull
  public static SynapsePasswordFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapsePasswordFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params apply only once the caller adds the view.
    return ViewDataBinding.<SynapsePasswordFieldBinding>inflateInternal(inflater, R.layout.synapse_password_field, null, false, component);
  }

  public static SynapsePasswordFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SynapsePasswordFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated synapse_password_field layout, or the cast fails.
    return (SynapsePasswordFieldBinding)bind(component, view, R.layout.synapse_password_field);
  }
}
