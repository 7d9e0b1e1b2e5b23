/*
 * Declares the typed binding for the recycler_item_timesheet layout. It holds the @Bindable
 * timesheet value that the row's expressions read, and offers static inflate and bind entry
 * points. The non-deprecated overloads pass DataBindingUtil's default component to their
 * deprecated twins. Those hand the layout id to ViewDataBinding, which builds the matching
 * implementation. Callers supply the timesheet through setTimesheet, whose implementation stores
 * it here and schedules the rebind.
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

import com.app.bribedor.R;
import com.bribedor.domain.timeclock.Timesheet;

/**
 * Binding for recycler_item_timesheet: a finished timesheet's job or task, address and period,
 * filled from the Timesheet variable.
 */
public abstract class RecyclerItemTimesheetBinding extends ViewDataBinding {
  @Bindable
  protected Timesheet mTimesheet;

  protected RecyclerItemTimesheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTimesheet(@Nullable Timesheet timesheet);

  @Nullable
  public Timesheet getTimesheet() {
    return mTimesheet;
  }

  @NonNull
  public static RecyclerItemTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root. With false it stays detached,
    // while root still supplies its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemTimesheetBinding>inflateInternal(inflater, R.layout.recycler_item_timesheet, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and gets no layout params from a container.
    return ViewDataBinding.<RecyclerItemTimesheetBinding>inflateInternal(inflater, R.layout.recycler_item_timesheet, null, false, component);
  }

  public static RecyclerItemTimesheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemTimesheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from recycler_item_timesheet; the cast assumes that a lookup by that
    // layout id yields this type.
    return (RecyclerItemTimesheetBinding)bind(component, view, R.layout.recycler_item_timesheet);
  }
}
