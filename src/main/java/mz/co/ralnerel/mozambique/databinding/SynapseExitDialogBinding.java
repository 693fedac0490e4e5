/*
 * Gives access to the synapse_exit_dialog root view through a binding that carries no widget
 * fields. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones. Those inflate or bind the synapse_exit_dialog layout through
 * ViewDataBinding.
 */
package mz.co.ralnerel.mozambique.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mz.co.ralnerel.mozambique.R;

/**
 * Binding for synapse_exit_dialog. The layout is a bare root, so there are no view
 * references and no variables.
 */
public abstract class SynapseExitDialogBinding extends ViewDataBinding {
  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; the subclass passes 0.
   */
  protected SynapseExitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SynapseExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies layout params for the new
    // view.
    return ViewDataBinding.<SynapseExitDialogBinding>inflateInternal(inflater, R.layout.synapse_exit_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SynapseExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout params that the layout file sets on the root are not
    // applied.
    return ViewDataBinding.<SynapseExitDialogBinding>inflateInternal(inflater, R.layout.synapse_exit_dialog, null, false, component);
  }

  public static SynapseExitDialogBinding bind(@NonNull View view) {
    // Gets the binding for a view already inflated from synapse_exit_dialog, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SynapseExitDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated synapse_exit_dialog layout, or the cast fails.
    return (SynapseExitDialogBinding)bind(component, view, R.layout.synapse_exit_dialog);
  }
}
