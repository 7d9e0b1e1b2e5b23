/*
 * Declares typed handles to the views of the jobs screen layout, plus a slot for its
 * JobsViewModel. Static factories either inflate that layout or attach to a view that is already
 * inflated. Every factory goes through ViewDataBinding, which builds the concrete subclass for
 * R.layout.fragment_jobs. That subclass fills the final view fields through the constructor and
 * implements setViewModel. Callers inflate or bind first and then set the view model; from then on
 * getViewModel returns it.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.app.bribedor.presentation.job.viewmodel.JobsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentJobsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout chipsContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final FrameLayout frameJobView;

  @NonNull
  public final TextView hintClickCalendar;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * Not a view but the nested binding of the included toolbar layout, so the toolbar's own views
   * and variables are reached through it.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final TextView labelFilters;

  @NonNull
  public final ConstraintLayout layoutDate;

  @NonNull
  public final ConstraintLayout layoutFilters;

  @NonNull
  public final ImageButton nextDate;

  @NonNull
  public final ImageButton prevDate;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Written only by the subclass's setViewModel, so getViewModel returns null until that has been
   * called.
   */
  @Bindable
  protected JobsViewModel mViewModel;

  /**
   * Called only from a subclass, which supplies the views it located in the inflated hierarchy.
   * _localFieldCount is the number of observable slots that subclass will watch and is handed
   * straight to ViewDataBinding.
   */
  protected FragmentJobsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, LinearLayout chipsContainer, TextView date, FrameLayout frameJobView,
      TextView hintClickCalendar, HorizontalScrollView horizontalScrollView,
      ToolbarBinding includedToolbar, TextView labelFilters, ConstraintLayout layoutDate,
      ConstraintLayout layoutFilters, ImageButton nextDate, ImageButton prevDate,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.chipsContainer = chipsContainer;
    this.date = date;
    this.frameJobView = frameJobView;
    this.hintClickCalendar = hintClickCalendar;
    this.horizontalScrollView = horizontalScrollView;
    this.includedToolbar = includedToolbar;
    this.labelFilters = labelFilters;
    this.layoutDate = layoutDate;
    this.layoutFilters = layoutFilters;
    this.nextDate = nextDate;
    this.prevDate = prevDate;
    this.tabLayout = tabLayout;
  }

  public abstract void setViewModel(@Nullable JobsViewModel viewModel);

  @Nullable
  public JobsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates fragment_jobs with the app-wide default binding component. When attachToRoot is true
   * the new hierarchy is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJobsBinding>inflateInternal(inflater, R.layout.fragment_jobs, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with no parent, so the returned root view is detached and has
   * no parent layout parameters.
   */
  @NonNull
  public static FragmentJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJobsBinding>inflateInternal(inflater, R.layout.fragment_jobs, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one. The view should be the root of a
   * fragment_jobs hierarchy, since that layout id selects the binding class.
   */
  public static FragmentJobsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJobsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result of ViewDataBinding.bind to this layout's binding type.
    return (FragmentJobsBinding)bind(component, view, R.layout.fragment_jobs);
  }
}
