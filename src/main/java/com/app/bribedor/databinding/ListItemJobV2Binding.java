/*
 * Holds nineteen views of the list_item_job_v2 layout as final fields. These include a SwipeLayout
 * root, three status containers each with a matching text view, a map button, an icon, and text
 * views for address, time, job name, customer name and a warning. ListItemJobV2BindingImpl finds
 * the views by id and passes them to the constructor in a fixed order. The static inflate and bind
 * methods pick a binding component, defaulting to DataBindingUtil's, and forward to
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

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.daimajia.swipe.SwipeLayout;

public abstract class ListItemJobV2Binding extends ViewDataBinding {
  public final ImageView btnMap;

  public final ImageView imgIcon;

  public final RelativeLayout layoutContent;

  public final RelativeLayout layoutIcon;

  public final LinearLayout layoutJobName;

  public final LinearLayout layoutMap;

  public final RelativeLayout layoutStatusActive;

  public final RelativeLayout layoutStatusCancelled;

  public final RelativeLayout layoutStatusCompleted;

  public final LinearLayout layoutStatuses;

  /**
   * The concrete binding fills this from slot 0, so it is the root view of the item, not a child.
   */
  public final SwipeLayout swipe;

  public final TextView tvAddress;

  public final TextView tvCustomerName;

  public final TextView tvJobName;

  public final TextView tvStatusActive;

  public final TextView tvStatusCancelled;

  public final TextView tvStatusCompleted;

  public final TextView tvTime;

  public final TextView tvWarning;

  /**
   * Parameter order is the contract with ListItemJobV2BindingImpl, which takes each argument from
   * a numbered slot. For example, btnMap comes from slot 9, swipe from slot 0 and tvWarning from
   * slot 17. Eight parameters are TextViews and four are RelativeLayouts, so a swap would compile
   * and silently mix up fields.
   */
  protected ListItemJobV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnMap, ImageView imgIcon, RelativeLayout layoutContent, RelativeLayout layoutIcon,
      LinearLayout layoutJobName, LinearLayout layoutMap, RelativeLayout layoutStatusActive,
      RelativeLayout layoutStatusCancelled, RelativeLayout layoutStatusCompleted,
      LinearLayout layoutStatuses, SwipeLayout swipe, TextView tvAddress, TextView tvCustomerName,
      TextView tvJobName, TextView tvStatusActive, TextView tvStatusCancelled,
      TextView tvStatusCompleted, TextView tvTime, TextView tvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMap = btnMap;
    this.imgIcon = imgIcon;
    this.layoutContent = layoutContent;
    this.layoutIcon = layoutIcon;
    this.layoutJobName = layoutJobName;
    this.layoutMap = layoutMap;
    this.layoutStatusActive = layoutStatusActive;
    this.layoutStatusCancelled = layoutStatusCancelled;
    this.layoutStatusCompleted = layoutStatusCompleted;
    this.layoutStatuses = layoutStatuses;
    this.swipe = swipe;
    this.tvAddress = tvAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvJobName = tvJobName;
    this.tvStatusActive = tvStatusActive;
    this.tvStatusCancelled = tvStatusCancelled;
    this.tvStatusCompleted = tvStatusCompleted;
    this.tvTime = tvTime;
    this.tvWarning = tvWarning;
  }

  public static ListItemJobV2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, which is typical for list items, root supplies layout
    // params but the view is left unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemJobV2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListItemJobV2Binding>inflateInternal(inflater, R.layout.list_item_job_v2, root, attachToRoot, component);
  }

  public static ListItemJobV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemJobV2Binding inflate(LayoutInflater inflater,
      Object component) {
    // Without a parent, the root's layout params from XML are not resolved against a container.
    return ViewDataBinding.<ListItemJobV2Binding>inflateInternal(inflater, R.layout.list_item_job_v2, null, false, component);
  }

  public static ListItemJobV2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemJobV2Binding bind(View view, Object component) {
    // The cast throws ClassCastException if the view's binding came from another layout.
    return (ListItemJobV2Binding)bind(component, view, R.layout.list_item_job_v2);
  }
}
