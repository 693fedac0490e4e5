package mz.co.ralnerel.mozambique.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mz.co.ralnerel.mozambique.R;
import mz.co.ralnerel.mozambique.network.models.request.DropDownElement;

/**
 * Binding for synapse_row_select: one choice of the select dialog. The values variable
 * is the element shown; the subclass writes its display name into dropDownItem.
 */
public abstract class SynapseRowSelectBinding extends ViewDataBinding {
  /**
   * The root of the row.
   */
  @NonNull
  public final AppCompatTextView dropDownItem;

  /**
   * Read when bindings run. Set it through setValues so the change is flagged and a rebind is
   * scheduled.
   */
  @Bindable
  protected DropDownElement mValues;

  protected SynapseRowSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dropDownItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDownItem = dropDownItem;
  }

  public abstract void setValues(@Nullable DropDownElement Values);

  @Nullable
  public DropDownElement getValues() {
    return mValues;
  }

  @NonNull
  public static SynapseRowSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseRowSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null only when attachToRoot is false.
    return ViewDataBinding.<SynapseRowSelectBinding>inflateInternal(inflater, R.layout.synapse_row_select, root, attachToRoot, component);
  }

  @NonNull
  public static SynapseRowSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseRowSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params apply only once the caller adds the view.
    return ViewDataBinding.<SynapseRowSelectBinding>inflateInternal(inflater, R.layout.synapse_row_select, null, false, component);
  }

  public static SynapseRowSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SynapseRowSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated synapse_row_select layout, or the cast fails.
    return (SynapseRowSelectBinding)bind(component, view, R.layout.synapse_row_select);
  }
}
