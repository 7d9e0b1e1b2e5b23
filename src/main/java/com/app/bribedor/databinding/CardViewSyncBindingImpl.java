/*
 * Concrete binding for card_view_sync, with no variables and no observed fields. The constructor
 * maps the view tree into a seven-slot array and passes the slots to the parent's fields. It then
 * tags the root and schedules one rebind. Because nothing is bound to the views, executeBindings
 * only clears the dirty flag, and hasPendingBindings turns false after that first pass.
 */
package com.app.bribedor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CardViewSyncBindingImpl extends CardViewSyncBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so there is no includes table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root card, and the ids below take slots 1 to 6. The constructor's casts
        // must use the same numbers; for example, btnSync's slot 6 becomes the Button argument.
        sViewsWithIds.put(com.app.bribedor.R.id.layout_sync_icon, 1);
        sViewsWithIds.put(com.app.bribedor.R.id.ivStatus, 2);
        sViewsWithIds.put(com.app.bribedor.R.id.progressBar, 3);
        sViewsWithIds.put(com.app.bribedor.R.id.tvSyncStatus, 4);
        sViewsWithIds.put(com.app.bribedor.R.id.tvSyncTime, 5);
        sViewsWithIds.put(com.app.bribedor.R.id.btnSync, 6);
    }

    public CardViewSyncBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardViewSyncBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the marker tag that mapBindings read from the root. setRootTag then stores this
        // binding on the root.
        this.cardViewSync.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 stands for no variable and means a full rebind is due.
                mDirtyFlags = 0x1L;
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
            // No variables exist, so every id is reported as set and the value is ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
