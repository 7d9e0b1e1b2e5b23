/*
 * Builds the concrete list-item binding. It maps each id in the layout to a slot, casts the slots
 * into the parent's view fields, and tracks pending rebinds with one dirty-flag word. The
 * constructor fills the fields, marks the binding dirty and schedules a pass. executeBindings only
 * clears the flag, because no variables or observed fields exist.
 */
package com.app.bribedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;

public class ListItemJobV2BindingImpl extends ListItemJobV2Binding {

    /**
     * The layout includes no other layouts, so no included-layout slots exist.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 1 to 18. Slot 0 belongs to the root SwipeLayout, which is not listed.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so a rebind counts as pending from construction onward.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutStatuses, 1);
        sViewsWithIds.put(R.id.layoutStatusCompleted, 2);
        sViewsWithIds.put(R.id.tvStatusCompleted, 3);
        sViewsWithIds.put(R.id.layoutStatusActive, 4);
        sViewsWithIds.put(R.id.tvStatusActive, 5);
        sViewsWithIds.put(R.id.layoutStatusCancelled, 6);
        sViewsWithIds.put(R.id.tvStatusCancelled, 7);
        sViewsWithIds.put(R.id.layoutMap, 8);
        sViewsWithIds.put(R.id.btnMap, 9);
        sViewsWithIds.put(R.id.layoutContent, 10);
        sViewsWithIds.put(R.id.layoutIcon, 11);
        sViewsWithIds.put(R.id.imgIcon, 12);
        sViewsWithIds.put(R.id.tvAddress, 13);
        sViewsWithIds.put(R.id.tvTime, 14);
        sViewsWithIds.put(R.id.layoutJobName, 15);
        sViewsWithIds.put(R.id.tvJobName, 16);
        sViewsWithIds.put(R.id.tvWarning, 17);
        sViewsWithIds.put(R.id.tvCustomerName, 18);
    }

    public ListItemJobV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 slots are the 18 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ListItemJobV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the parent's parameter order. A view in the layout with an unexpected type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (com.daimajia.swipe.SwipeLayout) bindings[0]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[17]
        );
        // The root is exposed as the swipe field, so its tag is cleared through that field.
        // setRootTag then records this binding on the root view.
        this.swipe.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag in use.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read is under the same lock as the writes, so a flag set on another thread is
            // visible.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts any id and stores nothing, since there are no variables to bind.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means there are no observed fields to report changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass. After it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
