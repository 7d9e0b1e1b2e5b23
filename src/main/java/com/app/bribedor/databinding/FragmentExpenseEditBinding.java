/*
 * Gives typed access to the fragment_expense_edit layout: every inflate overload ends in
 * inflateInternal with that layout id, and both bind overloads wrap a view that already holds it.
 * The shorter public forms fill in DataBindingUtil's default component, so callers do not need the
 * deprecated overloads.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;

/**
 * Binding for fragment_expense_edit, a layout with its root only. It declares no variables.
 */
public abstract class FragmentExpenseEditBinding extends ViewDataBinding {
  /**
   * The concrete subclass passes zero as the local field count, since nothing in this layout is
   * observed.
   */
  protected FragmentExpenseEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentExpenseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpenseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated root is not added to root, though root still supplies
    // its layout parameters.
    return ViewDataBinding.<FragmentExpenseEditBinding>inflateInternal(inflater, R.layout.fragment_expense_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExpenseEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpenseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentExpenseEditBinding>inflateInternal(inflater, R.layout.fragment_expense_edit, null, false, component);
  }

  public static FragmentExpenseEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExpenseEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type; the view must come from fragment_expense_edit.
    return (FragmentExpenseEditBinding)bind(component, view, R.layout.fragment_expense_edit);
  }
}
