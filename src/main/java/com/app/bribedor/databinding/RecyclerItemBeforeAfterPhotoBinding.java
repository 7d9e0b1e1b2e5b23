/*
 * Declares the typed view holder for a before-and-after photo row. It exposes the before and after
 * image views, the name text view, and the BeforeAfterPhoto being shown. Its static factories
 * either inflate R.layout.recycler_item_before_after_photo or wrap an existing view. Overloads
 * without a component argument pass DataBindingUtil's default component to their deprecated twins.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

public abstract class RecyclerItemBeforeAfterPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewAfter;

  @NonNull
  public final ImageView imageViewBefore;

  @NonNull
  public final TextView tvBeforeAfterName;

  /**
   * Holds the photo last passed to setPhoto, and is null until one is set. getPhoto returns it,
   * and the subclass reads it when it rebinds.
   */
  @Bindable
  protected BeforeAfterPhoto mPhoto;

  /**
   * The after image comes before the before image in this argument list. Callers must keep that
   * order, or the two fields are swapped.
   */
  protected RecyclerItemBeforeAfterPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewAfter, ImageView imageViewBefore,
      TextView tvBeforeAfterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewAfter = imageViewAfter;
    this.imageViewBefore = imageViewBefore;
    this.tvBeforeAfterName = tvBeforeAfterName;
  }

  /**
   * Implementations store the photo and schedule the name view to be refreshed.
   */
  public abstract void setPhoto(@Nullable BeforeAfterPhoto photo);

  @Nullable
  public BeforeAfterPhoto getPhoto() {
    return mPhoto;
  }

  @NonNull
  public static RecyclerItemBeforeAfterPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemBeforeAfterPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the photo row layout with root supplying layout params, and adds the view to root
    // only when attachToRoot is true.
    return ViewDataBinding.<RecyclerItemBeforeAfterPhotoBinding>inflateInternal(inflater, R.layout.recycler_item_before_after_photo, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemBeforeAfterPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemBeforeAfterPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated view stays detached.
    return ViewDataBinding.<RecyclerItemBeforeAfterPhotoBinding>inflateInternal(inflater, R.layout.recycler_item_before_after_photo, null, false, component);
  }

  public static RecyclerItemBeforeAfterPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemBeforeAfterPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated photo row view, and casts the result to this type.
    return (RecyclerItemBeforeAfterPhotoBinding)bind(component, view, R.layout.recycler_item_before_after_photo);
  }
}
