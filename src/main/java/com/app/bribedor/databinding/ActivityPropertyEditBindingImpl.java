/*
 * Fills the property edit form from a Property and a PropertyEditViewModel and keeps it current.
 * Setters and change callbacks only set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later snapshots and clears those bits, then recomputes only what the set bits
 * touch, following the flag mapping at the end of the class. A property change refreshes all
 * thirteen edit fields. A new viewModel, or a change to its isPricingInfoVisible observable,
 * refreshes the visibility of the price-per-cut field. The included toolbar binding is registered
 * as a contained binding, invalidated along with this one and executed at the end of every pass.
 */
package com.app.bribedor.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;

public class ActivityPropertyEditBindingImpl extends ActivityPropertyEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots: index 0 is the root LinearLayout, 1 to 13 the edit fields, 14 the
        // toolbar include and 15 to 17 the three separators found by id. The constructor casts by
        // these indexes, so they must stay in step with the layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {14},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 15);
        sViewsWithIds.put(R.id.separator1, 16);
        sViewsWithIds.put(R.id.separator2, 17);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * mapBindings walks the root view and returns the eighteen views placed at the indexes set up
     * in the static block.
     */
    public ActivityPropertyEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPropertyEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. Field 0 is the viewModel's pricing
        // visibility observable and field 1 is the included toolbar, matching the cases in
        // onFieldChange. Arguments follow the superclass parameter order, not index order; for
        // example, editAddressLine1 comes from index 6 and editCustomer from index 1.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (com.app.bribedor.databinding.ToolbarBinding) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.editAddressLine1.setTag(null);
        this.editAddressLine2.setTag(null);
        this.editCity.setTag(null);
        this.editCustomer.setTag(null);
        this.editLawnSize.setTag(null);
        this.editManagerContact.setTag(null);
        this.editManagerName.setTag(null);
        this.editMulchQuantity.setTag(null);
        this.editPricePerCut.setTag(null);
        this.editPropertySize.setTag(null);
        this.editState.setTag(null);
        this.editType.setTag(null);
        this.editZipCode.setTag(null);
        // Registers the toolbar so that its changes reach onFieldChange as local field 1.
        setContainedBinding(this.includedToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later lookup on the view returns this instance.
        setRootTag(root);
        // Starts with a full rebind, so the first pass populates every field and the pricing
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and both masks tested in executeBindings (0x19 and
                // 0x14) include it, so every branch runs. Assigning instead of OR-ing is enough
                // because nothing is skipped.
                mDirtyFlags = 0x10L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while any of this binding's bits are set or the toolbar still has work,
     * so a caller waiting on it also covers the include.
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
        return false;
    }

    /**
     * Ids 7 and 12 are the ones setProperty and setViewModel announce through
     * notifyPropertyChanged. Any other id is left unset and reported as false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setProperty((com.bribedor.domain.property.Property) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.app.bribedor.presentation.property.viewmodel.PropertyEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 selects only the property-driven text fields; a new property does not recompute the
     * pricing visibility.
     */
    public void setProperty(@Nullable com.bribedor.domain.property.Property Property) {
        this.mProperty = Property;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls in the 0x19 mask, so a new viewModel makes the next pass re-read and
     * re-register its isPricingInfoVisible observable.
     */
    public void setViewModel(@Nullable com.app.bribedor.presentation.property.viewmodel.PropertyEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Passes the owner on so the included toolbar observes with the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId picks which registration fired. Each helper sets its dirty bit and returns true
     * only when fieldId is 0; other field ids are ignored and return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPricingInfoVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIncludedToolbar((com.app.bribedor.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPricingInfoVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPricingInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(ToolbarBinding IncludedToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means changes that arrive during this pass set
        // fresh bits and get a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at null, false or 0. Views are written only under the same mask that
        // computed their values, so defaults from branches that did not run never reach a view.
        boolean viewModelIsPricingInfoVisibleViewModelIsPricingInfoVisibleGetBoolean = false;
        com.bribedor.domain.property.Property property = mProperty;
        java.lang.String propertyAddressLine2 = null;
        com.app.bribedor.presentation.property.viewmodel.PropertyEditViewModel viewModel = mViewModel;
        int boolean1Visible = 0;
        boolean propertyCustomerContactFirstNameEmpty = false;
        java.lang.String propertyCustomerContactLastNameEmptyCustomerContactLastName = null;
        java.lang.String propertySize = null;
        java.lang.String propertyCustomerContactFirstName = null;
        java.lang.String propertyManagerName = null;
        java.lang.String propertyPropertyType = null;
        com.bribedor.domain.customer.Customer propertyCustomer = null;
        java.lang.String propertyCustomerContactLastName = null;
        java.lang.String propertyManagerContact = null;
        java.lang.String propertyLawnSize = null;
        java.lang.String propertyAddressLine1 = null;
        java.lang.String propertyMulchQuantity = null;
        java.lang.String propertyCity = null;
        java.lang.String propertyState = null;
        java.lang.String propertyZipCode = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPricingInfoVisible = null;
        java.lang.String propertyPricePerCut = null;
        java.lang.Boolean viewModelIsPricingInfoVisibleGetBoolean = null;

        // Runs for bit 0x1 (the observable changed), 0x8 (a new viewModel) or 0x10 (a full
        // rebind).
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPricingInfoVisible
                    viewModelIsPricingInfoVisible = viewModel.isPricingInfoVisible();
                }
                // Re-points local field 0 at the current observable. A null viewModel or
                // observable drops the old registration, so a replaced view model stops triggering
                // rebinds.
                updateRegistration(0, viewModelIsPricingInfoVisible);


                // safeUnbox maps a null Boolean to false. A null viewModel, a null observable or a
                // null value therefore all give View.GONE; only true gives View.VISIBLE.
                if (viewModelIsPricingInfoVisible != null) {
                    // read viewModel.isPricingInfoVisible.getBoolean()
                    viewModelIsPricingInfoVisibleGetBoolean = viewModelIsPricingInfoVisible.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPricingInfoVisible.getBoolean())
                viewModelIsPricingInfoVisibleViewModelIsPricingInfoVisibleGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPricingInfoVisibleGetBoolean);
            // The 0x100 and 0x80 bits are set only on the local snapshot to record which branch
            // was taken; they never reach mDirtyFlags.
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelIsPricingInfoVisibleViewModelIsPricingInfoVisibleGetBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPricingInfoVisible.getBoolean()) ? View.VISIBLE : View.GONE
                boolean1Visible = ((viewModelIsPricingInfoVisibleViewModelIsPricingInfoVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for bit 0x4 (a new property) or 0x10. Every property value is read again on each
        // such pass, with nothing cached between passes.
        if ((dirtyFlags & 0x14L) != 0) {

                if (property != null) {
                    // read property.customer
                    propertyCustomer = property.getCustomer();
                }


                if (property != null) {
                    // read property.addressLine2
                    propertyAddressLine2 = property.getAddressLine2();
                    // read property.size
                    propertySize = property.getSize();
                    // read property.propertyType
                    propertyPropertyType = property.getPropertyType();
                    // read property.managerName
                    propertyManagerName = property.getManagerName();
                    // read property.managerContact
                    propertyManagerContact = property.getManagerContact();
                    // read property.lawnSize
                    propertyLawnSize = property.getLawnSize();
                    // read property.addressLine1
                    propertyAddressLine1 = property.getAddressLine1();
                    // read property.mulchQuantity
                    propertyMulchQuantity = property.getMulchQuantity();
                    // read property.city
                    propertyCity = property.getCity();
                    // read property.state
                    propertyState = property.getState();
                    // read property.zipCode
                    propertyZipCode = property.getZipCode();
                    // read property.pricePerCut
                    propertyPricePerCut = property.getPricePerCut();
                }
                // A null property or a null customer leaves the first name null, which
                // TextUtils.isEmpty treats as empty.
                if (propertyCustomer != null) {
                    // read property.customer.contactFirstName
                    propertyCustomerContactFirstName = propertyCustomer.getContactFirstName();
                }


                // read property.customer.contactFirstName.empty
                propertyCustomerContactFirstNameEmpty = TextUtils.isEmpty(propertyCustomerContactFirstName);
            // The empty-or-not result picks bit 0x40 or 0x20 in the local snapshot, and bit 0x20
            // alone gates reading the last name.
            if((dirtyFlags & 0x14L) != 0) {
                if(propertyCustomerContactFirstNameEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // Builds the display name with a single space, so first name "Ann" and last name "Lee"
            // become "Ann Lee".
            if ((dirtyFlags & 0x20L) != 0) {
                if (propertyCustomer != null) {
                    // read property.customer.contactLastName
                    propertyCustomerContactLastName = propertyCustomer.getContactLastName();
                }


                // read property.customer.contactFirstName + " "
                propertyCustomerContactLastNameEmptyCustomerContactLastName = propertyCustomerContactFirstName + " ";
                // read property.customer.contactFirstName + " " + property.customer.contactLastName
                propertyCustomerContactLastNameEmptyCustomerContactLastName = propertyCustomerContactLastNameEmptyCustomerContactLastName + propertyCustomerContactLastName;
            }

                // An empty or missing first name shows an empty customer field whatever the last
                // name is; a customer with only a last name therefore appears blank.
                if (propertyCustomerContactFirstNameEmpty) {
                    propertyCustomerContactLastNameEmptyCustomerContactLastName = "";
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAddressLine1, propertyAddressLine1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAddressLine2, propertyAddressLine2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCity, propertyCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCustomer, propertyCustomerContactLastNameEmptyCustomerContactLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editLawnSize, propertyLawnSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editManagerContact, propertyManagerContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editManagerName, propertyManagerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editMulchQuantity, propertyMulchQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPricePerCut, propertyPricePerCut);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPropertySize, propertySize);
            // State is the only field sent through the app's BindingAdapters.setCustomerState
            // instead of TextViewBindingAdapter.setText.
            com.app.bribedor.presentation.BindingAdapters.setCustomerState(this.editState, propertyState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editType, propertyPropertyType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editZipCode, propertyZipCode);
        }
        // Visibility is applied only under the mask that computed it, so a property-only pass
        // leaves the current visibility of the price field untouched.
        if ((dirtyFlags & 0x19L) != 0) {

            this.editPricePerCut.setVisibility(boolean1Visible);
        }
        // The toolbar's bindings run on every pass, including passes where none of this layout's
        // bits were set.
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isPricingInfoVisible
        flag 1 (0x2L): includedToolbar
        flag 2 (0x4L): property
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): property.customer.contactFirstName is not empty
        flag 6 (0x40L): property.customer.contactFirstName is empty
        flag 7 (0x80L): pricing info hidden
        flag 8 (0x100L): pricing info visible
    flag mapping end*/
}
