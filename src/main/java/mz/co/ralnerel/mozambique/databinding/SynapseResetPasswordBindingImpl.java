package mz.co.ralnerel.mozambique.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import mz.co.ralnerel.mozambique.BR;
import mz.co.ralnerel.mozambique.R;
import mz.co.ralnerel.mozambique.ui.views.resetpassword.ResetPasswordViewModel;

/**
 * Shows exactly one step group for resetViewModel.currentStep: 0 the SMS/USSD choice, 1 the USSD
 * steps and dial button, 2 the mobile number and send-code button, 3 the OTP code, the two new
 * passwords and confirm. The back arrow shows on every step but 0. Without a view model the step
 * reads as 0.
 */
public class SynapseResetPasswordBindingImpl extends SynapseResetPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 slots: 0 is the root, 1 is the back arrow and 2 to 5 are the step groups (all bound by
        // tag), 6 and 7 hold the two included password bindings, and 8 to 20 are views found by
        // id. Both includes sit inside the step-3 group at slot 5, new password first.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(5
            , new String[] {"synapse_password_field", "synapse_password_field"}
            , new int[] {6, 7}
            , new int[] {R.layout.synapse_password_field, R.layout.synapse_password_field});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.resetPasswordTitle, 8);
        sViewsWithIds.put(R.id.resetCodeSelectUssd, 9);
        sViewsWithIds.put(R.id.resetCodeSelectSms, 10);
        sViewsWithIds.put(R.id.resetCodeUssdOptions, 11);
        sViewsWithIds.put(R.id.resetPasswordUSSD, 12);
        sViewsWithIds.put(R.id.resetCodeMain, 13);
        sViewsWithIds.put(R.id.resetCodeMobileNumber, 14);
        sViewsWithIds.put(R.id.resetCodeDialingCode, 15);
        sViewsWithIds.put(R.id.resetPasswordSendCode, 16);
        sViewsWithIds.put(R.id.resetPasswordOtpMain, 17);
        sViewsWithIds.put(R.id.resetPasswordOtpCode, 18);
        sViewsWithIds.put(R.id.resetPasswordConfirm, 19);
        sViewsWithIds.put(R.id.resetPasswordLoader, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView5;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public SynapseResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SynapseResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 is resetConfirmPassword, 1 is resetNewPassword and 2 is
        // resetViewModel.currentStep, registered in executeBindings.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (mz.co.ralnerel.mozambique.databinding.SynapsePasswordFieldBinding) bindings[7]
            , (mz.co.ralnerel.mozambique.databinding.SynapsePasswordFieldBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.resetPasswordBack.setTag(null);
        // Registers the included bindings so they rebind along with this one.
        setContainedBinding(this.resetConfirmPassword);
        setContainedBinding(this.resetNewPassword);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of the 0x1c mask tested in executeBindings, so one full pass
                // recomputes the step groups.
                mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own dirty state, so a full invalidate must reach them too.
        resetNewPassword.invalidateAll();
        resetConfirmPassword.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (resetNewPassword.hasPendingBindings()) {
            return true;
        }
        if (resetConfirmPassword.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.resetViewModel == variableId) {
            setResetViewModel((ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResetViewModel(@Nullable ResetPasswordViewModel ResetViewModel) {
        this.mResetViewModel = ResetViewModel;
        synchronized(this) {
            // Bit 3 reruns the step block, which also moves the observer to the new model's step.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resetViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        resetNewPassword.setLifecycleOwner(lifecycleOwner);
        resetConfirmPassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResetConfirmPassword((mz.co.ralnerel.mozambique.databinding.SynapsePasswordFieldBinding) object, fieldId);
            case 1 :
                return onChangeResetNewPassword((mz.co.ralnerel.mozambique.databinding.SynapsePasswordFieldBinding) object, fieldId);
            case 2 :
                // Slot 2 is registered only with resetViewModel.currentStep.
                return onChangeResetViewModelCurrentStep((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResetConfirmPassword(mz.co.ralnerel.mozambique.databinding.SynapsePasswordFieldBinding ResetConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResetNewPassword(mz.co.ralnerel.mozambique.databinding.SynapsePasswordFieldBinding ResetNewPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResetViewModelCurrentStep(ObservableInt ResetViewModelCurrentStep, int fieldId) {
        // ObservableInt.set reports every change as BR._all (0).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock, so a step set during this pass sets fresh
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResetPasswordViewModel resetViewModel = mResetViewModel;
        ObservableInt resetViewModelCurrentStep = null;
        int resetViewModelCurrentStepGet = 0;
        int resetViewModelCurrentStepInt0ViewVISIBLEViewGONE = 0;
        int resetViewModelCurrentStepInt0ViewGONEViewVISIBLE = 0;
        int resetViewModelCurrentStepInt1ViewVISIBLEViewGONE = 0;
        int resetViewModelCurrentStepInt2ViewVISIBLEViewGONE = 0;
        int resetViewModelCurrentStepInt3ViewVISIBLEViewGONE = 0;

        // 0x1c combines a step change (0x4), a new view model (0x8) and a full refresh (0x10).
        if ((dirtyFlags & 0x1cL) != 0) {

                if (resetViewModel != null) {
                    // read resetViewModel.currentStep
                    resetViewModelCurrentStep = resetViewModel.getCurrentStep();
                }
                // Moves the observer to the current ObservableInt and drops the old one. A null
                // value just unregisters.
                updateRegistration(2, resetViewModelCurrentStep);


                if (resetViewModelCurrentStep != null) {
                    // read resetViewModel.currentStep.get()
                    resetViewModelCurrentStepGet = resetViewModelCurrentStep.get();
                }

                // read resetViewModel.currentStep.get() == 0 ? View.VISIBLE : View.GONE
                resetViewModelCurrentStepInt0ViewVISIBLEViewGONE = ((resetViewModelCurrentStepGet == 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read resetViewModel.currentStep.get() == 0 ? View.GONE : View.VISIBLE
                resetViewModelCurrentStepInt0ViewGONEViewVISIBLE = ((resetViewModelCurrentStepGet == 0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read resetViewModel.currentStep.get() == 1 ? View.VISIBLE : View.GONE
                resetViewModelCurrentStepInt1ViewVISIBLEViewGONE = ((resetViewModelCurrentStepGet == 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read resetViewModel.currentStep.get() == 2 ? View.VISIBLE : View.GONE
                resetViewModelCurrentStepInt2ViewVISIBLEViewGONE = ((resetViewModelCurrentStepGet == 2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read resetViewModel.currentStep.get() == 3 ? View.VISIBLE : View.GONE
                resetViewModelCurrentStepInt3ViewVISIBLEViewGONE = ((resetViewModelCurrentStepGet == 3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView2.setVisibility(resetViewModelCurrentStepInt0ViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(resetViewModelCurrentStepInt1ViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(resetViewModelCurrentStepInt2ViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(resetViewModelCurrentStepInt3ViewVISIBLEViewGONE);
            // There is nothing to go back to from the choice.
            this.resetPasswordBack.setVisibility(resetViewModelCurrentStepInt0ViewGONEViewVISIBLE);
        }
        executeBindingsOn(resetNewPassword);
        executeBindingsOn(resetConfirmPassword);
    }
    /* flag mapping
        flag 0 (0x1L): resetConfirmPassword
        flag 1 (0x2L): resetNewPassword
        flag 2 (0x4L): resetViewModel.currentStep
        flag 3 (0x8L): resetViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
