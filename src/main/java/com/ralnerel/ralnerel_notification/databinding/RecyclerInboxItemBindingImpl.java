/*
 * Concrete binding for RecyclerInboxItemBinding. mapBindings fills seven slots, with the root,
 * inboxContainer, in slot 0. The private constructor passes all seven slots to the superclass, so
 * the root reaches it as a field instead of a private mboundView0. Nothing is observed or bound
 * from variables; the dirty flags only mark and clear a pass.
 */
package com.ralnerel.ralnerel_notification.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnerel.ralnerel_notification.R;

public class RecyclerInboxItemBindingImpl extends RecyclerInboxItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root is inboxContainer in slot 0, found by its layout tag, so mapBindings needs 7
        // slots: six ids plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inboxImage, 1);
        sViewsWithIds.put(R.id.inboxTitle, 2);
        sViewsWithIds.put(R.id.inboxDate, 3);
        sViewsWithIds.put(R.id.inboxMore, 4);
        sViewsWithIds.put(R.id.inboxSelectedIcon, 5);
        // inboxTitleDetails takes slot 6, the highest, which sets the array size of 7 below.
        sViewsWithIds.put(R.id.inboxTitleDetails, 6);
    }

    public RecyclerInboxItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecyclerInboxItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The superclass set inboxContainer from slot 0; clearing its tag and calling setRootTag
        // leaves this binding recorded on root.
        this.inboxContainer.setTag(null);
        setRootTag(root);
        // Marks the first pass as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 replaces the initial all-ones pattern; either value is nonzero and
                // counts as pending.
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
        boolean variableSet = true;
            // Every variableId is accepted and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
