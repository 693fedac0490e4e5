/*
 * Declares the binding type for biometric_login and the static ways to get one: inflating the
 * layout fresh, or wrapping a view tree that was already inflated from it. Each overload without a
 * component passes DataBindingUtil's default component. Every path ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.biometric_login, which hand back the concrete subclass.
 * The two buttons are set once, when the binding is built.
 */
package mz.co.ralnerel.mozambique.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mz.co.ralnerel.mozambique.R;

/**
 * Binding for biometric_login: the allow and skip buttons of the biometric prompt.
 * It declares no variables.
 */
public abstract class BiometricLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton biometricAllow;

  @NonNull
  public final AppCompatButton biometricSkip;

  /**
   * _localFieldCount is the number of observed fields; BiometricLoginBindingImpl passes 0 because
   * it observes nothing.
   */
  protected BiometricLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton biometricAllow, AppCompatButton biometricSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.biometricAllow = biometricAllow;
    this.biometricSkip = biometricSkip;
  }

  @NonNull
  public static BiometricLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters, and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BiometricLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BiometricLoginBinding>inflateInternal(inflater, R.layout.biometric_login, root, attachToRoot, component);
  }

  @NonNull
  public static BiometricLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BiometricLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a parent until it is
    // added somewhere.
    return ViewDataBinding.<BiometricLoginBinding>inflateInternal(inflater, R.layout.biometric_login, null, false, component);
  }

  public static BiometricLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BiometricLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated biometric_login layout, or the cast fails.
    return (BiometricLoginBinding)bind(component, view, R.layout.biometric_login);
  }
}
