/*
 * Binds a property detail screen to a User, a Property and a PropertyDetailViewModel, and sends
 * the screen's clicks back to the view model. Each setter, observable callback and invalidateAll
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes those bits,
 * recomputes only the values that depend on them, and writes text and visibility to the views.
 * Static text, emptiness checks and section visibility come from the Property; measurement
 * visibility comes from the User; the photo link, the price visibility and part of the address
 * come from the view model's observables. The toolbar and notes bindings included in the layout
 * are invalidated, given the lifecycle owner and executed along with this one.
 */
package com.app.bribedor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Also implements the click listener interface, so the four shared click listeners call back into
 * _internalCallbackOnClick with their own source id.
 */
public class ActivityPropertyDetailBindingImpl extends ActivityPropertyDetailBinding implements com.app.bribedor.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two included layouts for mapBindings: slot 0, the root, holds the toolbar at
     * binding slot 30, and slot 1 holds the notes-and-attachments layout at binding slot 31. The
     * 42 is the total size of the binding array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are looked up by resource id rather than by layout tag, mapped to binding slots
     * 32 through 41; none of them is touched by executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {30},
            new int[] {com.app.bribedor.R.layout.toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"view_notes_attachments"},
            new int[] {31},
            new int[] {com.app.bribedor.R.layout.view_notes_attachments});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bribedor.R.id.scrim, 32);
        sViewsWithIds.put(com.app.bribedor.R.id.frameMap, 33);
        sViewsWithIds.put(com.app.bribedor.R.id.separator1, 34);
        sViewsWithIds.put(com.app.bribedor.R.id.labelCustomer, 35);
        sViewsWithIds.put(com.app.bribedor.R.id.separator2, 36);
        sViewsWithIds.put(com.app.bribedor.R.id.labelPhotos, 37);
        sViewsWithIds.put(com.app.bribedor.R.id.btnSeeAllPhotos, 38);
        sViewsWithIds.put(com.app.bribedor.R.id.recyclerViewPhotos, 39);
        sViewsWithIds.put(com.app.bribedor.R.id.separator6, 40);
        sViewsWithIds.put(com.app.bribedor.R.id.frameLayout, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Inner container at binding slot 1; it hosts the included notes layout declared for slot 1 in
     * sIncludes.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Each listener wraps this binding with a fixed source id: mCallback7 is id 1, mCallback8 is
     * id 2, mCallback9 is id 3 and mCallback10 is id 4. The id picks the case in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks the inflated view tree and fills a 42-slot array, using the included
     * layouts and the id map above, before the private constructor reads the slots by index.
     */
    public ActivityPropertyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to the base is the number of observable slots this binding can watch: 0 is the
     * property LiveData, 1 is the toolbar, 2 is the notes and 3 is the pricing flag. The casts
     * must match the slot numbers mapBindings assigned, or they fail with ClassCastException.
     */
    private ActivityPropertyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[29]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.Button) bindings[38]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[33]
            , (com.app.bribedor.databinding.ViewNotesAttachmentsBinding) bindings[31]
            , (com.app.bribedor.databinding.ToolbarBinding) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.FrameLayout) bindings[32]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[40]
            );
        // Tags left by the layout for view lookup are cleared once each view has been matched to
        // its slot.
        this.addressLine.setTag(null);
        this.btnAddMeasurement.setTag(null);
        this.btnAddPhoto.setTag(null);
        this.btnCall.setTag(null);
        this.cityStateZip.setTag(null);
        this.customerName.setTag(null);
        this.customerPhone.setTag(null);
        // Registers the included bindings as children so they are treated as part of this
        // binding's tree.
        setContainedBinding(this.includedNotes);
        setContainedBinding(this.includedToolbar);
        this.labelLawnSize.setTag(null);
        this.labelMeasurements.setTag(null);
        this.labelMulch.setTag(null);
        this.labelPMContact.setTag(null);
        this.labelPriceCut.setTag(null);
        this.labelPropertyManager.setTag(null);
        this.labelPropertySize.setTag(null);
        this.labelPropertyType.setTag(null);
        this.lawnSize.setTag(null);
        this.layoutCustomer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mulchQuantity.setTag(null);
        this.pmContact.setTag(null);
        this.priceCut.setTag(null);
        this.primaryPhoto.setTag(null);
        this.propertyManager.setTag(null);
        this.propertySize.setTag(null);
        this.propertyType.setTag(null);
        this.recyclerViewMeasurements.setTag(null);
        this.separator3.setTag(null);
        this.separator4.setTag(null);
        this.separator5.setTag(null);
        // Done only after all tags are cleared, so the root can be tagged as owned by this
        // binding.
        setRootTag(root);
        // listeners
        mCallback9 = new com.app.bribedor.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.app.bribedor.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.app.bribedor.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.app.bribedor.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones initial flag word with the single full-rebind bit and schedules
        // the first bind.
        invalidateAll();
    }

    /**
     * Assigning the flags rather than OR-ing them drops any partial bits. The 0x80 bit is part of
     * every mask tested in executeBindings, so the next pass recomputes and rewrites everything.
     * The included bindings are invalidated too, so they also rebind fully.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        includedToolbar.invalidateAll();
        includedNotes.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding has dirty bits. The flags
     * are read under the same lock the setters use.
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
     * Routes a variable by numeric id to its typed setter: 11 to setUser, 7 to setProperty and 12
     * to setViewModel. Any other id returns false and changes nothing. A value of the wrong type
     * for a known id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setUser((com.bribedor.domain.user.model.User) variable);
        }
        else if (7 == variableId) {
            setProperty((com.bribedor.domain.property.Property) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.app.bribedor.presentation.property.viewmodel.PropertyDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is set. In executeBindings it only reaches the masks 0x90 (measurement visibility)
     * and the all-inclusive checks, so changing the user leaves the property texts alone.
     */
    public void setUser(@Nullable com.bribedor.domain.user.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is set. It matches mask 0xa0, which covers the customer, address and detail fields,
     * and mask 0xe1, which covers the address text.
     */
    public void setProperty(@Nullable com.bribedor.domain.property.Property Property) {
        this.mProperty = Property;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is set. It matches masks 0xc0, 0xc1, 0xc8, 0xc9 and 0xe1, so a new view model
     * re-reads its LiveData and pricing flag, swaps the observed objects and passes itself to the
     * notes binding.
     */
    public void setViewModel(@Nullable com.app.bribedor.presentation.property.viewmodel.PropertyDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * The included bindings get the same owner. Without an owner, the view model LiveData
     * registered in slot 0 is not observed, so its changes would not trigger a rebind.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
        includedNotes.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base binding when a registered observable in one of the four slots reports a
     * change. Returning true tells the base to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPropertyLiveData((androidx.lifecycle.MutableLiveData<com.bribedor.domain.property.Property>) object, fieldId);
            case 1 :
                return onChangeIncludedToolbar((com.app.bribedor.databinding.ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeIncludedNotes((com.app.bribedor.databinding.ViewNotesAttachmentsBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsPricingInfoVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the catch-all id used for a whole-object change. Only that id marks bit 0x1,
     * which drives the photo link and address-line blocks.
     */
    private boolean onChangeViewModelPropertyLiveData(androidx.lifecycle.MutableLiveData<com.bribedor.domain.property.Property> ViewModelPropertyLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any whole-object change of the included toolbar sets bit 0x2. No mask in executeBindings
     * selects that bit alone, so it mainly makes hasPendingBindings and the rebind request fire.
     */
    private boolean onChangeIncludedToolbar(com.app.bribedor.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 for a whole-object change of the included notes binding. Like the toolbar bit,
     * no block in executeBindings is selected by it alone.
     */
    private boolean onChangeIncludedNotes(com.app.bribedor.databinding.ViewNotesAttachmentsBinding IncludedNotes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the pricing visibility flag sets bit 0x8, which selects only the price label and
     * value visibility through mask 0xc8.
     */
    private boolean onChangeViewModelIsPricingInfoVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPricingInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works from a snapshot of the dirty bits. Branch bits from 0x100 upward are OR-ed only into
     * the local copy, and later blocks test them, so the order of the blocks matters. Each mask
     * combines the 0x80 full-rebind bit with the source bits it depends on: 0x90 for the user,
     * 0xa0 for the property, 0xc8 for the pricing flag, 0xc1 for the photo link and 0xe1 for the
     * address.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to zero under the lock, so a setter that runs while binding is in
        // progress sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so one pass uses a consistent set of variables even if a
        // setter runs on another thread.
        com.bribedor.domain.user.model.User user = mUser;
        com.bribedor.domain.property.Property property = mProperty;
        com.app.bribedor.presentation.property.viewmodel.PropertyDetailViewModel viewModel = mViewModel;
        boolean measurementPermissionGranted = false;
        boolean addressLine2Empty = false;
        boolean managerNameTextEmpty = false;
        boolean managerContactTextEmpty = false;
        boolean mulchTextEmpty = false;
        boolean propertySizeTextEmpty = false;
        boolean propertyTypeTextEmpty = false;
        boolean lawnSizeTextEmpty = false;
        boolean mobileEmpty = false;
        boolean isPricingInfoVisible = false;
        boolean managerInfoEmpty = false;
        boolean propertyTypeAndLawnSizeEmpty = false;
        boolean propertyDetailsEmpty = false;
        boolean pricePerCutEmpty = false;
        java.lang.String managerName = null;
        java.lang.String managerContactText = null;
        java.lang.String mulchText = null;
        java.lang.String stateText = null;
        java.lang.String propertySizeText = null;
        java.lang.String propertyTypeText = null;
        java.lang.String lawnSizeText = null;
        java.lang.String city = null;
        java.lang.String zipCodeText = null;
        java.lang.String pricePerCut = null;
        java.lang.String priceCutText = null;
        java.lang.String mobileText = null;
        java.lang.String firstName = null;
        java.lang.String lastName = null;
        java.lang.String customerNameText = null;
        java.lang.String cityStateZipText = null;
        java.lang.String addressLine1 = null;
        java.lang.String addressLine1NewLine = null;
        java.lang.String addressLine1WithLine2 = null;
        java.lang.String addressText = null;
        java.lang.String attachmentLinkOriginal = null;
        int measurementsVisibility = 0;
        int managerNameTextVisibility = 0;
        int pmContactTextVisibility = 0;
        int mulchTextVisibility = 0;
        int propertySizeTextVisibility = 0;
        int propertyTypeTextVisibility = 0;
        int lawnSizeTextVisibility = 0;
        int customerPhoneNumberVisibility = 0;
        int priceCutTextVisibility = 0;
        int propertyManagerSeparatorVisibility = 0;
        int priceCutSeparatorVisibility = 0;
        androidx.lifecycle.MutableLiveData<com.bribedor.domain.property.Property> viewModelPropertyLiveData = null;
        com.bribedor.domain.property.Property viewModelPropertyValue = null;
        com.bribedor.domain.photo.Photo photo = null;
        com.bribedor.domain.customer.Customer customer = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPricingInfoVisible = null;

        // Example: only setUser was called, so the flags are 0x10. Then 0x10 & 0x90 is nonzero and
        // this block runs, but 0x10 & 0xa0 is zero, so the property block below is skipped.
        if ((dirtyFlags & 0x90L) != 0) {

                if (user != null) {
                    // read user.isMeasurementReadWritePermissionGranted()
                    measurementPermissionGranted = user.isMeasurementReadWritePermissionGranted();
                }
                if((dirtyFlags & 0x90L) != 0) {
                    if(measurementPermissionGranted) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // A null user leaves the permission false, so the whole measurements section,
                // meaning its button, label, list and separator, is GONE.
                measurementsVisibility = (measurementPermissionGranted) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Runs for a property, view model, LiveData or full change. A null property passes null to
        // TextUtils.isEmpty, so it counts as having no second address line.
        if ((dirtyFlags & 0xe1L) != 0) {

                // read property.addressLine2
                addressLine2Empty = android.text.TextUtils.isEmpty(property != null ? property.getAddressLine2() : null);
                // Bit 0x800 (second line empty) or 0x400 (second line present) is always set here
                // when this block runs. Together they make the address-line-1 block below run, and
                // 0x400 alone adds the line break and second line.
                if((dirtyFlags & 0xe1L) != 0) {
                    if(addressLine2Empty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Reads every Property-backed field only on a property change or full rebind. When
                // the property is null, each value stays null and each of them is treated as empty
                // below.
                if((dirtyFlags & 0xa0L) != 0) {
                        if (property != null) {
                            // read property.customer
                            customer = property.getCustomer();
                            // read property.managerName
                            managerName = property.getManagerName();
                            // read property.managerContact
                            managerContactText = property.getManagerContact();
                            // read property.mulchQuantity
                            mulchText = property.getMulchQuantity();
                            // read property.state
                            stateText = property.getState();
                            // read property.size
                            propertySizeText = property.getSize();
                            // read property.propertyType
                            propertyTypeText = property.getPropertyType();
                            // read property.lawnSize
                            lawnSizeText = property.getLawnSize();
                            // read property.city
                            city = property.getCity();
                            // read property.zipCode
                            zipCodeText = property.getZipCode();
                            // read property.pricePerCut
                            pricePerCut = property.getPricePerCut();
                        }


                        // A null customer leaves the names and mobile null, which hides the call
                        // button and phone text. The name text still gets built.
                        if (customer != null) {
                            // read customer.contactLastName
                            lastName = customer.getContactLastName();
                            // read customer.mobile
                            mobileText = customer.getMobile();
                            // read customer.contactFirstName
                            firstName = customer.getContactFirstName();
                        }
                        // TextUtils.isEmpty treats null and "" alike, so a field is hidden when it
                        // is absent or blank.
                        managerNameTextEmpty = android.text.TextUtils.isEmpty(managerName);
                        managerContactTextEmpty = android.text.TextUtils.isEmpty(managerContactText);
                        mulchTextEmpty = android.text.TextUtils.isEmpty(mulchText);
                        propertySizeTextEmpty = android.text.TextUtils.isEmpty(propertySizeText);
                        propertyTypeTextEmpty = android.text.TextUtils.isEmpty(propertyTypeText);
                        lawnSizeTextEmpty = android.text.TextUtils.isEmpty(lawnSizeText);

                        // String.valueOf on a null price gives the text "null", and that text is
                        // what the price field shows.
                        priceCutText = java.lang.String.valueOf(pricePerCut);

                    // These branch bits record each emptiness result in the local flag word. The
                    // combined checks below use the boolean variables directly.
                    if((dirtyFlags & 0xa0L) != 0) {
                        if(managerNameTextEmpty) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if((dirtyFlags & 0xa0L) != 0) {
                        if(managerContactTextEmpty) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000000000L;
                        }
                    }
                    if((dirtyFlags & 0xa0L) != 0) {
                        if(mulchTextEmpty) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }
                    if((dirtyFlags & 0xa0L) != 0) {
                        if(propertySizeTextEmpty) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                    if((dirtyFlags & 0xa0L) != 0) {
                        if(propertyTypeTextEmpty) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                    if((dirtyFlags & 0xa0L) != 0) {
                        if(lawnSizeTextEmpty) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                        mobileEmpty = android.text.TextUtils.isEmpty(mobileText);

                        // Each detail label and its value share one visibility, so an empty field
                        // hides both the caption and the value.
                        managerNameTextVisibility = managerNameTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                        pmContactTextVisibility = managerContactTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                        mulchTextVisibility = mulchTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                        propertySizeTextVisibility = propertySizeTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                        propertyTypeTextVisibility = propertyTypeTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                        lawnSizeTextVisibility = lawnSizeTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;

                    if((dirtyFlags & 0xa0L) != 0) {
                        if(mobileEmpty) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                        // The call button and phone text share this visibility. The name and city
                        // lines below are plain string concatenation, so a null part is shown as
                        // "null". For example, a first name A and a null last name give "A null".
                        customerPhoneNumberVisibility = (mobileEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;

                        // read firstName + " " + lastName
                        customerNameText = firstName + " " + lastName;

                        // read city + ", " + state + ", " + zipCode
                        cityStateZipText = city + ", " + stateText + ", " + zipCodeText;
                }
        }
        // Mask 0xc9 groups the two view-model-backed values: the photo link (0xc1) and the pricing
        // flag (0xc8).
        if ((dirtyFlags & 0xc9L) != 0) {

                if((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.propertyLiveData
                            viewModelPropertyLiveData = viewModel.getPropertyLiveData();
                        }
                        // Re-registers slot 0 on each pass, so observation moves to whichever
                        // LiveData the current view model returns. A null view model clears the
                        // registration.
                        updateLiveDataRegistration(0, viewModelPropertyLiveData);


                        // The chain LiveData, value, photo, link stops at the first null, and the
                        // link then stays null for the photo adapter.
                        if (viewModelPropertyLiveData != null) {
                            // read viewModel.propertyLiveData.getValue()
                            viewModelPropertyValue = viewModelPropertyLiveData.getValue();
                        }


                        if (viewModelPropertyValue != null) {
                            // read viewModel.propertyLiveData.getValue().getPhoto()
                            photo = viewModelPropertyValue.getPhoto();
                        }


                        if (photo != null) {
                            // read viewModel.propertyLiveData.getValue().getPhoto().attachmentLinkOriginal
                            attachmentLinkOriginal = photo.getAttachmentLinkOriginal();
                        }
                }
                if((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isPricingInfoVisible
                            viewModelIsPricingInfoVisible = viewModel.isPricingInfoVisible();
                        }
                        // Registers the pricing flag in slot 3, so a change to its value raises
                        // bit 0x8 through onFieldChange.
                        updateRegistration(3, viewModelIsPricingInfoVisible);


                        // read viewModel.isPricingInfoVisible.get()
                        isPricingInfoVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPricingInfoVisible != null ? viewModelIsPricingInfoVisible.get() : null);
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(isPricingInfoVisible) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                        priceCutTextVisibility = isPricingInfoVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        // Mask 0xa0 matches the property block above, so the emptiness booleans used here are
        // always fresh when this runs.
        if ((dirtyFlags & 0xa0L) != 0) {

                // the manager separator hides only when both manager fields are empty
                managerInfoEmpty = managerNameTextEmpty && managerContactTextEmpty;
                // Only the type and lawn-size pair is combined here; mulch joins it later to form
                // the full details-empty test.
                propertyTypeAndLawnSizeEmpty = propertyTypeTextEmpty && lawnSizeTextEmpty;
                if((dirtyFlags & 0xa0L) != 0) {
                    if(managerInfoEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xa0L) != 0) {
                    if(propertyTypeAndLawnSizeEmpty) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                // Separator4 sits with the manager fields and follows the combined manager test
                // above.
                propertyManagerSeparatorVisibility = (managerInfoEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0xc00L) != 0) {

                if (property != null) {
                    // read property.addressLine1
                    addressLine1 = property.getAddressLine1();
                }


                if((dirtyFlags & 0x400L) != 0) {
                    // read addressLine1 + "\n"
                    addressLine1NewLine = addressLine1 + "\n";
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.propertyLiveData
                    viewModelPropertyLiveData = viewModel.getPropertyLiveData();
                }
                updateLiveDataRegistration(0, viewModelPropertyLiveData);


                if (viewModelPropertyLiveData != null) {
                    // read viewModel.propertyLiveData.getValue()
                    viewModelPropertyValue = viewModelPropertyLiveData.getValue();
                }


                // read addressLine1NewLine + viewModel.propertyLiveData.getValue().getAddressLine2()
                addressLine1WithLine2 = addressLine1NewLine + (viewModelPropertyValue != null ? viewModelPropertyValue.getAddressLine2() : null);
        }
        if ((dirtyFlags & 0xe1L) != 0) {

                    if(addressLine2Empty) {
                        addressText = addressLine1;
                    }
                    else {
                        addressText = addressLine1WithLine2;
                    }
        }
        // propertyDetailsEmpty is true only when type, lawn size and mulch are all empty. Its bit
        // 0x80000 then gates the price check that follows.
        if ((dirtyFlags & 0xa0L) != 0) {

                propertyDetailsEmpty = propertyTypeAndLawnSizeEmpty && mulchTextEmpty;
                if((dirtyFlags & 0xa0L) != 0) {
                    if(propertyDetailsEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
        }
        // The price is checked for emptiness only when every other detail is already empty;
        // otherwise pricePerCutEmpty stays false.
        if ((dirtyFlags & 0x80000L) != 0) {

                pricePerCutEmpty = android.text.TextUtils.isEmpty(pricePerCut);
        }
        // Example: the type is set and the rest is empty, so propertyDetailsEmpty is false,
        // pricePerCutEmpty is false and separator3 stays VISIBLE. With all four fields empty, it
        // turns GONE.
        if ((dirtyFlags & 0xa0L) != 0) {

                // the price separator hides only when type, lawn size, mulch and price are all empty
                if (!propertyDetailsEmpty) {
                    pricePerCutEmpty = false;
                }
                if((dirtyFlags & 0xa0L) != 0) {
                    if(pricePerCutEmpty) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                priceCutSeparatorVisibility = (pricePerCutEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Rewritten on property, view model, LiveData or full changes, the same conditions under
        // which addressText is recomputed.
        if ((dirtyFlags & 0xe1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressLine, addressText);
        }
        // Listeners are attached only on the full-rebind bit 0x80, which in practice means once
        // after construction and again after any invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnAddMeasurement.setOnClickListener(mCallback9);
            this.btnAddPhoto.setOnClickListener(mCallback10);
            this.btnCall.setOnClickListener(mCallback8);
            this.layoutCustomer.setOnClickListener(mCallback7);
        }
        // The visibility computed from the user's measurement permission is applied to the
        // measurements button, label, list and separator.
        if ((dirtyFlags & 0x90L) != 0) {

            this.btnAddMeasurement.setVisibility(measurementsVisibility);
            this.labelMeasurements.setVisibility(measurementsVisibility);
            this.recyclerViewMeasurements.setVisibility(measurementsVisibility);
            this.separator5.setVisibility(measurementsVisibility);
        }
        // Every view driven by a Property field is written in one block, so a property change
        // refreshes all of them together. The price value's text is set here, but its visibility
        // follows the pricing flag.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.btnCall.setVisibility(customerPhoneNumberVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityStateZip, cityStateZipText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerName, customerNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerPhone, mobileText);
            this.customerPhone.setVisibility(customerPhoneNumberVisibility);
            this.labelLawnSize.setVisibility(lawnSizeTextVisibility);
            this.labelMulch.setVisibility(mulchTextVisibility);
            this.labelPMContact.setVisibility(pmContactTextVisibility);
            this.labelPropertyManager.setVisibility(managerNameTextVisibility);
            this.labelPropertySize.setVisibility(propertySizeTextVisibility);
            this.labelPropertyType.setVisibility(propertyTypeTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lawnSize, lawnSizeText);
            this.lawnSize.setVisibility(lawnSizeTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mulchQuantity, mulchText);
            this.mulchQuantity.setVisibility(mulchTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pmContact, managerContactText);
            this.pmContact.setVisibility(pmContactTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceCut, priceCutText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.propertyManager, managerName);
            this.propertyManager.setVisibility(managerNameTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.propertySize, propertySizeText);
            this.propertySize.setVisibility(propertySizeTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.propertyType, propertyTypeText);
            this.propertyType.setVisibility(propertyTypeTextVisibility);
            this.separator3.setVisibility(priceCutSeparatorVisibility);
            this.separator4.setVisibility(propertyManagerSeparatorVisibility);
        }
        // The view model is passed down so the included notes layout binds to the same instance.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.includedNotes.setViewModel(viewModel);
        }
        // The price label and value are shown only when the view model's pricing flag is true.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.labelPriceCut.setVisibility(priceCutTextVisibility);
            this.priceCut.setVisibility(priceCutTextVisibility);
        }
        // The photo is set on property LiveData and view model changes; a null link is passed to
        // the adapter as is.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.app.bribedor.presentation.BindingAdapters.setExpensePhoto(this.primaryPhoto, attachmentLinkOriginal);
        }
        // The included bindings are executed after this binding's own views, toolbar first and
        // then notes.
        executeBindingsOn(includedToolbar);
        executeBindingsOn(includedNotes);
    }

    /**
     * Dispatches a click by the source id baked into each listener. The view argument is not used.
     * Each case copies mViewModel to a local before the null check, so the call cannot hit a view
     * model cleared in between. With no view model, the click is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from mCallback7 on the customer layout.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.bribedor.presentation.property.viewmodel.PropertyDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCustomerClicked();
                }
                break;
            }
            // Id 2 comes from mCallback8 on the call button.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.bribedor.presentation.property.viewmodel.PropertyDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCustomerCallClicked();
                }
                break;
            }
            // Id 3 comes from mCallback9 on the add-measurement button.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.bribedor.presentation.property.viewmodel.PropertyDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAddMeasurementClicked();
                }
                break;
            }
            // Id 4 comes from mCallback10 on the add-photo button.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.bribedor.presentation.property.viewmodel.PropertyDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAddPhotoClicked();
                }
                break;
            }
        }
    }
    /**
     * The all-ones start value is replaced by invalidateAll in the constructor before any bind
     * runs. Every read and write of these bits happens under the lock on this binding.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
