/*
 * Declares the binding type for the time clock layout. It exposes two buttons, the time and name
 * labels, a list, a separator, an app bar, a constraint root and an included toolbar binding. It
 * holds one bindable variable, a TimeClockViewModel stored in mViewModel. The concrete subclass
 * implements setViewModel and reads the field when clicks occur. The static inflate and bind
 * methods all resolve to fragment_time_clock and use DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.app.bribedor.presentation.timeclock.viewmodel.TimeClockViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentTimeClockBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnClockState;

  @NonNull
  public final Button btnEnterManually;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  /**
   * A nested binding for the included toolbar layout rather than a view.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final TextView labelClockTime;

  @NonNull
  public final TextView labelEarlierToday;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timezone;

  @Bindable
  protected TimeClockViewModel mViewModel;

  /**
   * The concrete class passes views in field order. The view model is not a constructor argument
   * and starts null.
   */
  protected FragmentTimeClockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, Button btnClockState, Button btnEnterManually,
      ConstraintLayout coordinatorLayout, ToolbarBinding includedToolbar, TextView labelClockTime,
      TextView labelEarlierToday, TextView name, RecyclerView recyclerView, View separator,
      TextView time, TextView timezone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnClockState = btnClockState;
    this.btnEnterManually = btnEnterManually;
    this.coordinatorLayout = coordinatorLayout;
    this.includedToolbar = includedToolbar;
    this.labelClockTime = labelClockTime;
    this.labelEarlierToday = labelEarlierToday;
    this.name = name;
    this.recyclerView = recyclerView;
    this.separator = separator;
    this.time = time;
    this.timezone = timezone;
  }

  /**
   * Implementations must store the value in mViewModel and request a rebind. Null is allowed and
   * makes later clicks do nothing.
   */
  public abstract void setViewModel(@Nullable TimeClockViewModel viewModel);

  @Nullable
  public TimeClockViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static FragmentTimeClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths for this type use fragment_time_clock.
    return (FragmentTimeClockBinding)ViewDataBinding.<FragmentTimeClockBinding>inflateInternal(inflater, R.layout.fragment_time_clock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimeClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached.
    return (FragmentTimeClockBinding)ViewDataBinding.<FragmentTimeClockBinding>inflateInternal(inflater, R.layout.fragment_time_clock, null, false, component);
  }

  @NonNull
  public static FragmentTimeClockBinding bind(@NonNull View view) {
    // Uses the default component to bind a view already inflated from fragment_time_clock.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeClockBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing fragment_time_clock root view and casts it to this
    // type.
    return (FragmentTimeClockBinding)bind(component, view, R.layout.fragment_time_clock);
  }
}
