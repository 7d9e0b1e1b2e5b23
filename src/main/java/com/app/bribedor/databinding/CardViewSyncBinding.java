/*
 * Gives typed access to the seven views of the card_view_sync layout: a CardView, a
 * RelativeLayout, an ImageView, a ProgressBar, two TextViews and a Button. The layout binds no
 * variables, so the class is only view references plus inflate and bind factories. Every inflate
 * ends in ViewDataBinding.inflateInternal with R.layout.card_view_sync, and the overloads lacking
 * a component use DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and
 * passes them through the protected constructor.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;

public abstract class CardViewSyncBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSync;

  /**
   * The layout's root view; the subclass takes it from slot 0 of its bindings array.
   */
  @NonNull
  public final CardView cardViewSync;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RelativeLayout layoutSyncIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvSyncStatus;

  @NonNull
  public final TextView tvSyncTime;

  protected CardViewSyncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSync, CardView cardViewSync, ImageView ivStatus, RelativeLayout layoutSyncIcon,
      ProgressBar progressBar, TextView tvSyncStatus, TextView tvSyncTime) {
    // No observed fields are passed here, so the count the subclass supplies is 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSync = btnSync;
    this.cardViewSync = cardViewSync;
    this.ivStatus = ivStatus;
    this.layoutSyncIcon = layoutSyncIcon;
    this.progressBar = progressBar;
    this.tvSyncStatus = tvSyncStatus;
    this.tvSyncTime = tvSyncTime;
  }

  @NonNull
  public static CardViewSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a parent is given, it supplies layout params. attachToRoot true adds the card to the
    // parent at once, and false leaves adding it to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardViewSyncBinding>inflateInternal(inflater, R.layout.card_view_sync, root, attachToRoot, component);
  }

  @NonNull
  public static CardViewSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardViewSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the card gets no parent layout params.
    return ViewDataBinding.<CardViewSyncBinding>inflateInternal(inflater, R.layout.card_view_sync, null, false, component);
  }

  public static CardViewSyncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardViewSyncBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from card_view_sync; the layout id selects this
    // binding type for the cast.
    return (CardViewSyncBinding)bind(component, view, R.layout.card_view_sync);
  }
}
