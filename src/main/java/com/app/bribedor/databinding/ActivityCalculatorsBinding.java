/*
 * Declares the calculators layout binding as an abstract base holding its frame layout, spinner
 * and toolbar. Static factories either inflate R.layout.activity_calculators or bind an existing
 * view, and cast the result to this type. The concrete subclass supplies the binding logic.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;

public abstract class ActivityCalculatorsBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is how many observed slots the subclass tracks. The view references are
   * stored as given and never reassigned.
   */
  protected ActivityCalculatorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, Spinner spinner, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.spinner = spinner;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCalculatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload, using the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalculatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. Either way, the returned
    // object is the binding, not the view.
    return (ActivityCalculatorsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_calculators, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalculatorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalculatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and false means the layout's root parameters are not resolved
    // against any container.
    return (ActivityCalculatorsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_calculators, null, false, component);
  }

  public static ActivityCalculatorsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_calculators layout, because the lookup
    // passes that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalculatorsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a general binding, which is cast to this type.
    return (ActivityCalculatorsBinding)bind(component, view, R.layout.activity_calculators);
  }
}
