/*
 * Typed entry point for the fragment_job_list layout: the syncing label, the pull-to-refresh
 * container with its list and the no-jobs label are final fields set once at construction, and the
 * JobListViewModel is held for the subclass to store through setViewModel. Every inflate overload
 * ends in inflateInternal with the fragment_job_list id, the non-deprecated ones supplying
 * DataBindingUtil's default component, and bind wraps a view already inflated from that layout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.bribedor.R;
import com.app.bribedor.presentation.job.viewmodel.JobListViewModel;

/**
 * Binding for fragment_job_list: the syncing label, the pull-to-refresh container with the job
 * list, and the no-jobs label, plus the JobListViewModel variable.
 */
public abstract class FragmentJobListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvNoJobs;

  @NonNull
  public final TextView tvSyncing;

  /**
   * Null until setViewModel is called; getViewModel returns it as stored.
   */
  @Bindable
  protected JobListViewModel mViewModel;

  /**
   * The subclass passes zero local fields and the four views from its mapped slots.
   */
  protected FragmentJobListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeContainer, TextView tvNoJobs,
      TextView tvSyncing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.tvNoJobs = tvNoJobs;
    this.tvSyncing = tvSyncing;
  }

  /**
   * Implemented by the subclass, which also sets a dirty bit, notifies BR.viewModel and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable JobListViewModel viewModel);

  @Nullable
  public JobListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the deprecated four-argument form is needed only to pass a
    // different one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJobListBinding>inflateInternal(inflater, R.layout.fragment_job_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no parent layout parameters and must be attached by the caller.
    return ViewDataBinding.<FragmentJobListBinding>inflateInternal(inflater, R.layout.fragment_job_list, null, false, component);
  }

  public static FragmentJobListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJobListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentJobListBinding)bind(component, view, R.layout.fragment_job_list);
  }
}
