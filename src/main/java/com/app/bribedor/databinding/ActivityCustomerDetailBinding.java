/*
 * Declares the customer detail layout binding as an abstract base. It holds final references to
 * the screen's views, plus two child bindings for the included notes and toolbar layouts. It also
 * declares two bindable variables, the view model and the customer. Their setters are abstract and
 * left to a concrete subclass, while the getters just return the protected fields. Static
 * factories inflate R.layout.activity_customer_detail or bind an existing view, and cast the
 * result to this type.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.app.bribedor.presentation.customer.viewmodel.CustomerDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.bribedor.domain.customer.Customer;

public abstract class ActivityCustomerDetailBinding extends ViewDataBinding {

  /**
   * Each view field is final and marked non-null, set once by the constructor from the subclass's
   * lookup.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnAddProperty;

  @NonNull
  public final ImageButton btnMobileCall;

  @NonNull
  public final ImageButton btnMobileText;

  @NonNull
  public final ImageButton btnPhoneCall;

  @NonNull
  public final ImageButton btnSendEmail;

  @NonNull
  public final TextView businessName;

  @NonNull
  public final TextView customerNote;

  @NonNull
  public final TextView customerSource;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView fax;

  /**
   * This is a child binding for an included layout, not a plain view, so its views are reached
   * through its own fields.
   */
  @NonNull
  public final ViewNotesAttachmentsBinding includedNotes;

  /**
   * The included toolbar is also held as a binding object, like the notes section above.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final TextView invoiceDeliveryPref;

  @NonNull
  public final TextView jobInstructions;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelBusinessName;

  @NonNull
  public final TextView labelCustomerNote;

  @NonNull
  public final TextView labelCustomerSource;

  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelFax;

  @NonNull
  public final TextView labelInvoiceDeliveryPref;

  @NonNull
  public final TextView labelJobInstructions;

  @NonNull
  public final TextView labelMobile;

  @NonNull
  public final TextView labelPaymentTerm;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextView labelProperties;

  @NonNull
  public final TextView labelReferredBy;

  @NonNull
  public final TextView labelTaxRate;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView paymentTerm;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView prospect;

  /**
   * Lists the customer's properties; nothing in this class fills it.
   */
  @NonNull
  public final RecyclerView recyclerViewProperties;

  @NonNull
  public final TextView referredBy;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Six separator views are kept as plain View references.
   */
  @NonNull
  public final View separator;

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
  public final TextView taxRate;

  @NonNull
  public final TextView userName;

  @Bindable
  protected CustomerDetailViewModel mViewModel;

  /**
   * Holds the customer last passed to setCustomer, or null if none has been set.
   */
  @Bindable
  protected Customer mCustomer;

  /**
   * The subclass must pass the views in exactly this parameter order, because each argument is
   * stored into the field of the same name.
   */
  protected ActivityCustomerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, AppBarLayout appbar, Button btnAddProperty, ImageButton btnMobileCall,
      ImageButton btnMobileText, ImageButton btnPhoneCall, ImageButton btnSendEmail,
      TextView businessName, TextView customerNote, TextView customerSource, TextView discount,
      TextView email, TextView fax, ViewNotesAttachmentsBinding includedNotes,
      ToolbarBinding includedToolbar, TextView invoiceDeliveryPref, TextView jobInstructions,
      TextView labelAddress, TextView labelBusinessName, TextView labelCustomerNote,
      TextView labelCustomerSource, TextView labelDiscount, TextView labelEmail, TextView labelFax,
      TextView labelInvoiceDeliveryPref, TextView labelJobInstructions, TextView labelMobile,
      TextView labelPaymentTerm, TextView labelPhone, TextView labelProperties,
      TextView labelReferredBy, TextView labelTaxRate, TextView mobile, TextView paymentTerm,
      TextView phone, TextView prospect, RecyclerView recyclerViewProperties,
      TextView referredBy, NestedScrollView scrollView, View separator, View separator1,
      View separator2, View separator3, View separator4, View separator5, TextView taxRate,
      TextView userName) {
    // _localFieldCount tells the base class how many observed slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.appbar = appbar;
    this.btnAddProperty = btnAddProperty;
    this.btnMobileCall = btnMobileCall;
    this.btnMobileText = btnMobileText;
    this.btnPhoneCall = btnPhoneCall;
    this.btnSendEmail = btnSendEmail;
    this.businessName = businessName;
    this.customerNote = customerNote;
    this.customerSource = customerSource;
    this.discount = discount;
    this.email = email;
    this.fax = fax;
    this.includedNotes = includedNotes;
    this.includedToolbar = includedToolbar;
    this.invoiceDeliveryPref = invoiceDeliveryPref;
    this.jobInstructions = jobInstructions;
    this.labelAddress = labelAddress;
    this.labelBusinessName = labelBusinessName;
    this.labelCustomerNote = labelCustomerNote;
    this.labelCustomerSource = labelCustomerSource;
    this.labelDiscount = labelDiscount;
    this.labelEmail = labelEmail;
    this.labelFax = labelFax;
    this.labelInvoiceDeliveryPref = labelInvoiceDeliveryPref;
    this.labelJobInstructions = labelJobInstructions;
    this.labelMobile = labelMobile;
    this.labelPaymentTerm = labelPaymentTerm;
    this.labelPhone = labelPhone;
    this.labelProperties = labelProperties;
    this.labelReferredBy = labelReferredBy;
    this.labelTaxRate = labelTaxRate;
    this.mobile = mobile;
    this.paymentTerm = paymentTerm;
    this.phone = phone;
    this.prospect = prospect;
    this.recyclerViewProperties = recyclerViewProperties;
    this.referredBy = referredBy;
    this.scrollView = scrollView;
    this.separator = separator;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.taxRate = taxRate;
    this.userName = userName;
  }

  /**
   * Abstract; the concrete binding defines what storing a view model does.
   */
  public abstract void setViewModel(@Nullable CustomerDetailViewModel viewModel);

  @Nullable
  public CustomerDetailViewModel getViewModel() {
    // Returns the stored field directly, which is null until a view model has been set.
    return mViewModel;
  }

  /**
   * Abstract, like setViewModel; a null customer is allowed by the annotation.
   */
  public abstract void setCustomer(@Nullable Customer customer);

  @Nullable
  public Customer getCustomer() {
    // Returns whatever customer the subclass last stored, or null.
    return mCustomer;
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and the cast relies on that layout producing this
    // binding type.
    return (ActivityCustomerDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view is not attached anywhere.
    return (ActivityCustomerDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_detail, null, false, component);
  }

  public static ActivityCustomerDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_customer_detail layout for the lookup by that id to
    // produce this binding.
    return (ActivityCustomerDetailBinding)bind(component, view, R.layout.activity_customer_detail);
  }
}
