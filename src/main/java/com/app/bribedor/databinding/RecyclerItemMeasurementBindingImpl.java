/*
 * Fills one measurement row from the measurement variable: its name goes into one TextView and its
 * area size, through BindingAdapters.setAreaSize, into another. setMeasurement stores the value,
 * raises bit 0x1 and requests a rebind, while invalidateAll raises bit 0x2. executeBindings takes
 * and clears both bits under the lock and redraws both views when either is set. A null
 * measurement leaves the name null and the size 0f.
 */
package com.app.bribedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.BR;

/**
 * One measurement fills its name and its area size.
 */
public class RecyclerItemMeasurementBindingImpl extends RecyclerItemMeasurementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, slots 1 and 2 hold the two bound TextViews, as the constructor's casts
        // show.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RecyclerItemMeasurementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerItemMeasurementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is areaSize then name, so slots 2 and 1 are passed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared on each bound view as well as on the root.
        this.areaSize.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-layout flag, and the 0x3 mask in executeBindings covers it,
                // so this alone refreshes both views.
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
        // Any other id returns false, so the caller learns that this binding has no such variable.
        if (BR.measurement == variableId) {
            setMeasurement((com.bribedor.domain.measurement.Measurement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeasurement(@Nullable com.bribedor.domain.measurement.Measurement Measurement) {
        this.mMeasurement = Measurement;
        synchronized(this) {
            // The OR keeps any pending 0x2 from invalidateAll, so a full refresh is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change, and requestRebind schedules
        // executeBindings rather than running it here.
        notifyPropertyChanged(BR.measurement);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter called during the pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bribedor.domain.measurement.Measurement measurement = mMeasurement;
        java.lang.String measurementName = null;
        // 0f is what setAreaSize receives when measurement is null.
        float measurementAreaSize = 0f;

        // Example: after only setMeasurement, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both
        // values are read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (measurement != null) {
                    // read measurement.name
                    measurementName = measurement.getName();
                    // read measurement.areaSize
                    measurementAreaSize = measurement.getAreaSize();
                }
        }
        // Both views are rewritten together because they depend on the same bits.
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.bribedor.presentation.BindingAdapters.setAreaSize(this.areaSize, measurementAreaSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, measurementName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): measurement
        flag 1 (0x2L): null
    flag mapping end*/
}
