package mz.co.ralnerel.mozambique.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mz.co.ralnerel.mozambique.BR;
import mz.co.ralnerel.mozambique.network.models.request.DropDownElement;

/**
 * Dirty bits: 0x1 means values changed and 0x2 means a full invalidate. Either bit, tested through
 * the 0x3 mask, rewrites the row's text.
 */
public class SynapseRowSelectBindingImpl extends SynapseRowSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The only view is the root, dropDownItem, which carries the bound text.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public SynapseRowSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SynapseRowSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.dropDownItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.values == variableId) {
            // A non-null value that is not a DropDownElement throws ClassCastException.
            setValues((DropDownElement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setValues(@Nullable DropDownElement Values) {
        this.mValues = Values;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.values);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // values is a plain object, not observed, so no field change is handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DropDownElement values = mValues;
        String valuesDisplayName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (values != null) {
                    // read values.displayName
                    valuesDisplayName = values.getDisplayName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null element leaves the row empty.
            TextViewBindingAdapter.setText(this.dropDownItem, valuesDisplayName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): values
        flag 1 (0x2L): null
    flag mapping end*/
}
