/*
 * Holds typed references to the views of the synapse_dialog_select layout: an outer and an inner
 * ConstraintLayout, a title text view and a RecyclerView for the items. Callers inflate it or bind
 * an existing view through the static factories, all of which resolve this one layout resource. No
 * variables are declared, so callers fill the list through dropDownItems and the title through
 * dropDownTitle.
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

public abstract class SynapseDialogSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dropDownContainer;

  @NonNull
  public final ConstraintLayout dropDownInnerContainer;

  @NonNull
  public final RecyclerView dropDownItems;

  @NonNull
  public final AppCompatTextView dropDownTitle;

  /**
   * The views arrive in the order a subclass supplies them; the two ConstraintLayout parameters
   * share a type, so a swap would compile and bind the wrong container.
   */
  protected SynapseDialogSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dropDownContainer, ConstraintLayout dropDownInnerContainer,
      RecyclerView dropDownItems, AppCompatTextView dropDownTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDownContainer = dropDownContainer;
    this.dropDownInnerContainer = dropDownInnerContainer;
    this.dropDownItems = dropDownItems;
    this.dropDownTitle = dropDownTitle;
  }

  @NonNull
  public static SynapseDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.synapse_dialog_select and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<SynapseDialogSelectBinding>inflateInternal(inflater, R.layout.synapse_dialog_select, root, attachToRoot, component);
  }

  @NonNull
  public static SynapseDialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates standalone with a null parent, so the caller must add the root view to a hierarchy.
    return ViewDataBinding.<SynapseDialogSelectBinding>inflateInternal(inflater, R.layout.synapse_dialog_select, null, false, component);
  }

  public static SynapseDialogSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SynapseDialogSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from synapse_dialog_select.
    return (SynapseDialogSelectBinding)bind(component, view, R.layout.synapse_dialog_select);
  }
}
