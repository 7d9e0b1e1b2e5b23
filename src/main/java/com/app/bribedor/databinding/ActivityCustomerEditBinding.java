/*
 * Declares the typed view handles and two bindable variables, a CustomerEditViewModel and a
 * Customer, for the activity_customer_edit layout, so an activity can reach its fields without
 * looking views up by id. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or the inherited bind, with that layout id. The setters are left
 * abstract for a subclass such as ActivityCustomerEditBindingImpl, which maps the inflated views
 * into the constructor and copies Customer values into the fields.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.app.bribedor.presentation.customer.viewmodel.CustomerEditViewModel;
import com.bribedor.domain.customer.Customer;

/**
 * Every view field is final and set once by the constructor, so adding a view to the layout means
 * adding both a field and a constructor parameter in matching order.
 */
public abstract class ActivityCustomerEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText editAddressLine1;

  @NonNull
  public final EditText editAddressLine2;

  @NonNull
  public final EditText editBusinessName;

  @NonNull
  public final EditText editCity;

  @NonNull
  public final EditText editCustomerSource;

  @NonNull
  public final EditText editDiscount;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editFax;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editInvoiceDeliveryPref;

  @NonNull
  public final EditText editJobInstructions;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editPaymentTerm;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editReferredBy;

  @NonNull
  public final EditText editState;

  @NonNull
  public final EditText editZipCode;

  /**
   * Holds the binding of the included toolbar layout rather than a plain view, so toolbar widgets
   * are reached through this nested binding.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final TextView labelProspect;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final SwitchCompat switchProspect;

  /**
   * Read back by getViewModel and written only through the abstract setViewModel, so the subclass
   * decides whether setting it does anything beyond storing it.
   */
  @Bindable
  protected CustomerEditViewModel mViewModel;

  /**
   * Source of the values shown in the edit fields; null is allowed and getCustomer returns it
   * unchanged.
   */
  @Bindable
  protected Customer mCustomer;

  /**
   * Receives views by position, not by name: a subclass must pass them in exactly this parameter
   * order, and _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected ActivityCustomerEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editAddressLine1, EditText editAddressLine2, EditText editBusinessName,
      EditText editCity, EditText editCustomerSource, EditText editDiscount, EditText editEmail,
      EditText editFax, EditText editFirstName, EditText editInvoiceDeliveryPref,
      EditText editJobInstructions, EditText editLastName, EditText editMobile,
      EditText editPaymentTerm, EditText editPhone, EditText editReferredBy, EditText editState,
      EditText editZipCode, ToolbarBinding includedToolbar, TextView labelProspect,
      View separator1, View separator2, View separator3, View separator4, View separator5,
      SwitchCompat switchProspect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAddressLine1 = editAddressLine1;
    this.editAddressLine2 = editAddressLine2;
    this.editBusinessName = editBusinessName;
    this.editCity = editCity;
    this.editCustomerSource = editCustomerSource;
    this.editDiscount = editDiscount;
    this.editEmail = editEmail;
    this.editFax = editFax;
    this.editFirstName = editFirstName;
    this.editInvoiceDeliveryPref = editInvoiceDeliveryPref;
    this.editJobInstructions = editJobInstructions;
    this.editLastName = editLastName;
    this.editMobile = editMobile;
    this.editPaymentTerm = editPaymentTerm;
    this.editPhone = editPhone;
    this.editReferredBy = editReferredBy;
    this.editState = editState;
    this.editZipCode = editZipCode;
    this.includedToolbar = includedToolbar;
    this.labelProspect = labelProspect;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.switchProspect = switchProspect;
  }

  public abstract void setViewModel(@Nullable CustomerEditViewModel viewModel);

  @Nullable
  public CustomerEditViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCustomer(@Nullable Customer customer);

  @Nullable
  public Customer getCustomer() {
    return mCustomer;
  }

  /**
   * Inflates under root with the default component; with attachToRoot false, root only supplies
   * layout parameters and the caller adds the returned binding's root view itself.
   */
  @NonNull
  public static ActivityCustomerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerEditBinding>inflateInternal(inflater, R.layout.activity_customer_edit, root, attachToRoot, component);
  }

  /**
   * For a standalone inflation: the chained overload reaches inflateInternal with a null parent
   * and attachToRoot false, so the root view gets no parent layout parameters.
   */
  @NonNull
  public static ActivityCustomerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerEditBinding>inflateInternal(inflater, R.layout.activity_customer_edit, null, false, component);
  }

  /**
   * Wraps an already inflated view, which is expected to be the root of the activity_customer_edit
   * layout, using the default component.
   */
  public static ActivityCustomerEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCustomerEditBinding)bind(component, view, R.layout.activity_customer_edit);
  }
}
