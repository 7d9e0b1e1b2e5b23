/*
 * An abstract binding for the photo row that holds the Photo variable in mPhoto and leaves
 * setPhoto to the subclass, which stores it and schedules a rebind. The static inflate and bind
 * methods forward to ViewDataBinding with the recycler_item_photo layout. The shorter overloads
 * supply DataBindingUtil's default component.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.bribedor.domain.photo.Photo;

/**
 * Binding for recycler_item_photo: a photo thumbnail, loaded from the Photo variable.
 */
public abstract class RecyclerItemPhotoBinding extends ViewDataBinding {
  @Bindable
  protected Photo mPhoto;

  /**
   * No views are exposed as fields, so the image is held privately by the subclass.
   */
  protected RecyclerItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPhoto(@Nullable Photo photo);

  @Nullable
  public Photo getPhoto() {
    return mPhoto;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller attaches the
   * row.
   */
  @NonNull
  public static RecyclerItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemPhotoBinding>inflateInternal(inflater, R.layout.recycler_item_photo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static RecyclerItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemPhotoBinding>inflateInternal(inflater, R.layout.recycler_item_photo, null, false, component);
  }

  public static RecyclerItemPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from recycler_item_photo, or the cast may fail.
   */
  @Deprecated
  public static RecyclerItemPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerItemPhotoBinding)bind(component, view, R.layout.recycler_item_photo);
  }
}
