/*
 * Binds the synapse activity content layout to typed view fields. Static tables map each included
 * layout and each view id to a slot in a bindings array. The constructor casts those slots into
 * the superclass fields and registers the two included bottom-nav bindings as children. The layout
 * has no variables of its own, so invalidation, pending checks, lifecycle owner and binding
 * execution mostly pass straight through to those two children.
 */
package mz.co.ralnerel.mozambique.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mz.co.ralnerel.mozambique.R;

public class SynapseActivityContentBindingImpl extends SynapseActivityContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for slots 0 through 11; this must agree with the 12 passed to mapBindings in the
        // public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Under slot 0, the root view, synapse_bottom_nav_more is placed in slot 1 and
        // synapse_bottom_nav in slot 2. The constructor reads them back from those indices, so the
        // three arrays must stay aligned.
        sIncludes.setIncludes(0, 
            new String[] {"synapse_bottom_nav_more", "synapse_bottom_nav"},
            new int[] {1, 2},
            new int[] {R.layout.synapse_bottom_nav_more,
                R.layout.synapse_bottom_nav});
        // Views that are referenced by id get fixed slots 3 to 11 so mapBindings can store them;
        // for example potentialBetNow goes to slot 11, which the constructor casts to
        // AppCompatButton. A changed number here needs the same change in that cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentHost, 3);
        sViewsWithIds.put(R.id.navInboxFragment, 4);
        sViewsWithIds.put(R.id.bottomPotentialReturnBar, 5);
        sViewsWithIds.put(R.id.potentialLeftTop, 6);
        sViewsWithIds.put(R.id.potentialLeftBottom, 7);
        sViewsWithIds.put(R.id.potentialCenter, 8);
        sViewsWithIds.put(R.id.potentialRightTop, 9);
        sViewsWithIds.put(R.id.potentialRightBottom, 10);
        sViewsWithIds.put(R.id.potentialBetNow, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root view and fills a 12-element array using the two tables before
     * delegating to the private constructor.
     */
    public SynapseActivityContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SynapseActivityContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the two child bindings, matching
        // localFieldId 0 and 1 in onFieldChange. Arguments follow the superclass parameter order,
        // not slot order, so bindings[2] comes first.
        super(bindingComponent, root, 2
            , (mz.co.ralnerel.mozambique.databinding.SynapseBottomNavBinding) bindings[2]
            , (mz.co.ralnerel.mozambique.databinding.SynapseBottomNavMoreBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Registering the included bindings as contained makes their rebinds run from this
        // binding's executeBindings.
        setContainedBinding(this.bottomNavigationContainer);
        setContainedBinding(this.bottomNavigationMoreContainer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root layout's tag is cleared once it has been mapped; setRootTag then links the root
        // view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with pending work so the first pass binds the children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, which the mapping names null and which marks a full rebind. Plain
                // assignment rather than OR also clears bits 0 and 1, because the children are
                // invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        bottomNavigationMoreContainer.invalidateAll();
        bottomNavigationContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either child has any; after a child alone is
            // invalidated this still returns true even though mDirtyFlags is 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomNavigationMoreContainer.hasPendingBindings()) {
            return true;
        }
        if (bottomNavigationContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner to both children lets any LiveData inside them be observed with the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        bottomNavigationMoreContainer.setLifecycleOwner(lifecycleOwner);
        bottomNavigationContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the constructor's order: 0 is the bottom nav binding and 1 is the
        // more binding.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomNavigationContainer((mz.co.ralnerel.mozambique.databinding.SynapseBottomNavBinding) object, fieldId);
            case 1 :
                return onChangeBottomNavigationMoreContainer((mz.co.ralnerel.mozambique.databinding.SynapseBottomNavMoreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomNavigationContainer(mz.co.ralnerel.mozambique.databinding.SynapseBottomNavBinding BottomNavigationContainer, int fieldId) {
        // fieldId 0 means the whole child changed; setting flag 0 and returning true makes the
        // base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomNavigationMoreContainer(mz.co.ralnerel.mozambique.databinding.SynapseBottomNavMoreBinding BottomNavigationMoreContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads the bits, so they are simply cleared; the children then run
            // their own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottomNavigationMoreContainer);
        executeBindingsOn(bottomNavigationContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomNavigationContainer
        flag 1 (0x2L): bottomNavigationMoreContainer
        flag 2 (0x4L): null
    flag mapping end*/
}
