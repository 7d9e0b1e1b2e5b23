/*
 * Binding for the dialog_route_list layout: a ProgressBar, a RecyclerView and two TextViews, plus
 * one variable, a RouteDialogViewModel held in mViewModel. The variable's setter is abstract and
 * left to the concrete subclass. The getter reads mViewModel straight back. The static inflate
 * overloads resolve through ViewDataBinding.inflateInternal with R.layout.dialog_route_list, the
 * bind overloads wrap an existing view from that layout, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.app.bribedor.presentation.route.viewmodel.RouteDialogViewModel;

public abstract class DialogRouteListBinding extends ViewDataBinding {
  @Bindable
  protected RouteDialogViewModel mViewModel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  /**
   * The view model is not a constructor parameter; it stays null until setViewModel is called.
   */
  protected DialogRouteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView recyclerView, TextView textView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.title = title;
  }

  /**
   * The concrete subclass decides how the value is stored and applied to the views. getViewModel
   * reads only mViewModel, so an implementation must assign that field for the getter to see the
   * value.
   */
  public abstract void setViewModel(@Nullable RouteDialogViewModel viewModel);

  @Nullable
  public RouteDialogViewModel getViewModel() {
    // Returns null until a view model has been set, or after null is passed to the setter.
    return mViewModel;
  }

  @NonNull
  public static DialogRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root at once; false uses root only for layout
    // params.
    return ViewDataBinding.<DialogRouteListBinding>inflateInternal(inflater, R.layout.dialog_route_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRouteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the view model still has to be set before anything is
    // bound.
    return ViewDataBinding.<DialogRouteListBinding>inflateInternal(inflater, R.layout.dialog_route_list, null, false, component);
  }

  public static DialogRouteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRouteListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_route_list; the layout id selects this binding type for the
    // cast.
    return (DialogRouteListBinding)bind(component, view, R.layout.dialog_route_list);
  }
}
