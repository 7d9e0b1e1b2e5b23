/*
 * Declares the typed view holder for a customer row. It exposes the customer container, the tags
 * container, and the address, name and phone text views, plus the Customer being shown. Static
 * factories inflate R.layout.recycler_item_customer or wrap an existing view. Each overload
 * without a component argument passes DataBindingUtil's default component to its deprecated twin.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.bribedor.domain.customer.Customer;

public abstract class RecyclerItemCustomerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutCustomer;

  @NonNull
  public final LinearLayout layoutTags;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Holds the Customer last passed to setCustomer, and is null until one is set. getCustomer
   * returns it.
   */
  @Bindable
  protected Customer mCustomer;

  /**
   * All five views are kept in final fields and stay fixed for the binding's lifetime.
   * _localFieldCount goes to the base class unchanged.
   */
  protected RecyclerItemCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutCustomer, LinearLayout layoutTags, TextView tvAddress, TextView tvName,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCustomer = layoutCustomer;
    this.layoutTags = layoutTags;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  /**
   * Subclasses supply how the customer is stored and how the row is refreshed from it.
   */
  public abstract void setCustomer(@Nullable Customer Customer);

  @Nullable
  public Customer getCustomer() {
    return mCustomer;
  }

  @NonNull
  public static RecyclerItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the customer layout with root supplying layout params, and adds the view to root
    // only when attachToRoot is true.
    return ViewDataBinding.<RecyclerItemCustomerBinding>inflateInternal(inflater, R.layout.recycler_item_customer, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated view stays detached.
    return ViewDataBinding.<RecyclerItemCustomerBinding>inflateInternal(inflater, R.layout.recycler_item_customer, null, false, component);
  }

  public static RecyclerItemCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated customer row view, and casts the result to this type.
    return (RecyclerItemCustomerBinding)bind(component, view, R.layout.recycler_item_customer);
  }
}
