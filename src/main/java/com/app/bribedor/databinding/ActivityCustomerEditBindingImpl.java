/*
 * Wires the customer edit layout to a Customer. The constructor maps the inflated views into the
 * typed fields. setCustomer marks the customer bit dirty and schedules a rebind, and
 * executeBindings later copies each Customer getter into its EditText and the prospect switch. A
 * long of dirty bits, read and cleared under the object's lock, records what changed since the
 * last pass: 0x1 for the toolbar, 0x2 for the customer, 0x8 for a full invalidation. Invalidation,
 * pending checks, the lifecycle owner and execution are all forwarded to the included toolbar
 * binding.
 */
package com.app.bribedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.bribedor.presentation.customer.viewmodel.CustomerEditViewModel;
import com.bribedor.domain.customer.Customer;

public class ActivityCustomerEditBindingImpl extends ActivityCustomerEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sizes the binding array at 28 slots and records that the view in slot 1, the
        // AppBarLayout later assigned to mboundView1, contains the toolbar layout whose binding
        // lands in slot 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {21},
            new int[] {com.app.bribedor.R.layout.toolbar});
        // Views found by resource id rather than by binding tag, the separators and the prospect
        // label, placed in slots 22 to 27, which the constructor then reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.app.bribedor.R.id.separator1, 22);
        sViewsWithIds.put(com.app.bribedor.R.id.labelProspect, 23);
        sViewsWithIds.put(com.app.bribedor.R.id.separator2, 24);
        sViewsWithIds.put(com.app.bribedor.R.id.separator3, 25);
        sViewsWithIds.put(com.app.bribedor.R.id.separator4, 26);
        sViewsWithIds.put(com.app.bribedor.R.id.separator5, 27);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;

    /**
     * mapBindings walks the inflated tree from root and returns an array indexed by the slot
     * numbers used in the static block and read by the private constructor.
     */
    public ActivityCustomerEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included toolbar is observed as local field 0, as
        // onFieldChange expects. The casts must follow the base constructor's parameter order; for
        // example, slot 12 becomes editAddressLine1 and slot 2 becomes editFirstName.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (com.app.bribedor.databinding.ToolbarBinding) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            );
        // Clears the binding tags mapBindings used to locate each bound view; only views found by
        // tag are cleared here, while the separators and label come from sViewsWithIds.
        this.editAddressLine1.setTag(null);
        this.editAddressLine2.setTag(null);
        this.editBusinessName.setTag(null);
        this.editCity.setTag(null);
        this.editCustomerSource.setTag(null);
        this.editDiscount.setTag(null);
        this.editEmail.setTag(null);
        this.editFax.setTag(null);
        this.editFirstName.setTag(null);
        this.editInvoiceDeliveryPref.setTag(null);
        this.editJobInstructions.setTag(null);
        this.editLastName.setTag(null);
        this.editMobile.setTag(null);
        this.editPaymentTerm.setTag(null);
        this.editPhone.setTag(null);
        this.editReferredBy.setTag(null);
        this.editState.setTag(null);
        this.editZipCode.setTag(null);
        // Links the toolbar binding to this one as its container, so a rebind request from the
        // toolbar is routed through this binding.
        setContainedBinding(this.includedToolbar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.switchProspect.setTag(null);
        // Tags the root view with this binding, so a later DataBindingUtil lookup on the root
        // returns this instance.
        setRootTag(root);
        // Comes last because it needs includedToolbar assigned; it overwrites the all-ones initial
        // flags with 0x8, so the first executeBindings fills every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone already selects every customer-driven field,
                // since 0x8 & 0xa is nonzero.
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own dirty flags, so it is invalidated separately; requestRebind
        // then schedules a pass instead of binding right away.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only this binding's flags; the toolbar answers for its own pending work
        // afterwards.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id, so a caller setting variables by id can tell that this
        // layout does not declare it.
        boolean variableSet = true;
        // 1: customer, 12: viewModel
        if (1 == variableId) {
            setCustomer((Customer) variable);
        }
        else if (12 == variableId) {
            setViewModel((CustomerEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, notifies observers of property id 1, and schedules a rebind. A later null
     * customer blanks every text field, unchecks the switch and passes 0.0 for the discount.
     */
    public void setCustomer(@Nullable Customer Customer) {
        this.mCustomer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Only stores the reference: no dirty bit, notification or rebind follows, and executeBindings
     * never reads mViewModel, so the views are unaffected.
     */
    public void setViewModel(@Nullable CustomerEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Forwarded so the included toolbar observes the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included toolbar; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((com.app.bribedor.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true, which makes the base class request a rebind.
     * That bit fails the 0xa mask, so such a rebind rewrites no customer field and only runs the
     * toolbar's bindings.
     */
    private boolean onChangeIncludedToolbar(com.app.bribedor.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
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
        // Snapshots the flags and clears them under the lock, so a change arriving during this
        // pass sets fresh bits and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerContactFirstName = null;
        java.lang.String customerEmail = null;
        java.lang.String customerInvoiceDeliveryPreference = null;
        java.lang.String customerContactLastName = null;
        java.lang.String customerAddressLine2 = null;
        java.lang.String customerJobDescription = null;
        java.lang.String customerAddressLine1 = null;
        java.lang.String customerCustomerSource = null;
        boolean customerProspect = false;
        java.lang.String customerPaymentTerm = null;
        java.lang.String customerBusinessName = null;
        java.lang.String customerState = null;
        java.lang.String customerZipCode = null;
        java.lang.String customerReferredBy = null;
        java.lang.String customerFax = null;
        double customerDiscount = 0.0;
        java.lang.String customerPhone = null;
        java.lang.String customerCity = null;
        java.lang.String customerMobile = null;
        // Read once into a local, so the whole pass works with one Customer even if setCustomer
        // runs meanwhile.
        com.bribedor.domain.customer.Customer customer = mCustomer;

        // 0xa covers the customer bit 0x2 and the invalidate-all bit 0x8. For example, a
        // toolbar-only change leaves the flags at 0x1; 0x1 & 0xa is 0, so no getter is called.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null customer the defaults above stay in place: null text, false for
                // prospect and 0.0 for discount.
                if (customer != null) {
                    // read customer.contactFirstName
                    customerContactFirstName = customer.getContactFirstName();
                    // read customer.prospect
                    customerProspect = customer.isProspect();
                    // read customer.phone
                    customerPhone = customer.getPhone();
                    // read customer.contactLastName
                    customerContactLastName = customer.getContactLastName();
                    // read customer.addressLine1
                    customerAddressLine1 = customer.getAddressLine1();
                    // read customer.mobile
                    customerMobile = customer.getMobile();
                    // read customer.addressLine2
                    customerAddressLine2 = customer.getAddressLine2();
                    // read customer.email
                    customerEmail = customer.getEmail();
                    // read customer.state
                    customerState = customer.getState();
                    // read customer.fax
                    customerFax = customer.getFax();
                    // read customer.invoiceDeliveryPreference
                    customerInvoiceDeliveryPreference = customer.getInvoiceDeliveryPreference();
                    // read customer.jobDescription
                    customerJobDescription = customer.getJobDescription();
                    // read customer.referredBy
                    customerReferredBy = customer.getReferredBy();
                    // read customer.city
                    customerCity = customer.getCity();
                    // read customer.paymentTerm
                    customerPaymentTerm = customer.getPaymentTerm();
                    // read customer.zipCode
                    customerZipCode = customer.getZipCode();
                    // read customer.businessName
                    customerBusinessName = customer.getBusinessName();
                    // read customer.customerSource
                    customerCustomerSource = customer.getCustomerSource();
                    // read customer.discount
                    customerDiscount = customer.getDiscount();
                }
        }
        // Each value goes to the view of matching meaning, except that editJobInstructions shows
        // jobDescription and the name fields show the contact first and last names.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAddressLine1, customerAddressLine1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAddressLine2, customerAddressLine2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editBusinessName, customerBusinessName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCity, customerCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCustomerSource, customerCustomerSource);
            // Discount and state go through the app's BindingAdapters methods instead of setText,
            // with the discount passed as the raw double.
            com.app.bribedor.presentation.BindingAdapters.setCustomerDiscount(this.editDiscount, customerDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEmail, customerEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editFax, customerFax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editFirstName, customerContactFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editInvoiceDeliveryPref, customerInvoiceDeliveryPreference);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editJobInstructions, customerJobDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editLastName, customerContactLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editMobile, customerMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPaymentTerm, customerPaymentTerm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, customerPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editReferredBy, customerReferredBy);
            com.app.bribedor.presentation.BindingAdapters.setCustomerState(this.editState, customerState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editZipCode, customerZipCode);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchProspect, customerProspect);
        }
        // Runs on every pass whatever the flags, so pending toolbar bindings are executed together
        // with this one.
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
