/*
 * Binds a Property to the property row. The setter records the value and marks it dirty;
 * executeBindings later reads the photo thumbnail link, the first address line and the customer
 * from it and hands them to the views through binding adapters. Dirty bits live in mDirtyFlags,
 * guarded by this object's lock: 0x1 means the property changed, and 0x2 means everything must be
 * refreshed. Construction maps the five tagged views, then invalidateAll forces a first full pass.
 */
package com.app.bribedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.BR;

/**
 * One property fills its photo thumbnail, address line, city line and customer name.
 */
public class RecyclerItemPropertyBindingImpl extends RecyclerItemPropertyBinding {

    /**
     * Both are null: the layout has no included layouts and no views looked up only by id.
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

    public RecyclerItemPropertyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root layout and 1 to 4 are the bound children, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerItemPropertyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Each captured view's tag is cleared, because the marker tags were only needed to find
        // the views.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x2, so the first executeBindings fills every
        // view even if no property is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since the 0x2 bit alone already triggers every binding
                // statement.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a 0x1 left by setProperty, counts as pending until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the property variable id is handled; any other id leaves the binding untouched and
        // returns false.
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
            // Sets bit 0x1 under the lock shared with executeBindings. For example, flags 0x0
            // become 0x1, which the 0x3 mask then catches.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the Bindable property are notified first; requestRebind only schedules
        // executeBindings and does not run it here.
        notifyPropertyChanged(BR.property);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a concurrent setter's bit is either
        // taken in this pass or kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bribedor.domain.property.Property property = mProperty;
        com.bribedor.domain.photo.Photo propertyPhoto = null;
        java.lang.String propertyPhotoAttachmentLinkThumb = null;
        java.lang.String propertyAddressLine1 = null;
        com.bribedor.domain.customer.Customer propertyCustomer = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null property every local stays null, and the adapters below receive
                // null.
                if (property != null) {
                    // read property.photo
                    propertyPhoto = property.getPhoto();
                    // read property.addressLine1
                    propertyAddressLine1 = property.getAddressLine1();
                    // read property.customer
                    propertyCustomer = property.getCustomer();
                }
                // The photo may be null even when the property is not; the thumbnail link then
                // stays null.
                if (propertyPhoto != null) {
                    // read property.photo.attachmentLinkThumb
                    propertyPhotoAttachmentLinkThumb = propertyPhoto.getAttachmentLinkThumb();
                }
        }
        // Tests the same bits as the read block above, so values are only pushed when they were
        // just read.
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.bribedor.presentation.BindingAdapters.setExpensePhoto(this.image, propertyPhotoAttachmentLinkThumb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, propertyAddressLine1);
            // This adapter receives the whole property, possibly null, rather than a single field.
            com.app.bribedor.presentation.BindingAdapters.setJobDetailAddressLine2(this.mboundView3, property);
            com.app.bribedor.presentation.BindingAdapters.setJobDetailCustomerName(this.mboundView4, propertyCustomer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): property
        flag 1 (0x2L): null
    flag mapping end*/
}
