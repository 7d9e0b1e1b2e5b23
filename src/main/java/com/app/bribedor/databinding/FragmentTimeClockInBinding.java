/*
 * Inflates or binds the fragment_time_clock_in layout and keeps its clock-in button, manual-entry
 * button and heading label as final fields. Each entry point that takes no component asks
 * DataBindingUtil for the default binding component and forwards to the overload that does take
 * one. That overload hands the layout id to ViewDataBinding, which builds the concrete binding.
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

public abstract class FragmentTimeClockInBinding extends ViewDataBinding {
  public final Button btnClockIn;

  public final Button btnEnterManually;

  public final TextView labelTimeClock;

  /**
   * The views arrive already found in the layout. The local field count goes straight to
   * ViewDataBinding, which sizes its tracking of observable fields from it.
   */
  protected FragmentTimeClockInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClockIn, Button btnEnterManually, TextView labelTimeClock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClockIn = btnClockIn;
    this.btnEnterManually = btnEnterManually;
    this.labelTimeClock = labelTimeClock;
  }

  public static FragmentTimeClockInBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeClockInBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentTimeClockInBinding>inflateInternal(inflater, R.layout.fragment_time_clock_in, root, attachToRoot, component);
  }

  public static FragmentTimeClockInBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeClockInBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the root's layout params are not resolved against
    // any container. The caller must add the returned root view itself.
    return ViewDataBinding.<FragmentTimeClockInBinding>inflateInternal(inflater, R.layout.fragment_time_clock_in, null, false, component);
  }

  public static FragmentTimeClockInBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeClockInBinding bind(View view, Object component) {
    // The cast assumes the view came from this same layout, since a binding of another type would
    // throw ClassCastException here.
    return (FragmentTimeClockInBinding)bind(component, view, R.layout.fragment_time_clock_in);
  }
}
