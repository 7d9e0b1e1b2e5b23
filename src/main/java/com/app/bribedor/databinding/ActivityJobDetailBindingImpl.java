/*
 * Binds the job-detail screen to a JobDetailViewModel and a User through the data binding library,
 * and wires its buttons back to that view model. Setters and change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes those bits, reads the view model's
 * LiveData and ObservableField values, re-registers for their changes, and writes text and
 * visibility into just the views whose bits are set. Clicks from nine listeners meet in
 * _internalCallbackOnClick, which switches on an id and calls one view model method. The included
 * notes binding shares this binding's lifecycle owner, invalidation and pending state, and it is
 * bound at the end of every pass.
 */
package com.app.bribedor.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.app.bribedor.generated.callback.OnClickListener;
import com.app.bribedor.presentation.BindingAdapters;
import com.app.bribedor.presentation.job.viewmodel.JobDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.property.Property;
import com.bribedor.domain.user.model.User;

import org.joda.time.DateTime;

/**
 * Each OnClickListener built in the constructor holds this instance and a small id. A click on its
 * view reaches _internalCallbackOnClick with that id as sourceId, so a single method serves all
 * nine buttons and layouts.
 */
public class ActivityJobDetailBindingImpl extends ActivityJobDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that have no binding expression to slots 27 to 40. This lets
     * mapBindings place them in the same bindings array as the expression views, which occupy
     * slots 0 to 25.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 41 slots, indices 0 to 40. The notes layout is included into the container at index 3
        // and stored at index 26.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(3,
                new String[]{"view_notes_attachments"},
                new int[]{26},
                new int[]{R.layout.view_notes_attachments});
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with a slot, and the constructor casts that slot to a fixed
        // type, for example bindings[27] to AppBarLayout and bindings[28] to Toolbar. A slot
        // number here and its cast in the super call must change together, or the constructor
        // throws ClassCastException.
        sViewsWithIds.put(R.id.appbar, 27);
        sViewsWithIds.put(R.id.toolbar, 28);
        sViewsWithIds.put(R.id.frameLayoutTimeClock, 29);
        sViewsWithIds.put(R.id.separator1, 30);
        sViewsWithIds.put(R.id.labelMoreInfo, 31);
        sViewsWithIds.put(R.id.rvMoreInfo, 32);
        sViewsWithIds.put(R.id.separator2, 33);
        sViewsWithIds.put(R.id.separator3, 34);
        sViewsWithIds.put(R.id.btnSeeAllExpenses, 35);
        sViewsWithIds.put(R.id.separator4, 36);
        sViewsWithIds.put(R.id.labelBeforeAfter, 37);
        sViewsWithIds.put(R.id.btnSeeAllBeforeAfter, 38);
        sViewsWithIds.put(R.id.recyclerViewBeforeAfter, 39);
        sViewsWithIds.put(R.id.statusButtons, 40);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The container that receives the included notes layout. The include entry in the static block
     * names index 3, so this is the view whose slot is bindings[3].
     */
    @NonNull
    private final ConstraintLayout mboundView3;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback27;
    /**
     * Each field number is 25 more than the id given to its OnClickListener. mCallback30 carries
     * id 5, which _internalCallbackOnClick maps to onLoadInfoItemsClicked(true) and which
     * executeBindings attaches to btnMoreInfo.
     */
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback29;
    /**
     * Id 1 is the lowest source id. It is attached to layoutAddress and ends in onPropertyClicked.
     */
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback34;

    /**
     * mapBindings walks the view tree under root once and fills a 41-slot array, one object per
     * indexed view plus the included binding at 26. The array is then handed to the private
     * constructor, which unpacks it.
     */
    public ActivityJobDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    /**
     * The casts in the super call follow the parameter order of the parent class, not the slot
     * order. Moving a view in the layout means updating both its slot in sViewsWithIds or the
     * include table and its position in this argument list.
     */
    private ActivityJobDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local field ids (0 to 5) that can be observed. Indices 27 to 40
        // come from sViewsWithIds, and index 26 is the included notes layout.
        super(bindingComponent, root, 6, (TextView) bindings[6], (AppBarLayout) bindings[27], (Button) bindings[23], (Button) bindings[21], (ImageButton) bindings[13], (Button) bindings[24], (Button) bindings[18], (Button) bindings[25], (Button) bindings[38], (Button) bindings[35], (ImageButton) bindings[8], (TextView) bindings[7], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[1], (TextView) bindings[15], (FrameLayout) bindings[29], (ViewNotesAttachmentsBinding) bindings[26], (TextView) bindings[17], (TextView) bindings[4], (TextView) bindings[37], (TextView) bindings[9], (TextView) bindings[14], (TextView) bindings[20], (TextView) bindings[16], (TextView) bindings[31], (RelativeLayout) bindings[5], (RelativeLayout) bindings[10], (TextView) bindings[2], (ProgressBar) bindings[19], (RecyclerView) bindings[39], (RecyclerView) bindings[22], (RecyclerView) bindings[32], (View) bindings[30], (View) bindings[33], (View) bindings[34], (View) bindings[36], (LinearLayout) bindings[40], (Toolbar) bindings[28]);
        // Tags are cleared after mapBindings has located each view, so they no longer carry
        // binding markers.
        this.addressLine.setTag(null);
        this.btnAddBeforeAfter.setTag(null);
        this.btnAddExpense.setTag(null);
        this.btnCall.setTag(null);
        this.btnLeft.setTag(null);
        this.btnMoreInfo.setTag(null);
        this.btnRight.setTag(null);
        this.btnShowOnMap.setTag(null);
        this.cityStateZipCode.setTag(null);
        this.customerName.setTag(null);
        this.customerPhone.setTag(null);
        this.dateTime.setTag(null);
        this.details.setTag(null);
        // Ties the included layout's lifecycle and change notifications to this binding as local
        // field 4.
        setContainedBinding(this.includedNotes);
        this.instructions.setTag(null);
        this.labelAddress.setTag(null);
        this.labelCustomer.setTag(null);
        this.labelDetails.setTag(null);
        this.labelExpenses.setTag(null);
        this.labelInstructions.setTag(null);
        this.layoutAddress.setTag(null);
        this.layoutCustomer.setTag(null);
        // Slot 0 always holds the root of the inflated layout, the ConstraintLayout that also gets
        // the root tag below.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        this.progressMoreInfo.setTag(null);
        this.recyclerViewExpenses.setTag(null);
        // Tags the root with this binding so the binding can be found again from the root view.
        setRootTag(root);
        // listeners
        this.mCallback27 = new OnClickListener(this, 2);
        // All listeners are created once here and reused for the life of the binding. They hold no
        // view model, so they stay valid when setViewModel swaps it.
        this.mCallback30 = new OnClickListener(this, 5);
        this.mCallback28 = new OnClickListener(this, 3);
        this.mCallback32 = new OnClickListener(this, 7);
        this.mCallback31 = new OnClickListener(this, 6);
        this.mCallback33 = new OnClickListener(this, 8);
        this.mCallback29 = new OnClickListener(this, 4);
        this.mCallback26 = new OnClickListener(this, 1);
        this.mCallback34 = new OnClickListener(this, 9);
        // Schedules the first bind of every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class holds the lock on this instance.
        // Setters and change callbacks can then mark bits while a pass is taking its snapshot
        // without losing either side's bits.
        synchronized (this) {
            // 0x100 is included in every mask that executeBindings tests, so this rebinds every
            // view and reattaches the click listeners. The included notes binding is invalidated
            // too, because it is bound as part of this one.
            mDirtyFlags = 0x100L;
        }
        includedNotes.invalidateAll();
        // This schedules a pass instead of running executeBindings at once, so several
        // invalidations and setter calls made before the pass runs are merged into one.
        requestRebind();
    }

    /**
     * Reports true while any bit of mDirtyFlags is set, meaning some view may still show stale
     * values.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included notes layout counts as pending here as well.
        if (includedNotes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This is the generic entry point used when the variable is set by id instead of through the
     * typed setters. A call with id 12 behaves exactly like setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the user and 12 the view model. Any other id is rejected with false.
        if (11 == variableId) {
            setUser((com.bribedor.domain.user.model.User) variable);
        } else if (12 == variableId) {
            setViewModel((com.app.bribedor.presentation.job.viewmodel.JobDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable com.bribedor.domain.user.model.User User) {
        // The field is assigned before the bit is set and the rebind is requested, so the next
        // executeBindings reads the new value.
        this.mUser = User;
        synchronized (this) {
            // 0x40 is the user bit. Only the 0x140 blocks in executeBindings test it, so a new
            // user touches only the expense button, label and list.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding itself that variable 11 changed. This is separate
        // from the dirty bit, which concerns only this binding's own views.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.app.bribedor.presentation.job.viewmodel.JobDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x80 appears in every view-model mask (0x181, 0x182, 0x184, 0x188, 0x1a0 and 0x180).
            // A new view model therefore re-reads every source, moves each registration to the new
            // model's LiveData and fields, and hands the model to the notes binding.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner set here governs the LiveData registered under local ids 0, 1 and 2 in
        // executeBindings.
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData inside the included notes layout is observed with the same
        // owner.
        includedNotes.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index given to updateRegistration, updateLiveDataRegistration or
     * setContainedBinding: 0 loading, 1 and 2 job, 3 property, 4 included notes, 5 customer.
     * Renumbering a registration means renumbering its case here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the library that a rebind is needed. An id outside 0 to 5 falls
        // through to false, so a registration added without a matching case would never refresh
        // any view.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsInfoItemsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelJobLiveData((androidx.lifecycle.LiveData<com.bribedor.domain.job.Job>) object, fieldId);
            case 2:
                return onChangeViewModelGetJobLiveData((androidx.lifecycle.LiveData<com.bribedor.domain.job.Job>) object, fieldId);
            case 3:
                return onChangeViewModelProperty((androidx.databinding.ObservableField<com.bribedor.domain.property.Property>) object, fieldId);
            case 4:
                return onChangeIncludedNotes((com.app.bribedor.databinding.ViewNotesAttachmentsBinding) object, fieldId);
            case 5:
                return onChangeViewModelCustomer((androidx.databinding.ObservableField<com.bribedor.domain.customer.Customer>) object, fieldId);
        }
        return false;
    }

    /**
     * Each onChange handler turns one local id into one dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3
     * to 0x8, 4 to 0x10 and 5 to 0x20. The bit then selects which blocks of executeBindings run.
     */
    private boolean onChangeViewModelIsInfoItemsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsInfoItemsLoading, int fieldId) {
        // Only fieldId 0, a change of the whole observed object, marks the loading bit. Any other
        // id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 falls under mask 0x182. A new job value rewrites name, details, instructions and
     * customer visibility, but not the date.
     */
    private boolean onChangeViewModelJobLiveData(androidx.lifecycle.LiveData<com.bribedor.domain.job.Job> ViewModelJobLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 falls under mask 0x184 only, so this registration refreshes just the start date
     * view.
     */
    private boolean onChangeViewModelGetJobLiveData(androidx.lifecycle.LiveData<com.bribedor.domain.job.Job> ViewModelGetJobLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 falls under mask 0x188, so a new property value rewrites the address text and the
     * visibility of the address views.
     */
    private boolean onChangeViewModelProperty(androidx.databinding.ObservableField<com.bribedor.domain.property.Property> ViewModelProperty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * No mask in executeBindings contains 0x10. With only this bit set, the pass skips every block
     * here, and the executeBindingsOn(includedNotes) call at the end does the work.
     */
    private boolean onChangeIncludedNotes(com.app.bribedor.databinding.ViewNotesAttachmentsBinding IncludedNotes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 falls under mask 0x1a0, so a new customer value rewrites the name, phone and call
     * button.
     */
    private boolean onChangeViewModelCustomer(androidx.databinding.ObservableField<com.bribedor.domain.customer.Customer> ViewModelCustomer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Take a snapshot of the flags and clear them under the lock. A change that arrives
            // while views are being bound sets new bits and gets its own pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mUser and mViewModel are read once into locals, so every block in this pass uses the
        // same two references even if a setter runs partway through.
        User user = mUser;
        JobDetailViewModel viewModel = mViewModel;
        boolean canReadWriteExpenses = false;
        // Every visibility int starts at 0, which equals View.VISIBLE. Each one is written to a
        // view only under the same mask that computed it, so the default never reaches a view on
        // its own.
        int canReadWriteExpensesUIViewVISIBLEUIViewGONE = 0;
        LiveData<Boolean> viewModelIsInfoItemsLoading = null;
        boolean viewModelIsInfoItemsLoadingValue = false;
        int viewModelIsInfoItemsLoadingValueUIViewINVISIBLEUIViewVISIBLE = 0;
        int viewModelIsInfoItemsLoadingValueUIViewVISIBLEUIViewINVISIBLE = 0;
        LiveData<Job> viewModelJobLiveData = null;
        Job viewModelJobLiveDataValue = null;
        long viewModelJobLiveDataValueCustomerId = 0;
        boolean viewModelJobLiveDataValueCustomerIdGTZero = false;
        int viewModelJobLiveDataValueCustomerIdGTZeroUIViewVISIBLEUIViewGONE = 0;
        String viewModelJobLiveDataValueDetail = null;
        boolean viewModelJobLiveDataValueDetailEmpty = false;
        int viewModelJobLiveDataValueDetailEmptyUIViewGONEUIViewVISIBLE = 0;
        String viewModelJobLiveDataValueName = null;
        LiveData<Job> viewModelGetJobLiveData = null;
        Job viewModelGetJobLiveDataValue = null;
        DateTime viewModelGetJobLiveDataValueStartDate = null;
        ObservableField<Property> viewModelProperty = null;
        Property viewModelPropertyValue = null;
        String viewModelPropertyValueAddressLine1 = null;
        boolean viewModelPropertyJavaLangObjectNull = false;
        int viewModelPropertyJavaLangObjectNullUIViewVISIBLEUIViewGONE = 0;
        ObservableField<Customer> viewModelCustomer = null;
        Customer viewModelGetCustomerValue = null;
        String viewModelGetCustomerMobile = null;
        boolean viewModelGetCustomerMobileEmpty = false;
        int viewModelGetCustomerMobileEmptyUIViewGONEUIViewVISIBLE = 0;

        // 0x140 is the user bit or the full-rebind bit, so this runs after setUser or
        // invalidateAll.
        if ((dirtyFlags & 0x140L) != 0) {

            // A null user means no expense permission, so the add button, label and list are GONE.
            if (user != null) {
                // read user.readWriteExpensePermissionGranted
                canReadWriteExpenses = user.isReadWriteExpensePermissionGranted();
            }
            if ((dirtyFlags & 0x140L) != 0) {
                if (canReadWriteExpenses) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }

            // read user.readWriteExpensePermissionGranted ? View.VISIBLE : View.GONE
            canReadWriteExpensesUIViewVISIBLEUIViewGONE = ((canReadWriteExpenses) ? (View.VISIBLE) : (View.GONE));
        }
        // Bit map of mDirtyFlags: 0x1 loading flag, 0x2 and 0x4 job LiveData, 0x8 property, 0x10
        // included notes, 0x20 customer, 0x40 user, 0x80 viewModel, 0x100 full rebind. 0x1af is
        // every viewModel-derived bit, so this block is skipped when only the user or the notes
        // changed.
        if ((dirtyFlags & 0x1afL) != 0) {

            // 0x181 is the loading bit, the view-model bit or the full rebind.
            if ((dirtyFlags & 0x181L) != 0) {

                // read viewModel.isInfoItemsLoading()
                viewModelIsInfoItemsLoading = viewModel != null ? viewModel.isInfoItemsLoading() : null;
                // This moves observation under local id 0 to the LiveData just read, or drops it
                // when the view model or its LiveData is null. The id must match case 0 of
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelIsInfoItemsLoading);

                // read viewModel.isInfoItemsLoading().getValue()
                viewModelIsInfoItemsLoadingValue = ViewDataBinding.safeUnbox(viewModelIsInfoItemsLoading != null ? viewModelIsInfoItemsLoading.getValue() : null);

                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModelIsInfoItemsLoadingValue) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.isInfoItemsLoading().getValue() ? View.INVISIBLE : View.VISIBLE
                viewModelIsInfoItemsLoadingValueUIViewINVISIBLEUIViewVISIBLE = ((viewModelIsInfoItemsLoadingValue) ? (View.INVISIBLE) : (View.VISIBLE));
                // read viewModel.isInfoItemsLoading().getValue() ? View.VISIBLE : View.INVISIBLE
                viewModelIsInfoItemsLoadingValueUIViewVISIBLEUIViewINVISIBLE = ((viewModelIsInfoItemsLoadingValue) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // 0x182 is the first job registration, the view-model bit or the full rebind.
            if ((dirtyFlags & 0x182L) != 0) {

                // read viewModel.getJobLiveData()
                viewModelJobLiveData = viewModel != null ? viewModel.getJobLiveData() : null;
                updateLiveDataRegistration(1, viewModelJobLiveData);

                // read viewModel.getJobLiveData().getValue()
                viewModelJobLiveDataValue = viewModelJobLiveData != null ? viewModelJobLiveData.getValue() : null;

                // With no job, name and detail stay null and customerId stays 0. For example, a
                // job with customerId 0 and an empty detail gives false for customerId > 0 and
                // true for isEmpty, so the customer row, details and details label all become
                // GONE.
                if (viewModelJobLiveDataValue != null) {
                    // read viewModel.getJobLiveData().getValue().name
                    viewModelJobLiveDataValueName = viewModelJobLiveDataValue.getName();
                    // read viewModel.getJobLiveData().getValue().customerId
                    viewModelJobLiveDataValueCustomerId = viewModelJobLiveDataValue.getCustomerId();
                    // read viewModel.getJobLiveData().getValue().detail
                    viewModelJobLiveDataValueDetail = viewModelJobLiveDataValue.getDetail();
                }
                // read (viewModel.getJobLiveData().getValue().customerId) > 0
                viewModelJobLiveDataValueCustomerIdGTZero = (viewModelJobLiveDataValueCustomerId) > (0);
                // read TextUtils.isEmpty(viewModel.getJobLiveData().getValue().detail)
                viewModelJobLiveDataValueDetailEmpty = TextUtils.isEmpty(viewModelJobLiveDataValueDetail);
                if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModelJobLiveDataValueCustomerIdGTZero) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModelJobLiveDataValueDetailEmpty) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }

                // read (viewModel.getJobLiveData().getValue().customerId) > 0 ? View.VISIBLE : View.GONE
                viewModelJobLiveDataValueCustomerIdGTZeroUIViewVISIBLEUIViewGONE = ((viewModelJobLiveDataValueCustomerIdGTZero) ? (View.VISIBLE) : (View.GONE));
                // read TextUtils.isEmpty(viewModel.getJobLiveData().getValue().detail) ? View.GONE : View.VISIBLE
                viewModelJobLiveDataValueDetailEmptyUIViewGONEUIViewVISIBLE = ((viewModelJobLiveDataValueDetailEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // 0x184 is the second job registration, the view-model bit or the full rebind.
            if ((dirtyFlags & 0x184L) != 0) {

                // read viewModel.getJobLiveData()
                viewModelGetJobLiveData = viewModel != null ? viewModel.getJobLiveData() : null;
                // The same job LiveData is registered again under local id 2. Id 1 drives name,
                // customer, detail and instructions, and id 2 drives only the start date. Both ids
                // must stay in step with the cases in onFieldChange.
                updateLiveDataRegistration(2, viewModelGetJobLiveData);

                // read viewModel.getJobLiveData().getValue()
                viewModelGetJobLiveDataValue = viewModelGetJobLiveData != null ? viewModelGetJobLiveData.getValue() : null;

                // With no job, startDate stays null and is passed as null to the date adapter.
                if (viewModelGetJobLiveDataValue != null) {
                    // read viewModel.getJobLiveData().getValue().startDate
                    viewModelGetJobLiveDataValueStartDate = viewModelGetJobLiveDataValue.getStartDate();
                }
            }
            // 0x188 is the property bit, the view-model bit or the full rebind.
            if ((dirtyFlags & 0x188L) != 0) {

                // read viewModel.getProperty()
                viewModelProperty = viewModel != null ? viewModel.getProperty() : null;
                // updateRegistration observes an ObservableField under local id 3, replacing
                // whatever field that id held before.
                updateRegistration(3, viewModelProperty);

                // read viewModel.getProperty().get()
                viewModelPropertyValue = viewModelProperty != null ? viewModelProperty.get() : null;

                // A null property leaves addressLine1 null and makes the non-null test false, so
                // btnShowOnMap, labelAddress and layoutAddress all become GONE.
                if (viewModelPropertyValue != null) {
                    // read viewModel.getProperty().get().addressLine1
                    viewModelPropertyValueAddressLine1 = viewModelPropertyValue.getAddressLine1();
                }
                // read viewModel.getProperty().get() != null
                viewModelPropertyJavaLangObjectNull = (viewModelPropertyValue) != (null);
                if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModelPropertyJavaLangObjectNull) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }

                // read viewModel.getProperty().get() != null ? View.VISIBLE : View.GONE
                viewModelPropertyJavaLangObjectNullUIViewVISIBLEUIViewGONE = ((viewModelPropertyJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1a0 is the customer bit, the view-model bit or the full rebind.
            if ((dirtyFlags & 0x1a0L) != 0) {

                // read viewModel.getCustomer()
                viewModelCustomer = viewModel != null ? viewModel.getCustomer() : null;
                // Local id 5 observes the customer field and must match case 5 of onFieldChange.
                updateRegistration(5, viewModelCustomer);

                // read viewModel.getCustomer().get()
                viewModelGetCustomerValue = viewModelCustomer != null ? viewModelCustomer.get() : null;

                // With no customer, mobile stays null, and TextUtils.isEmpty treats null like an
                // empty string. Either case hides btnCall and customerPhone, while any non-empty
                // mobile shows both.
                if (viewModelGetCustomerValue != null) {
                    // read viewModel.getCustomer().get().mobile
                    viewModelGetCustomerMobile = viewModelGetCustomerValue.getMobile();
                }
                // read TextUtils.isEmpty(viewModel.getCustomer().get().mobile)
                viewModelGetCustomerMobileEmpty = TextUtils.isEmpty(viewModelGetCustomerMobile);
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModelGetCustomerMobileEmpty) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // read TextUtils.isEmpty(viewModel.getCustomer().get().mobile) ? View.GONE : View.VISIBLE
                viewModelGetCustomerMobileEmptyUIViewGONEUIViewVISIBLE = ((viewModelGetCustomerMobileEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {
            // The button and the progress bar take opposite values. While loading is true, the
            // button is INVISIBLE and the progress bar VISIBLE, and the reverse when it is false
            // or null. INVISIBLE keeps each view's space in the layout, unlike GONE.
            this.btnMoreInfo.setVisibility(viewModelIsInfoItemsLoadingValueUIViewINVISIBLEUIViewVISIBLE);
            this.progressMoreInfo.setVisibility(viewModelIsInfoItemsLoadingValueUIViewVISIBLEUIViewINVISIBLE);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The date is formatted by BindingAdapters.setJobDetailStartDate, which receives the
            // raw DateTime, possibly null.
            BindingAdapters.setJobDetailStartDate(this.dateTime, viewModelGetJobLiveDataValueStartDate);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // addressLine gets the first address line, while the adapter below gets the whole
            // Property, or null, for the city, state and zip line.
            TextViewBindingAdapter.setText(this.addressLine, viewModelPropertyValueAddressLine1);
            this.btnShowOnMap.setVisibility(viewModelPropertyJavaLangObjectNullUIViewVISIBLEUIViewGONE);
            BindingAdapters.setJobDetailAddressLine2(this.cityStateZipCode, viewModelPropertyValue);
            this.labelAddress.setVisibility(viewModelPropertyJavaLangObjectNullUIViewVISIBLEUIViewGONE);
            this.layoutAddress.setVisibility(viewModelPropertyJavaLangObjectNullUIViewVISIBLEUIViewGONE);
        }
        // The listeners depend on no variable and are attached only on a full rebind. They read
        // mViewModel when clicked, so replacing the view model does not require reattaching them.
        if ((dirtyFlags & 0x100L) != 0) {
            this.btnAddBeforeAfter.setOnClickListener(mCallback32);
            this.btnAddExpense.setOnClickListener(mCallback31);
            this.btnCall.setOnClickListener(mCallback29);
            this.btnLeft.setOnClickListener(mCallback33);
            this.btnMoreInfo.setOnClickListener(mCallback30);
            this.btnRight.setOnClickListener(mCallback34);
            this.btnShowOnMap.setOnClickListener(mCallback27);
            this.layoutAddress.setOnClickListener(mCallback26);
            this.layoutCustomer.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The call button and the phone text share one visibility value, so the call button is
            // never shown beside an empty phone number.
            this.btnCall.setVisibility(viewModelGetCustomerMobileEmptyUIViewGONEUIViewVISIBLE);
            // The customer name is built from the whole Customer object, which is null when the
            // view model has no customer.
            BindingAdapters.setJobDetailCustomerName(this.customerName, viewModelGetCustomerValue);
            TextViewBindingAdapter.setText(this.customerPhone, viewModelGetCustomerMobile);
            this.customerPhone.setVisibility(viewModelGetCustomerMobileEmptyUIViewGONEUIViewVISIBLE);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The detail text is written even when it is empty and the view is hidden, so an older
            // value does not remain in a GONE view.
            TextViewBindingAdapter.setText(this.details, viewModelJobLiveDataValueDetail);
            this.details.setVisibility(viewModelJobLiveDataValueDetailEmptyUIViewGONEUIViewVISIBLE);
            // Instruction text and visibility both come from the whole Job through
            // BindingAdapters. labelInstructions uses the same visibility adapter, so the label
            // and its text show or hide together.
            BindingAdapters.setJobDetailInstructions(this.instructions, viewModelJobLiveDataValue);
            BindingAdapters.setJobDetailInstructionsVisibility(this.instructions, viewModelJobLiveDataValue);
            this.labelCustomer.setVisibility(viewModelJobLiveDataValueCustomerIdGTZeroUIViewVISIBLEUIViewGONE);
            this.labelDetails.setVisibility(viewModelJobLiveDataValueDetailEmptyUIViewGONEUIViewVISIBLE);
            BindingAdapters.setJobDetailInstructionsVisibility(this.labelInstructions, viewModelJobLiveDataValue);
            this.layoutCustomer.setVisibility(viewModelJobLiveDataValueCustomerIdGTZeroUIViewVISIBLEUIViewGONE);
            TextViewBindingAdapter.setText(this.name, viewModelJobLiveDataValueName);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // The expense button, label and list share one permission-derived value, so they
            // always appear or disappear together.
            this.btnAddExpense.setVisibility(canReadWriteExpensesUIViewVISIBLEUIViewGONE);
            this.labelExpenses.setVisibility(canReadWriteExpensesUIViewVISIBLEUIViewGONE);
            this.recyclerViewExpenses.setVisibility(canReadWriteExpensesUIViewVISIBLEUIViewGONE);
        }
        // 0x180 is the view-model bit or the full rebind, so the notes binding is only given a
        // view model when this binding's own view model may have changed.
        if ((dirtyFlags & 0x180L) != 0) {
            // The child receives the view model before executeBindingsOn below binds it, so it
            // binds against the current view model in the same pass.
            this.includedNotes.setViewModel(viewModel);
        }
        // This runs on every pass, whatever bits were set. It binds any pending changes in the
        // notes layout after this binding's own views are written.
        executeBindingsOn(includedNotes);
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // sourceId is the id the clicked view's OnClickListener was built with, from 1 to 9.
        boolean viewModelJavaLangObjectNull = false;
        // The view model is read at click time, so a click always reaches the one most recently
        // set. With no view model, every case does nothing.
        com.app.bribedor.presentation.job.viewmodel.JobDetailViewModel viewModel = mViewModel;
        // The ids map as follows: 1 layoutAddress to onPropertyClicked, 2 btnShowOnMap, 3
        // layoutCustomer, 4 btnCall, 5 btnMoreInfo, 6 btnAddExpense, 7 btnAddBeforeAfter, 8
        // btnLeft and 9 btnRight. Any other id matches no case and is ignored.
        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPropertyClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShowOnMapClicked();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCustomerClicked();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCallClicked();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // This is the only handler here that passes an argument, always the constant
                    // true.
                    viewModel.onLoadInfoItemsClicked(true);
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddExpenseClicked();
                }
                break;
            }
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddBeforeAfterClicked();
                }
                break;
            }
            case 8: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLeftChangeStatusButtonClicked();
                }
                break;
            }
            case 9: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRightChangeStatusButtonClicked();
                }
                break;
            }
        }
    }
}
