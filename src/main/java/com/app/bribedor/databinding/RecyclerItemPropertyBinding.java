/*
 * Gives typed access to the property row layout. The static inflate and bind methods create or
 * attach a binding for R.layout.recycler_item_property, and the concrete subclass fills the views
 * when setProperty is called. The overloads that are not deprecated pass DataBindingUtil's default
 * component to their deprecated counterparts, which hand it on unchanged.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.bribedor.domain.property.Property;

/**
 * Binding for recycler_item_property: the property photo, address and customer name, filled from
 * the Property variable.
 */
public abstract class RecyclerItemPropertyBinding extends ViewDataBinding {
  /**
   * Thumbnail view, passed in by the subclass constructor; it is the only view this class exposes
   * as a public field.
   */
  @NonNull
  public final ImageView image;

  /**
   * Value last passed to setProperty, read back by getProperty and by the subclass when binding;
   * null until set.
   */
  @Bindable
  protected Property mProperty;

  protected RecyclerItemPropertyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setProperty(@Nullable Property property);

  @Nullable
  public Property getProperty() {
    return mProperty;
  }

  @NonNull
  public static RecyclerItemPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates recycler_item_property into root, attaching it only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<RecyclerItemPropertyBinding>inflateInternal(inflater, R.layout.recycler_item_property, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root view is not attached and gets no layout params from
    // a container.
    return ViewDataBinding.<RecyclerItemPropertyBinding>inflateInternal(inflater, R.layout.recycler_item_property, null, false, component);
  }

  public static RecyclerItemPropertyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemPropertyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from recycler_item_property.
    return (RecyclerItemPropertyBinding)bind(component, view, R.layout.recycler_item_property);
  }
}
