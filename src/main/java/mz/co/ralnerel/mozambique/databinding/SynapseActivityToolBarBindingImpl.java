/*
 * Maps the toolbar layout's inflated views into numbered slots and tracks changed inputs in a bit
 * set. On each rebind it shows either the logged-in controls or the login and register buttons,
 * and fills in the cash balance text. Setters and observed-field callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and recomputes only the view groups whose mask bits are set. The included content binding
 * is kept in step: invalidation, pending checks, the lifecycle owner and execution are all
 * forwarded to it.
 */
package mz.co.ralnerel.mozambique.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import mz.co.ralnerel.mozambique.R;

public class SynapseActivityToolBarBindingImpl extends SynapseActivityToolBarBinding {

  /**
   * Describes the include that lives inside this layout; it is filled once in the static block
   * below.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are 21 slots in all. The view in slot 1 hosts the included synapse_activity_content
    // layout, and that layout's binding is stored in slot 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    sIncludes.setIncludes(1, 
        new String[] {"synapse_activity_content"},
        new int[] {8},
        new int[] {R.layout.synapse_activity_content});
    // Views found by id go to slots 9 through 20. Slots 0 to 7 are found through their binding
    // tags, which is why the constructor clears those tags afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolBarNavigation, 9);
    sViewsWithIds.put(R.id.countryFlag, 10);
    sViewsWithIds.put(R.id.toolBar, 11);
    sViewsWithIds.put(R.id.toolBarConstraint, 12);
    sViewsWithIds.put(R.id.toolBarLogo, 13);
    sViewsWithIds.put(R.id.toolbarChat, 14);
    sViewsWithIds.put(R.id.balanceData, 15);
    sViewsWithIds.put(R.id.toolbarCashTitle, 16);
    sViewsWithIds.put(R.id.topVerticalContainer, 17);
    sViewsWithIds.put(R.id.navigationSearch, 18);
    sViewsWithIds.put(R.id.topNavigation, 19);
    sViewsWithIds.put(R.id.topNavMoreItems, 20);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView1;

  public SynapseActivityToolBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the hierarchy under root and returns a 21-entry array indexed by the slot
    // numbers above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private SynapseActivityToolBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The 2 reserves observable-field slots 0 and 1, which onFieldChange uses for the content
    // binding and the isLoggedIn LiveData. Each array index must match the slot given to that view
    // in the static tables.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (mz.co.ralnerel.mozambique.databinding.SynapseActivityContentBinding) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (androidx.appcompat.widget.Toolbar) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.google.android.material.appbar.AppBarLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        );
    // Registers the included binding, so that its property changes arrive here as observed field
    // 0.
    setContainedBinding(this.contentLayout);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    // Clears the tags that mapBindings used to find these views.
    this.mboundView1.setTag(null);
    this.toolBarMain.setTag(null);
    this.toolbarAccount.setTag(null);
    this.toolbarCash.setTag(null);
    this.toolbarCashContainer.setTag(null);
    this.toolbarLogin.setTag(null);
    this.toolbarMore.setTag(null);
    this.toolbarRegister.setTag(null);
    // Links the root to this binding, so a later bind on the same view returns this instance.
    setRootTag(root);
    // Forces a complete first pass, because no variable has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x10 means everything is dirty. It replaces any other bits and is part of both masks
      // tested in executeBindings (0x16 and 0x18), so both view groups get refreshed.
      mDirtyFlags = 0x10L;
    }
    // The included binding is invalidated too, because executeBindings ends by running its
    // bindings.
    contentLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports true while any bit is set here, or else when the included binding has pending work
      // of its own.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (contentLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2: mainViewModel, 1: balance
    if (2 == variableId) {
      setMainViewModel((mz.co.ralnerel.mozambique.ui.views.main.MainSplashViewModel) variable);
    }
    else if (1 == variableId) {
      setBalance((mz.co.ralnerel.mozambique.network.models.response.BalanceResponse) variable);
    }
    else {
      // An unknown id leaves both variables untouched and returns false. A known id paired with an
      // object of the wrong type fails at the cast.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMainViewModel(@Nullable mz.co.ralnerel.mozambique.ui.views.main.MainSplashViewModel MainViewModel) {
    this.mMainViewModel = MainViewModel;
    synchronized(this) {
      // Bit 0x4 falls only in mask 0x16. A new view model therefore refreshes the login visibility
      // and the LiveData registration, but not the cash text.
      mDirtyFlags |= 0x4L;
    }
    // Notifies property 2 to observers of this binding, then schedules executeBindings rather than
    // running it now.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setBalance(@Nullable mz.co.ralnerel.mozambique.network.models.response.BalanceResponse Balance) {
    this.mBalance = Balance;
    synchronized(this) {
      // Bit 0x8 falls only in mask 0x18. For example, after a new balance with cashBalance 12.5,
      // 0x8 & 0x16 = 0 skips the visibility block, while 0x8 & 0x18 = 0x8 reruns the cash text,
      // giving "12.5".
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that LiveData inside the included layout is observed under the same owner.
    contentLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the one registered by setContainedBinding and slot 1 the one given to
    // updateLiveDataRegistration. Returning true tells the base class that a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeContentLayout((mz.co.ralnerel.mozambique.databinding.SynapseActivityContentBinding) object, fieldId);
      case 1 :
        return onChangeMainViewModelIsLoggedIn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContentLayout(mz.co.ralnerel.mozambique.databinding.SynapseActivityContentBinding ContentLayout, int fieldId) {
    // 0: any property changed
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x1 records a change in the included binding. Returning true schedules a rebind,
          // and that rebind ends with executeBindingsOn(contentLayout).
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMainViewModelIsLoggedIn(androidx.lifecycle.LiveData<java.lang.Boolean> MainViewModelIsLoggedIn, int fieldId) {
    // Only fieldId 0 counts as a change of the LiveData's value. Bit 0x2 then forces a fresh read
    // of isLoggedIn through mask 0x16.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags inside the lock means a setter that runs during this pass
      // leaves fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int mainViewModelIsLoggedInViewGONEViewVISIBLE = 0;
    int mainViewModelIsLoggedInViewVISIBLEViewGONE = 0;
    mz.co.ralnerel.mozambique.ui.views.main.MainSplashViewModel mainViewModel = mMainViewModel;
    mz.co.ralnerel.mozambique.network.models.response.BalanceResponse balance = mBalance;
    java.lang.Boolean mainViewModelIsLoggedInGetValue = null;
    java.lang.Double balanceDataCashBalance = null;
    java.lang.String balanceDataCashBalanceToString = null;
    boolean balanceDataCashBalanceNull = false;
    boolean showDefaultCash = false;
    mz.co.ralnerel.mozambique.network.models.response.Data balanceData = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> mainViewModelIsLoggedIn = null;
    boolean isLoggedIn = false;

    // Mask 0x16 covers the view model (0x4), its isLoggedIn value (0x2) and full invalidation
    // (0x10).
    if ((dirtyFlags & 0x16L) != 0) {



          if (mainViewModel != null) {
            // read mainViewModel.isLoggedIn
            mainViewModelIsLoggedIn = mainViewModel.isLoggedIn();
          }
          // Observes the current LiveData as field 1, so its updates reach
          // onChangeMainViewModelIsLoggedIn. With a null view model this passes null and drops the
          // earlier observation, so a removed view model stops triggering rebinds.
          updateLiveDataRegistration(1, mainViewModelIsLoggedIn);


          // safeUnbox maps a null Boolean to false. A missing view model, a missing LiveData or an
          // unset value therefore all count as logged out.
          if (mainViewModelIsLoggedIn != null) {
            // read mainViewModel.isLoggedIn.getValue()
            mainViewModelIsLoggedInGetValue = mainViewModelIsLoggedIn.getValue();
          }


          // read safeUnbox(mainViewModel.isLoggedIn.getValue())
          isLoggedIn = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelIsLoggedInGetValue);
      if((dirtyFlags & 0x16L) != 0) {
        if(isLoggedIn) {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
        }
        else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
        }
      }


      // read safeUnbox(mainViewModel.isLoggedIn.getValue()) ? View.GONE : View.VISIBLE
      mainViewModelIsLoggedInViewGONEViewVISIBLE = ((isLoggedIn) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      // read safeUnbox(mainViewModel.isLoggedIn.getValue()) ? View.VISIBLE : View.GONE
      mainViewModelIsLoggedInViewVISIBLEViewGONE = ((isLoggedIn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Mask 0x18 covers the balance (0x8) and full invalidation (0x10).
    if ((dirtyFlags & 0x18L) != 0) {



          // Each step of balance.data.cashBalance is null-checked, so a null at any level leaves
          // the string null instead of throwing.
          if (balance != null) {
            // read balance.data
            balanceData = balance.getData();
          }


          if (balanceData != null) {
            // read balance.data.cashBalance
            balanceDataCashBalance = balanceData.getCashBalance();
          }


          if (balanceDataCashBalance != null) {
            // read balance.data.cashBalance.toString()
            balanceDataCashBalanceToString = balanceDataCashBalance.toString();
          }


          // read balance.data.cashBalance.toString() == null
          balanceDataCashBalanceNull = (balanceDataCashBalanceToString) == (null);
      if((dirtyFlags & 0x18L) != 0) {
        if(balanceDataCashBalanceNull) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      }


      // For example, a balance whose data is null yields a null string. showDefaultCash is then
      // true, and the text falls back to the R.string._0_00 resource. A cashBalance of 1500.0
      // instead yields "1500.0" from Double.toString.
      showDefaultCash = ((balanceDataCashBalanceNull) ? (true) : (false));
    }
    // When logged in, the account, cash container and more views show and login and register hide.
    // When logged out, including every null case, it is the reverse, so only one of the two sets
    // is visible.
    if ((dirtyFlags & 0x16L) != 0) {

      this.toolbarAccount.setVisibility(mainViewModelIsLoggedInViewVISIBLEViewGONE);
      this.toolbarCashContainer.setVisibility(mainViewModelIsLoggedInViewVISIBLEViewGONE);
      this.toolbarLogin.setVisibility(mainViewModelIsLoggedInViewGONEViewVISIBLE);
      this.toolbarMore.setVisibility(mainViewModelIsLoggedInViewVISIBLEViewGONE);
      this.toolbarRegister.setVisibility(mainViewModelIsLoggedInViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      // The fallback string is read from the view's resources at bind time, then passed with the
      // chosen text to the setHtmlText adapter.
      mz.co.ralnerel.mozambique.ui.adapters.BindingAdapterKt.setHtmlText(this.toolbarCash, ((showDefaultCash) ? (this.toolbarCash.getResources().getString(R.string._0_00)) : (balanceDataCashBalanceToString)));
    }
    // Runs after this layout's own views, so the included content binding applies its pending
    // changes in the same pass.
    executeBindingsOn(contentLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
