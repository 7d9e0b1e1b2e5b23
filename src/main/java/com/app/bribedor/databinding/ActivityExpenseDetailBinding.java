/*
 * Declares the binding for the activity_expense_detail layout. Final fields expose each view, the
 * included toolbar is exposed as its own ToolbarBinding, and a bindable Expense holds the data. An
 * implementing class writes that Expense into the views when setExpense is called. The static
 * inflate and bind methods give callers an instance either from a LayoutInflater or from an
 * already inflated view; both go through ViewDataBinding with this layout's resource id.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.bribedor.domain.expense.Expense;

/**
 * Abstract class to help to generate layout to show expense details.
 *
 */
public abstract class ActivityExpenseDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView attachmentFileName;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView checkNumber;

  @NonNull
  public final TextView date;

  /**
   * Holds the included toolbar as a binding rather than a plain view, so its own views and state
   * are reached through it.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final TextView labelAttachment;

  @NonNull
  public final TextView labelCategory;

  @NonNull
  public final TextView labelCheckNumber;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelNote;

  @NonNull
  public final TextView labelPaidTo;

  @NonNull
  public final TextView labelPaymentMethod;

  @NonNull
  public final TextView labelTaxAmount;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView paidTo;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator1;

  @NonNull
  public final TextView taxAmount;

  /**
   * The Expense shown by the screen. It is null until setExpense is first called, and getExpense
   * returns it as stored.
   */
  @Bindable
  protected Expense mExpense;

  /**
   * _localFieldCount is how many observed slots the subclass reserves. Every view argument is
   * stored unchanged in the field of the same name.
   */
  protected ActivityExpenseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, TextView attachmentFileName, TextView category, TextView checkNumber,
      TextView date, ToolbarBinding includedToolbar, TextView labelAmount,
      TextView labelAttachment, TextView labelCategory, TextView labelCheckNumber,
      TextView labelDate, TextView labelNote, TextView labelPaidTo, TextView labelPaymentMethod,
      TextView labelTaxAmount, TextView note, TextView paidTo, TextView paymentMethod,
      ImageView photo, NestedScrollView scrollView, View separator1, TextView taxAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.attachmentFileName = attachmentFileName;
    this.category = category;
    this.checkNumber = checkNumber;
    this.date = date;
    this.includedToolbar = includedToolbar;
    this.labelAmount = labelAmount;
    this.labelAttachment = labelAttachment;
    this.labelCategory = labelCategory;
    this.labelCheckNumber = labelCheckNumber;
    this.labelDate = labelDate;
    this.labelNote = labelNote;
    this.labelPaidTo = labelPaidTo;
    this.labelPaymentMethod = labelPaymentMethod;
    this.labelTaxAmount = labelTaxAmount;
    this.note = note;
    this.paidTo = paidTo;
    this.paymentMethod = paymentMethod;
    this.photo = photo;
    this.scrollView = scrollView;
    this.separator1 = separator1;
    this.taxAmount = taxAmount;
  }

  /**
   * Accepts null. The implementation in this package stores the value, marks the expense bit dirty
   * and requests a rebind.
   */
  public abstract void setExpense(@Nullable Expense expense);

  @Nullable
  public Expense getExpense() {
    return mExpense;
  }

  @NonNull
  public static ActivityExpenseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpenseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. If root is null, no parent
    // layout params are applied.
    return ViewDataBinding.<ActivityExpenseDetailBinding>inflateInternal(inflater, R.layout.activity_expense_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpenseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpenseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityExpenseDetailBinding>inflateInternal(inflater, R.layout.activity_expense_detail, null, false, component);
  }

  public static ActivityExpenseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpenseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an inflated activity_expense_detail layout. Passing
    // the layout id lets bind create the matching binding.
    return (ActivityExpenseDetailBinding)bind(component, view, R.layout.activity_expense_detail);
  }
}
