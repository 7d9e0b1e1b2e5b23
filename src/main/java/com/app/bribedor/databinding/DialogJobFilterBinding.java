/*
 * Typed references to the fourteen views of the dialog_job_filter layout: one Button, six
 * CheckBoxes, two EditTexts and five TextViews. The layout binds no variables, so the class holds
 * only view fields plus static inflate and bind factories. The inflate methods resolve through
 * ViewDataBinding.inflateInternal with R.layout.dialog_job_filter, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent(). A concrete subclass supplies every view
 * through the constructor, in its parameter order.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;

public abstract class DialogJobFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  /**
   * The six CheckBox fields are separate and final. Nothing in this class ties them together; any
   * grouping or exclusivity is left to the callers.
   */
  @NonNull
  public final CheckBox chbActive;

  @NonNull
  public final CheckBox chbCancelled;

  @NonNull
  public final CheckBox chbCompleted;

  @NonNull
  public final CheckBox chbJob;

  @NonNull
  public final CheckBox chbTask;

  @NonNull
  public final CheckBox chbVisit;

  /**
   * Both EditText fields give raw view access; their input is read from the views directly.
   */
  @NonNull
  public final EditText editCrew;

  @NonNull
  public final EditText editEmployee;

  @NonNull
  public final TextView labelCrew;

  @NonNull
  public final TextView labelEmployee;

  @NonNull
  public final TextView labelFilter;

  @NonNull
  public final TextView labelStatus;

  @NonNull
  public final TextView labelType;

  /**
   * Parameters run in alphabetical order of field name, not in layout order. A caller must pass
   * each view in the position of its field, or same-typed views such as the CheckBoxes get swapped
   * without any error.
   */
  protected DialogJobFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApply, CheckBox chbActive, CheckBox chbCancelled, CheckBox chbCompleted,
      CheckBox chbJob, CheckBox chbTask, CheckBox chbVisit, EditText editCrew,
      EditText editEmployee, TextView labelCrew, TextView labelEmployee, TextView labelFilter,
      TextView labelStatus, TextView labelType) {
    // The base class stores the root view and the observed-field count before the fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.chbActive = chbActive;
    this.chbCancelled = chbCancelled;
    this.chbCompleted = chbCompleted;
    this.chbJob = chbJob;
    this.chbTask = chbTask;
    this.chbVisit = chbVisit;
    this.editCrew = editCrew;
    this.editEmployee = editEmployee;
    this.labelCrew = labelCrew;
    this.labelEmployee = labelEmployee;
    this.labelFilter = labelFilter;
    this.labelStatus = labelStatus;
    this.labelType = labelType;
  }

  @NonNull
  public static DialogJobFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogJobFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A given parent supplies layout params; attachToRoot decides whether the view is added to
    // that parent immediately.
    return ViewDataBinding.<DialogJobFilterBinding>inflateInternal(inflater, R.layout.dialog_job_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogJobFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogJobFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached; the caller adds the root where it belongs.
    return ViewDataBinding.<DialogJobFilterBinding>inflateInternal(inflater, R.layout.dialog_job_filter, null, false, component);
  }

  public static DialogJobFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogJobFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_job_filter, since the layout id selects this binding type for
    // the cast.
    return (DialogJobFilterBinding)bind(component, view, R.layout.dialog_job_filter);
  }
}
