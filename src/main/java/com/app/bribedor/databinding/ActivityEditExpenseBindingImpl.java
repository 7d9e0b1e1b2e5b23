/*
 * Binds the expense edit screen's views to an ExpenseEditViewModel. The view model's expense
 * LiveData fills the category, check number, note, paid-to and tax fields, plus the photo and
 * date, and three click listeners pass taps to the view model. All pending work lives in the
 * mDirtyFlags bitmask: setViewModel, LiveData change notices and invalidateAll each set a bit and
 * request a rebind. executeBindings later takes a snapshot of the mask, clears it, and pushes only
 * what the set bits require. The included toolbar binding is invalidated, given the lifecycle
 * owner and executed together with this one.
 */
package com.app.bribedor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bribedor.R;

public class ActivityEditExpenseBindingImpl extends ActivityEditExpenseBinding implements com.app.bribedor.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layout's one include: inside the root view (slot 0), the toolbar layout is
     * bound into slot 11 of the 25 binding slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {11},
            new int[] {R.layout.toolbar});
        // Views that have an id but no binding expression go to slots 12 to 24, so mapBindings can
        // place them in the array the private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutDateAmount, 12);
        sViewsWithIds.put(R.id.tvDateLabel, 13);
        sViewsWithIds.put(R.id.layoutAmount, 14);
        sViewsWithIds.put(R.id.tvAmountLabel, 15);
        sViewsWithIds.put(R.id.editAmount, 16);
        sViewsWithIds.put(R.id.tvPaidToLabel, 17);
        sViewsWithIds.put(R.id.tvCategoryLabel, 18);
        sViewsWithIds.put(R.id.separator, 19);
        sViewsWithIds.put(R.id.tvPaymentMethod, 20);
        sViewsWithIds.put(R.id.spnPaymentMethod, 21);
        sViewsWithIds.put(R.id.tvCheckNumberLabel, 22);
        sViewsWithIds.put(R.id.tvTaxAmountLabel, 23);
        sViewsWithIds.put(R.id.tvNoteLabel, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click listeners are created once in the constructor. Each carries the source id (1, 2 or 3)
     * that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bit meanings: 0x1 means the expense LiveData changed, 0x2 the toolbar binding changed, 0x4
     * the view model was replaced, and 0x8 a full invalidation. The mask starts as all ones, but
     * the constructor's invalidateAll overwrites it with 0x8. It is read and written only while
     * holding this object's lock.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Finds the views under root and collects them into a 25-slot array, whose layout is set by
     * sIncludes and sViewsWithIds, before handing off to the private constructor.
     */
    public ActivityEditExpenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityEditExpenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed slots used by onFieldChange: slot 0 for the expense
        // LiveData and slot 1 for the toolbar. Each array index comes from the static tables; for
        // example, editAmount comes from slot 16.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[16]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (com.app.bribedor.databinding.ToolbarBinding) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings has already used these views' layout tags to find them, so the tags are
        // cleared once the references are held in fields.
        this.btnAddPhoto.setTag(null);
        this.editCategory.setTag(null);
        this.editCheckNumber.setTag(null);
        this.editNote.setTag(null);
        this.editPaidTo.setTag(null);
        this.editTaxAmount.setTag(null);
        // Makes this binding the parent of the included toolbar binding.
        setContainedBinding(this.includedToolbar);
        this.ivPhoto.setTag(null);
        this.layoutDate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.txtPhotosLabel.setTag(null);
        // Stores this binding on the root view, so looking up the binding for that view later
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.app.bribedor.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.app.bribedor.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.app.bribedor.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. That pass is what attaches the listeners, because only
        // invalidateAll sets bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask instead of OR-ing into it, so the pending state becomes exactly
                // a full invalidation. executeBindings treats 0x8 as covering every expression.
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own dirty state, so it has to be invalidated separately.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this mask or the toolbar's binding has anything outstanding.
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
        // Only variable id 12 is accepted, which is the same id setViewModel reports. Any other id
        // returns false, telling the caller the variable does not belong to this layout. A value
        // of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((com.app.bribedor.presentation.expense.viewmodel.ExpenseEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.bribedor.presentation.expense.viewmodel.ExpenseEditViewModel ViewModel) {
        // The field is set before bit 0x4 is marked, so the next executeBindings reads the new
        // view model. A null view model is allowed: the text fields then get null text and the tax
        // field gets "0.0".
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a registration was made under: 0 is the expense LiveData
        // registered in executeBindings, and 1 is the included toolbar. Returning true tells the
        // caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExpenseLiveData((androidx.lifecycle.LiveData<com.bribedor.domain.expense.Expense>) object, fieldId);
            case 1 :
                return onChangeIncludedToolbar((com.app.bribedor.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExpenseLiveData(androidx.lifecycle.LiveData<com.bribedor.domain.expense.Expense> ViewModelExpenseLiveData, int fieldId) {
        // Only fieldId 0, a change to the whole observed object, marks the expense dirty. Any
        // other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.app.bribedor.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
        // A toolbar change only sets 0x2, which lies outside the 0xd mask. The pass it triggers
        // therefore rebinds no views here and only reaches executeBindingsOn(includedToolbar).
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
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock. A bit set by another thread after this
        // point survives into the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelExpenseCategory = null;
        org.joda.time.DateTime viewModelExpenseDate = null;
        double viewModelExpenseTaxAmount = 0.0;
        java.lang.String viewModelExpenseAttachmentLink = null;
        com.app.bribedor.presentation.expense.viewmodel.ExpenseEditViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.bribedor.domain.expense.Expense> viewModelExpenseLiveData = null;
        java.lang.String viewModelExpenseCheckNumber = null;
        java.lang.String viewModelExpensePaidTo = null;
        com.bribedor.domain.expense.Expense viewModelExpense = null;
        java.lang.String viewModelExpenseNote = null;

        // 0xd = 0x1 | 0x4 | 0x8, meaning the LiveData changed, the view model changed, or a full
        // invalidation. A toolbar-only change skips this whole block.
        if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    {
                        // read viewModel.expense
                        viewModelExpenseLiveData = viewModel.getExpenseLiveData();
                    }
                }

            // Registers slot 0 even when the LiveData is null, so the observed LiveData always
            // follows the view model that is current in this pass.
            updateLiveDataRegistration(0, viewModelExpenseLiveData);


            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.expense.getValue()
                    viewModelExpense = (viewModelExpenseLiveData) != null ? viewModelExpenseLiveData.getValue() : null;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelExpense != null) {
                        // read viewModel.expense.date
                        viewModelExpenseDate = viewModelExpense.getDate();
                        // read viewModel.expense.attachmentLink
                        viewModelExpenseAttachmentLink = viewModelExpense.getAttachmentLink();
                        // read viewModel.expense.paidTo
                        viewModelExpensePaidTo = viewModelExpense.getPaidTo();
                        // read viewModel.expense.checkNumber
                        viewModelExpenseCheckNumber = viewModelExpense.getCheckNumber();
                        // read viewModel.expense.taxAmount
                        viewModelExpenseTaxAmount = viewModelExpense.getTaxAmount();
                        // read viewModel.expense.category
                        viewModelExpenseCategory = viewModelExpense.getCategory();
                        // read viewModel.expense.note
                        viewModelExpenseNote = viewModelExpense.getNote();
                    }
                }
            }


        }
        // Listeners are attached only on a full invalidation, because the same listener objects
        // serve for the binding's whole lifetime. A new view model needs no reattachment, since
        // each click reads mViewModel at that moment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnAddPhoto.setOnClickListener(mCallback2);
            this.layoutDate.setOnClickListener(mCallback3);
            this.txtPhotosLabel.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCategory, viewModelExpenseCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCheckNumber, viewModelExpenseCheckNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editNote, viewModelExpenseNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPaidTo, viewModelExpensePaidTo);
            // String.valueOf on the double always shows a decimal part. For example, 12.5 gives
            // "12.5", 10 gives "10.0", and no expense gives "0.0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTaxAmount, java.lang.String.valueOf(viewModelExpenseTaxAmount));
            com.app.bribedor.presentation.BindingAdapters.setExpensePhoto(this.ivPhoto, viewModelExpenseAttachmentLink);
            com.app.bribedor.presentation.BindingAdapters.setExpenseDate(this.tvDate, viewModelExpenseDate);
        }
        // Runs after this binding's own updates, so the toolbar's pending changes are applied in
        // the same pass.
        executeBindingsOn(includedToolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.app.bribedor.presentation.expense.viewmodel.ExpenseEditViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull_1 = false;
        boolean viewModelJavaLangObjectNull_2 = false;


        switch (sourceId) {
            // Ids 1 and 2 both call onAddPhotoClicked, so the photos label and the add-photo
            // button act the same. With a null view model, every click does nothing.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull_2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_2) {



                    viewModel.onAddPhotoClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAddPhotoClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {



                    viewModel.onDateClicked();
                }
                break;
            }
        }
    }
}
