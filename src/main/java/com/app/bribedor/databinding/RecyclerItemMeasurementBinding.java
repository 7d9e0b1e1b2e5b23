/*
 * Typed handle for the measurement list row. It holds an area-size TextView, a name TextView and a
 * bindable Measurement that a subclass applies through setMeasurement. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with the recycler_item_measurement layout, and those without
 * a component argument use DataBindingUtil's default component. bind wraps a view already inflated
 * from that layout and casts it to this type.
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

import com.app.bribedor.R;
import com.bribedor.domain.measurement.Measurement;

public abstract class RecyclerItemMeasurementBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaSize;

  @NonNull
  public final TextView name;

  /**
   * The last measurement passed to setMeasurement, returned unchanged by getMeasurement. It may be
   * null.
   */
  @Bindable
  protected Measurement mMeasurement;

  /**
   * The concrete subclass resolves both views before calling this constructor; the base only keeps
   * them in the final public fields.
   */
  protected RecyclerItemMeasurementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView areaSize, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaSize = areaSize;
    this.name = name;
  }

  /**
   * Implementations must store the measurement and schedule a rebind so both views show its
   * values.
   */
  public abstract void setMeasurement(@Nullable Measurement measurement);

  @Nullable
  public Measurement getMeasurement() {
    return mMeasurement;
  }

  @NonNull
  public static RecyclerItemMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemMeasurementBinding>inflateInternal(inflater, R.layout.recycler_item_measurement, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated row is not attached and gets no container layout params.
    return ViewDataBinding.<RecyclerItemMeasurementBinding>inflateInternal(inflater, R.layout.recycler_item_measurement, null, false, component);
  }

  public static RecyclerItemMeasurementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemMeasurementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from recycler_item_measurement.
    return (RecyclerItemMeasurementBinding)bind(component, view, R.layout.recycler_item_measurement);
  }
}
