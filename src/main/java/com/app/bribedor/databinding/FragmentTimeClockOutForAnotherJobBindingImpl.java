/*
 * Wires the clock-out-for-another-job screen, eight views under a LinearLayout root, into its
 * parent binding by id. The static table numbers the ids 1 to 8 in the order they are put, and
 * mapBindings returns a nine-slot array with the root at 0. The constructor passes the slots in
 * the parent's parameter order. No data is bound, so the binding cycle tracks a single pending
 * flag in mDirtyFlags under the instance lock.
 */
package com.app.bribedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;

/**
 * Maps the labels, the other job's name and start time and the two buttons by id; nothing is bound
 * by expression.
 */
public class FragmentTimeClockOutForAnotherJobBindingImpl extends FragmentTimeClockOutForAnotherJobBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The count 9 passed to mapBindings must be one more than the highest index here, 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelTimeClock, 1);
        sViewsWithIds.put(R.id.labelInfo, 2);
        sViewsWithIds.put(R.id.labelName, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.labelStartedAt, 5);
        sViewsWithIds.put(R.id.startedAt, 6);
        sViewsWithIds.put(R.id.btnShowJob, 7);
        sViewsWithIds.put(R.id.btnClockOut, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTimeClockOutForAnotherJobBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTimeClockOutForAnotherJobBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is the clock-out and show-job buttons, the info, name, started-at and
        // time-clock labels, then the name and start-time values. That gives slots 8, 7, 2, 3, 5,
        // 1, 4, 6.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, because 0x1 is the only flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is taken under the same lock that guards the writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id returns true, because there are no variables to match.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass consists only of clearing the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
