/*
 * Gives typed access to the views of the before-and-after photo screen, so callers need not look
 * views up by id. The static inflate methods build a new view tree from
 * activity_before_after_photo and bind it, while the bind methods attach to a view tree that
 * already exists. Each overload without a component passes DataBindingUtil.getDefaultComponent()
 * and forwards to the deprecated overload that takes one, which calls into ViewDataBinding with
 * the layout id. A caller sets the view model through setViewModel after creating the binding.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.app.bribedor.presentation.beforeafter.viewmodel.BeforeAfterPhotoViewModel;

/**
 * Binding for activity_before_after_photo. Only the view model is bindable, and a concrete
 * subclass implements setViewModel.
 */
public abstract class ActivityBeforeAfterPhotoBinding extends ViewDataBinding {
  /**
   * The public view fields are final and assigned once in the constructor, so each keeps referring
   * to the same view for as long as the binding lives.
   */
  @NonNull
  public final TextView afterDescription;

  @NonNull
  public final TextView afterTitle;

  @NonNull
  public final Button btnAfterDescription;

  @NonNull
  public final Button btnBeforeDescription;

  @NonNull
  public final Button btnDrawAfter;

  @NonNull
  public final Button btnDrawBefore;

  @NonNull
  public final CardView cardViewAfter;

  @NonNull
  public final CardView cardViewBefore;

  @NonNull
  public final CheckBox chbIsPublic;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageAfter;

  @NonNull
  public final ImageView imageViewBefore;

  /**
   * Unlike the other fields this is a nested binding, not a view, so the toolbar's own views are
   * reached through its fields.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView tvBeforeDescription;

  @NonNull
  public final TextView tvBeforeTitle;

  /**
   * Written only through setViewModel. getViewModel returns null until it has been set.
   */
  @Bindable
  protected BeforeAfterPhotoViewModel mViewModel;

  /**
   * Many parameters share a type (TextView, Button, CardView, ImageView). Passing them in the
   * wrong order still compiles but wires up the wrong views.
   */
  protected ActivityBeforeAfterPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView afterDescription, TextView afterTitle,
      Button btnAfterDescription, Button btnBeforeDescription, Button btnDrawAfter,
      Button btnDrawBefore, CardView cardViewAfter, CardView cardViewBefore, CheckBox chbIsPublic,
      EditText etName, FrameLayout frameLayout, ImageView imageAfter, ImageView imageViewBefore,
      ToolbarBinding includedToolbar, TextView labelName, TextView tvBeforeDescription,
      TextView tvBeforeTitle) {
    // Java requires the superclass call first; it receives the root view and the count of observed
    // local fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.afterDescription = afterDescription;
    this.afterTitle = afterTitle;
    this.btnAfterDescription = btnAfterDescription;
    this.btnBeforeDescription = btnBeforeDescription;
    this.btnDrawAfter = btnDrawAfter;
    this.btnDrawBefore = btnDrawBefore;
    this.cardViewAfter = cardViewAfter;
    this.cardViewBefore = cardViewBefore;
    this.chbIsPublic = chbIsPublic;
    this.etName = etName;
    this.frameLayout = frameLayout;
    this.imageAfter = imageAfter;
    this.imageViewBefore = imageViewBefore;
    this.includedToolbar = includedToolbar;
    this.labelName = labelName;
    this.tvBeforeDescription = tvBeforeDescription;
    this.tvBeforeTitle = tvBeforeTitle;
  }

  /**
   * Abstract here, so the work a set triggers lives in the concrete subclass; callers should use
   * this setter rather than writing mViewModel directly.
   */
  public abstract void setViewModel(@Nullable BeforeAfterPhotoViewModel viewModel);

  @Nullable
  public BeforeAfterPhotoViewModel getViewModel() {
    // Returns the stored field as it is, with no lookup or copy.
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityBeforeAfterPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers of this overload never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeforeAfterPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, and the layout id decides which layout is
    // inflated.
    return ViewDataBinding.<ActivityBeforeAfterPhotoBinding>inflateInternal(inflater, R.layout.activity_before_after_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBeforeAfterPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same forwarding as the three-argument overload, but toward the overload that takes no root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeforeAfterPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, parent layout params are not applied and the view is left unattached for the
    // caller to add.
    return ViewDataBinding.<ActivityBeforeAfterPhotoBinding>inflateInternal(inflater, R.layout.activity_before_after_photo, null, false, component);
  }

  public static ActivityBeforeAfterPhotoBinding bind(@NonNull View view) {
    // Uses the default component, matching what the inflate overloads without a component use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeforeAfterPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_before_after_photo.
    return (ActivityBeforeAfterPhotoBinding)bind(component, view, R.layout.activity_before_after_photo);
  }
}
