/*
 * Fills one row from a Timesheet. setTimesheet records the value and sets dirty bit 0,
 * invalidateAll sets bit 1, and either one schedules executeBindings. That pass snapshots and
 * clears the bits under the lock, walks from timesheet to job to property with null checks, and
 * hands the three text views to BindingAdapters. The address view is shown only when a property
 * exists. No field is observed, so later changes inside a Timesheet appear only after setTimesheet
 * or invalidateAll runs again.
 */
package com.app.bribedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.BR;

/**
 * One timesheet fills its job or task name, the job's address (hidden without one) and its period
 * ("08:00 AM - 10:00 AM") or, for hours entered by hand, its hours ("1.5 hours").
 */
public class RecyclerItemTimesheetBindingImpl extends RecyclerItemTimesheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings fills slots 1 to 3 only from views the layout marks for
        // binding, here the three text views.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public RecyclerItemTimesheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerItemTimesheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the marker tag once its view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the invalidate-all flag. Inside the 0x3 mask it forces a full pass even
                // when no timesheet was set, so the views are filled using a null timesheet.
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
        if (BR.timesheet == variableId) {
            setTimesheet((com.bribedor.domain.timeclock.Timesheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimesheet(@Nullable com.bribedor.domain.timeclock.Timesheet Timesheet) {
        // The bit is set without comparing to the old value, so passing the same timesheet again
        // still causes a rebind. notifyPropertyChanged then tells listeners on this binding's
        // timesheet property.
        this.mTimesheet = Timesheet;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.timesheet);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setTimesheet that races with
        // this pass sets a fresh bit and gets its own later pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bribedor.domain.timeclock.Timesheet timesheet = mTimesheet;
        com.bribedor.domain.job.Job timesheetJob = null;
        com.bribedor.domain.property.Property timesheetJobProperty = null;
        int timesheetJobPropertyVisibility = 0;

        // Example: after the constructor (0x2) and setTimesheet (0x1) the flags are 0x3. A
        // timesheet whose job has no property then gives property null, so visibility is GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (timesheet != null) {
                    // read timesheet.job
                    timesheetJob = timesheet.getJob();
                }
                // A null timesheet leaves job null, which in turn leaves property null. Every view
                // is still updated below with these nulls.
                if (timesheetJob != null) {
                    // read timesheet.job.property
                    timesheetJobProperty = timesheetJob.getProperty();
                }
                // timesheet.job.property == null ? View.GONE : View.VISIBLE
                timesheetJobPropertyVisibility = ((timesheetJobProperty) == (null)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Null timesheet or property values reach the adapters whenever the walk above stopped
        // early.
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.bribedor.presentation.BindingAdapters.setTimesheetName(this.mboundView1, timesheet);
            // Visibility is set on every pass, so a reused row bound to a timesheet without a
            // property hides the address again.
            this.mboundView2.setVisibility(timesheetJobPropertyVisibility);
            com.app.bribedor.presentation.BindingAdapters.setTimesheetAddress(this.mboundView2, timesheetJobProperty);
            com.app.bribedor.presentation.BindingAdapters.setTimesheetPeriod(this.mboundView3, timesheet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timesheet
        flag 1 (0x2L): null
    flag mapping end*/
}
