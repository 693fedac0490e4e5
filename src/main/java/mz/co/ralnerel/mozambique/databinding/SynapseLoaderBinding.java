/*
 * Gives access to the synapse_loader root through a binding that has no widget fields. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones.
 * Those inflate or bind the synapse_loader layout through ViewDataBinding.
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
 * Binding for synapse_loader, a progress indicator that other layouts include. It has no
 * view references and no variables.
 */
public abstract class SynapseLoaderBinding extends ViewDataBinding {
  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; the subclass passes 0,
   * since nothing is observed.
   */
  protected SynapseLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SynapseLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return ViewDataBinding.<SynapseLoaderBinding>inflateInternal(inflater, R.layout.synapse_loader, root, attachToRoot, component);
  }

  @NonNull
  public static SynapseLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container.
    return ViewDataBinding.<SynapseLoaderBinding>inflateInternal(inflater, R.layout.synapse_loader, null, false, component);
  }

  public static SynapseLoaderBinding bind(@NonNull View view) {
    // Binds a view already inflated from synapse_loader, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SynapseLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated synapse_loader layout, or the cast fails.
    return (SynapseLoaderBinding)bind(component, view, R.layout.synapse_loader);
  }
}
