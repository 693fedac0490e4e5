/*
 * Keeps the main activity drawer in step with the view model and the balance. The setters record a
 * variable, set a dirty bit and request a rebind. Changes from the view model's isLoggedIn
 * LiveData and from the two included bindings arrive through onFieldChange and set further bits.
 * executeBindings takes and clears the bits under the lock and recomputes only values whose inputs
 * are dirty: visibilities that depend on login state, and balance texts with a fallback string. It
 * writes these to the views and the toolbar, then runs the included bindings. invalidateAll and
 * hasPendingBindings cover this binding and both included ones.
 */
package mz.co.ralnerel.mozambique.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mz.co.ralnerel.mozambique.R;

public class SynapseActivityMainBindingImpl extends SynapseActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for slots 0 through 18, matching the 19 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // Slot 0, the root CoordinatorLayout, includes the error layout at slot 9; slot 1, the
        // DrawerLayout, includes the toolbar at slot 8.
        sIncludes.setIncludes(0, 
            new String[] {"synapse_app_error"},
            new int[] {9},
            new int[] {R.layout.synapse_app_error});
        sIncludes.setIncludes(1, 
            new String[] {"synapse_activity_tool_bar"},
            new int[] {8},
            new int[] {R.layout.synapse_activity_tool_bar});
        // Slots 10 to 18 hold views referenced by id only. Slots 2 to 7 hold views that carry
        // binding expressions, such as drawerLogin in slot 2 and drawerFree in slot 7, and are
        // found through their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activityLeftNav, 10);
        sViewsWithIds.put(R.id.drawerButtons, 11);
        sViewsWithIds.put(R.id.drawerCashTitle, 12);
        sViewsWithIds.put(R.id.drawerFreeTitle, 13);
        sViewsWithIds.put(R.id.leftNavigationItems, 14);
        sViewsWithIds.put(R.id.languageSelectorMain, 15);
        sViewsWithIds.put(R.id.languageSelector, 16);
        sViewsWithIds.put(R.id.oddsSelectorMain, 17);
        sViewsWithIds.put(R.id.oddsSelector, 18);
    }

    public SynapseActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SynapseActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are 0 for the toolbar binding, 1 for the error binding and 2 for the
        // isLoggedIn LiveData, as dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.navigation.NavigationView) bindings[10]
            , (mz.co.ralnerel.mozambique.databinding.SynapseActivityToolBarBinding) bindings[8]
            , (mz.co.ralnerel.mozambique.databinding.SynapseAppErrorBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.ExpandableListView) bindings[14]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            );
        setContainedBinding(this.activityToolBar);
        setContainedBinding(this.appHasError);
        // These views were located through their binding tags, which are cleared once mapping is
        // done.
        this.drawerCash.setTag(null);
        this.drawerCashContainer.setTag(null);
        this.drawerFree.setTag(null);
        this.drawerFreeContainer.setTag(null);
        this.drawerLogin.setTag(null);
        this.drawerSignUp.setTag(null);
        this.mainDrawer.setTag(null);
        this.mainFullScreen.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, a full rebind. Every guard mask in executeBindings contains it:
                // 0x2c & 0x20, 0x30 & 0x20 and 0x28 & 0x20 are all nonzero, so the next pass
                // recomputes everything.
                mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated too, so the whole drawer and toolbar rebind
        // together.
        activityToolBar.invalidateAll();
        appHasError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or either included binding reports pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (activityToolBar.hasPendingBindings()) {
            return true;
        }
        if (appHasError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the id setMainViewModel notifies and id 1 the one setBalance notifies. Any other
        // id is not stored and returns false.
        if (2 == variableId) {
            setMainViewModel((mz.co.ralnerel.mozambique.ui.views.main.MainSplashViewModel) variable);
        }
        else if (1 == variableId) {
            setBalance((mz.co.ralnerel.mozambique.network.models.response.BalanceResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable mz.co.ralnerel.mozambique.ui.views.main.MainSplashViewModel MainViewModel) {
        // Setting flag 3 (0x8) makes the next pass re-read isLoggedIn and push the model to the
        // toolbar. notifyPropertyChanged(2) informs listeners, and requestRebind schedules that
        // pass.
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setBalance(@Nullable mz.co.ralnerel.mozambique.network.models.response.BalanceResponse Balance) {
        // Setting flag 4 (0x10) makes the next pass rebuild both balance texts and push the
        // balance to the toolbar.
        this.mBalance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is needed to observe the isLoggedIn LiveData registered in slot 2, and it is
        // passed to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        activityToolBar.setLifecycleOwner(lifecycleOwner);
        appHasError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 2 is registered by updateLiveDataRegistration(2, ...) in executeBindings; slots 0
        // and 1 are the included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityToolBar((mz.co.ralnerel.mozambique.databinding.SynapseActivityToolBarBinding) object, fieldId);
            case 1 :
                return onChangeAppHasError((mz.co.ralnerel.mozambique.databinding.SynapseAppErrorBinding) object, fieldId);
            case 2 :
                return onChangeMainViewModelIsLoggedIn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityToolBar(mz.co.ralnerel.mozambique.databinding.SynapseActivityToolBarBinding ActivityToolBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppHasError(mz.co.ralnerel.mozambique.databinding.SynapseAppErrorBinding AppHasError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelIsLoggedIn(androidx.lifecycle.LiveData<java.lang.Boolean> MainViewModelIsLoggedIn, int fieldId) {
        // A value change on isLoggedIn sets flag 2 (0x4), which the 0x2c guard picks up to
        // recompute visibilities; returning true triggers the rebind.
        if (fieldId == 0) {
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
        // Bits are copied and cleared in one locked step, so a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mz.co.ralnerel.mozambique.ui.views.main.MainSplashViewModel mainViewModel = mMainViewModel;
        mz.co.ralnerel.mozambique.network.models.response.BalanceResponse balance = mBalance;
        java.lang.String mainViewModelFreeBetBalanceBindingAdapter = null;
        int mainViewModelIsLoggedInViewVISIBLEViewGONE = 0;
        java.lang.Boolean mainViewModelIsLoggedInGetValue = null;
        boolean safeUnboxMainViewModelIsLoggedInGetValue = false;
        int mainViewModelIsLoggedInViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> mainViewModelIsLoggedIn = null;
        mz.co.ralnerel.mozambique.network.models.response.Data balanceData = null;
        java.lang.Double balanceDataCashBalance = null;
        java.lang.String balanceDataCashBalanceToString = null;
        java.lang.Double balanceDataFreeBetBalance = null;
        java.lang.String balanceDataFreeBetBalanceToString = null;
        java.lang.String mainViewModelCashBalanceBindingAdapter = null;
        boolean mainViewModelFreeBetBalanceBindingAdapterIsNull = false;
        boolean mainViewModelCashBalanceBindingAdapterIsNull = false;

        // 0x2c combines flag 2 (the LiveData value changed), flag 3 (the model was replaced) and
        // flag 5 (full rebind).
        if ((dirtyFlags & 0x2cL) != 0) {


                if (mainViewModel != null) {
                    // read mainViewModel.isLoggedIn()
                    mainViewModelIsLoggedIn = mainViewModel.isLoggedIn();
                }
                // Re-registering slot 2 with the current LiveData, or with null, moves observation
                // to a replaced model's LiveData.
                updateLiveDataRegistration(2, mainViewModelIsLoggedIn);


                // If the model, its LiveData or the value is null, safeUnbox yields false and the
                // drawer shows the logged-out state.
                if (mainViewModelIsLoggedIn != null) {
                    // read mainViewModel.isLoggedIn().getValue()
                    mainViewModelIsLoggedInGetValue = mainViewModelIsLoggedIn.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mainViewModel.isLoggedIn().getValue())
                safeUnboxMainViewModelIsLoggedInGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelIsLoggedInGetValue);
            if((dirtyFlags & 0x2cL) != 0) {
                if(safeUnboxMainViewModelIsLoggedInGetValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(mainViewModel.isLoggedIn().getValue()) ? View.GONE : View.VISIBLE
                mainViewModelIsLoggedInViewGONEViewVISIBLE = ((safeUnboxMainViewModelIsLoggedInGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(mainViewModel.isLoggedIn().getValue()) ? View.VISIBLE : View.GONE
                mainViewModelIsLoggedInViewVISIBLEViewGONE = ((safeUnboxMainViewModelIsLoggedInGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x30 combines flag 4 (balance replaced) and flag 5 (full rebind).
        if ((dirtyFlags & 0x30L) != 0) {



                // The chain balance, data, amount is null-checked at every step; any null link
                // leaves that amount's string null.
                if (balance != null) {
                    // read balance.data
                    balanceData = balance.getData();
                }


                if (balanceData != null) {
                    // read balance.data.cashBalance
                    balanceDataCashBalance = balanceData.getCashBalance();
                    // read balance.data.freeBetBalance
                    balanceDataFreeBetBalance = balanceData.getFreeBetBalance();
                }


                // Double.toString gives, for example, 12.5 as "12.5" and a whole value like 10 as
                // "10.0".
                if (balanceDataCashBalance != null) {
                    // read balance.data.cashBalance.toString()
                    balanceDataCashBalanceToString = balanceDataCashBalance.toString();
                }
                if (balanceDataFreeBetBalance != null) {
                    // read balance.data.freeBetBalance.toString()
                    balanceDataFreeBetBalanceToString = balanceDataFreeBetBalance.toString();
                }

                mainViewModelFreeBetBalanceBindingAdapter = balanceDataFreeBetBalanceToString;
                mainViewModelCashBalanceBindingAdapter = balanceDataCashBalanceToString;

                // read balance.data.cashBalance.toString() == null
                mainViewModelCashBalanceBindingAdapterIsNull = mainViewModelCashBalanceBindingAdapter == null;
                // read balance.data.freeBetBalance.toString() == null
                mainViewModelFreeBetBalanceBindingAdapterIsNull = mainViewModelFreeBetBalanceBindingAdapter == null;
            if((dirtyFlags & 0x30L) != 0) {
                if(mainViewModelCashBalanceBindingAdapterIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(mainViewModelFreeBetBalanceBindingAdapterIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // A null free-bet string is replaced by the _0_00 string resource, read through
        // drawerFree's resources. A balance whose data is null therefore shows that resource in
        // both labels.
        if ((dirtyFlags & 0x30L) != 0) {

                // read balance.data.freeBetBalance.toString() == null ? @string/_0_00 : balance.data.freeBetBalance.toString()
                mainViewModelFreeBetBalanceBindingAdapter = mainViewModelFreeBetBalanceBindingAdapterIsNull ? drawerFree.getResources().getString(R.string._0_00) : mainViewModelFreeBetBalanceBindingAdapter;
        }
        // The same fallback for the cash string, read through drawerCash's resources.
        if ((dirtyFlags & 0x30L) != 0) {

                // read balance.data.cashBalance.toString() == null ? @string/_0_00 : balance.data.cashBalance.toString()
                mainViewModelCashBalanceBindingAdapter = mainViewModelCashBalanceBindingAdapterIsNull ? drawerCash.getResources().getString(R.string._0_00) : mainViewModelCashBalanceBindingAdapter;
        }
        // 0x28 is flags 3 and 5, so a change in isLoggedIn's value alone does not push the model
        // to the toolbar again.
        if ((dirtyFlags & 0x28L) != 0) {

            this.activityToolBar.setMainViewModel(mainViewModel);
        }
        // Runs when the balance was replaced or on a full rebind; the toolbar receives the same
        // balance object, and the two labels get their strings through setHtmlText.
        if ((dirtyFlags & 0x30L) != 0) {

            this.activityToolBar.setBalance(balance);
            mz.co.ralnerel.mozambique.ui.adapters.BindingAdapterKt.setHtmlText(this.drawerCash, mainViewModelCashBalanceBindingAdapter);
            mz.co.ralnerel.mozambique.ui.adapters.BindingAdapterKt.setHtmlText(this.drawerFree, mainViewModelFreeBetBalanceBindingAdapter);
        }
        // When logged in, the cash and free-bet containers are VISIBLE and login and sign-up are
        // GONE; when logged out, the reverse.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.drawerCashContainer.setVisibility(mainViewModelIsLoggedInViewVISIBLEViewGONE);
            this.drawerFreeContainer.setVisibility(mainViewModelIsLoggedInViewVISIBLEViewGONE);
            this.drawerLogin.setVisibility(mainViewModelIsLoggedInViewGONEViewVISIBLE);
            this.drawerSignUp.setVisibility(mainViewModelIsLoggedInViewGONEViewVISIBLE);
        }
        // The included bindings run last, so the model and balance set on the toolbar above are
        // applied in this same pass.
        executeBindingsOn(activityToolBar);
        executeBindingsOn(appHasError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityToolBar
        flag 1 (0x2L): appHasError
        flag 2 (0x4L): mainViewModel.isLoggedIn()
        flag 3 (0x8L): mainViewModel
        flag 4 (0x10L): balance
        flag 5 (0x20L): null
        flags 6 to 13 (0x40L to 0x2000L): branches of the logged-in and balance conditions
    flag mapping end*/
}
