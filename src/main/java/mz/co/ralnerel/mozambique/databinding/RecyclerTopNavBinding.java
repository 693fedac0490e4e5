/*
 * Declares the binding type for recycler_top_nav, which holds the pillar's container and its text
 * view. It also gives the static ways to get one: inflating the layout, or wrapping a view tree
 * already inflated from it. Overloads without a component pass DataBindingUtil's default one, and
 * every path ends in ViewDataBinding's inflateInternal or bind with R.layout.recycler_top_nav.
 */
package mz.co.ralnerel.mozambique.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mz.co.ralnerel.mozambique.R;

/**
 * Binding for recycler_top_nav: one top-navigation pillar, a text inside its container.
 * It declares no variables.
 */
public abstract class RecyclerTopNavBinding extends ViewDataBinding {
  /**
   * The root of the row. Its width is stretched with the text's when the pillars expand.
   */
  @NonNull
  public final ConstraintLayout topNavItemContainer;

  /**
   * The pillar's text view, found by its id inside the container.
   */
  @NonNull
  public final AppCompatTextView topNavMenuItem;

  /**
   * The container is the root view itself, so the same object is reachable both through getRoot()
   * and as topNavItemContainer.
   */
  protected RecyclerTopNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topNavItemContainer, AppCompatTextView topNavMenuItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topNavItemContainer = topNavItemContainer;
    this.topNavMenuItem = topNavMenuItem;
  }

  @NonNull
  public static RecyclerTopNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root. With false, root only supplies the row's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerTopNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerTopNavBinding>inflateInternal(inflater, R.layout.recycler_top_nav, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerTopNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerTopNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row gets no layout parameters from a parent.
    return ViewDataBinding.<RecyclerTopNavBinding>inflateInternal(inflater, R.layout.recycler_top_nav, null, false, component);
  }

  public static RecyclerTopNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerTopNavBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated recycler_top_nav layout, or the cast fails.
    return (RecyclerTopNavBinding)bind(component, view, R.layout.recycler_top_nav);
  }
}
