/*
 * Binds one Customer to a list row. The row shows the contact's full name with a prospect icon, a
 * phone line that is hidden when empty, an address joined from one or two lines, and a tag strip.
 * Setting the customer, directly or through setVariable, sets dirty bit 0x1 and requests a rebind,
 * and invalidateAll sets bit 0x2. Later, executeBindings takes and clears those bits under the
 * instance lock, reads each customer field once, derives the display values and writes them into
 * the five views. Every write to the dirty flags happens inside a block synchronized on this
 * instance.
 */
package com.app.bribedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.bribedor.R;
import com.app.bribedor.presentation.BindingAdapters;

public class RecyclerItemCustomerBindingImpl extends RecyclerItemCustomerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Collects the five tagged views of the row into a five-slot array. There are no included
     * layouts and no views found by id, so both static tables stay null.
     */
    public RecyclerItemCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the super constructor's parameter order, not array order: slot 0 is the
     * root ConstraintLayout, 4 the tag layout, 3 the address, 1 the name and 2 the phone. A local
     * field count of 0 means no observables are watched.
     */
    private RecyclerItemCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the located views, tags the root, and then forces the first full
        // bind.
        this.layoutCustomer.setTag(null);
        this.layoutTags.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces whatever bits are set, including the all-ones starting value, with the
        // full-rebind bit 0x2, so the next pass refreshes every view.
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
        // Only variable id 1 is handled. Any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setCustomer((com.bribedor.domain.customer.Customer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomer(@Nullable com.bribedor.domain.customer.Customer Customer) {
        // The field is assigned before the bit is set, so a pass that sees 0x1 also sees the new
        // customer.
        this.mCustomer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so edits made inside a Customer object never
        // trigger a rebind; setCustomer must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading the bits and zeroing them in one locked step matters: a setCustomer call that
        // arrives while binding is running leaves 0x1 set and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerContactFirstName = null;
        com.bribedor.domain.customer.Customer customer = mCustomer;
        java.lang.String customerPhone = null;
        java.util.List<java.lang.String> customerTags = null;
        java.lang.String customerContactLastName = null;
        java.lang.String customerAddressLine1 = null;
        java.lang.String customerAddressLine2 = null;
        boolean customerIsProspect = false;
        java.lang.String customerContactFirstNameSpace = null;
        java.lang.String customerFullName = null;
        boolean customerPhoneEmpty = false;
        boolean customerAddressLine2Empty = false;
        boolean customerHasAddressLine2 = false;
        int customerPhoneVisibility = 0;
        android.graphics.drawable.Drawable customerProspectDrawable = null;
        java.lang.String customerAddressLine2Suffix = null;
        java.lang.String customerAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null customer every read keeps its default, so the strings and tags stay
                // null and isProspect stays false.
                if (customer != null) {
                    // read customer.contactFirstName
                    customerContactFirstName = customer.getContactFirstName();
                    // read customer.phone
                    customerPhone = customer.getPhone();
                    // read customer.tags
                    customerTags = customer.getTags();
                    // read customer.contactLastName
                    customerContactLastName = customer.getContactLastName();
                    // read customer.addressLine1
                    customerAddressLine1 = customer.getAddressLine1();
                    // read customer.addressLine2
                    customerAddressLine2 = customer.getAddressLine2();
                    // read customer.isProspect
                    customerIsProspect = customer.isProspect();
                }
            // Bits 0x4 through 0x80 only record, in the local copy, which branch was taken. Of
            // these, only 0x20 is tested later.
            if((dirtyFlags & 0x3L) != 0) {
                if(customerIsProspect) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (customerContactFirstName) + (" ")
                customerContactFirstNameSpace = (customerContactFirstName) + (" ");
                // TextUtils.isEmpty treats null and "" alike, so a null customer counts as having
                // no phone and no second address line.
                customerPhoneEmpty = android.text.TextUtils.isEmpty(customerPhone);
                customerAddressLine2Empty = android.text.TextUtils.isEmpty(customerAddressLine2);
                // prospects get the prospect icon after their name
                customerProspectDrawable = ((customerIsProspect) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvName.getContext(), R.drawable.ic_prospect)) : (null));

            if((dirtyFlags & 0x3L) != 0) {
                if(customerPhoneEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (customerContactFirstName + " ") + (customerContactLastName)
                customerFullName = (customerContactFirstNameSpace) + (customerContactLastName);
                // read customer.phone.empty ? View.GONE : View.VISIBLE
                customerPhoneVisibility = ((customerPhoneEmpty) ? (View.GONE) : (View.VISIBLE));
                customerHasAddressLine2 = !customerAddressLine2Empty;
            if((dirtyFlags & 0x3L) != 0) {
                if(customerHasAddressLine2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Bit 0x20 is set above only when addressLine2 is non-empty, so the ", " suffix is built
        // only in that case.
        if ((dirtyFlags & 0x20L) != 0) {

                // read (", ") + (customerAddressLine2)
                customerAddressLine2Suffix = (", ") + (customerAddressLine2);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                customerAddress = (customerAddressLine1) + ((customerHasAddressLine2) ? (customerAddressLine2Suffix) : (""));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setCustomerTags(this.layoutTags, customerTags);
            TextViewBindingAdapter.setText(this.tvAddress, customerAddress);
            // The same drawable goes into both the end slot and the right slot of the name view. A
            // null drawable removes the prospect icon.
            TextViewBindingAdapter.setDrawableEnd(this.tvName, customerProspectDrawable);
            TextViewBindingAdapter.setDrawableRight(this.tvName, customerProspectDrawable);
            TextViewBindingAdapter.setText(this.tvName, customerFullName);
            TextViewBindingAdapter.setText(this.tvPhone, customerPhone);
            // The phone view is set to GONE for a null or empty phone, so the row drops that line
            // instead of leaving a blank gap.
            this.tvPhone.setVisibility(customerPhoneVisibility);
        }
    }
    // dirty flag: 0x1 customer changed, 0x2 full rebind; higher bits record the evaluated branches
    private long mDirtyFlags = 0xffffffffffffffffL;
}
