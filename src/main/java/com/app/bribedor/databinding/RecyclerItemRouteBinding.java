/*
 * Gives typed access to the route row. The static inflate and bind methods produce a binding for
 * R.layout.recycler_item_route, and the concrete subclass shows the route when setRoute is called.
 * No view fields are exposed. The overloads that are not deprecated forward DataBindingUtil's
 * default component to the deprecated ones.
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
import com.bribedor.domain.route.Route;

/**
 * Binding for recycler_item_route: a route's name, filled from the Route variable.
 */
public abstract class RecyclerItemRouteBinding extends ViewDataBinding {
  /**
   * Last value passed to setRoute, returned unchanged by getRoute; null until set.
   */
  @Bindable
  protected Route mRoute;

  protected RecyclerItemRouteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the route, mark it dirty and schedule a rebind; null is allowed.
   */
  public abstract void setRoute(@Nullable Route route);

  @Nullable
  public Route getRoute() {
    return mRoute;
  }

  @NonNull
  public static RecyclerItemRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<RecyclerItemRouteBinding>inflateInternal(inflater, R.layout.recycler_item_route, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<RecyclerItemRouteBinding>inflateInternal(inflater, R.layout.recycler_item_route, null, false, component);
  }

  public static RecyclerItemRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from recycler_item_route.
    return (RecyclerItemRouteBinding)bind(component, view, R.layout.recycler_item_route);
  }
}
