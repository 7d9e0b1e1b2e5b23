/*
 * Exposes typed fields for the views of the measurement screen layout, plus two bindable
 * variables: the Measurement being displayed and the MeasurementViewModel that handles its
 * buttons. The static inflate and bind factories all go through ViewDataBinding for
 * R.layout.fragment_measurement, which builds the concrete subclass. That subclass fills the final
 * view fields and implements both setters. Until a setter runs, the matching getter returns null.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.app.bribedor.presentation.measurement.viewmodel.MeasurementViewModel;
import com.bribedor.domain.measurement.Measurement;

public abstract class FragmentMeasurementBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaSize;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button btnClearMap;

  @NonNull
  public final Button btnRemoveLastMarker;

  @NonNull
  public final EditText editName;

  @NonNull
  public final FrameLayout frameMap;

  @NonNull
  public final TextView labelAreaSize;

  @NonNull
  public final TextView labelLinesLength;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView linesLength;

  @NonNull
  public final LinearLayout top;

  /**
   * Read by the subclass when binding the name and area views. When it is null, the subclass binds
   * a null name and an area of 0.
   */
  @Bindable
  protected Measurement mMeasurement;

  /**
   * Drives no displayed value; the subclass reads it only when a button is clicked.
   */
  @Bindable
  protected MeasurementViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass watches. The
   * views come from the subclass's lookup in the inflated layout.
   */
  protected FragmentMeasurementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areaSize, LinearLayout bottom, Button btnClearMap, Button btnRemoveLastMarker,
      EditText editName, FrameLayout frameMap, TextView labelAreaSize, TextView labelLinesLength,
      TextView labelName, TextView linesLength, LinearLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaSize = areaSize;
    this.bottom = bottom;
    this.btnClearMap = btnClearMap;
    this.btnRemoveLastMarker = btnRemoveLastMarker;
    this.editName = editName;
    this.frameMap = frameMap;
    this.labelAreaSize = labelAreaSize;
    this.labelLinesLength = labelLinesLength;
    this.labelName = labelName;
    this.linesLength = linesLength;
    this.top = top;
  }

  public abstract void setMeasurement(@Nullable Measurement measurement);

  public abstract void setViewModel(@Nullable MeasurementViewModel viewModel);

  @Nullable
  public MeasurementViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Measurement getMeasurement() {
    return mMeasurement;
  }

  /**
   * Inflates with the default binding component. attachToRoot decides whether the new hierarchy is
   * added to root or root only lends layout parameters.
   */
  @NonNull
  public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeasurementBinding>inflateInternal(inflater, R.layout.fragment_measurement, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent layout parameters.
   */
  @NonNull
  public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeasurementBinding>inflateInternal(inflater, R.layout.fragment_measurement, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_measurement root instead of creating new views.
   */
  public static FragmentMeasurementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeasurementBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMeasurementBinding)bind(component, view, R.layout.fragment_measurement);
  }
}
