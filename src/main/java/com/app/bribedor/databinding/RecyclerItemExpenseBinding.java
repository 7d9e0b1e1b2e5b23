/*
 * Declares the typed handle for the expense list row: the root ConstraintLayout, four TextViews,
 * and a bindable Expense that a subclass applies through setExpense. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with the recycler_item_expense layout. bind wraps a view
 * already inflated from that layout. The overloads that take no component argument pass
 * DataBindingUtil's default component.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.bribedor.domain.expense.Expense;

public abstract class RecyclerItemExpenseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPaidTo;

  /**
   * Holds the last expense given to setExpense. getExpense returns it unchanged, and it may be
   * null.
   */
  @Bindable
  protected Expense mExpense;

  /**
   * The concrete subclass resolves the views before calling this constructor; the base only stores
   * them in the final public fields.
   */
  protected RecyclerItemExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutParent, TextView tvAmount, TextView tvCategory, TextView tvDate,
      TextView tvPaidTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutParent = layoutParent;
    this.tvAmount = tvAmount;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvPaidTo = tvPaidTo;
  }

  /**
   * Implementations must store the expense and schedule a rebind so the views pick up its values.
   */
  public abstract void setExpense(@Nullable Expense expense);

  @Nullable
  public Expense getExpense() {
    return mExpense;
  }

  /**
   * The parent supplies layout params for the row, and attachToRoot decides whether the row is
   * also added to it.
   */
  @NonNull
  public static RecyclerItemExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemExpenseBinding>inflateInternal(inflater, R.layout.recycler_item_expense, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return ViewDataBinding.<RecyclerItemExpenseBinding>inflateInternal(inflater, R.layout.recycler_item_expense, null, false, component);
  }

  public static RecyclerItemExpenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemExpenseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from recycler_item_expense.
    return (RecyclerItemExpenseBinding)bind(component, view, R.layout.recycler_item_expense);
  }
}
