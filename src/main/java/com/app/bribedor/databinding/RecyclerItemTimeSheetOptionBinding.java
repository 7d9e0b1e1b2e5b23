/*
 * Gives typed access to the time sheet option row. The static inflate and bind methods produce a
 * binding for R.layout.recycler_item_time_sheet_option, and the constructor stores the three text
 * views it receives. With no bindable variable, nothing here writes to these views, so the caller
 * sets their text directly. The overloads that are not deprecated forward DataBindingUtil's
 * default component to the deprecated ones.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;

/**
 * Binding for recycler_item_time_sheet_option: a job to clock into, with its name, address and
 * customer name, which the adapter fills. It declares no variables.
 */
public abstract class RecyclerItemTimeSheetOptionBinding extends ViewDataBinding {
  /**
   * Address text view, written by the caller.
   */
  @NonNull
  public final TextView tvAddress;

  /**
   * Customer name text view, written by the caller.
   */
  @NonNull
  public final TextView tvCustomerName;

  /**
   * Job name text view, written by the caller.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Views are passed in the order address, customer name, name; swapping two arguments would put
   * texts in the wrong views.
   */
  protected RecyclerItemTimeSheetOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAddress, TextView tvCustomerName, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvName = tvName;
  }

  @NonNull
  public static RecyclerItemTimeSheetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemTimeSheetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<RecyclerItemTimeSheetOptionBinding>inflateInternal(inflater, R.layout.recycler_item_time_sheet_option, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemTimeSheetOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemTimeSheetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<RecyclerItemTimeSheetOptionBinding>inflateInternal(inflater, R.layout.recycler_item_time_sheet_option, null, false, component);
  }

  public static RecyclerItemTimeSheetOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemTimeSheetOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from recycler_item_time_sheet_option.
    return (RecyclerItemTimeSheetOptionBinding)bind(component, view, R.layout.recycler_item_time_sheet_option);
  }
}
