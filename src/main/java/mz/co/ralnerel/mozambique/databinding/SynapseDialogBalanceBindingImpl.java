/*
 * Binds a BalanceResponse to the balance dialog. setBalance stores the response, sets dirty bit
 * 0x1 and requests a rebind; a later executeBindings reads balance.data.cashBalance and
 * freeBetBalance and writes both as HTML text into the cash and free views. The cash amount uses
 * Double.toString and the free bet amount uses two-decimal formatting. Either one falls back to
 * the R.string._0_00 resource when the balance, its data or the value is null. Bit 0x2 marks the
 * initial full invalidation, and each flag access is synchronized on this, so a setter racing with
 * a pass does not lose its bit.
 */
package mz.co.ralnerel.mozambique.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mz.co.ralnerel.mozambique.R;
import mz.co.ralnerel.mozambique.network.models.response.BalanceResponse;
import mz.co.ralnerel.mozambique.network.models.response.Data;
import mz.co.ralnerel.mozambique.ui.adapters.BindingAdapterKt;

public class SynapseDialogBalanceBindingImpl extends SynapseDialogBalanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 hold views that have ids but no expressions; mapBindings finds the two
        // amount views (slots 1 and 2) and the root (slot 0) through the layout instead of through
        // this table.
        sViewsWithIds.put(R.id.balanceMainTitle, 3);
        sViewsWithIds.put(R.id.balanceCashContainer, 4);
        sViewsWithIds.put(R.id.balanceCashTitle, 5);
        sViewsWithIds.put(R.id.balanceFreeContainer, 6);
        sViewsWithIds.put(R.id.balanceFreeTitle, 7);
        sViewsWithIds.put(R.id.balanceDepositNow, 8);
    }
    /**
     * The root container is kept only so that its tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public SynapseDialogBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the two bound amount views and the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SynapseDialogBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes balanceCash and bindings[2] becomes balanceFree, which are the only
        // views written in executeBindings.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.balanceCash.setTag(null);
        this.balanceFree.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Scheduling a first pass here means both amounts show the default text even before any
        // balance is set, because a null balance leaves both texts null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full bit; any pass that has 0x1 or 0x2 set (mask 0x3) refreshes both
                // amounts.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the binding id of "balance"
        if (1 == variableId) {
            setBalance((BalanceResponse) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that the variable is not part of
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBalance(@Nullable BalanceResponse Balance) {
        this.mBalance = Balance;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are notified first; requestRebind then schedules executeBindings
        // rather than running it immediately.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setBalance arriving during this pass
            // marks the binding dirty again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mBalance is read once into a local, so every value derived below comes from the same
        // object.
        BalanceResponse balance = mBalance;
        Data balanceData = null;
        Double balanceDataCashBalance = null;
        Double balanceDataFreeBetBalance = null;
        String cashBalanceText = null;
        String freeBetBalanceText = null;
        boolean cashBalanceTextNull = false;
        boolean freeBetBalanceTextNull = false;
        String balanceCashValue = null;
        String balanceFreeValue = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read balance.data
                balanceData = (balance != null) ? balance.getData() : null;


                if (balanceData != null) {
                    // read balance.data.cashBalance
                    balanceDataCashBalance = balanceData.getCashBalance();
                    // read balance.data.freeBetBalance
                    balanceDataFreeBetBalance = balanceData.getFreeBetBalance();
                }


                // Double.toString gives 1250.5 as "1250.5" and gives 12345678.0 as "1.2345678E7",
                // while the free bet value 3.0 below becomes "3.00".
                if (balanceDataCashBalance != null) {
                    // read (balance.data.cashBalance).toString()
                    cashBalanceText = balanceDataCashBalance.toString();
                }
                // a missing free bet balance falls back to the default text below
                if (balanceDataFreeBetBalance != null) {
                    // String.format without a Locale uses the default locale, so the decimal
                    // separator can be a comma, as in "3,00".
                    freeBetBalanceText = String.format("%.2f", balanceDataFreeBetBalance);
                }

            // The branch taken for each text is also recorded: 0x8 or 0x4 for cash, 0x20 or 0x10
            // for free bet. The choices below use the booleans directly.
            cashBalanceTextNull = cashBalanceText == null;
            freeBetBalanceTextNull = freeBetBalanceText == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(cashBalanceTextNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(freeBetBalanceTextNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null text falls back to R.string._0_00, read from the view's resources so it
            // follows the current configuration.
            balanceCashValue = cashBalanceTextNull ? balanceCash.getResources().getString(R.string._0_00) : cashBalanceText;
            balanceFreeValue = freeBetBalanceTextNull ? balanceFree.getResources().getString(R.string._0_00) : freeBetBalanceText;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // After the fallback, setHtmlText always receives a non-null string in both calls.
            BindingAdapterKt.setHtmlText(this.balanceCash, balanceCashValue);
            BindingAdapterKt.setHtmlText(this.balanceFree, balanceFreeValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
        Object localFieldObject, int fieldChangeId) {
        // The local field count is 0, so no observable field is tracked.
        switch (localFieldId) {
            default:  {
                return false;
            }
        }
    }
}
