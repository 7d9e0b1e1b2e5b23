/*
 * Binds one Expense to its list row. The amount and date pass through the app's BindingAdapters,
 * while the category and payee go straight into TextViews. setExpense or setVariable stores the
 * expense, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears those bits under the instance lock, reads the four expense
 * fields once, and writes all four views whenever either bit was set.
 */
package com.app.bribedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.joda.time.DateTime;

public class RecyclerItemExpenseBindingImpl extends RecyclerItemExpenseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Maps the five tagged views of the row into a five-slot array. There are no includes and no
     * id lookups.
     */
    public RecyclerItemExpenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerItemExpenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order differs from parameter order: slot 0 is the root, 4 the amount, 2 the
        // category, 1 the date and 3 the payee.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.layoutParent.setTag(null);
        this.tvAmount.setTag(null);
        this.tvCategory.setTag(null);
        this.tvDate.setTag(null);
        this.tvPaidTo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any set bits, including the all-ones starting value, with the
                // full-rebind bit.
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
        // Only variable id 2 is accepted. Any other id returns false.
        if (2 == variableId) {
            setExpense((com.bribedor.domain.expense.Expense) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpense(@Nullable com.bribedor.domain.expense.Expense Expense) {
        this.mExpense = Expense;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so edits made inside an Expense object appear only after
        // setExpense runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together, so an expense set during binding keeps its bit
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DateTime expenseDate = null;
        com.bribedor.domain.expense.Expense expense = mExpense;
        java.lang.String expenseCategory = null;
        double expenseAmount = 0.0;
        java.lang.String expensePaidTo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null expense leaves the date and strings null and the amount at 0.0. That 0.0
                // is still passed to setExpenseAmount.
                if (expense != null) {
                    // read expense.date
                    expenseDate = expense.getDate();
                    // read expense.category
                    expenseCategory = expense.getCategory();
                    // read expense.amount
                    expenseAmount = expense.getAmount();
                    // read expense.paidTo
                    expensePaidTo = expense.getPaidTo();
                }
        }
        // Uses the same 0x3 mask as the reads, so views are written only when the values above
        // were computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

                com.app.bribedor.presentation.BindingAdapters.setExpenseAmount(this.tvAmount, expenseAmount);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, expenseCategory);
                com.app.bribedor.presentation.BindingAdapters.setExpenseDate(this.tvDate, expenseDate);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaidTo, expensePaidTo);
        }
    }
    // dirty flag: 0x1 expense changed, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
