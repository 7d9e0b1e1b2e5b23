/*
 * Typed entry point for the fragment_expenses layout: the list, progress bar, add button and
 * nested toolbar binding are final fields set once at construction, and the ExpenseListViewModel
 * is held for the concrete subclass to store through setViewModel. Every inflate overload ends in
 * inflateInternal with the fragment_expenses id, the non-deprecated ones supplying
 * DataBindingUtil's default component, and bind wraps a view already inflated from that layout.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.app.bribedor.presentation.expense.viewmodel.ExpenseListViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for fragment_expenses: the expense list, a progress bar, the add button and the included
 * toolbar, plus the ExpenseListViewModel variable.
 */
public abstract class FragmentExpensesBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnAdd;

  /**
   * A full child binding rather than a view, so the toolbar's own fields and pending bindings are
   * reached through it.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setViewModel is called; getViewModel returns it as stored.
   */
  @Bindable
  protected ExpenseListViewModel mViewModel;

  /**
   * The subclass passes one local field, for the included toolbar, and the views taken from its
   * mapped slots.
   */
  protected FragmentExpensesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnAdd, ToolbarBinding includedToolbar, ProgressBar progressBar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.includedToolbar = includedToolbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and notifies listeners of
   * BR.viewModel.
   */
  public abstract void setViewModel(@Nullable ExpenseListViewModel viewModel);

  @Nullable
  public ExpenseListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExpensesBinding>inflateInternal(inflater, R.layout.fragment_expenses, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentExpensesBinding>inflateInternal(inflater, R.layout.fragment_expenses, null, false, component);
  }

  public static FragmentExpensesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExpensesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExpensesBinding)bind(component, view, R.layout.fragment_expenses);
  }
}
