/*
 * Concrete binding for the loader dialog layout that finds its two views and binds no data. The
 * logo sits at slot 1 and the loader at slot 2 of the bindings array, with the root
 * ConstraintLayout at slot 0. The dirty flag starts set and is cleared by executeBindings without
 * touching any view.
 */
package com.ralnerel.ralnerel_notification.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnerel.ralnerel_notification.R;

public class NotificationLoaderDialogBindingImpl extends NotificationLoaderDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indices the private constructor reads from bindings.
        sViewsWithIds.put(R.id.formLoadLogo, 1);
        sViewsWithIds.put(R.id.formLoadLoader, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public NotificationLoaderDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The count 3 is the root slot plus two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NotificationLoaderDialogBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The loader comes first to match the parent's parameter order, although it sits at slot 2
        // after the logo at 1.
        super(bindingComponent, root, 0
            , (com.ralnerel.ralnerel_notification.ui.CustomFormLoader) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag string once it has served the mapper, before setRootTag stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the whole layout because no variables exist.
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
            // Accepts any id and discards the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
