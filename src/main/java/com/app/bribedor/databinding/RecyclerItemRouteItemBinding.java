/*
 * Gives typed access to the route stop row. The static inflate and bind methods produce a binding
 * for R.layout.recycler_item_route_item. The position text view is exposed to the caller, and the
 * concrete subclass fills the rest when setJob is called. The overloads that are not deprecated
 * forward DataBindingUtil's default component to the deprecated ones.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.bribedor.domain.job.Job;

/**
 * Binding for recycler_item_route_item: a job of a route with its stop number, filled from the Job
 * variable; the adapter writes the number into position.
 */
public abstract class RecyclerItemRouteItemBinding extends ViewDataBinding {
  /**
   * Stop marker view. The subclass sets its background from the job status, while its text is left
   * to the caller.
   */
  @NonNull
  public final TextView position;

  /**
   * Last job passed to setJob; null until set.
   */
  @Bindable
  protected Job mJob;

  protected RecyclerItemRouteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView position) {
    super(_bindingComponent, _root, _localFieldCount);
    this.position = position;
  }

  /**
   * Implementations store the job, mark it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setJob(@Nullable Job job);

  @Nullable
  public Job getJob() {
    return mJob;
  }

  @NonNull
  public static RecyclerItemRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<RecyclerItemRouteItemBinding>inflateInternal(inflater, R.layout.recycler_item_route_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemRouteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<RecyclerItemRouteItemBinding>inflateInternal(inflater, R.layout.recycler_item_route_item, null, false, component);
  }

  public static RecyclerItemRouteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemRouteItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from recycler_item_route_item.
    return (RecyclerItemRouteItemBinding)bind(component, view, R.layout.recycler_item_route_item);
  }
}
