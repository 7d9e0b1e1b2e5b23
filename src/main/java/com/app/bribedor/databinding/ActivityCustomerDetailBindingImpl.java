/*
 * Binds a customer detail screen to a Customer and a CustomerDetailViewModel using the androidx
 * data binding library. The constructor collects the layout's views into a 49-slot array, hands
 * them to the base class, clears their tags, creates five click callbacks and marks everything
 * dirty. The setters store a value, set a bit in mDirtyFlags under synchronized(this) and request
 * a rebind. executeBindings then takes a snapshot of the flags, clears them, and turns customer
 * fields into text and visibility for the views, passes the view model to the included notes
 * binding, and runs the two included bindings. Clicks return through _internalCallbackOnClick with
 * a source id from 1 to 5, which calls view-model methods with the customer's email, phone or
 * mobile.
 */
package com.app.bribedor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bribedor.generated.callback.OnClickListener;

/**
 * Implements the callback Listener so that each OnClickListener created in the constructor can
 * send its click back here with the numeric source id it was built with.
 */
public class ActivityCustomerDetailBindingImpl extends ActivityCustomerDetailBinding implements com.app.bribedor.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two included layouts: which parent slot holds each include and which slot of
     * the bindings array receives its child binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that are located by id rather than by binding
     * tag; these get slots 37 to 48.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 49 is the size of the bindings array, indices 0 to 48. Slots 0 to 34 hold tagged views,
        // 35 and 36 hold the included bindings, and 37 to 48 hold the views listed by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(49);
        // The toolbar layout is included inside the view in slot 1, which the constructor casts to
        // the AppBarLayout, and its ToolbarBinding is stored in slot 35.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {35},
            new int[] {com.app.bribedor.R.layout.toolbar});
        // The notes-and-attachments layout is included inside slot 2, the ConstraintLayout kept as
        // mboundView2, and its binding is stored in slot 36.
        sIncludes.setIncludes(2, 
            new String[] {"view_notes_attachments"},
            new int[] {36},
            new int[] {com.app.bribedor.R.layout.view_notes_attachments});
        // Every id put here must be unique in the layout, and each slot number must match the
        // index the private constructor reads when it casts that slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bribedor.R.id.scrollView, 37);
        sViewsWithIds.put(com.app.bribedor.R.id.separator, 38);
        sViewsWithIds.put(com.app.bribedor.R.id.separator1, 39);
        sViewsWithIds.put(com.app.bribedor.R.id.labelAddress, 40);
        sViewsWithIds.put(com.app.bribedor.R.id.separator2, 41);
        sViewsWithIds.put(com.app.bribedor.R.id.separator3, 42);
        sViewsWithIds.put(com.app.bribedor.R.id.labelTaxRate, 43);
        sViewsWithIds.put(com.app.bribedor.R.id.taxRate, 44);
        sViewsWithIds.put(com.app.bribedor.R.id.separator4, 45);
        sViewsWithIds.put(com.app.bribedor.R.id.labelProperties, 46);
        sViewsWithIds.put(com.app.bribedor.R.id.recyclerViewProperties, 47);
        sViewsWithIds.put(com.app.bribedor.R.id.separator5, 48);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Kept as a field only so that its tag can be cleared. It is the container of the included
     * notes layout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Each callback wraps this binding with a fixed source id: mCallback21 is id 1 (send email),
     * 22 is id 2 (phone call), 23 is id 3 (mobile call), 24 is id 4 (mobile text) and 25 is id 5
     * (add property).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    /**
     * mapBindings walks the view tree under root and fills a 49-entry array using sIncludes and
     * sViewsWithIds. The private constructor then casts entries out of that array.
     */
    public ActivityCustomerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Runs only with an array built by mapBindings. Each cast below depends on the slot numbering
     * set up in the static block.
     */
    private ActivityCustomerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the two included bindings, and it matches
        // the two cases in onFieldChange. The order of the casts must follow the base class
        // constructor's parameter order, or a view would be cast into the wrong field.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[34]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (com.app.bribedor.databinding.ViewNotesAttachmentsBinding) bindings[36]
            , (com.app.bribedor.databinding.ToolbarBinding) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.widget.TextView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[37]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[48]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is cleared once its slot has been mapped, so the layout's binding
        // tags are not left on the views.
        this.address.setTag(null);
        this.appbar.setTag(null);
        this.btnAddProperty.setTag(null);
        this.btnMobileCall.setTag(null);
        this.btnMobileText.setTag(null);
        this.btnPhoneCall.setTag(null);
        this.btnSendEmail.setTag(null);
        this.businessName.setTag(null);
        this.customerNote.setTag(null);
        this.customerSource.setTag(null);
        this.discount.setTag(null);
        this.email.setTag(null);
        this.fax.setTag(null);
        // Registers the included bindings as children of this one, so that their changes reach
        // onFieldChange with local ids 0 and 1.
        setContainedBinding(this.includedNotes);
        setContainedBinding(this.includedToolbar);
        this.invoiceDeliveryPref.setTag(null);
        this.jobInstructions.setTag(null);
        this.labelBusinessName.setTag(null);
        this.labelCustomerNote.setTag(null);
        this.labelCustomerSource.setTag(null);
        this.labelDiscount.setTag(null);
        this.labelEmail.setTag(null);
        this.labelFax.setTag(null);
        this.labelInvoiceDeliveryPref.setTag(null);
        this.labelJobInstructions.setTag(null);
        this.labelMobile.setTag(null);
        this.labelPaymentTerm.setTag(null);
        this.labelPhone.setTag(null);
        this.labelReferredBy.setTag(null);
        // Slot 0 is the root RelativeLayout. The binding touches it only to clear its tag.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mobile.setTag(null);
        this.paymentTerm.setTag(null);
        this.phone.setTag(null);
        this.prospect.setTag(null);
        this.referredBy.setTag(null);
        this.userName.setTag(null);
        // Stores this binding on the root view so that the binding can later be found from that
        // view.
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 5);
        mCallback23 = new OnClickListener(this, 3);
        mCallback24 = new OnClickListener(this, 4);
        mCallback21 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 2);
        // The last step of construction: marks every binding block dirty and schedules the first
        // executeBindings pass. That pass installs the click listeners and fills all text.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10 rather than OR-ing bits in. Every block in executeBindings
     * tests a mask that contains 0x10 (0x14, 0x10 or 0x18), so a full pass runs. For example, 0x10
     * & 0x14 = 0x10, which is not 0.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Also invalidates the included toolbar and notes bindings, so that a full refresh covers
        // them as well.
        includedToolbar.invalidateAll();
        includedNotes.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set, or if either included binding
     * still has pending bindings. It checks them in that order and returns at the first true
     * result.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        if (includedNotes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes by variable id: id 1 is the customer and id 12 is the view model, the same ids the
     * setters pass to notifyPropertyChanged. Any other id leaves state unchanged and returns
     * false. A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setCustomer((com.bribedor.domain.customer.Customer) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.app.bribedor.presentation.customer.viewmodel.CustomerDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the customer and sets bit 0x4. Because executeBindings tests 0x14, a new customer
     * rewrites every text and visibility in the detail section. Click handlers read mCustomer when
     * the click happens, so they use the latest customer right away.
     */
    @Override
    public void setCustomer(@Nullable com.bribedor.domain.customer.Customer Customer) {
        this.mCustomer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Stores the view model and sets bit 0x8. Of the view-binding blocks, only the 0x18 block
     * reacts to it and hands the model to the included notes binding. Click handlers read
     * mViewModel directly when clicked.
     */
    @Override
    public void setViewModel(@Nullable com.app.bribedor.presentation.customer.viewmodel.CustomerDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to both included bindings so that they use the same owner as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
        includedNotes.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included toolbar and 1 is the included notes. It returns true only when
     * a change was recorded as a dirty bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((com.app.bribedor.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeIncludedNotes((com.app.bribedor.databinding.ViewNotesAttachmentsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the toolbar binding counts. It sets bit 0x1 so that mDirtyFlags becomes
     * nonzero and hasPendingBindings reports true. Other field ids return false and change
     * nothing.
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
    /**
     * Same rule for the notes binding: field id 0 sets bit 0x2, and any other id is ignored.
     */
    private boolean onChangeIncludedNotes(com.app.bribedor.databinding.ViewNotesAttachmentsBinding IncludedNotes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the current customer and view model, computes the values, and writes them to the
     * views. Only the blocks whose dirty bits are set run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and resets them inside one lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of having them wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerContactLastName = null;
        java.lang.String customerCity = null;
        java.lang.String customerPaymentTerm = null;
        java.lang.String customerCustomerSource = null;
        java.lang.String customerContactFirstName = null;
        boolean customerProspect = false;
        java.lang.String customerAddressLine1 = null;
        java.lang.String customerEmail = null;
        java.lang.String customerJobDescription = null;
        java.lang.String customerZipCode = null;
        double customerDiscount = 0;
        java.lang.String customerNote = null;
        java.lang.String customerPhone = null;
        java.lang.String customerState = null;
        java.lang.String customerInvoiceDeliveryPreference = null;
        java.lang.String customerReferredBy = null;
        java.lang.String customerBusinessName = null;
        java.lang.String customerMobile = null;
        java.lang.String customerFax = null;
        java.lang.String addressText = null;
        java.lang.String userNameText = null;
        java.lang.String discountText = null;
        int prospectVisibility = 0;
        int paymentTermVisibility = 0;
        int customerSourceVisibility = 0;
        int emailVisibility = 0;
        int jobDescriptionVisibility = 0;
        int discountVisibility = 0;
        int noteVisibility = 0;
        int phoneVisibility = 0;
        int invoiceDeliveryPrefVisibility = 0;
        int referredByVisibility = 0;
        int businessNameVisibility = 0;
        int mobileVisibility = 0;
        int faxVisibility = 0;
        // Reads the fields once into locals, so every view in this pass is bound from the same
        // customer and view model even if a setter replaces them meanwhile.
        com.bribedor.domain.customer.Customer customer = mCustomer;
        com.app.bribedor.presentation.customer.viewmodel.CustomerDetailViewModel viewModel = mViewModel;

        // 0x14 combines the customer bit 0x4 with the full-refresh bit 0x10, so this block runs on
        // a new customer or on invalidateAll.
        if ((dirtyFlags & 0x14L) != 0) {

                // With a null customer, all strings stay null, prospect stays false and discount
                // stays 0. Every isEmpty check is then true, so each optional row and prospect
                // become GONE. The concatenations below produce the word "null" for each missing
                // part, for example "null null" as the user name.
                if (customer != null) {
                    // read customer.contactLastName
                    customerContactLastName = customer.getContactLastName();
                    // read customer.city
                    customerCity = customer.getCity();
                    // read customer.paymentTerm
                    customerPaymentTerm = customer.getPaymentTerm();
                    // read customer.customerSource
                    customerCustomerSource = customer.getCustomerSource();
                    // read customer.contactFirstName
                    customerContactFirstName = customer.getContactFirstName();
                    // read customer.prospect
                    customerProspect = customer.isProspect();
                    // read customer.addressLine1
                    customerAddressLine1 = customer.getAddressLine1();
                    // read customer.email
                    customerEmail = customer.getEmail();
                    // read customer.jobDescription
                    customerJobDescription = customer.getJobDescription();
                    // read customer.zipCode
                    customerZipCode = customer.getZipCode();
                    // read customer.discount
                    customerDiscount = customer.getDiscount();
                    // read customer.note
                    customerNote = customer.getNote();
                    // read customer.phone
                    customerPhone = customer.getPhone();
                    // read customer.state
                    customerState = customer.getState();
                    // read customer.invoiceDeliveryPreference
                    customerInvoiceDeliveryPreference = customer.getInvoiceDeliveryPreference();
                    // read customer.referredBy
                    customerReferredBy = customer.getReferredBy();
                    // read customer.businessName
                    customerBusinessName = customer.getBusinessName();
                    // read customer.mobile
                    customerMobile = customer.getMobile();
                    // read customer.fax
                    customerFax = customer.getFax();
                }
            // Records the prospect branch as extra bits in the local copy only. mDirtyFlags is not
            // changed here, and later blocks test only the low mask bits.
            if((dirtyFlags & 0x14L) != 0) {
                if(customerProspect) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                // read TextUtils.isEmpty(customer.paymentTerm)
                boolean paymentTermEmpty = android.text.TextUtils.isEmpty(customerPaymentTerm);
                // read TextUtils.isEmpty(customer.customerSource)
                boolean customerSourceEmpty = android.text.TextUtils.isEmpty(customerCustomerSource);
                // read customer.prospect ? View.VISIBLE : View.GONE
                prospectVisibility = customerProspect ? android.view.View.VISIBLE : android.view.View.GONE;
                // read TextUtils.isEmpty(customer.email)
                boolean emailEmpty = android.text.TextUtils.isEmpty(customerEmail);
                // read TextUtils.isEmpty(customer.jobDescription)
                boolean jobDescriptionEmpty = android.text.TextUtils.isEmpty(customerJobDescription);
                // read customer.discount > 0.0
                boolean discountPositive = customerDiscount > 0.0;
                // read String.valueOf(customer.discount)
                discountText = java.lang.String.valueOf(customerDiscount);
                // read TextUtils.isEmpty(customer.note)
                boolean noteEmpty = android.text.TextUtils.isEmpty(customerNote);
                // read TextUtils.isEmpty(customer.phone)
                boolean phoneEmpty = android.text.TextUtils.isEmpty(customerPhone);
                // read TextUtils.isEmpty(customer.invoiceDeliveryPreference)
                boolean invoiceDeliveryPrefEmpty = android.text.TextUtils.isEmpty(customerInvoiceDeliveryPreference);
                // read TextUtils.isEmpty(customer.referredBy)
                boolean referredByEmpty = android.text.TextUtils.isEmpty(customerReferredBy);
                // read TextUtils.isEmpty(customer.businessName)
                boolean businessNameEmpty = android.text.TextUtils.isEmpty(customerBusinessName);
                // read TextUtils.isEmpty(customer.mobile)
                boolean mobileEmpty = android.text.TextUtils.isEmpty(customerMobile);
                // read TextUtils.isEmpty(customer.fax)
                boolean faxEmpty = android.text.TextUtils.isEmpty(customerFax);
            // Each pair of high bits below marks, in the local copy, whether one field was empty
            // or not. For example, an empty payment term sets 0x40000 and a non-empty one sets
            // 0x20000.
            if((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= paymentTermEmpty ? 0x40000L : 0x20000L;
            }
            if((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= customerSourceEmpty ? 0x10000000L : 0x8000000L;
            }
            if((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= emailEmpty ? 0x40L : 0x20L;
            }
            if((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= jobDescriptionEmpty ? 0x1000000L : 0x800000L;
            }
            if((dirtyFlags & 0x14L) != 0) {
                // discountPositive uses a strict comparison. A discount of 0.0 or a negative value
                // leaves the discount row GONE, while 5.5 makes it VISIBLE with the text "5.5"
                // from String.valueOf.
                dirtyFlags |= discountPositive ? 0x100L : 0x80L;
            }
            if((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= noteEmpty ? 0x10000L : 0x8000L;
            }
            if((dirtyFlags & 0x14L) != 0) {
                // TextUtils.isEmpty is true for null or a zero-length string, so a phone of ""
                // hides the phone row. A string of only spaces counts as non-empty and stays
                // visible.
                dirtyFlags |= phoneEmpty ? 0x1000L : 0x800L;
            }
            if((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= invoiceDeliveryPrefEmpty ? 0x400L : 0x200L;
            }
            if((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= referredByEmpty ? 0x400000L : 0x200000L;
            }
            if((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= businessNameEmpty ? 0x40000000L : 0x20000000L;
            }
            if((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= mobileEmpty ? 0x4000000L : 0x2000000L;
            }
            if((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= faxEmpty ? 0x4000L : 0x2000L;
            }

                // read TextUtils.isEmpty(customer.paymentTerm) ? View.GONE : View.VISIBLE
                paymentTermVisibility = paymentTermEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read TextUtils.isEmpty(customer.customerSource) ? View.GONE : View.VISIBLE
                customerSourceVisibility = customerSourceEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read customer.contactFirstName + " " + customer.contactLastName
                userNameText = customerContactFirstName + " " + customerContactLastName;
                // read TextUtils.isEmpty(customer.email) ? View.GONE : View.VISIBLE
                emailVisibility = emailEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read TextUtils.isEmpty(customer.jobDescription) ? View.GONE : View.VISIBLE
                jobDescriptionVisibility = jobDescriptionEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read customer.discount > 0.0 ? View.VISIBLE : View.GONE
                discountVisibility = discountPositive ? android.view.View.VISIBLE : android.view.View.GONE;
                // read TextUtils.isEmpty(customer.note) ? View.GONE : View.VISIBLE
                noteVisibility = noteEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read TextUtils.isEmpty(customer.phone) ? View.GONE : View.VISIBLE
                phoneVisibility = phoneEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read TextUtils.isEmpty(customer.invoiceDeliveryPreference) ? View.GONE : View.VISIBLE
                invoiceDeliveryPrefVisibility = invoiceDeliveryPrefEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read TextUtils.isEmpty(customer.referredBy) ? View.GONE : View.VISIBLE
                referredByVisibility = referredByEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read TextUtils.isEmpty(customer.businessName) ? View.GONE : View.VISIBLE
                businessNameVisibility = businessNameEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read TextUtils.isEmpty(customer.mobile) ? View.GONE : View.VISIBLE
                mobileVisibility = mobileEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read TextUtils.isEmpty(customer.fax) ? View.GONE : View.VISIBLE
                faxVisibility = faxEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read customer.addressLine1 + "\n" + customer.city + ", " + customer.state + ", " + customer.zipCode
                addressText = customerAddressLine1 + "\n" + customerCity + ", " + customerState + ", " + customerZipCode;
        }
        // Pushes the computed values into the views under the same 0x14 condition. A label and its
        // value always get the same visibility, so both hide or show together.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, addressText);
            // The mobile visibility controls both the mobile call and mobile text buttons. Phone
            // controls the phone-call button and email controls the send-email button, so an
            // action button appears only when its value is non-empty.
            this.btnMobileCall.setVisibility(mobileVisibility);
            this.btnMobileText.setVisibility(mobileVisibility);
            this.btnPhoneCall.setVisibility(phoneVisibility);
            this.btnSendEmail.setVisibility(emailVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.businessName, customerBusinessName);
            this.businessName.setVisibility(businessNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerNote, customerNote);
            this.customerNote.setVisibility(noteVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerSource, customerCustomerSource);
            this.customerSource.setVisibility(customerSourceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discount, discountText);
            this.discount.setVisibility(discountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, customerEmail);
            this.email.setVisibility(emailVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fax, customerFax);
            this.fax.setVisibility(faxVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceDeliveryPref, customerInvoiceDeliveryPreference);
            this.invoiceDeliveryPref.setVisibility(invoiceDeliveryPrefVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobInstructions, customerJobDescription);
            this.jobInstructions.setVisibility(jobDescriptionVisibility);
            this.labelBusinessName.setVisibility(businessNameVisibility);
            this.labelCustomerNote.setVisibility(noteVisibility);
            this.labelCustomerSource.setVisibility(customerSourceVisibility);
            this.labelDiscount.setVisibility(discountVisibility);
            this.labelEmail.setVisibility(emailVisibility);
            this.labelFax.setVisibility(faxVisibility);
            this.labelInvoiceDeliveryPref.setVisibility(invoiceDeliveryPrefVisibility);
            this.labelJobInstructions.setVisibility(jobDescriptionVisibility);
            this.labelMobile.setVisibility(mobileVisibility);
            this.labelPaymentTerm.setVisibility(paymentTermVisibility);
            this.labelPhone.setVisibility(phoneVisibility);
            this.labelReferredBy.setVisibility(referredByVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobile, customerMobile);
            this.mobile.setVisibility(mobileVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentTerm, customerPaymentTerm);
            this.paymentTerm.setVisibility(paymentTermVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, customerPhone);
            this.phone.setVisibility(phoneVisibility);
            // Prospect gets only a visibility, VISIBLE when customer.isProspect() is true, and no
            // text.
            this.prospect.setVisibility(prospectVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referredBy, customerReferredBy);
            this.referredBy.setVisibility(referredByVisibility);
            // The user name is first name, a space, then last name, with no check for empty parts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userNameText);
        }
        // Listeners are installed only on the 0x10 pass, that is, at construction or after
        // invalidateAll. Their callbacks are final fields, so they never need rebinding when the
        // customer or view model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnAddProperty.setOnClickListener(mCallback25);
            this.btnMobileCall.setOnClickListener(mCallback23);
            this.btnMobileText.setOnClickListener(mCallback24);
            this.btnPhoneCall.setOnClickListener(mCallback22);
            this.btnSendEmail.setOnClickListener(mCallback21);
        }
        // 0x18 is the view-model bit 0x8 plus the full-refresh bit, so the notes binding gets the
        // current view model, possibly null, whenever either is set.
        if ((dirtyFlags & 0x18L) != 0) {

            this.includedNotes.setViewModel(viewModel);
        }
        // Runs any pending bindings of the included toolbar and notes within this same pass, after
        // this binding's own views are updated.
        executeBindingsOn(includedToolbar);
        executeBindingsOn(includedNotes);
    }
    /**
     * Called by the OnClickListener wrappers with the source id given in the constructor. The case
     * numbers must match those ids, and an unknown id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.bribedor.presentation.customer.viewmodel.CustomerDetailViewModel viewModel = mViewModel;
                // customer.email
                java.lang.String customerEmail = null;
                // customer != null
                boolean customerJavaLangObjectNull = false;
                // customer
                com.bribedor.domain.customer.Customer customer = mCustomer;



                // Send email requires both a view model and a customer. If either is null when
                // clicked, the click is dropped. The email passed on may still be null or empty,
                // since only the objects are checked.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                customerJavaLangObjectNull = (customer) != (null);
                if ((viewModelJavaLangObjectNull) && (customerJavaLangObjectNull)) {

                    if (customer != null) {
                        // read customer.email
                        customerEmail = customer.getEmail();
                    }

                    viewModel.onSendEmailClicked(customerEmail);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.bribedor.presentation.customer.viewmodel.CustomerDetailViewModel viewModel = mViewModel;
                // customer.phone
                java.lang.String customerPhone = null;
                // customer != null
                boolean customerJavaLangObjectNull = false;
                // customer
                com.bribedor.domain.customer.Customer customer = mCustomer;



                // Phone call uses the same null rule and passes customer.getPhone() to
                // onPhoneCallClicked.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                customerJavaLangObjectNull = (customer) != (null);
                if ((viewModelJavaLangObjectNull) && (customerJavaLangObjectNull)) {

                    if (customer != null) {
                        // read customer.phone
                        customerPhone = customer.getPhone();
                    }

                    viewModel.onPhoneCallClicked(customerPhone);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.bribedor.presentation.customer.viewmodel.CustomerDetailViewModel viewModel = mViewModel;
                // customer.mobile
                java.lang.String customerMobile = null;
                // customer != null
                boolean customerJavaLangObjectNull = false;
                // customer
                com.bribedor.domain.customer.Customer customer = mCustomer;



                // The mobile call button reuses onPhoneCallClicked and passes the mobile number
                // instead of the phone number.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                customerJavaLangObjectNull = (customer) != (null);
                if ((viewModelJavaLangObjectNull) && (customerJavaLangObjectNull)) {

                    if (customer != null) {
                        // read customer.mobile
                        customerMobile = customer.getMobile();
                    }

                    viewModel.onPhoneCallClicked(customerMobile);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.bribedor.presentation.customer.viewmodel.CustomerDetailViewModel viewModel = mViewModel;
                // customer.mobile
                java.lang.String customerMobile = null;
                // customer != null
                boolean customerJavaLangObjectNull = false;
                // customer
                com.bribedor.domain.customer.Customer customer = mCustomer;



                // The mobile text button passes the mobile number to onPhoneTextClicked under the
                // same rule that both objects must be non-null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                customerJavaLangObjectNull = (customer) != (null);
                if ((viewModelJavaLangObjectNull) && (customerJavaLangObjectNull)) {

                    if (customer != null) {
                        // read customer.mobile
                        customerMobile = customer.getMobile();
                    }

                    viewModel.onPhoneTextClicked(customerMobile);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.bribedor.presentation.customer.viewmodel.CustomerDetailViewModel viewModel = mViewModel;



                // Add property needs only a non-null view model, because no customer value is
                // passed.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAddPropertyClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbar
        flag 1 (0x2L): includedNotes
        flag 2 (0x4L): customer
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
