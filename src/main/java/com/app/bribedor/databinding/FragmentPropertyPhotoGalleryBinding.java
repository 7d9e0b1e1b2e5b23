/*
 * Declares the binding type for the property photo gallery layout, which holds a circle page
 * indicator and a ViewPager. The layout has no bindable variables. Every inflate overload ends in
 * inflateInternal with fragment_property_photo_gallery, and the overloads that take no component
 * fill in DataBindingUtil.getDefaultComponent(). bind attaches to a view that was already
 * inflated.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.bribedor.R;
import com.viewpagerindicator.CirclePageIndicator;

public abstract class FragmentPropertyPhotoGalleryBinding extends ViewDataBinding {
  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called by the concrete binding with views already located and cast. The local field count is
   * passed through to ViewDataBinding.
   */
  protected FragmentPropertyPhotoGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CirclePageIndicator indicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPropertyPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; otherwise the same as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropertyPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPropertyPhotoGalleryBinding)ViewDataBinding.<FragmentPropertyPhotoGalleryBinding>inflateInternal(inflater, R.layout.fragment_property_photo_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPropertyPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropertyPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view
    // itself.
    return (FragmentPropertyPhotoGalleryBinding)ViewDataBinding.<FragmentPropertyPhotoGalleryBinding>inflateInternal(inflater, R.layout.fragment_property_photo_gallery, null, false, component);
  }

  @NonNull
  public static FragmentPropertyPhotoGalleryBinding bind(@NonNull View view) {
    // Uses the default binding component for a view inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPropertyPhotoGalleryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing root view of fragment_property_photo_gallery and casts
    // it to this type.
    return (FragmentPropertyPhotoGalleryBinding)bind(component, view, R.layout.fragment_property_photo_gallery);
  }
}
