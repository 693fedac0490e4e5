/*
 * Declares the abstract binding for a left-drawer group header, whose only view is the title text
 * that also serves as the layout root. The inflate and bind overloads without a component forward
 * to their deprecated twins with DataBindingUtil.getDefaultComponent(). Those twins pass
 * R.layout.synapse_row_left_nav_parent to ViewDataBinding to inflate the layout or look up an
 * existing view. SynapseRowLeftNavParentBindingImpl passes slot 0, the root itself, in as
 * navTitle.
 */
package mz.co.ralnerel.mozambique.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mz.co.ralnerel.mozambique.R;

/**
 * Binding for synapse_row_left_nav_parent: the title of a left-drawer group. It
 * declares no variables.
 */
public abstract class SynapseRowLeftNavParentBinding extends ViewDataBinding {
  /**
   * The root of the layout. The expand arrow is set on it as an end drawable.
   */
  @NonNull
  public final AppCompatTextView navTitle;

  /**
   * _localFieldCount is 0 from the concrete class, as the header observes no fields.
   */
  protected SynapseRowLeftNavParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView navTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navTitle = navTitle;
  }

  @NonNull
  public static SynapseRowLeftNavParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is forwarded, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; attachToRoot decides whether the header is added to root.
   */
  @Deprecated
  @NonNull
  public static SynapseRowLeftNavParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SynapseRowLeftNavParentBinding>inflateInternal(inflater, R.layout.synapse_row_left_nav_parent, root, attachToRoot, component);
  }

  @NonNull
  public static SynapseRowLeftNavParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the header comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseRowLeftNavParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false is what keeps the returned header detached from any container.
    return ViewDataBinding.<SynapseRowLeftNavParentBinding>inflateInternal(inflater, R.layout.synapse_row_left_nav_parent, null, false, component);
  }

  public static SynapseRowLeftNavParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SynapseRowLeftNavParentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated synapse_row_left_nav_parent layout, or the cast fails.
    return (SynapseRowLeftNavParentBinding)bind(component, view, R.layout.synapse_row_left_nav_parent);
  }
}
