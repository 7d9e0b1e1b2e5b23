/*
 * Binds a Property to the two address lines of the short row. setProperty stores the value and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings reads and clears the bits
 * under this object's lock, then writes the first address line and passes the whole property to
 * the second-line adapter. The constructor maps three tagged views and calls invalidateAll, so the
 * first pass runs even without a property.
 */
package com.app.bribedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.BR;

/**
 * One property fills its address line and its city line.
 */
public class RecyclerItemPropertyShortBindingImpl extends RecyclerItemPropertyShortBinding {

    /**
     * Both are null: there are no included layouts and no views looked up only by id.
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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public RecyclerItemPropertyShortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root layout, and 1 and 2 are the two address lines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerItemPropertyShortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Tags are cleared once captured, because they were only needed to locate the views.
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules the first full binding.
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
            // Returns true for any set bit until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than property returns false and changes nothing.
        if (BR.property == variableId) {
            setProperty((com.bribedor.domain.property.Property) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProperty(@Nullable com.bribedor.domain.property.Property Property) {
        this.mProperty = Property;
        synchronized(this) {
            // The OR keeps a pending 0x2; for example, 0x2 becomes 0x3, and a single pass still
            // covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.property);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step means a concurrent setter's bit is either taken
        // now or left for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bribedor.domain.property.Property property = mProperty;
        java.lang.String propertyAddressLine1 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null property leaves the first line's text null.
                if (property != null) {
                    // read property.addressLine1
                    propertyAddressLine1 = property.getAddressLine1();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, propertyAddressLine1);
            // Receives the whole property, possibly null, not a single field.
            com.app.bribedor.presentation.BindingAdapters.setJobDetailAddressLine2(this.mboundView2, property);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): property
        flag 1 (0x2L): null
    flag mapping end*/
}
