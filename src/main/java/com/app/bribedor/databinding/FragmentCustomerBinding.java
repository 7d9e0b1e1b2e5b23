/*
 * Holds the customer screen's add button, nested toolbar binding and list, plus the bindable
 * CustomersViewModel variable. The concrete subclass writes mViewModel through setViewModel, and
 * getViewModel reads it back. The static inflate and bind overloads all resolve through
 * ViewDataBinding with R.layout.fragment_customer.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.app.bribedor.presentation.customer.viewmodel.CustomersViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for fragment_customer: the customer list, its add button and the included toolbar, plus
 * the CustomersViewModel variable.
 */
public abstract class FragmentCustomerBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnAdd;

  /**
   * A binding of its own for the included toolbar layout, not a plain view; the subclass forwards
   * invalidation and lifecycle to it.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected CustomersViewModel mViewModel;

  protected FragmentCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnAdd, ToolbarBinding includedToolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.includedToolbar = includedToolbar;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable CustomersViewModel viewModel);

  @Nullable
  public CustomersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component and, when attachToRoot is true, adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomerBinding>inflateInternal(inflater, R.layout.fragment_customer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so layout parameters from a container are not applied and nothing is attached.
    return ViewDataBinding.<FragmentCustomerBinding>inflateInternal(inflater, R.layout.fragment_customer, null, false, component);
  }

  public static FragmentCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_customer, casting the mapper's result to this
    // type.
    return (FragmentCustomerBinding)bind(component, view, R.layout.fragment_customer);
  }
}
