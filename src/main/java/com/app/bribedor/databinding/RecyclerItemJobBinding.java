/*
 * Typed handle for the job list row. It exposes the card, the root ConstraintLayout, a status
 * indicator view and four TextViews, along with the bindable Job that a subclass applies through
 * setJob. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * recycler_item_job layout, and those without a component argument pass DataBindingUtil's default
 * component. bind wraps a view already inflated from that layout.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.bribedor.domain.job.Job;

public abstract class RecyclerItemJobBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView customerName;

  /**
   * Declared as a plain View, not a TextView. It shows the job status through the app's binding
   * adapter.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView startTime;

  /**
   * The last job passed to setJob, returned unchanged by getJob. It may be null.
   */
  @Bindable
  protected Job mJob;

  protected RecyclerItemJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, CardView cardView, TextView customerName, View indicator,
      ConstraintLayout layoutRoot, TextView name, TextView startTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.cardView = cardView;
    this.customerName = customerName;
    this.indicator = indicator;
    this.layoutRoot = layoutRoot;
    this.name = name;
    this.startTime = startTime;
  }

  /**
   * Implementations must store the job and schedule a rebind for the row to reflect it.
   */
  public abstract void setJob(@Nullable Job job);

  @Nullable
  public Job getJob() {
    return mJob;
  }

  @NonNull
  public static RecyclerItemJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemJobBinding>inflateInternal(inflater, R.layout.recycler_item_job, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is not attached and gets no container layout params.
    return ViewDataBinding.<RecyclerItemJobBinding>inflateInternal(inflater, R.layout.recycler_item_job, null, false, component);
  }

  public static RecyclerItemJobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemJobBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from recycler_item_job.
    return (RecyclerItemJobBinding)bind(component, view, R.layout.recycler_item_job);
  }
}
