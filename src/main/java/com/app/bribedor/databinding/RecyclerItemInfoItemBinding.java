/*
 * Typed handle for the info item row, holding its content TextView and label TextView. It declares
 * no bindable variable, so callers fill both views themselves after inflating. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the recycler_item_info_item layout, and
 * the overloads without a component argument use DataBindingUtil's default component. bind wraps a
 * view already inflated from that layout.
 */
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

public abstract class RecyclerItemInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabel;

  /**
   * Stores the two views the concrete binding resolved and passes the local field count through
   * unchanged.
   */
  protected RecyclerItemInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static RecyclerItemInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemInfoItemBinding>inflateInternal(inflater, R.layout.recycler_item_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated row is detached and gets no container layout params.
    return ViewDataBinding.<RecyclerItemInfoItemBinding>inflateInternal(inflater, R.layout.recycler_item_info_item, null, false, component);
  }

  public static RecyclerItemInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from recycler_item_info_item.
    return (RecyclerItemInfoItemBinding)bind(component, view, R.layout.recycler_item_info_item);
  }
}
