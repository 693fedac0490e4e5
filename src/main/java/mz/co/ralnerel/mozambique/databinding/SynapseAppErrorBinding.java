/*
 * Holds typed references to the ten views of the synapse_app_error layout, from its outer
 * container to the retry and close buttons; there are no bindable variables. Callers get an
 * instance from inflate, which creates the views from that layout, or from bind, which wraps a
 * view already inflated from it. The overloads without a component use DataBindingUtil's default
 * one, and all of them route to ViewDataBinding with the same layout id. The views are reached
 * through public final fields that are set once in the constructor.
 */
package mz.co.ralnerel.mozambique.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mz.co.ralnerel.mozambique.R;

public abstract class SynapseAppErrorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout errorBody;

  @NonNull
  public final ConstraintLayout errorButtons;

  @NonNull
  public final AppCompatTextView errorButtonsTitle;

  @NonNull
  public final AppCompatButton errorClose;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final AppCompatTextView errorDescription;

  @NonNull
  public final AppCompatImageView errorLogo;

  @NonNull
  public final AppCompatButton errorRetry;

  @NonNull
  public final AppCompatTextView errorSubDescription;

  @NonNull
  public final AppCompatTextView errorTitle;

  /**
   * Takes views already located by the subclass. No observable fields are needed, so the subclass
   * passes 0 for _localFieldCount.
   */
  protected SynapseAppErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout errorBody, ConstraintLayout errorButtons, AppCompatTextView errorButtonsTitle,
      AppCompatButton errorClose, ConstraintLayout errorContainer,
      AppCompatTextView errorDescription, AppCompatImageView errorLogo, AppCompatButton errorRetry,
      AppCompatTextView errorSubDescription, AppCompatTextView errorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorBody = errorBody;
    this.errorButtons = errorButtons;
    this.errorButtonsTitle = errorButtonsTitle;
    this.errorClose = errorClose;
    this.errorContainer = errorContainer;
    this.errorDescription = errorDescription;
    this.errorLogo = errorLogo;
    this.errorRetry = errorRetry;
    this.errorSubDescription = errorSubDescription;
    this.errorTitle = errorTitle;
  }

  /**
   * Uses DataBindingUtil's default component. With a null root the view is not attached whatever
   * attachToRoot says.
   */
  @NonNull
  public static SynapseAppErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SynapseAppErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SynapseAppErrorBinding>inflateInternal(inflater, R.layout.synapse_app_error, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving placement of the root to the caller.
   */
  @NonNull
  public static SynapseAppErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SynapseAppErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SynapseAppErrorBinding>inflateInternal(inflater, R.layout.synapse_app_error, null, false, component);
  }

  /**
   * Wraps a view already inflated from synapse_app_error, using the default component.
   */
  @NonNull
  public static SynapseAppErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SynapseAppErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned by the base bind is cast down to this type.
    return (SynapseAppErrorBinding)bind(component, view, R.layout.synapse_app_error);
  }
}
