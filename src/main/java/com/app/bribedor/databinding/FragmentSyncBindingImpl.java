/*
 * Wires the sync screen layout with no variables of its own. Its work is keeping the included card
 * binding in step. The constructor maps eight slots, keeps a private LinearLayout that hosts the
 * included card, and attaches the card binding as a child. invalidateAll, hasPendingBindings and
 * setLifecycleOwner forward to the card binding. executeBindings only clears the dirty bits and
 * runs the card's pending work.
 */
package com.app.bribedor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSyncBindingImpl extends FragmentSyncBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots. The card layout is included inside the LinearLayout in slot 1, and its
        // binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"card_view_sync"},
            new int[] {2},
            new int[] {com.app.bribedor.R.layout.card_view_sync});
        // These five views have no binding tags, so mapBindings finds them by id and places them
        // in slots 3 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bribedor.R.id.app_bar_layout, 3);
        sViewsWithIds.put(com.app.bribedor.R.id.toolbar, 4);
        sViewsWithIds.put(com.app.bribedor.R.id.ivUserPhoto, 5);
        sViewsWithIds.put(com.app.bribedor.R.id.tvEmail, 6);
        sViewsWithIds.put(com.app.bribedor.R.id.tvAppVersion, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    // long field to indicate which properties are dirty
    private long mDirtyFlags = -1L;

    public FragmentSyncBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSyncBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, used for the included card binding in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.app.bribedor.databinding.CardViewSyncBinding) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.coordinatorLayout.setTag(null);
        setContainedBinding(this.includedCardViewSync);
        // Slot 1 is kept privately because the public parent class has no field for this host
        // layout.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Overwrites the -1 initial flags with the full-invalidate bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidate and bit 0x1 marks a card change. Both only keep
                // hasPendingBindings true until executeBindings clears them.
                mDirtyFlags = 0x2L;
        }
        includedCardViewSync.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no own bits set, a pending change inside the card still counts.
        if (includedCardViewSync.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables. The value is dropped and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The card binding gets the same owner, so it can observe LiveData under the same
        // lifecycle.
        includedCardViewSync.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedCardViewSync((com.app.bribedor.databinding.CardViewSyncBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 on the card binding is recorded, as bit 0x1. Any other field id returns
     * false and no rebind follows.
     */
    private boolean onChangeIncludedCardViewSync(com.app.bribedor.databinding.CardViewSyncBinding IncludedCardViewSync, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views are set directly here. Clearing the flags and running the card binding is the
        // whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedCardViewSync);
    }
}
