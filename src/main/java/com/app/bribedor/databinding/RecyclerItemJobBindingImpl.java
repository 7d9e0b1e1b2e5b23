/*
 * Binds one Job to its list row through the app's BindingAdapters, which receive either the whole
 * job or just its status. The address line's visibility follows whether the job has a property.
 * setJob or setVariable stores the job, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears those bits under the instance
 * lock, then writes all six bound views when either bit is set.
 */
package com.app.bribedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;

public class RecyclerItemJobBindingImpl extends RecyclerItemJobBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // layoutRoot is located by its id and mapped to slot 6, beyond the six tagged views in
        // slots 0 to 5. That is why mapBindings is given seven slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutRoot, 6);
    }

    public RecyclerItemJobBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecyclerItemJobBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order: 0 card, 1 indicator, 2 name, 3 start time, 4 customer name, 5 address, 6
        // the id-mapped layoutRoot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // layoutRoot is absent from this list because it was located by id rather than by tag.
        this.address.setTag(null);
        this.cardView.setTag(null);
        this.customerName.setTag(null);
        this.indicator.setTag(null);
        this.name.setTag(null);
        this.startTime.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Any other id returns false and changes nothing.
        if (3 == variableId) {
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so changes inside a Job object show only after setJob is
        // called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits together means a job set during binding keeps its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bribedor.domain.job.Job job = mJob;
        java.lang.Object jobProperty = null;
        com.bribedor.domain.job.JobStatus jobStatus = null;
        int jobPropertyJobPropertyVISIBLEGONEVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (job != null) {
                    // read Job.property
                    jobProperty = job.getProperty();
                    // read Job.status
                    jobStatus = job.getStatus();
                }


                // read Job.property == null ? View.GONE : View.VISIBLE
                jobPropertyJobPropertyVISIBLEGONEVISIBLE = ((jobProperty) == (null)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                this.address.setVisibility(jobPropertyJobPropertyVISIBLEGONEVISIBLE);
                // These adapters receive the whole job, which may be null, rather than single
                // fields. Only the indicator receives just the status, which is also null when the
                // job is null.
                com.app.bribedor.presentation.BindingAdapters.setJobRecyclerItemAddress(this.address, job);
                com.app.bribedor.presentation.BindingAdapters.setJobCustomerName(this.customerName, job);
                com.app.bribedor.presentation.BindingAdapters.setJobRecyclerItemStatus(this.indicator, jobStatus);
                com.app.bribedor.presentation.BindingAdapters.setJobRecyclerItemName(this.name, job);
                com.app.bribedor.presentation.BindingAdapters.setJobRecyclerItemStartDate(this.startTime, job);
        }
    }
    // dirty flag: 0x1 job changed, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
