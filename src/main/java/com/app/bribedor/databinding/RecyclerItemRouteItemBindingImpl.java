/*
 * Binds a Job to a route stop row. setJob records the job under dirty bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings reads the job's property and status, derives the address
 * visibility and passes these values to the views. Flags are read and cleared under this object's
 * lock, so the setter and the binding pass agree on what changed. The constructor maps five tagged
 * views and hands the one at index 1 to the parent as position.
 */
package com.app.bribedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.BR;

/**
 * One job fills the stop marker colour, its name, start time and address (hidden without a
 * property), as the job list row does.
 */
public class RecyclerItemRouteItemBindingImpl extends RecyclerItemRouteItemBinding {

    /**
     * Both are null: there are no included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public RecyclerItemRouteItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the position marker, and 2 to 4 the name, start time
        // and address views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerItemRouteItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // The position tag is cleared here, after the parent constructor has stored the view.
        this.position.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first pass runs even with no job and
        // hides the address.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the job variable id is handled; any other id returns false.
        if (BR.job == variableId) {
            setJob((com.bribedor.domain.job.Job) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJob(@Nullable com.bribedor.domain.job.Job Job) {
        this.mJob = Job;
        synchronized(this) {
            // The OR keeps a pending 0x2; for example, 0x2 becomes 0x3, and one pass covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.job);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step keeps a concurrent setJob's bit for this pass or
        // the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bribedor.domain.job.Job job = mJob;
        com.bribedor.domain.property.Property jobProperty = null;
        com.bribedor.domain.job.JobStatus jobStatus = null;
        int jobPropertyVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null job leaves both property and status null.
                if (job != null) {
                    // read job.property
                    jobProperty = job.getProperty();
                    // read job.status
                    jobStatus = job.getStatus();
                }
                // job.property == null ? View.GONE : View.VISIBLE
                jobPropertyVisibility = ((jobProperty) == (null)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // The visibility was derived above: a job without a property, or no job at all, gives
        // GONE, and a job with a property gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            // The status is null whenever the job is null.
            com.app.bribedor.presentation.BindingAdapters.setWaypointBackground(this.position, jobStatus);
            com.app.bribedor.presentation.BindingAdapters.setJobRecyclerItemName(this.mboundView2, job);
            com.app.bribedor.presentation.BindingAdapters.setJobRecyclerItemStartDate(this.mboundView3, job);
            // Visibility is set before the address adapter runs, and the adapter still receives
            // the job even when the view is hidden.
            this.mboundView4.setVisibility(jobPropertyVisibility);
            com.app.bribedor.presentation.BindingAdapters.setJobRecyclerItemAddress(this.mboundView4, job);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): job
        flag 1 (0x2L): null
    flag mapping end*/
}
