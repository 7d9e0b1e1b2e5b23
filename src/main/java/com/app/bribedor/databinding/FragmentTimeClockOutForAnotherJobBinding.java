/*
 * Inflates or binds the fragment_time_clock_out_for_another_job layout and keeps eight of its
 * views as final fields: two buttons, a name and a start-time text view with their labels, an info
 * label and a heading label. Calls without a component fill in DataBindingUtil's default and
 * forward to the component-taking overloads. Those overloads pass the layout id to
 * ViewDataBinding, so this class only fixes which layout is used and which views are exposed.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;

public abstract class FragmentTimeClockOutForAnotherJobBinding extends ViewDataBinding {
  public final Button btnClockOut;

  public final Button btnShowJob;

  public final TextView labelInfo;

  public final TextView labelName;

  public final TextView labelStartedAt;

  public final TextView labelTimeClock;

  public final TextView name;

  public final TextView startedAt;

  /**
   * Six TextView parameters sit next to each other, so their order is the only thing tying each
   * view to its field. A caller that swapped name and labelName would still compile.
   */
  protected FragmentTimeClockOutForAnotherJobBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClockOut, Button btnShowJob, TextView labelInfo,
      TextView labelName, TextView labelStartedAt, TextView labelTimeClock, TextView name,
      TextView startedAt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClockOut = btnClockOut;
    this.btnShowJob = btnShowJob;
    this.labelInfo = labelInfo;
    this.labelName = labelName;
    this.labelStartedAt = labelStartedAt;
    this.labelTimeClock = labelTimeClock;
    this.name = name;
    this.startedAt = startedAt;
  }

  public static FragmentTimeClockOutForAnotherJobBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still supplies layout params for the inflated root, but the
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeClockOutForAnotherJobBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentTimeClockOutForAnotherJobBinding>inflateInternal(inflater, R.layout.fragment_time_clock_out_for_another_job, root, attachToRoot, component);
  }

  public static FragmentTimeClockOutForAnotherJobBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeClockOutForAnotherJobBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent means the XML layout params of the root are not resolved, and the caller
    // attaches the view.
    return ViewDataBinding.<FragmentTimeClockOutForAnotherJobBinding>inflateInternal(inflater, R.layout.fragment_time_clock_out_for_another_job, null, false, component);
  }

  public static FragmentTimeClockOutForAnotherJobBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeClockOutForAnotherJobBinding bind(View view,
      Object component) {
    // The cast assumes the view's binding was built for this layout, and otherwise throws
    // ClassCastException.
    return (FragmentTimeClockOutForAnotherJobBinding)bind(component, view, R.layout.fragment_time_clock_out_for_another_job);
  }
}
