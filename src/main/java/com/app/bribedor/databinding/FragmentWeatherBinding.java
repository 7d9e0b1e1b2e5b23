/*
 * Holds fifteen views of the fragment_weather layout as final fields: app bar and toolbar, text
 * views for location, date, temperatures, humidity, wind and condition, a condition image,
 * container layouts and a separator. The class is abstract. FragmentWeatherBindingImpl finds the
 * views by id and passes them to the constructor in a fixed order. The static inflate and bind
 * methods resolve a binding component, defaulting to DataBindingUtil's, and forward to
 * ViewDataBinding with this layout id.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentWeatherBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final ImageView imgCondition;

  public final RelativeLayout layoutCondition;

  public final RelativeLayout layoutContent;

  public final LinearLayout layoutDays;

  /**
   * Typed as a plain View, so only View members are reachable without a cast.
   */
  public final View separator1;

  public final Toolbar toolbar;

  public final TextView tvConditionText;

  public final TextView tvCurrentTemperature;

  public final TextView tvDate;

  public final TextView tvHumidity;

  public final TextView tvLocation;

  public final TextView tvMaxTemperature;

  public final TextView tvMinTemperature;

  public final TextView tvWindSpeed;

  /**
   * Parameter order is the contract with FragmentWeatherBindingImpl, which picks each argument
   * from a numbered slot. For example, appBarLayout comes from slot 1 and tvWindSpeed from slot 7.
   * Reordering here without changing that class would put views into the wrong fields, and nine of
   * them are TextViews.
   */
  protected FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView imgCondition, RelativeLayout layoutCondition,
      RelativeLayout layoutContent, LinearLayout layoutDays, View separator1, Toolbar toolbar,
      TextView tvConditionText, TextView tvCurrentTemperature, TextView tvDate, TextView tvHumidity,
      TextView tvLocation, TextView tvMaxTemperature, TextView tvMinTemperature,
      TextView tvWindSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.imgCondition = imgCondition;
    this.layoutCondition = layoutCondition;
    this.layoutContent = layoutContent;
    this.layoutDays = layoutDays;
    this.separator1 = separator1;
    this.toolbar = toolbar;
    this.tvConditionText = tvConditionText;
    this.tvCurrentTemperature = tvCurrentTemperature;
    this.tvDate = tvDate;
    this.tvHumidity = tvHumidity;
    this.tvLocation = tvLocation;
    this.tvMaxTemperature = tvMaxTemperature;
    this.tvMinTemperature = tvMinTemperature;
    this.tvWindSpeed = tvWindSpeed;
  }

  public static FragmentWeatherBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeatherBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id passed here must match the layout the concrete binding maps, or the returned
    // object will not be this type.
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, root, attachToRoot, component);
  }

  public static FragmentWeatherBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeatherBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and attachToRoot false, the caller owns adding the returned root to a
    // container.
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, null, false, component);
  }

  public static FragmentWeatherBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeatherBinding bind(View view, Object component) {
    // The cast throws ClassCastException if the view's binding was made for another layout.
    return (FragmentWeatherBinding)bind(component, view, R.layout.fragment_weather);
  }
}
