/*
 * Exposes the views of the time sheet options screen: four task buttons in a table, a task options
 * area with its label and current option text, a jobs list with a progress bar and an empty-state
 * text, and the included toolbar binding. No bindable variables are declared, so the screen's code
 * drives these views directly once it has the binding from inflate or bind. All inflate and bind
 * overloads end in the activity_time_sheet_options layout, using the default binding component
 * unless one is supplied.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;

public abstract class ActivityTimeSheetOptionsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBreak;

  @NonNull
  public final Button btnDriving;

  @NonNull
  public final Button btnGeneral;

  @NonNull
  public final Button btnLunch;

  /**
   * A nested binding for the included toolbar layout rather than a plain view; its bindings are
   * executed together with this binding's.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final TableLayout layoutButtonsTaskOptions;

  @NonNull
  public final LinearLayout layoutDialogTaskOptions;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewJobs;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvJobs;

  @NonNull
  public final TextView tvNoTimeSheets;

  @NonNull
  public final TextView tvTaskOption;

  @NonNull
  public final TextView tvTaskOptionsLabel;

  /**
   * The caller passes views it has already located. Parameter order, not layout order, decides
   * which view ends up in which field.
   */
  protected ActivityTimeSheetOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBreak, Button btnDriving, Button btnGeneral, Button btnLunch,
      ToolbarBinding includedToolbar, TableLayout layoutButtonsTaskOptions,
      LinearLayout layoutDialogTaskOptions, ProgressBar progressBar,
      RecyclerView recyclerViewJobs, View separator, TextView tvJobs, TextView tvNoTimeSheets,
      TextView tvTaskOption, TextView tvTaskOptionsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBreak = btnBreak;
    this.btnDriving = btnDriving;
    this.btnGeneral = btnGeneral;
    this.btnLunch = btnLunch;
    this.includedToolbar = includedToolbar;
    this.layoutButtonsTaskOptions = layoutButtonsTaskOptions;
    this.layoutDialogTaskOptions = layoutDialogTaskOptions;
    this.progressBar = progressBar;
    this.recyclerViewJobs = recyclerViewJobs;
    this.separator = separator;
    this.tvJobs = tvJobs;
    this.tvNoTimeSheets = tvNoTimeSheets;
    this.tvTaskOption = tvTaskOption;
    this.tvTaskOptionsLabel = tvTaskOptionsLabel;
  }

  /**
   * Delegates with the default component; when attachToRoot is true the inflated layout is added
   * to root.
   */
  @NonNull
  public static ActivityTimeSheetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimeSheetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimeSheetOptionsBinding>inflateInternal(inflater, R.layout.activity_time_sheet_options, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimeSheetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimeSheetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTimeSheetOptionsBinding>inflateInternal(inflater, R.layout.activity_time_sheet_options, null, false, component);
  }

  /**
   * Expects a view inflated from activity_time_sheet_options and casts the result to this type.
   */
  public static ActivityTimeSheetOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimeSheetOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTimeSheetOptionsBinding)bind(component, view, R.layout.activity_time_sheet_options);
  }
}
