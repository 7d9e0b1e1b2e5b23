/*
 * Holds typed handles for each view in the property edit layout, plus two bindable variables, a
 * Property and a PropertyEditViewModel, that a subclass pushes into those views. Callers get an
 * instance through inflate or bind. Every overload ends in the activity_property_edit layout and
 * uses the default binding component unless one is passed. Callers then call setProperty and
 * setViewModel, and the subclass reads mProperty and mViewModel the next time it executes
 * bindings. The getters return whatever was last set, or null before any set.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.app.bribedor.presentation.property.viewmodel.PropertyEditViewModel;
import com.bribedor.domain.property.Property;

/**
 * The view fields are final and are assigned once in the constructor from views the caller has
 * already located, so a fresh layout needs a new binding instance.
 */
public abstract class ActivityPropertyEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText editAddressLine1;

  @NonNull
  public final EditText editAddressLine2;

  @NonNull
  public final EditText editCity;

  @NonNull
  public final EditText editCustomer;

  @NonNull
  public final EditText editLawnSize;

  @NonNull
  public final EditText editManagerContact;

  @NonNull
  public final EditText editManagerName;

  @NonNull
  public final EditText editMulchQuantity;

  @NonNull
  public final EditText editPricePerCut;

  @NonNull
  public final EditText editPropertySize;

  @NonNull
  public final EditText editState;

  @NonNull
  public final EditText editType;

  @NonNull
  public final EditText editZipCode;

  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  /**
   * The subclass reads this when it refreshes the text fields; null is allowed and makes those
   * fields bind to null values.
   */
  @Bindable
  protected Property mProperty;

  /**
   * Supplies the pricing visibility observable; while it is null the price-per-cut field is
   * hidden, because the visibility falls back to false.
   */
  @Bindable
  protected PropertyEditViewModel mViewModel;

  protected ActivityPropertyEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editAddressLine1, EditText editAddressLine2, EditText editCity,
      EditText editCustomer, EditText editLawnSize, EditText editManagerContact,
      EditText editManagerName, EditText editMulchQuantity, EditText editPricePerCut,
      EditText editPropertySize, EditText editState, EditText editType, EditText editZipCode,
      ToolbarBinding includedToolbar, View separator, View separator1, View separator2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAddressLine1 = editAddressLine1;
    this.editAddressLine2 = editAddressLine2;
    this.editCity = editCity;
    this.editCustomer = editCustomer;
    this.editLawnSize = editLawnSize;
    this.editManagerContact = editManagerContact;
    this.editManagerName = editManagerName;
    this.editMulchQuantity = editMulchQuantity;
    this.editPricePerCut = editPricePerCut;
    this.editPropertySize = editPropertySize;
    this.editState = editState;
    this.editType = editType;
    this.editZipCode = editZipCode;
    this.includedToolbar = includedToolbar;
    this.separator = separator;
    this.separator1 = separator1;
    this.separator2 = separator2;
  }

  /**
   * Implementations must store the value in mProperty and schedule a rebind; the getter below only
   * returns the stored field.
   */
  public abstract void setProperty(@Nullable Property property);

  @Nullable
  public Property getProperty() {
    return mProperty;
  }

  public abstract void setViewModel(@Nullable PropertyEditViewModel viewModel);

  @Nullable
  public PropertyEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with the default component; when attachToRoot is true
   * the inflated layout is added to root.
   */
  @NonNull
  public static ActivityPropertyEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPropertyEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPropertyEditBinding>inflateInternal(inflater, R.layout.activity_property_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must place the root view into a
   * container itself.
   */
  @NonNull
  public static ActivityPropertyEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPropertyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPropertyEditBinding>inflateInternal(inflater, R.layout.activity_property_edit, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from activity_property_edit; the cast relies on
   * the view coming from that layout.
   */
  public static ActivityPropertyEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPropertyEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPropertyEditBinding)bind(component, view, R.layout.activity_property_edit);
  }
}
