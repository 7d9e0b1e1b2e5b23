/*
 * Concrete binding for dialog_job_filter, with no variables and no observed fields. The
 * constructor maps the view tree into a fifteen-slot array, with slot 0 the root ConstraintLayout
 * and slots 1 to 14 the views with ids. It reorders those slots into the parent constructor's
 * alphabetical parameter order, tags the root and schedules one rebind. Because no values are
 * bound, executeBindings only clears mDirtyFlags.
 */
package com.app.bribedor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogJobFilterBindingImpl extends DialogJobFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so there is no includes table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow layout order, starting at 1 because slot 0 is the root. For example,
        // editCrew's id maps to slot 14, which the constructor casts to EditText and passes as the
        // editCrew argument.
        sViewsWithIds.put(com.app.bribedor.R.id.btnApply, 1);
        sViewsWithIds.put(com.app.bribedor.R.id.labelFilter, 2);
        sViewsWithIds.put(com.app.bribedor.R.id.labelType, 3);
        sViewsWithIds.put(com.app.bribedor.R.id.chbJob, 4);
        sViewsWithIds.put(com.app.bribedor.R.id.chbTask, 5);
        sViewsWithIds.put(com.app.bribedor.R.id.chbVisit, 6);
        sViewsWithIds.put(com.app.bribedor.R.id.labelStatus, 7);
        sViewsWithIds.put(com.app.bribedor.R.id.chbActive, 8);
        sViewsWithIds.put(com.app.bribedor.R.id.chbCompleted, 9);
        sViewsWithIds.put(com.app.bribedor.R.id.chbCancelled, 10);
        sViewsWithIds.put(com.app.bribedor.R.id.labelEmployee, 11);
        sViewsWithIds.put(com.app.bribedor.R.id.editEmployee, 12);
        sViewsWithIds.put(com.app.bribedor.R.id.labelCrew, 13);
        sViewsWithIds.put(com.app.bribedor.R.id.editCrew, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogJobFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root plus the fourteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogJobFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: chbActive is slot 8,
        // chbCancelled slot 10 and chbCompleted slot 9. Changing a slot number here needs the
        // matching change in the static table.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // The root ConstraintLayout is kept only in this class; the parent exposes no field for
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings read from the root. setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, with no variable behind it; setting it means a full rebind
                // is due.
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
            // No variables exist, so every variableId reports success and the value is ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are set; clearing the flag is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
