/*
 * Concrete binding for the inbox layout that locates its views once and holds no variables or
 * expressions. sViewsWithIds gives each view with an id a slot from 1 to 10 in the bindings array,
 * with slot 0 holding the root ConstraintLayout. The private constructor casts those slots into
 * the parent's fields. The dirty-flag methods keep the rebind cycle, but executeBindings only
 * clears the flag because nothing is bound.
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

public class FragmentInboxNotificationBindingImpl extends FragmentInboxNotificationBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must agree with the indices read in the constructor. For example,
        // inboxClose is put at 6 and read back as bindings[6].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inboxHomeIcon, 1);
        sViewsWithIds.put(R.id.inboxTitle, 2);
        sViewsWithIds.put(R.id.inboxSelectAll, 3);
        sViewsWithIds.put(R.id.inboxMarkAsReadSelected, 4);
        sViewsWithIds.put(R.id.inboxDeleteSelected, 5);
        sViewsWithIds.put(R.id.inboxClose, 6);
        sViewsWithIds.put(R.id.inboxNestedScroll, 7);
        sViewsWithIds.put(R.id.inboxNotificationRecyclerview, 8);
        sViewsWithIds.put(R.id.noNotification, 9);
        sViewsWithIds.put(R.id.inboxProgressBar, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentInboxNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The count 11 is the root slot plus the ten views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentInboxNotificationBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. inboxClose comes first
        // from slot 6, and inboxHomeIcon third from slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag string that the mapper matched; setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings zeroes the flag.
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
            // Ignores the value and reports true for any variable id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never asks for a rebind.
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
