/*
 * Gives typed access to the short property row. The static inflate and bind methods produce a
 * binding for R.layout.recycler_item_property_short, and the concrete subclass writes the address
 * when setProperty is called. No view fields are exposed, so callers work only through the
 * property variable. The overloads that are not deprecated forward DataBindingUtil's default
 * component to the deprecated ones.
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
import com.bribedor.domain.property.Property;

/**
 * Binding for recycler_item_property_short: a property's address in two lines, filled from the
 * Property variable.
 */
public abstract class RecyclerItemPropertyShortBinding extends ViewDataBinding {
  /**
   * Value last passed to setProperty; null until then.
   */
  @Bindable
  protected Property mProperty;

  /**
   * Takes no view arguments, since no view of this layout is exposed.
   */
  protected RecyclerItemPropertyShortBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static RecyclerItemPropertyShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemPropertyShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<RecyclerItemPropertyShortBinding>inflateInternal(inflater, R.layout.recycler_item_property_short, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemPropertyShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemPropertyShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<RecyclerItemPropertyShortBinding>inflateInternal(inflater, R.layout.recycler_item_property_short, null, false, component);
  }

  public static RecyclerItemPropertyShortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemPropertyShortBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from recycler_item_property_short.
    return (RecyclerItemPropertyShortBinding)bind(component, view, R.layout.recycler_item_property_short);
  }
}
