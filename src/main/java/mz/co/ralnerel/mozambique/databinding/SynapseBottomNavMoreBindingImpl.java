/*
 * Concrete binding for the bottom navigation "more" layout, which declares no variables and no
 * expressions. A static table maps two view ids to slots 1 and 2 of the bindings array, with slot
 * 0 holding the root, and the constructor passes those views up to the parent. The dirty flags
 * only record that a first pass is pending, and executeBindings clears them without writing to any
 * view.
 */
package mz.co.ralnerel.mozambique.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mz.co.ralnerel.mozambique.R;

public class SynapseBottomNavMoreBindingImpl extends SynapseBottomNavMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the indices cast in the private constructor: bindings[1]
        // is the title and bindings[2] is the RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomMoreTitle, 1);
        sViewsWithIds.put(R.id.bottomNavLinksContainer, 2);
    }

    /**
     * All bits set means everything is dirty until invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SynapseBottomNavMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 3 entries: the root plus the two views
        // with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SynapseBottomNavMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.bottomMoreOuter.setTag(null);
        // setRootTag links this binding to the root view, so a later bind() on that root can find
        // it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for any id, because there is no variable to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
        Object localFieldObject, int fieldChangeId) {
        // The local field count is 0, so no observable change is ever acted on.
        switch (localFieldId) {
            default:  {
                return false;
            }
        }
    }
}
