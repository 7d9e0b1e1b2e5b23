package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;

/**
 * Holds the four TextViews of view_job_map_info, all non-null once inflated or bound. No bindable
 * variables are declared, so callers set text on these fields directly.
 */
public abstract class ViewJobMapInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final TextView jobStatus;

  @NonNull
  public final TextView startTime;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the views must be passed in parameter
   * order.
   */
  protected ViewJobMapInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView jobName, TextView jobStatus, TextView startTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.jobName = jobName;
    this.jobStatus = jobStatus;
    this.startTime = startTime;
  }

  @NonNull
  public static ViewJobMapInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_job_map_info, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewJobMapInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root; root only supplies layout
    // params.
    return ViewDataBinding.<ViewJobMapInfoBinding>inflateInternal(inflater, R.layout.view_job_map_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJobMapInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_job_map_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewJobMapInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout params are not resolved against any
    // container.
    return ViewDataBinding.<ViewJobMapInfoBinding>inflateInternal(inflater, R.layout.view_job_map_info, null, false, component);
  }

  public static ViewJobMapInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewJobMapInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding is built; the cast assumes the view was inflated from
    // view_job_map_info.
    return (ViewJobMapInfoBinding)bind(component, view, R.layout.view_job_map_info);
  }
}
