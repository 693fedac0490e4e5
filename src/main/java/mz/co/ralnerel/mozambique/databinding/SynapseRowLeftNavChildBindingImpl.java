/*
 * Concrete binding for the left-drawer item, which finds its icon and title by id and binds no
 * data to them. mapBindings walks the root into a three-slot array, and the constructor passes
 * slots 1 and 2 up as navIcon and navTitle. invalidateAll sets the single dirty bit, so
 * hasPendingBindings reports true until executeBindings clears it. With no variables and no
 * observed fields, each pass only resets the flags.
 */
package mz.co.ralnerel.mozambique.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mz.co.ralnerel.mozambique.R;

public class SynapseRowLeftNavChildBindingImpl extends SynapseRowLeftNavChildBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root. The views found by id take slots 1 to 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navIcon, 1);
    sViewsWithIds.put(R.id.navTitle, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SynapseRowLeftNavChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 3 is one past the highest slot in sViewsWithIds, with slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SynapseRowLeftNavChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The 0 passed here means no observable slots are allocated, so onFieldChange has no case to
    // handle.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag that mapBindings read from the root; setRootTag then stores this
    // binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag and stands for a full refresh.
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
    // No variable is stored; the method returns true for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view depends on data, so a pass only clears the flags, which start as all ones and are
    // set to 0x1 by the constructor's invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
