/*
 * Typed entry point for the fragment_job_map layout: frameMap is a final field set once at
 * construction, and the JobMapViewModel is held for the subclass to store through setViewModel.
 * The inflate overloads end in inflateInternal with the fragment_job_map id, the non-deprecated
 * ones supplying DataBindingUtil's default component, and bind wraps a view already inflated from
 * that layout.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.app.bribedor.presentation.job.viewmodel.JobMapViewModel;

/**
 * Binding for fragment_job_map: the frame that holds the map fragment, plus the JobMapViewModel
 * variable.
 */
public abstract class FragmentJobMapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameMap;

  /**
   * Null until setViewModel is called.
   */
  @Bindable
  protected JobMapViewModel mViewModel;

  /**
   * The subclass passes zero local fields and the view from its slot 1.
   */
  protected FragmentJobMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameMap = frameMap;
  }

  public abstract void setViewModel(@Nullable JobMapViewModel viewModel);

  @Nullable
  public JobMapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentJobMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding whose root was inflated from fragment_job_map; root supplies layout
    // parameters even when the view is not attached.
    return ViewDataBinding.<FragmentJobMapBinding>inflateInternal(inflater, R.layout.fragment_job_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJobMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJobMapBinding>inflateInternal(inflater, R.layout.fragment_job_map, null, false, component);
  }

  public static FragmentJobMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJobMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view inflated from fragment_job_map.
    return (FragmentJobMapBinding)bind(component, view, R.layout.fragment_job_map);
  }
}
