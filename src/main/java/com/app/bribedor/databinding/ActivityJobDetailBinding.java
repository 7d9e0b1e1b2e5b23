/*
 * Holds typed references to every view in the activity_job_detail layout, plus two bindable
 * variables: a User and a JobDetailViewModel. An instance comes from inflate, which builds the
 * view tree from R.layout.activity_job_detail, or from bind, which wraps a view that already
 * exists. Both paths go through ViewDataBinding's static helpers with a binding component,
 * defaulting to DataBindingUtil.getDefaultComponent(). The views are passed in once through the
 * constructor and kept in final fields. The two getters read the protected fields directly, while
 * the matching setters are abstract and left to a subclass.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.app.bribedor.presentation.job.viewmodel.JobDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.bribedor.domain.user.model.User;

/**
 * Abstract because setUser and setViewModel have no body here, so a concrete subclass must supply
 * how each variable is stored and pushed into the views.
 */
public abstract class ActivityJobDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressLine;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnAddBeforeAfter;

  @NonNull
  public final Button btnAddExpense;

  @NonNull
  public final ImageButton btnCall;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnMoreInfo;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final Button btnSeeAllBeforeAfter;

  @NonNull
  public final Button btnSeeAllExpenses;

  @NonNull
  public final ImageButton btnShowOnMap;

  @NonNull
  public final TextView cityStateZipCode;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerPhone;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView details;

  @NonNull
  public final FrameLayout frameLayoutTimeClock;

  /**
   * A nested binding of type ViewNotesAttachmentsBinding rather than a plain View, so the notes
   * section's own views are reached through this object, for example includedNotes followed by one
   * of its fields.
   */
  @NonNull
  public final ViewNotesAttachmentsBinding includedNotes;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelBeforeAfter;

  @NonNull
  public final TextView labelCustomer;

  @NonNull
  public final TextView labelDetails;

  @NonNull
  public final TextView labelExpenses;

  @NonNull
  public final TextView labelInstructions;

  @NonNull
  public final TextView labelMoreInfo;

  @NonNull
  public final RelativeLayout layoutAddress;

  @NonNull
  public final RelativeLayout layoutCustomer;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressMoreInfo;

  @NonNull
  public final RecyclerView recyclerViewBeforeAfter;

  @NonNull
  public final RecyclerView recyclerViewExpenses;

  @NonNull
  public final RecyclerView rvMoreInfo;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final LinearLayout statusButtons;

  @Bindable
  protected User mUser;

  /**
   * Like mUser, starts as null and is filled only by the subclass implementation of setViewModel.
   */
  @Bindable
  protected JobDetailViewModel mViewModel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Every view is passed by position, so adding or removing a view in the layout means changing
   * this long signature and every call to it in the same order.
   */
  protected ActivityJobDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressLine, AppBarLayout appbar, Button btnAddBeforeAfter, Button btnAddExpense,
      ImageButton btnCall, Button btnLeft, Button btnMoreInfo, Button btnRight,
      Button btnSeeAllBeforeAfter, Button btnSeeAllExpenses, ImageButton btnShowOnMap,
      TextView cityStateZipCode, TextView customerName, TextView customerPhone, TextView dateTime,
      TextView details, FrameLayout frameLayoutTimeClock, ViewNotesAttachmentsBinding includedNotes,
      TextView instructions, TextView labelAddress, TextView labelBeforeAfter,
      TextView labelCustomer, TextView labelDetails, TextView labelExpenses,
      TextView labelInstructions, TextView labelMoreInfo, RelativeLayout layoutAddress,
      RelativeLayout layoutCustomer, TextView name, ProgressBar progressMoreInfo,
      RecyclerView recyclerViewBeforeAfter, RecyclerView recyclerViewExpenses,
      RecyclerView rvMoreInfo, View separator1, View separator2, View separator3, View separator4,
      LinearLayout statusButtons, Toolbar toolbar) {
    // The binding component, root view and local field count go to ViewDataBinding first, because
    // Java requires the super call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLine = addressLine;
    this.appbar = appbar;
    this.btnAddBeforeAfter = btnAddBeforeAfter;
    this.btnAddExpense = btnAddExpense;
    this.btnCall = btnCall;
    this.btnLeft = btnLeft;
    this.btnMoreInfo = btnMoreInfo;
    this.btnRight = btnRight;
    this.btnSeeAllBeforeAfter = btnSeeAllBeforeAfter;
    this.btnSeeAllExpenses = btnSeeAllExpenses;
    this.btnShowOnMap = btnShowOnMap;
    this.cityStateZipCode = cityStateZipCode;
    this.customerName = customerName;
    this.customerPhone = customerPhone;
    this.dateTime = dateTime;
    this.details = details;
    this.frameLayoutTimeClock = frameLayoutTimeClock;
    this.includedNotes = includedNotes;
    this.instructions = instructions;
    this.labelAddress = labelAddress;
    this.labelBeforeAfter = labelBeforeAfter;
    this.labelCustomer = labelCustomer;
    this.labelDetails = labelDetails;
    this.labelExpenses = labelExpenses;
    this.labelInstructions = labelInstructions;
    this.labelMoreInfo = labelMoreInfo;
    this.layoutAddress = layoutAddress;
    this.layoutCustomer = layoutCustomer;
    this.name = name;
    this.progressMoreInfo = progressMoreInfo;
    this.recyclerViewBeforeAfter = recyclerViewBeforeAfter;
    this.recyclerViewExpenses = recyclerViewExpenses;
    this.rvMoreInfo = rvMoreInfo;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.statusButtons = statusButtons;
    this.toolbar = toolbar;
  }

  /**
   * Accepts null, which clears the user variable; what the views show afterwards depends on the
   * subclass implementation.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Accepts null, so a caller can detach the view model and later read it back as null through
   * getViewModel.
   */
  public abstract void setViewModel(@Nullable JobDetailViewModel viewModel);

  @Nullable
  public JobDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload with the default component, so the new
    // tree has no parent and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attach, so the caller must add the returned
    // binding's root view to a window or container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_job_detail, null, false, component);
  }

  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the same default component as the single-argument inflate; only the parent and attach
    // flag come from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is not null, the inflated layout is added to root;
    // otherwise root only supplies layout parameters or is ignored.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_job_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJobDetailBinding bind(@NonNull View view) {
    // For a view tree that is already inflated, for example from setContentView, this wraps it
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJobDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding's bind is cast to this type, which assumes the view was
    // inflated from R.layout.activity_job_detail.
    return (ActivityJobDetailBinding)bind(component, view, R.layout.activity_job_detail);
  }
}
