/*
 * Inflates or binds the fragment_time_clock_out layout and holds its clock-out button, heading
 * label and a time text view as final fields. Overloads without a component fetch the default one
 * from DataBindingUtil and forward. Every path therefore ends in a ViewDataBinding call keyed by
 * this one layout id.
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

public abstract class FragmentTimeClockOutBinding extends ViewDataBinding {
  public final Button btnClockOut;

  public final TextView labelTimeClock;

  public final TextView time;

  /**
   * Arguments are assigned in declaration order. Two of the three views share the TextView type,
   * so a subclass that swapped them would still compile but fill the wrong fields.
   */
  protected FragmentTimeClockOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClockOut, TextView labelTimeClock, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClockOut = btnClockOut;
    this.labelTimeClock = labelTimeClock;
    this.time = time;
  }

  public static FragmentTimeClockOutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeClockOutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentTimeClockOutBinding>inflateInternal(inflater, R.layout.fragment_time_clock_out, root, attachToRoot, component);
  }

  public static FragmentTimeClockOutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeClockOutBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so layout params in the root's XML are not applied against a container,
    // and nothing is attached.
    return ViewDataBinding.<FragmentTimeClockOutBinding>inflateInternal(inflater, R.layout.fragment_time_clock_out, null, false, component);
  }

  public static FragmentTimeClockOutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeClockOutBinding bind(View view, Object component) {
    // The cast fails with ClassCastException if the view's binding belongs to another layout.
    return (FragmentTimeClockOutBinding)bind(component, view, R.layout.fragment_time_clock_out);
  }
}
