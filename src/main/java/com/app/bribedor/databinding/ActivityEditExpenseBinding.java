/*
 * Declares the typed view handles and the single bindable ExpenseEditViewModel variable for the
 * activity_edit_expense layout. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or the inherited bind with that layout id. setViewModel is left
 * abstract for a subclass, and this class only stores and returns mViewModel.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.app.bribedor.presentation.expense.viewmodel.ExpenseEditViewModel;

/**
 * Holds final handles for the form's text inputs, two autocomplete fields, the payment spinner,
 * the photo button and image view, the layout containers and their labels, each set once by the
 * constructor.
 */
public abstract class ActivityEditExpenseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddPhoto;

  @NonNull
  public final EditText editAmount;

  /**
   * An AutoCompleteTextView rather than a plain EditText, so suggestions can be supplied through
   * an adapter set on it.
   */
  @NonNull
  public final AutoCompleteTextView editCategory;

  @NonNull
  public final EditText editCheckNumber;

  @NonNull
  public final EditText editNote;

  @NonNull
  public final AutoCompleteTextView editPaidTo;

  @NonNull
  public final EditText editTaxAmount;

  /**
   * Binding of the included toolbar layout; its widgets are reached through it rather than as
   * fields here.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RelativeLayout layoutAmount;

  @NonNull
  public final RelativeLayout layoutDate;

  @NonNull
  public final LinearLayout layoutDateAmount;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatSpinner spnPaymentMethod;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvCategoryLabel;

  @NonNull
  public final TextView tvCheckNumberLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvNoteLabel;

  @NonNull
  public final TextView tvPaidToLabel;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvTaxAmountLabel;

  @NonNull
  public final TextView txtPhotosLabel;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it, possibly null.
   */
  @Bindable
  protected ExpenseEditViewModel mViewModel;

  /**
   * Views arrive by position, so a subclass must pass them in this exact order; _localFieldCount
   * is the number of observable fields the base class will track.
   */
  protected ActivityEditExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddPhoto, EditText editAmount, AutoCompleteTextView editCategory,
      EditText editCheckNumber, EditText editNote, AutoCompleteTextView editPaidTo,
      EditText editTaxAmount, ToolbarBinding includedToolbar, ImageView ivPhoto,
      RelativeLayout layoutAmount, RelativeLayout layoutDate, LinearLayout layoutDateAmount,
      View separator, AppCompatSpinner spnPaymentMethod, TextView tvAmountLabel,
      TextView tvCategoryLabel, TextView tvCheckNumberLabel, TextView tvDate, TextView tvDateLabel,
      TextView tvNoteLabel, TextView tvPaidToLabel, TextView tvPaymentMethod,
      TextView tvTaxAmountLabel, TextView txtPhotosLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPhoto = btnAddPhoto;
    this.editAmount = editAmount;
    this.editCategory = editCategory;
    this.editCheckNumber = editCheckNumber;
    this.editNote = editNote;
    this.editPaidTo = editPaidTo;
    this.editTaxAmount = editTaxAmount;
    this.includedToolbar = includedToolbar;
    this.ivPhoto = ivPhoto;
    this.layoutAmount = layoutAmount;
    this.layoutDate = layoutDate;
    this.layoutDateAmount = layoutDateAmount;
    this.separator = separator;
    this.spnPaymentMethod = spnPaymentMethod;
    this.tvAmountLabel = tvAmountLabel;
    this.tvCategoryLabel = tvCategoryLabel;
    this.tvCheckNumberLabel = tvCheckNumberLabel;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvNoteLabel = tvNoteLabel;
    this.tvPaidToLabel = tvPaidToLabel;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvTaxAmountLabel = tvTaxAmountLabel;
    this.txtPhotosLabel = txtPhotosLabel;
  }

  public abstract void setViewModel(@Nullable ExpenseEditViewModel viewModel);

  @Nullable
  public ExpenseEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under an optional parent with the default component; with attachToRoot true the root
   * view is added to root, otherwise root only provides layout parameters.
   */
  @NonNull
  public static ActivityEditExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditExpenseBinding>inflateInternal(inflater, R.layout.activity_edit_expense, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the chained overload passes null and false, so no parent layout
   * parameters are applied.
   */
  @NonNull
  public static ActivityEditExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditExpenseBinding>inflateInternal(inflater, R.layout.activity_edit_expense, null, false, component);
  }

  /**
   * For a view already inflated from activity_edit_expense; the view is expected to be that
   * layout's root.
   */
  public static ActivityEditExpenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditExpenseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditExpenseBinding)bind(component, view, R.layout.activity_edit_expense);
  }
}
