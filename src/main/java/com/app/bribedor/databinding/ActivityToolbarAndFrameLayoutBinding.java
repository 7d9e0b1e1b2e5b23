/*
 * Holds typed references to the views of the activity_toolbar_and_frame_layout layout: a
 * FrameLayout and the nested binding of an included toolbar layout. The static inflate overloads
 * all end in ViewDataBinding.inflateInternal with that layout id. The bind overloads wrap a view
 * already inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass looks the views up and hands them to
 * the protected constructor.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;

public abstract class ActivityToolbarAndFrameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ToolbarBinding includedToolbar;

  protected ActivityToolbarAndFrameLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ToolbarBinding includedToolbar) {
    // _localFieldCount sets how many observed local fields the base class tracks; the concrete
    // subclass supplies it.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.includedToolbar = includedToolbar;
  }

  @NonNull
  public static ActivityToolbarAndFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolbarAndFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityToolbarAndFrameLayoutBinding>inflateInternal(inflater, R.layout.activity_toolbar_and_frame_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToolbarAndFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolbarAndFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is inflated detached and gets no parent
    // layout params, so the caller must add it to a container.
    return ViewDataBinding.<ActivityToolbarAndFrameLayoutBinding>inflateInternal(inflater, R.layout.activity_toolbar_and_frame_layout, null, false, component);
  }

  public static ActivityToolbarAndFrameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolbarAndFrameLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class for the view, which lets the result be cast to this
    // type.
    return (ActivityToolbarAndFrameLayoutBinding)bind(component, view, R.layout.activity_toolbar_and_frame_layout);
  }
}
