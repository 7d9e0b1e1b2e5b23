/*
 * Holds typed references to every view with an id in the activity_property_detail layout, plus
 * three bindable variables: a user, a detail view model and a property. Callers obtain an instance
 * through the static inflate or bind factories, which hand the layout id to ViewDataBinding and
 * cast the result. They then supply data through the abstract setters, which a concrete subclass
 * implements. The getters only read back the protected fields those setters are expected to fill.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.app.bribedor.presentation.property.viewmodel.PropertyDetailViewModel;
import com.bribedor.domain.property.Property;
import com.bribedor.domain.user.model.User;

/**
 * Abstract because the three setters have no body here, so a concrete subclass must supply them;
 * the public final view fields are fixed once at construction and never change afterwards.
 */
public abstract class ActivityPropertyDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressLine;

  @NonNull
  public final Button btnAddMeasurement;

  @NonNull
  public final Button btnAddPhoto;

  @NonNull
  public final ImageButton btnCall;

  @NonNull
  public final Button btnSeeAllPhotos;

  @NonNull
  public final TextView cityStateZip;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerPhone;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameMap;

  /**
   * This is a nested binding object for an included layout, not a view, so the notes and
   * attachments views are reached through its own fields.
   */
  @NonNull
  public final ViewNotesAttachmentsBinding includedNotes;

  /**
   * Same pattern as includedNotes: the toolbar's views are reached through this ToolbarBinding
   * rather than directly.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final TextView labelCustomer;

  @NonNull
  public final TextView labelLawnSize;

  @NonNull
  public final TextView labelMeasurements;

  @NonNull
  public final TextView labelMulch;

  @NonNull
  public final TextView labelPMContact;

  @NonNull
  public final TextView labelPhotos;

  @NonNull
  public final TextView labelPriceCut;

  @NonNull
  public final TextView labelPropertyManager;

  @NonNull
  public final TextView labelPropertySize;

  @NonNull
  public final TextView labelPropertyType;

  @NonNull
  public final TextView lawnSize;

  @NonNull
  public final ConstraintLayout layoutCustomer;

  @NonNull
  public final TextView mulchQuantity;

  @NonNull
  public final TextView pmContact;

  @NonNull
  public final TextView priceCut;

  @NonNull
  public final ImageView primaryPhoto;

  @NonNull
  public final TextView propertyManager;

  @NonNull
  public final TextView propertySize;

  @NonNull
  public final TextView propertyType;

  @NonNull
  public final RecyclerView recyclerViewMeasurements;

  @NonNull
  public final RecyclerView recyclerViewPhotos;

  @NonNull
  public final FrameLayout scrim;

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
  public final View separator6;

  /**
   * Nothing in this class assigns this field, so it holds Java's default null until subclass code
   * writes it; getUser returns it as is.
   */
  @Bindable
  protected User mUser;

  /**
   * Backing field for getViewModel, with the same rule as mUser: null until written outside this
   * class.
   */
  @Bindable
  protected PropertyDetailViewModel mViewModel;

  /**
   * Backing field for getProperty, likewise null until written outside this class.
   */
  @Bindable
  protected Property mProperty;

  /**
   * Each view argument is stored in the field of the same name, so callers must pass views in
   * exactly this parameter order; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityPropertyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressLine, Button btnAddMeasurement, Button btnAddPhoto, ImageButton btnCall,
      Button btnSeeAllPhotos, TextView cityStateZip, TextView customerName, TextView customerPhone,
      FrameLayout frameLayout, FrameLayout frameMap, ViewNotesAttachmentsBinding includedNotes,
      ToolbarBinding includedToolbar, TextView labelCustomer, TextView labelLawnSize,
      TextView labelMeasurements, TextView labelMulch, TextView labelPMContact,
      TextView labelPhotos, TextView labelPriceCut, TextView labelPropertyManager,
      TextView labelPropertySize, TextView labelPropertyType, TextView lawnSize,
      ConstraintLayout layoutCustomer, TextView mulchQuantity, TextView pmContact,
      TextView priceCut, ImageView primaryPhoto, TextView propertyManager, TextView propertySize,
      TextView propertyType, RecyclerView recyclerViewMeasurements, RecyclerView recyclerViewPhotos,
      FrameLayout scrim, View separator1, View separator2, View separator3, View separator4,
      View separator5, View separator6) {
    // Java requires the superclass constructor to run first, before any field below can be
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLine = addressLine;
    this.btnAddMeasurement = btnAddMeasurement;
    this.btnAddPhoto = btnAddPhoto;
    this.btnCall = btnCall;
    this.btnSeeAllPhotos = btnSeeAllPhotos;
    this.cityStateZip = cityStateZip;
    this.customerName = customerName;
    this.customerPhone = customerPhone;
    this.frameLayout = frameLayout;
    this.frameMap = frameMap;
    this.includedNotes = includedNotes;
    this.includedToolbar = includedToolbar;
    this.labelCustomer = labelCustomer;
    this.labelLawnSize = labelLawnSize;
    this.labelMeasurements = labelMeasurements;
    this.labelMulch = labelMulch;
    this.labelPMContact = labelPMContact;
    this.labelPhotos = labelPhotos;
    this.labelPriceCut = labelPriceCut;
    this.labelPropertyManager = labelPropertyManager;
    this.labelPropertySize = labelPropertySize;
    this.labelPropertyType = labelPropertyType;
    this.lawnSize = lawnSize;
    this.layoutCustomer = layoutCustomer;
    this.mulchQuantity = mulchQuantity;
    this.pmContact = pmContact;
    this.priceCut = priceCut;
    this.primaryPhoto = primaryPhoto;
    this.propertyManager = propertyManager;
    this.propertySize = propertySize;
    this.propertyType = propertyType;
    this.recyclerViewMeasurements = recyclerViewMeasurements;
    this.recyclerViewPhotos = recyclerViewPhotos;
    this.scrim = scrim;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.separator6 = separator6;
  }

  /**
   * Declared without a body here; getUser reflects whatever value the implementation stores in
   * mUser.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Abstract like setUser; getViewModel afterwards returns whatever the implementation stores in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable PropertyDetailViewModel viewModel);

  @Nullable
  public PropertyDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setUser; getProperty afterwards returns whatever the implementation stores in
   * mProperty.
   */
  public abstract void setProperty(@Nullable Property property);

  @Nullable
  public Property getProperty() {
    return mProperty;
  }

  /**
   * Fills in DataBindingUtil's default component, then delegates to the four-argument overload
   * below.
   */
  @NonNull
  public static ActivityPropertyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when false, root is still passed
   * along but the tree is not attached to it.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityPropertyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds when inflateInternal returns a binding of this type for this layout id.
    return (ActivityPropertyDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_property_detail, root, attachToRoot, component);
  }

  /**
   * Convenience form with no parent: it delegates to the two-argument overload, which uses a null
   * root and false for attachToRoot.
   */
  @NonNull
  public static ActivityPropertyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityPropertyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root view is detached and
    // must be added to a parent or set as content.
    return (ActivityPropertyDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_property_detail, null, false, component);
  }

  /**
   * Use this for a view tree that already exists, for example one inflated elsewhere from the same
   * layout; it uses the default component.
   */
  public static ActivityPropertyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPropertyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the component, the view and this layout id, then
    // casts the returned binding to this type.
    return (ActivityPropertyDetailBinding)bind(component, view, R.layout.activity_property_detail);
  }
}
