/*
 * Typed entry point for the fragment_image_editor layout: the drawing view, its progress bar and
 * four tool controls are final fields set once at construction, and the BitmapDrawerViewModel is
 * held for the subclass to store through setViewModel. Every inflate overload ends in
 * inflateInternal with the fragment_image_editor id, the non-deprecated ones supplying
 * DataBindingUtil's default component, and bind wraps a view already inflated from that layout.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.app.bribedor.presentation.bitmapdrawer.viewmodel.BitmapDrawerViewModel;
import com.app.bribedor.views.GraphicView;

/**
 * Binding for fragment_image_editor: the drawing view, its progress bar and the four tool buttons,
 * plus the BitmapDrawerViewModel variable.
 */
public abstract class FragmentImageEditorBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBrushOrZoom;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View btnChooseColor;

  @NonNull
  public final Button btnClearPage;

  @NonNull
  public final Button btnLineThickness;

  @NonNull
  public final GraphicView graphicView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Null until setViewModel is called.
   */
  @Bindable
  protected BitmapDrawerViewModel mViewModel;

  /**
   * The subclass passes zero local fields, since nothing here is observed, and the views in the
   * order of its mapped slots.
   */
  protected FragmentImageEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBrushOrZoom, View btnChooseColor, Button btnClearPage, Button btnLineThickness,
      GraphicView graphicView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBrushOrZoom = btnBrushOrZoom;
    this.btnChooseColor = btnChooseColor;
    this.btnClearPage = btnClearPage;
    this.btnLineThickness = btnLineThickness;
    this.graphicView = graphicView;
    this.progressBar = progressBar;
  }

  /**
   * The subclass stores the value, sets its dirty bit and notifies BR.viewModel.
   */
  public abstract void setViewModel(@Nullable BitmapDrawerViewModel viewModel);

  @Nullable
  public BitmapDrawerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentImageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters, but adding the view is left
    // to the caller.
    return ViewDataBinding.<FragmentImageEditorBinding>inflateInternal(inflater, R.layout.fragment_image_editor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImageEditorBinding>inflateInternal(inflater, R.layout.fragment_image_editor, null, false, component);
  }

  public static FragmentImageEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from fragment_image_editor.
    return (FragmentImageEditorBinding)bind(component, view, R.layout.fragment_image_editor);
  }
}
