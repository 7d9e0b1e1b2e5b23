/*
 * Data-binding class for the activity_add_timesheet layout. It exposes the layout's views as final
 * fields and holds two layout variables, a Timesheet and an AddTimesheetViewModel. Their setters
 * are abstract and are written by a concrete subclass. A caller gets an instance from inflate,
 * which builds new views, or from bind, which wraps views that already exist, and then sets the
 * variables. Until then both getters return null.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.app.bribedor.presentation.timeclock.viewmodel.AddTimesheetViewModel;
import com.bribedor.domain.timeclock.Timesheet;

public abstract class ActivityAddTimesheetBinding extends ViewDataBinding {
  @NonNull
  public final EditText editDate;

  @NonNull
  public final EditText editHours;

  @NonNull
  public final EditText editJob;

  @NonNull
  public final EditText editTaskName;

  /**
   * The included toolbar comes as its own binding, not a plain View, so reach its views through
   * this object.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final TextView labelJob;

  @NonNull
  public final TextView labelTaskType;

  @Bindable
  protected Timesheet mTimesheet;

  @Bindable
  protected AddTimesheetViewModel mViewModel;

  protected ActivityAddTimesheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editDate, EditText editHours, EditText editJob, EditText editTaskName,
      ToolbarBinding includedToolbar, TextView labelJob, TextView labelTaskType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editDate = editDate;
    this.editHours = editHours;
    this.editJob = editJob;
    this.editTaskName = editTaskName;
    this.includedToolbar = includedToolbar;
    this.labelJob = labelJob;
    this.labelTaskType = labelTaskType;
  }

  public abstract void setTimesheet(@Nullable Timesheet timesheet);

  @Nullable
  public Timesheet getTimesheet() {
    return mTimesheet;
  }

  public abstract void setViewModel(@Nullable AddTimesheetViewModel viewModel);

  @Nullable
  public AddTimesheetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default binding component set through DataBindingUtil, so callers need the
   * deprecated overload only to supply a specific one.
   */
  @NonNull
  public static ActivityAddTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding for the new views.
    return ViewDataBinding.<ActivityAddTimesheetBinding>inflateInternal(inflater, R.layout.activity_add_timesheet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's XML layout parameters are not applied and the view stays
    // detached, ready for setContentView.
    return ViewDataBinding.<ActivityAddTimesheetBinding>inflateInternal(inflater, R.layout.activity_add_timesheet, null, false, component);
  }

  /**
   * For a view already inflated from activity_add_timesheet; wraps that existing hierarchy without
   * creating new views.
   */
  public static ActivityAddTimesheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddTimesheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from activity_add_timesheet, whose layout id is passed
    // along for the lookup.
    return (ActivityAddTimesheetBinding)bind(component, view, R.layout.activity_add_timesheet);
  }
}
