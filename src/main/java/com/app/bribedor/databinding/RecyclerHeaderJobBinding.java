/*
 * Declares the typed view holder for the job header row. It exposes the title TextView and the
 * title value. Its static factories either inflate R.layout.recycler_header_job or wrap a view
 * that is already inflated. Each overload without a component argument passes DataBindingUtil's
 * default component to its deprecated twin, so every inflation ends in inflateInternal and every
 * wrap ends in bind.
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

public abstract class RecyclerHeaderJobBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the value last given to setTitle. getTitle returns it, and the subclass reads it when it
   * rebinds.
   */
  @Bindable
  protected String mTitle;

  protected RecyclerHeaderJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value and schedule the title TextView to be refreshed.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static RecyclerHeaderJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerHeaderJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the header layout with root supplying layout params, and adds the view to root only
    // when attachToRoot is true.
    return ViewDataBinding.<RecyclerHeaderJobBinding>inflateInternal(inflater, R.layout.recycler_header_job, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerHeaderJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerHeaderJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated view has no layout params from one and stays detached.
    return ViewDataBinding.<RecyclerHeaderJobBinding>inflateInternal(inflater, R.layout.recycler_header_job, null, false, component);
  }

  public static RecyclerHeaderJobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerHeaderJobBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from the header layout, and casts the result to this type.
    return (RecyclerHeaderJobBinding)bind(component, view, R.layout.recycler_header_job);
  }
}
