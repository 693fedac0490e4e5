/*
 * Locates the views of the error layout and meets the binding lifecycle, but binds no data. There
 * are no variables and no observed fields, so executeBindings only clears the dirty flag. Child
 * views are looked up by id into slots 1 to 9 and the root container takes slot 0. The constructor
 * then marks the binding dirty, so a single first pass runs.
 */
package mz.co.ralnerel.mozambique.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mz.co.ralnerel.mozambique.R;

public class SynapseAppErrorBindingImpl extends SynapseAppErrorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each child is found by its id. The root errorContainer takes slot 0 and needs no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.errorLogo, 1);
    sViewsWithIds.put(R.id.errorBody, 2);
    sViewsWithIds.put(R.id.errorTitle, 3);
    sViewsWithIds.put(R.id.errorDescription, 4);
    sViewsWithIds.put(R.id.errorSubDescription, 5);
    sViewsWithIds.put(R.id.errorButtons, 6);
    sViewsWithIds.put(R.id.errorButtonsTitle, 7);
    sViewsWithIds.put(R.id.errorRetry, 8);
    sViewsWithIds.put(R.id.errorClose, 9);
  }

  public SynapseAppErrorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots, one per field passed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private SynapseAppErrorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // No observable fields are used. Each array index must match the slot given to that view in
    // sViewsWithIds.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatButton) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Clears the root's tag; setRootTag then links the root to this binding so later lookups reuse
    // it.
    this.errorContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is reported as set, although nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no callback ever marks this binding dirty.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no views to refresh. Clearing the flag makes hasPendingBindings false until the
    // next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
