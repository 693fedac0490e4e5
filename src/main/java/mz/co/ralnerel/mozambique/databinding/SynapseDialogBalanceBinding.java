/*
 * Exposes the views of the synapse_dialog_balance layout (a main title, cash and free bet amounts
 * with their titles and containers, and a deposit button) together with a bindable
 * BalanceResponse. Callers get an instance through the inflate or bind factories and then call
 * setBalance. The concrete subclass implements setBalance to mark the binding dirty and refresh
 * the two amount views on the next binding pass. getBalance returns whatever was last set, which
 * is null before any call.
 */
package mz.co.ralnerel.mozambique.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mz.co.ralnerel.mozambique.R;
import mz.co.ralnerel.mozambique.network.models.response.BalanceResponse;

public abstract class SynapseDialogBalanceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView balanceCash;

  @NonNull
  public final ConstraintLayout balanceCashContainer;

  @NonNull
  public final AppCompatTextView balanceCashTitle;

  @NonNull
  public final AppCompatButton balanceDepositNow;

  @NonNull
  public final AppCompatTextView balanceFree;

  @NonNull
  public final ConstraintLayout balanceFreeContainer;

  @NonNull
  public final AppCompatTextView balanceFreeTitle;

  @NonNull
  public final AppCompatTextView balanceMainTitle;

  @Bindable
  protected BalanceResponse mBalance;

  /**
   * The parameter order must match the casts in the subclass, because swapping two text views of
   * the same type would compile and bind the wrong widget.
   */
  protected SynapseDialogBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView balanceCash, ConstraintLayout balanceCashContainer,
      AppCompatTextView balanceCashTitle, AppCompatButton balanceDepositNow,
      AppCompatTextView balanceFree, ConstraintLayout balanceFreeContainer,
      AppCompatTextView balanceFreeTitle, AppCompatTextView balanceMainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceCash = balanceCash;
    this.balanceCashContainer = balanceCashContainer;
    this.balanceCashTitle = balanceCashTitle;
    this.balanceDepositNow = balanceDepositNow;
    this.balanceFree = balanceFree;
    this.balanceFreeContainer = balanceFreeContainer;
    this.balanceFreeTitle = balanceFreeTitle;
    this.balanceMainTitle = balanceMainTitle;
  }

  /**
   * Implementations store the value and schedule a rebind; null is accepted and makes both amounts
   * show the default text.
   */
  public abstract void setBalance(@Nullable BalanceResponse Balance);

  @Nullable
  public BalanceResponse getBalance() {
    // Returns the stored reference itself, so changes made to the returned object are not seen by
    // the views until another rebind.
    return mBalance;
  }

  @NonNull
  public static SynapseDialogBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this overload behaves like the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseDialogBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.synapse_dialog_balance and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<SynapseDialogBalanceBinding>inflateInternal(inflater, R.layout.synapse_dialog_balance, root, attachToRoot, component);
  }

  @NonNull
  public static SynapseDialogBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SynapseDialogBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from a container are not applied and the caller
    // must add the root.
    return ViewDataBinding.<SynapseDialogBalanceBinding>inflateInternal(inflater, R.layout.synapse_dialog_balance, null, false, component);
  }

  public static SynapseDialogBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SynapseDialogBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from synapse_dialog_balance.
    return (SynapseDialogBalanceBinding)bind(component, view, R.layout.synapse_dialog_balance);
  }
}
