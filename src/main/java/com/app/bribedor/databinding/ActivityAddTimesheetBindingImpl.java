/*
 * Binds a Timesheet onto the date, job and task fields of the add-timesheet screen and nests the
 * toolbar binding. Setters and the toolbar callback record bits in mDirtyFlags under the object's
 * lock and request a rebind. executeBindings later takes and clears those bits in one step and
 * recomputes the texts only when the timesheet bit or the full-invalidate bit is set. It then
 * always lets the toolbar run its own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to the included toolbar so the two bindings stay in step.
 */
package com.app.bribedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.BR;
import com.app.bribedor.R;

/**
 * Shows the timesheet being entered: its date, its job or task (the one not chosen shows "Not
 * selected"). editHours is typed by the user and not bound.
 */
public class ActivityAddTimesheetBindingImpl extends ActivityAddTimesheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight view slots in all; on the root (slot 0) the toolbar layout is included as slot 4,
        // which is why bindings[4] is a ToolbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {R.layout.toolbar});
        // Only these three views are found by id; slots 1 to 3 are views the layout marks with
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelJob, 5);
        sViewsWithIds.put(R.id.labelTaskType, 6);
        sViewsWithIds.put(R.id.editHours, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddTimesheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddTimesheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: field 0 is the included toolbar, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.app.bribedor.databinding.ToolbarBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags by which mapBindings located these views.
        this.editDate.setTag(null);
        this.editJob.setTag(null);
        this.editTaskName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.includedToolbar);
        setRootTag(root);
        // Sets only the full-invalidate bit, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing is enough because 0x8 alone passes the 0xa test in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested toolbar counts too, even when this binding's own flags are
        // clear.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not declare, so callers can tell the variable
        // was not applied.
        boolean variableSet = true;
        if (BR.timesheet == variableId) {
            setTimesheet((com.bribedor.domain.timeclock.Timesheet) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.app.bribedor.presentation.timeclock.viewmodel.AddTimesheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimesheet(@Nullable com.bribedor.domain.timeclock.Timesheet Timesheet) {
        this.mTimesheet = Timesheet;
        synchronized(this) {
            // Bit 0x2 marks the timesheet; it is inside the 0xa mask, so the three fields are
            // rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.timesheet);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.app.bribedor.presentation.timeclock.viewmodel.AddTimesheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 records the view model, but it lies outside the 0xa mask, so no view text
            // changes because of it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner, so any lifecycle-bound data it observes follows this
        // screen.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((com.app.bribedor.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.app.bribedor.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
        // Only whole-object changes (BR._all) mark bit 0x1; any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bribedor.domain.timeclock.Timesheet timesheet = mTimesheet;
        org.joda.time.DateTime timesheetDate = null;
        com.bribedor.domain.job.Job timesheetJob = null;
        java.lang.String timesheetJobName = null;
        java.lang.String timesheetTaskName = null;
        boolean timesheetTaskNameEmpty = false;
        java.lang.String editJobText = null;
        java.lang.String editTaskNameText = null;

        // 0xa is timesheet (0x2) or full invalidate (0x8). Example: a null timesheet leaves job
        // and task name null, so editJob and editTaskName both show the not_selected string and
        // the date adapter receives null.
        if ((dirtyFlags & 0xaL) != 0) {

                if (timesheet != null) {
                    // read timesheet.date
                    timesheetDate = timesheet.getDate();
                    // read timesheet.job
                    timesheetJob = timesheet.getJob();
                    // read timesheet.taskName
                    timesheetTaskName = timesheet.getTaskName();
                }
                if (timesheetJob != null) {
                    // read timesheet.job.name
                    timesheetJobName = timesheetJob.getName();
                }
                // TextUtils.isEmpty treats a null task name the same as an empty one, so both fall
                // back to not_selected.
                timesheetTaskNameEmpty = android.text.TextUtils.isEmpty(timesheetTaskName);
                // timesheet.job != null ? timesheet.job.name : @string/not_selected
                editJobText = ((timesheetJob) != (null)) ? (timesheetJobName) : (editJob.getResources().getString(R.string.not_selected));
                // timesheet.taskName.empty ? @string/not_selected : timesheet.taskName
                editTaskNameText = (timesheetTaskNameEmpty) ? (editTaskName.getResources().getString(R.string.not_selected)) : (timesheetTaskName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.app.bribedor.presentation.BindingAdapters.setTimesheetDate(this.editDate, timesheetDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editJob, editJobText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTaskName, editTaskNameText);
        }
        // Runs the toolbar's own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbar
        flag 1 (0x2L): timesheet
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
