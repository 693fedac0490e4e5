/*
 * Exposes the title, message and close widgets of the synapse_error layout as typed fields, and
 * offers the ways to obtain them. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overload that takes one. That
 * overload inflates or binds the synapse_error layout through ViewDataBinding. The fields are
 * filled once, in the constructor, by a subclass that has already located the views in the tree.
 */
package mz.co.ralnerel.mozambique.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mz.co.ralnerel.mozambique.R;

/**
 * Binding for synapse_error, the layout of ErrorDialog: a title, a message and a close
 * button. It declares no variables.
 */
public abstract class SynapseErrorBinding extends ViewDataBinding {
  /**
   * Final and non-null, so a binding keeps the views it was built with for its whole life.
   */
  @NonNull
  public final AppCompatButton errorDialogClose;

  @NonNull
  public final AppCompatTextView errorDialogMessage;

  @NonNull
  public final AppCompatTextView errorDialogTitle;

  /**
   * Only subclasses call this, and only after mapping the tree; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected SynapseErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton errorDialogClose, AppCompatTextView errorDialogMessage,
      AppCompatTextView errorDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorDialogClose = errorDialogClose;
    this.errorDialogMessage = errorDialogMessage;
    this.errorDialogTitle = errorDialogTitle;
  }

  @NonNull
  public static SynapseErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return ViewDataBinding.<SynapseErrorBinding>inflateInternal(inflater, R.layout.synapse_error, root, attachToRoot, component);
  }

  @NonNull
  public static SynapseErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container.
    return ViewDataBinding.<SynapseErrorBinding>inflateInternal(inflater, R.layout.synapse_error, null, false, component);
  }

  public static SynapseErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SynapseErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated synapse_error layout, or the cast fails.
    return (SynapseErrorBinding)bind(component, view, R.layout.synapse_error);
  }
}
