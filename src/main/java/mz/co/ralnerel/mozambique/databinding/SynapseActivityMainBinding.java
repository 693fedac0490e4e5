/*
 * Declares the typed binding for the synapse_activity_main layout. It exposes public final fields
 * for the drawer, toolbar, error view, balance labels, login buttons and selectors, and holds two
 * bindable variables, the main view model and the balance. The static inflate and bind factories
 * pass the layout id to ViewDataBinding.inflateInternal or bind. A subclass such as
 * SynapseActivityMainBindingImpl implements the abstract setters, which store a variable and
 * schedule a rebind. Fields are set once in the protected constructor and never reassigned.
 */
package mz.co.ralnerel.mozambique.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mz.co.ralnerel.mozambique.R;
import mz.co.ralnerel.mozambique.network.models.response.BalanceResponse;
import mz.co.ralnerel.mozambique.ui.views.main.MainSplashViewModel;

public abstract class SynapseActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final NavigationView activityLeftNav;

  /**
   * Binding of the included toolbar layout; the subclass forwards this binding's view model and
   * balance to it.
   */
  @NonNull
  public final SynapseActivityToolBarBinding activityToolBar;

  /**
   * Binding of the included error layout; it has no variables fed from here.
   */
  @NonNull
  public final SynapseAppErrorBinding appHasError;

  @NonNull
  public final ConstraintLayout drawerButtons;

  @NonNull
  public final AppCompatTextView drawerCash;

  @NonNull
  public final ConstraintLayout drawerCashContainer;

  @NonNull
  public final AppCompatTextView drawerCashTitle;

  @NonNull
  public final AppCompatTextView drawerFree;

  @NonNull
  public final ConstraintLayout drawerFreeContainer;

  @NonNull
  public final AppCompatTextView drawerFreeTitle;

  @NonNull
  public final AppCompatButton drawerLogin;

  @NonNull
  public final AppCompatButton drawerSignUp;

  @NonNull
  public final TextInputEditText languageSelector;

  @NonNull
  public final TextInputLayout languageSelectorMain;

  @NonNull
  public final ExpandableListView leftNavigationItems;

  @NonNull
  public final DrawerLayout mainDrawer;

  @NonNull
  public final CoordinatorLayout mainFullScreen;

  @NonNull
  public final TextInputEditText oddsSelector;

  @NonNull
  public final TextInputLayout oddsSelectorMain;

  /**
   * Written only through setMainViewModel; executeBindings reads its isLoggedIn LiveData to switch
   * drawer visibility.
   */
  @Bindable
  protected MainSplashViewModel mMainViewModel;

  /**
   * Written only through setBalance; a null balance, null data or null amount leads to fallback
   * text in the drawer labels.
   */
  @Bindable
  protected BalanceResponse mBalance;

  /**
   * _localFieldCount is the number of observable slots the subclass watches (3 in
   * SynapseActivityMainBindingImpl). Each view argument is stored unchanged in the field of the
   * same name.
   */
  protected SynapseActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationView activityLeftNav, SynapseActivityToolBarBinding activityToolBar,
      SynapseAppErrorBinding appHasError, ConstraintLayout drawerButtons,
      AppCompatTextView drawerCash, ConstraintLayout drawerCashContainer,
      AppCompatTextView drawerCashTitle, AppCompatTextView drawerFree,
      ConstraintLayout drawerFreeContainer, AppCompatTextView drawerFreeTitle,
      AppCompatButton drawerLogin, AppCompatButton drawerSignUp, TextInputEditText languageSelector,
      TextInputLayout languageSelectorMain, ExpandableListView leftNavigationItems,
      DrawerLayout mainDrawer, CoordinatorLayout mainFullScreen, TextInputEditText oddsSelector,
      TextInputLayout oddsSelectorMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLeftNav = activityLeftNav;
    this.activityToolBar = activityToolBar;
    this.appHasError = appHasError;
    this.drawerButtons = drawerButtons;
    this.drawerCash = drawerCash;
    this.drawerCashContainer = drawerCashContainer;
    this.drawerCashTitle = drawerCashTitle;
    this.drawerFree = drawerFree;
    this.drawerFreeContainer = drawerFreeContainer;
    this.drawerFreeTitle = drawerFreeTitle;
    this.drawerLogin = drawerLogin;
    this.drawerSignUp = drawerSignUp;
    this.languageSelector = languageSelector;
    this.languageSelectorMain = languageSelectorMain;
    this.leftNavigationItems = leftNavigationItems;
    this.mainDrawer = mainDrawer;
    this.mainFullScreen = mainFullScreen;
    this.oddsSelector = oddsSelector;
    this.oddsSelectorMain = oddsSelectorMain;
  }

  /**
   * The implementation stores the model, marks it dirty, notifies observers and requests a rebind;
   * passing null is allowed.
   */
  public abstract void setMainViewModel(@Nullable MainSplashViewModel mainViewModel);

  @Nullable
  public MainSplashViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Same contract as setMainViewModel, for the balance variable.
   */
  public abstract void setBalance(@Nullable BalanceResponse balance);

  @Nullable
  public BalanceResponse getBalance() {
    return mBalance;
  }

  /**
   * Uses the default binding component; root and attachToRoot have the usual LayoutInflater
   * meaning.
   */
  @NonNull
  public static SynapseActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in one of the two inflateInternal calls that pass
   * R.layout.synapse_activity_main; component may be null.
   */
  @Deprecated
  @NonNull
  public static SynapseActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SynapseActivityMainBinding>inflateInternal(inflater, R.layout.synapse_activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, through the overload below that passes null
   * and false.
   */
  @NonNull
  public static SynapseActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SynapseActivityMainBinding>inflateInternal(inflater, R.layout.synapse_activity_main, null, false, component);
  }

  /**
   * For a view already inflated from this layout, uses the default component.
   */
  @NonNull
  public static SynapseActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id, and the result is cast to this
    // type.
    return (SynapseActivityMainBinding)bind(component, view, R.layout.synapse_activity_main);
  }
}
