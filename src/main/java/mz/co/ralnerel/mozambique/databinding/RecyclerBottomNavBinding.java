/*
 * Declares the binding type for recycler_bottom_nav and the static ways to get one: inflating the
 * layout, or wrapping a view that was already inflated from it. Each overload without a component
 * passes DataBindingUtil's default one, and every path ends in ViewDataBinding's inflateInternal
 * or bind with R.layout.recycler_bottom_nav.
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
 * Binding for recycler_bottom_nav. The layout is a bare root, so there are no view
 * references and no variables.
 */
public abstract class RecyclerBottomNavBinding extends ViewDataBinding {
  /**
   * Only the component, the root and the count of observed fields go to the base class; this class
   * holds no views.
   */
  protected RecyclerBottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecyclerBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only lends its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerBottomNavBinding>inflateInternal(inflater, R.layout.recycler_bottom_nav, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a parent.
    return ViewDataBinding.<RecyclerBottomNavBinding>inflateInternal(inflater, R.layout.recycler_bottom_nav, null, false, component);
  }

  public static RecyclerBottomNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerBottomNavBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated recycler_bottom_nav layout, or the cast fails.
    return (RecyclerBottomNavBinding)bind(component, view, R.layout.recycler_bottom_nav);
  }
}
