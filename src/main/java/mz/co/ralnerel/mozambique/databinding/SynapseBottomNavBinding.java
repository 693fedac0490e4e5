/*
 * Wraps the single BottomNavigationView of synapse_bottom_nav, which is also that layout's root,
 * with no bindable variables. Instances come from inflate, which creates the view from the layout,
 * or from bind, which wraps a view inflated earlier. The overloads without a component use
 * DataBindingUtil's default one, and all of them pass the same layout id to ViewDataBinding.
 */
package mz.co.ralnerel.mozambique.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import mz.co.ralnerel.mozambique.R;

public abstract class SynapseBottomNavBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView activityMainBottomNav;

  /**
   * The subclass passes the root view itself as activityMainBottomNav, and 0 for _localFieldCount.
   */
  protected SynapseBottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView activityMainBottomNav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainBottomNav = activityMainBottomNav;
  }

  /**
   * With a null root nothing is attached, whatever attachToRoot says.
   */
  @NonNull
  public static SynapseBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SynapseBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SynapseBottomNavBinding>inflateInternal(inflater, R.layout.synapse_bottom_nav, root, attachToRoot, component);
  }

  @NonNull
  public static SynapseBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SynapseBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<SynapseBottomNavBinding>inflateInternal(inflater, R.layout.synapse_bottom_nav, null, false, component);
  }

  @NonNull
  public static SynapseBottomNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SynapseBottomNavBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned by the base bind is cast down to this type.
    return (SynapseBottomNavBinding)bind(component, view, R.layout.synapse_bottom_nav);
  }
}
