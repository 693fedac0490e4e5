/*
 * Holds typed references to the three views of the synapse_bottom_nav_more layout: an outer
 * ConstraintLayout, a title text view and a RecyclerView for links. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout resource. The bind overloads attach to a view
 * that is already inflated. The variants without a component pass
 * DataBindingUtil.getDefaultComponent(), and a concrete subclass hands the views in through the
 * protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import mz.co.ralnerel.mozambique.R;

public abstract class SynapseBottomNavMoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomMoreOuter;

  @NonNull
  public final AppCompatTextView bottomMoreTitle;

  @NonNull
  public final RecyclerView bottomNavLinksContainer;

  /**
   * The view fields are final, so they are set here once and never reassigned; _localFieldCount
   * tells the base class how many observable fields it must track.
   */
  protected SynapseBottomNavMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomMoreOuter, AppCompatTextView bottomMoreTitle,
      RecyclerView bottomNavLinksContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMoreOuter = bottomMoreOuter;
    this.bottomMoreTitle = bottomMoreTitle;
    this.bottomNavLinksContainer = bottomNavLinksContainer;
  }

  @NonNull
  public static SynapseBottomNavMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this overload the same as the four-argument one called
    // with DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseBottomNavMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.synapse_bottom_nav_more, adds it to root only when
    // attachToRoot is true, and returns the binding for the inflated root.
    return ViewDataBinding.<SynapseBottomNavMoreBinding>inflateInternal(inflater, R.layout.synapse_bottom_nav_more, root, attachToRoot, component);
  }

  @NonNull
  public static SynapseBottomNavMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseBottomNavMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated standalone, and the caller
    // must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<SynapseBottomNavMoreBinding>inflateInternal(inflater, R.layout.synapse_bottom_nav_more, null, false, component);
  }

  public static SynapseBottomNavMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SynapseBottomNavMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from synapse_bottom_nav_more; a view from another
    // layout yields a binding of another type.
    return (SynapseBottomNavMoreBinding)bind(component, view, R.layout.synapse_bottom_nav_more);
  }
}
