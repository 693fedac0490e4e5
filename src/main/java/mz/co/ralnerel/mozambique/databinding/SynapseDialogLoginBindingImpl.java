/*
 * Concrete binding for the login dialog, which has no expressions of its own and mainly
 * coordinates two included layouts. The password field include lands in slot 3 and is exposed as
 * loginPassword; the loader include lands in slot 4 and is held privately inside the CardView at
 * slot 2. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * both includes, so the dialog and its parts refresh together. A full change reported by the
 * password binding sets dirty bit 0x1 and schedules a pass.
 */
package mz.co.ralnerel.mozambique.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mz.co.ralnerel.mozambique.R;

public class SynapseDialogLoginBindingImpl extends SynapseDialogLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 slots. setIncludes(1, ...) places the password field include inside the view at slot
        // 1 and its binding in slot 3; the loader include inside slot 2 goes to slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1
            , new String[] {"synapse_password_field"}, new int[] {3}, new int[] {R.layout.synapse_password_field});
        sIncludes.setIncludes(2
            , new String[] {"synapse_loader"}, new int[] {4}, new int[] {R.layout.synapse_loader});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 15 are plain views with ids; the private constructor casts each index back to
        // its field.
        sViewsWithIds.put(R.id.loginMainTitle, 5);
        sViewsWithIds.put(R.id.loginMobile, 6);
        sViewsWithIds.put(R.id.loginMobileMain, 7);
        sViewsWithIds.put(R.id.loginMobileNumber, 8);
        sViewsWithIds.put(R.id.loginDialingCode, 9);
        sViewsWithIds.put(R.id.loginForgotPassword, 10);
        sViewsWithIds.put(R.id.loginSignIn, 11);
        sViewsWithIds.put(R.id.loginNoAccountTitle, 12);
        sViewsWithIds.put(R.id.loginSignUp, 13);
        sViewsWithIds.put(R.id.loginDivider, 14);
        sViewsWithIds.put(R.id.loginBiometric, 15);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final mz.co.ralnerel.mozambique.databinding.SynapseLoaderBinding mboundView2;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public SynapseDialogLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SynapseDialogLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives the single observable slot that onFieldChange handles as case
        // 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (mz.co.ralnerel.mozambique.databinding.SynapsePasswordFieldBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.loginLoader.setTag(null);
        // Registering the include makes it a child of this binding, so its pending work runs from
        // this binding's pass.
        setContainedBinding(this.loginPassword);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // bindings[4] holds the loader's binding object rather than a view, hence the binding type
        // in the cast.
        this.mboundView2 = (mz.co.ralnerel.mozambique.databinding.SynapseLoaderBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Both includes are invalidated too, so the first pass also refreshes their views.
        loginPassword.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the dialog, so a caller checking
        // before executing does not skip a child update.
        if (loginPassword.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, although there is no variable to store.
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so any lifecycle-aware data they observe follows the
        // dialog's lifecycle.
        loginPassword.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldChangeId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginPassword((mz.co.ralnerel.mozambique.databinding.SynapsePasswordFieldBinding) localFieldObj, fieldChangeId);
        }
        return false;
    }
    private boolean onChangeLoginPassword(mz.co.ralnerel.mozambique.databinding.SynapsePasswordFieldBinding loginPassword, int fieldChangeId) {
        // 0 means every property of the included binding changed
        if (fieldChangeId == 0) {
            synchronized(this) {
                    // Returning true after setting bit 0x1 tells the base class to schedule a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other property id of the password binding is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This binding writes no views itself; clearing the flags first lets a change arriving
            // during the child passes mark it dirty again.
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of the password field, then of the loader.
        executeBindingsOn(loginPassword);
        executeBindingsOn(mboundView2);
    }
    /* flag mapping
        flag 0 (0x1L): loginPassword
        flag 1 (0x2L): null
    flag mapping end*/
}
