/*
 * Writes an Expense into the detail screen. setExpense stores the expense and marks bit 0x2,
 * invalidateAll marks 0x4, and executeBindings copies the expense's fields into the text views and
 * hides each optional row whose value is empty. Bit 0x1 tracks changes in the included toolbar,
 * whose binding is invalidated, given the lifecycle owner and executed together with this one. The
 * expense is a plain object, not LiveData, so the views change only when setExpense is called
 * again or the binding is invalidated.
 */
package com.app.bribedor.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.bribedor.R;
import com.bribedor.domain.expense.Expense;

public class ActivityExpenseDetailBindingImpl extends ActivityExpenseDetailBinding {

  /**
   * The toolbar include sits in the root view and takes slot 14 of the 23 binding slots.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views with an id but no expression fill slots 15 to 22. photo and attachmentFileName are among
   * them, so executeBindings never changes them.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar"},
        new int[] {14},
        new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 15);
    sViewsWithIds.put(R.id.labelDate, 16);
    sViewsWithIds.put(R.id.labelPaidTo, 17);
    sViewsWithIds.put(R.id.labelCategory, 18);
    sViewsWithIds.put(R.id.labelAmount, 19);
    sViewsWithIds.put(R.id.separator1, 20);
    sViewsWithIds.put(R.id.photo, 21);
    sViewsWithIds.put(R.id.attachmentFileName, 22);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bit meanings: 0x1 means the toolbar changed, 0x2 a new expense, and 0x4 a full invalidation.
   * The initial all-ones value is replaced with 0x4 by the constructor's invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityExpenseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Collects the views under root into a 23-slot array laid out by sIncludes and sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private ActivityExpenseDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Only one observed slot is reserved, because the toolbar is the only thing this binding
    // listens to.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (com.app.bribedor.databinding.ToolbarBinding) bindings[14]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[21]
        , (androidx.core.widget.NestedScrollView) bindings[15]
        , (android.view.View) bindings[20]
        , (android.widget.TextView) bindings[10]
        );
    // mapBindings has already used the layout tags to find these views, so the tags are cleared
    // once the fields hold them.
    this.amount.setTag(null);
    this.category.setTag(null);
    this.checkNumber.setTag(null);
    this.date.setTag(null);
    setContainedBinding(this.includedToolbar);
    this.labelAttachment.setTag(null);
    this.labelCheckNumber.setTag(null);
    this.labelNote.setTag(null);
    this.labelPaymentMethod.setTag(null);
    this.labelTaxAmount.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.note.setTag(null);
    this.paidTo.setTag(null);
    this.paymentMethod.setTag(null);
    this.taxAmount.setTag(null);
    setRootTag(root);
    // Schedules the first full bind; until it runs, every view shows its layout defaults.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns the mask instead of OR-ing into it, so a full invalidation replaces whatever bits
      // were pending.
      mDirtyFlags = 0x4L;
    }
    includedToolbar.invalidateAll();
    requestRebind();
  }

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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 2 is the same id setExpense reports. Other ids return false, and an argument
    // that is not an Expense fails the cast.
    if (2 == variableId) {
      setExpense((com.bribedor.domain.expense.Expense) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setExpense(@Nullable Expense Expense) {
    // Stores the expense before marking 0x2, so the next executeBindings reads the new value. null
    // is accepted and hides every optional row.
    this.mExpense = Expense;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 holds the toolbar here, because this binding observes no LiveData.
      case 0 :
        return onChangeIncludedToolbar((com.app.bribedor.databinding.ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedToolbar(ToolbarBinding IncludedToolbar, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes the snapshot and clears the mask under the lock, so bits set by another thread after
      // this point carry over to the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    double expenseAmount = 0.0;
    boolean expenseAttachmentLinkEmpty = false;
    java.lang.String expenseAttachmentLink = null;
    java.lang.String expenseNote = null;
    java.lang.String expenseCheckNumber = null;
    org.joda.time.DateTime expenseDate = null;
    double expenseTaxAmount = 0.0;
    java.lang.String expensePaidTo = null;
    boolean expensePaymentMethodEmpty = false;
    boolean expenseCheckNumberEmpty = false;
    java.lang.String expensePaymentMethod = null;
    com.bribedor.domain.expense.Expense expense = mExpense;
    java.lang.String expenseCategory = null;
    boolean expenseNoteEmpty = false;
    boolean expenseTaxAmountGreaterThan0 = false;
    int expenseNoteViewVISIBLEViewGONE = 0;
    int expenseCheckNumberEmptyLabelCheckNumberAndroidVISIBILITYVISIBLELabelCheckNumberAndroidVISIBILITYGONE = 0;
    int expensePaymentMethodEmptyViewGONEViewVISIBLE = 0;
    int labelNoteAndroidVISIBILITYGONEVISIBLE = 0;
    int checkNumberAndroidVISIBILITYGONE = 0;
    int labelAttachmentAndroidVISIBILITYGONEVISIBLE = 0;
    int expenseTaxAmountGreaterThan0ViewGONEViewVISIBLE = 0;

    // 0x6 = 0x2 | 0x4, meaning a new expense or a full invalidation. A toolbar-only change (0x1)
    // skips every view update below.
    if ((dirtyFlags & 0x6L) != 0) {

      // With a null expense, every string stays null and both amounts stay 0.0. Every optional row
      // is then hidden, and setExpenseAmount receives 0.0 for the amount.
      if (expense != null) {
        expenseAmount = expense.getAmount();
        expenseNote = expense.getNote();
        expenseCheckNumber = expense.getCheckNumber();
        expenseAttachmentLink = expense.getAttachmentLink();
        expensePaidTo = expense.getPaidTo();
        expenseDate = expense.getDate();
        expenseCategory = expense.getCategory();
        expensePaymentMethod = expense.getPaymentMethod();
        expenseTaxAmount = expense.getTaxAmount();
      }

      // TextUtils.isEmpty is true for null and for "", so a missing value and an empty one are
      // treated alike. A string of spaces counts as non-empty and stays visible.
      expenseNoteEmpty = TextUtils.isEmpty(expenseNote);
      expenseCheckNumberEmpty = TextUtils.isEmpty(expenseCheckNumber);
      expenseAttachmentLinkEmpty = TextUtils.isEmpty(expenseAttachmentLink);
      expensePaymentMethodEmpty = TextUtils.isEmpty(expensePaymentMethod);
      expenseTaxAmountGreaterThan0 = expenseTaxAmount > 0.0;
      if ((dirtyFlags & 0x6L) != 0) {
        // Each pair of bits records in the local dirtyFlags which branch a condition took. For
        // example, an empty note adds 0x10 and a non-empty one adds 0x8; an empty check number
        // adds 0x100, otherwise 0x80.
        dirtyFlags |= expenseNoteEmpty ? 0x10L : 0x8L;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= expenseCheckNumberEmpty ? 0x100L : 0x80L;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= expenseAttachmentLinkEmpty ? 0x400L : 0x200L;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= expensePaymentMethodEmpty ? 0x40L : 0x20L;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= expenseTaxAmountGreaterThan0 ? 0x1000L : 0x800L;
      }

      // empty values hide the value and its label
      expenseNoteViewVISIBLEViewGONE = expenseNoteEmpty ? View.GONE : View.VISIBLE;
      // The note label reuses the note's visibility, so the value and its label always appear or
      // disappear together.
      labelNoteAndroidVISIBILITYGONEVISIBLE = expenseNoteViewVISIBLEViewGONE;
      expenseCheckNumberEmptyLabelCheckNumberAndroidVISIBILITYVISIBLELabelCheckNumberAndroidVISIBILITYGONE = expenseCheckNumberEmpty ? View.GONE : View.VISIBLE;
      checkNumberAndroidVISIBILITYGONE = expenseCheckNumberEmptyLabelCheckNumberAndroidVISIBILITYVISIBLELabelCheckNumberAndroidVISIBILITYGONE;
      // Only the attachment label is toggled. photo and attachmentFileName keep the visibility set
      // in the layout.
      labelAttachmentAndroidVISIBILITYGONEVISIBLE = expenseAttachmentLinkEmpty ? View.GONE : View.VISIBLE;
      expensePaymentMethodEmptyViewGONEViewVISIBLE = expensePaymentMethodEmpty ? View.GONE : View.VISIBLE;
      // Tax is the only row shown by a numeric test. For example, 2.5 shows the tax and its label,
      // while 0.0 or any negative amount hides both.
      expenseTaxAmountGreaterThan0ViewGONEViewVISIBLE = expenseTaxAmountGreaterThan0 ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The amount has no visibility rule, so it is always shown, even as 0.0 when no expense is
      // set.
      com.app.bribedor.presentation.BindingAdapters.setExpenseAmount(this.amount, expenseAmount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.category, expenseCategory);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkNumber, expenseCheckNumber);
      this.checkNumber.setVisibility(expenseCheckNumberEmptyLabelCheckNumberAndroidVISIBILITYVISIBLELabelCheckNumberAndroidVISIBILITYGONE);
      com.app.bribedor.presentation.BindingAdapters.setExpenseDate(this.date, expenseDate);
      this.labelAttachment.setVisibility(labelAttachmentAndroidVISIBILITYGONEVISIBLE);
      this.labelCheckNumber.setVisibility(checkNumberAndroidVISIBILITYGONE);
      this.labelNote.setVisibility(labelNoteAndroidVISIBILITYGONEVISIBLE);
      this.labelPaymentMethod.setVisibility(expensePaymentMethodEmptyViewGONEViewVISIBLE);
      this.labelTaxAmount.setVisibility(expenseTaxAmountGreaterThan0ViewGONEViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.note, expenseNote);
      this.note.setVisibility(expenseNoteViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paidTo, expensePaidTo);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethod, expensePaymentMethod);
      this.paymentMethod.setVisibility(expensePaymentMethodEmptyViewGONEViewVISIBLE);
      this.taxAmount.setVisibility(expenseTaxAmountGreaterThan0ViewGONEViewVISIBLE);
      // The tax text is written even when the row is hidden, so the hidden view still holds the
      // current value.
      com.app.bribedor.presentation.BindingAdapters.setExpenseAmount(this.taxAmount, expenseTaxAmount);
    }
    // Runs after this binding's own updates, so the toolbar's pending changes are applied in the
    // same pass.
    executeBindingsOn(includedToolbar);
  }
}
