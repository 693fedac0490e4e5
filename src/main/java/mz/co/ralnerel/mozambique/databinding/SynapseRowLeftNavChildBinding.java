/*
 * Declares the abstract binding for one item of the left drawer, holding its icon and title views
 * and the static ways to create it. Each inflate or bind overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin hands
 * R.layout.synapse_row_left_nav_child to ViewDataBinding, which inflates or looks up the view and
 * returns the typed binding. SynapseRowLeftNavChildBindingImpl fills navIcon and navTitle from its
 * mapped slots.
 */
package mz.co.ralnerel.mozambique.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mz.co.ralnerel.mozambique.R;

/**
 * Binding for synapse_row_left_nav_child: one item of the left drawer, an optional
 * icon and a title. It declares no variables.
 */
public abstract class SynapseRowLeftNavChildBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView navIcon;

  @NonNull
  public final AppCompatTextView navTitle;

  /**
   * _localFieldCount sizes the table of observed fields; SynapseRowLeftNavChildBindingImpl passes
   * 0 because the row observes nothing.
   */
  protected SynapseRowLeftNavChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView navIcon, AppCompatTextView navTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navIcon = navIcon;
    this.navTitle = navTitle;
  }

  /**
   * attachToRoot decides whether the new row is added to root or only takes its layout params from
   * it.
   */
  @NonNull
  public static SynapseRowLeftNavChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseRowLeftNavChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SynapseRowLeftNavChildBinding>inflateInternal(inflater, R.layout.synapse_row_left_nav_child, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row comes back detached, with layout params not resolved
   * against any container.
   */
  @NonNull
  public static SynapseRowLeftNavChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseRowLeftNavChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false here are what keep the inflated row detached.
    return ViewDataBinding.<SynapseRowLeftNavChildBinding>inflateInternal(inflater, R.layout.synapse_row_left_nav_child, null, false, component);
  }

  public static SynapseRowLeftNavChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SynapseRowLeftNavChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated synapse_row_left_nav_child layout, or the cast fails.
    return (SynapseRowLeftNavChildBinding)bind(component, view, R.layout.synapse_row_left_nav_child);
  }
}
