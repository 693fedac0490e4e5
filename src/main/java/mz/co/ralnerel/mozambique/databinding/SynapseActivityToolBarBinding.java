/*
 * Holds typed references to the views of the synapse_activity_tool_bar layout. One of them is the
 * nested binding of the included content layout. It also holds two bindable variables, a main view
 * model and a balance response. Callers get an instance through inflate or bind, and both route to
 * ViewDataBinding with this layout id. They then supply data through setMainViewModel and
 * setBalance. Those setters are abstract, so the subclass decides how a new value marks the
 * binding dirty and which views it refreshes; the getters here only return the last stored value.
 */
package mz.co.ralnerel.mozambique.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import mz.co.ralnerel.mozambique.R;
import mz.co.ralnerel.mozambique.network.models.response.BalanceResponse;
import mz.co.ralnerel.mozambique.ui.views.main.MainSplashViewModel;

public abstract class SynapseActivityToolBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout balanceData;

  /**
   * This is a full binding of the included content layout rather than a plain view, so that
   * layout's own pending bindings and lifecycle are driven through this object.
   */
  @NonNull
  public final SynapseActivityContentBinding contentLayout;

  @NonNull
  public final AppCompatImageView countryFlag;

  @NonNull
  public final AppCompatImageView navigationSearch;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ConstraintLayout toolBarConstraint;

  @NonNull
  public final AppCompatImageView toolBarLogo;

  @NonNull
  public final CoordinatorLayout toolBarMain;

  @NonNull
  public final AppBarLayout toolBarNavigation;

  @NonNull
  public final AppCompatImageView toolbarAccount;

  @NonNull
  public final AppCompatTextView toolbarCash;

  @NonNull
  public final ConstraintLayout toolbarCashContainer;

  @NonNull
  public final AppCompatTextView toolbarCashTitle;

  @NonNull
  public final AppCompatImageView toolbarChat;

  @NonNull
  public final AppCompatTextView toolbarLogin;

  @NonNull
  public final AppCompatImageView toolbarMore;

  @NonNull
  public final AppCompatTextView toolbarRegister;

  @NonNull
  public final AppCompatImageView topNavMoreItems;

  @NonNull
  public final RecyclerView topNavigation;

  @NonNull
  public final ConstraintLayout topVerticalContainer;

  /**
   * Holds the last value given to setMainViewModel and stays null until one is set.
   */
  @Bindable
  protected MainSplashViewModel mMainViewModel;

  /**
   * Holds the last value given to setBalance and stays null until one is set.
   */
  @Bindable
  protected BalanceResponse mBalance;

  /**
   * Receives views already located by the subclass in the inflated hierarchy. _localFieldCount is
   * the number of observable-field slots the base class reserves, and the subclass passes 2.
   */
  protected SynapseActivityToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout balanceData, SynapseActivityContentBinding contentLayout,
      AppCompatImageView countryFlag, AppCompatImageView navigationSearch, Toolbar toolBar,
      ConstraintLayout toolBarConstraint, AppCompatImageView toolBarLogo,
      CoordinatorLayout toolBarMain, AppBarLayout toolBarNavigation,
      AppCompatImageView toolbarAccount, AppCompatTextView toolbarCash,
      ConstraintLayout toolbarCashContainer, AppCompatTextView toolbarCashTitle,
      AppCompatImageView toolbarChat, AppCompatTextView toolbarLogin, AppCompatImageView toolbarMore,
      AppCompatTextView toolbarRegister, AppCompatImageView topNavMoreItems,
      RecyclerView topNavigation, ConstraintLayout topVerticalContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceData = balanceData;
    this.contentLayout = contentLayout;
    this.countryFlag = countryFlag;
    this.navigationSearch = navigationSearch;
    this.toolBar = toolBar;
    this.toolBarConstraint = toolBarConstraint;
    this.toolBarLogo = toolBarLogo;
    this.toolBarMain = toolBarMain;
    this.toolBarNavigation = toolBarNavigation;
    this.toolbarAccount = toolbarAccount;
    this.toolbarCash = toolbarCash;
    this.toolbarCashContainer = toolbarCashContainer;
    this.toolbarCashTitle = toolbarCashTitle;
    this.toolbarChat = toolbarChat;
    this.toolbarLogin = toolbarLogin;
    this.toolbarMore = toolbarMore;
    this.toolbarRegister = toolbarRegister;
    this.topNavMoreItems = topNavMoreItems;
    this.topNavigation = topNavigation;
    this.topVerticalContainer = topVerticalContainer;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind rather than updating
   * views at once; null is accepted.
   */
  public abstract void setMainViewModel(@Nullable MainSplashViewModel mainViewModel);

  /**
   * Returns the stored reference as is. A value set just now is visible here even before the views
   * have been rebound.
   */
  @Nullable
  public MainSplashViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setBalance(@Nullable BalanceResponse balance);

  @Nullable
  public BalanceResponse getBalance() {
    return mBalance;
  }

  /**
   * Uses DataBindingUtil's default component. With a null root the new view is not attached
   * whatever attachToRoot says.
   */
  @NonNull
  public static SynapseActivityToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SynapseActivityToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.synapse_activity_tool_bar and wraps the result in a binding of this type.
    return ViewDataBinding.<SynapseActivityToolBarBinding>inflateInternal(inflater, R.layout.synapse_activity_tool_bar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the root view itself.
   */
  @NonNull
  public static SynapseActivityToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SynapseActivityToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SynapseActivityToolBarBinding>inflateInternal(inflater, R.layout.synapse_activity_tool_bar, null, false, component);
  }

  /**
   * Wraps a view already inflated from synapse_activity_tool_bar, using the default component.
   */
  @NonNull
  public static SynapseActivityToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SynapseActivityToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, which is cast down to this type here.
    return (SynapseActivityToolBarBinding)bind(component, view, R.layout.synapse_activity_tool_bar);
  }
}
