/*
 * Declares the binding type for the sync screen layout. It exposes the app bar, the coordinator
 * root, a toolbar, a user photo, two text views, and a nested CardViewSyncBinding for the included
 * card layout. The concrete class passes each view in through the protected constructor, and the
 * fields are final after that. The static inflate and bind methods all resolve to the
 * fragment_sync layout. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentSyncBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * This is a binding object for the included card layout, not a view. Its own views are reached
   * through it.
   */
  @NonNull
  public final CardViewSyncBinding includedCardViewSync;

  @NonNull
  public final CircleImageView ivUserPhoto;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvEmail;

  /**
   * Arguments arrive in the same order as the field declarations, and the concrete class must keep
   * that order when casting from its bindings array.
   */
  protected FragmentSyncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
      CardViewSyncBinding includedCardViewSync, CircleImageView ivUserPhoto, Toolbar toolbar,
      TextView tvAppVersion, TextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.includedCardViewSync = includedCardViewSync;
    this.ivUserPhoto = ivUserPhoto;
    this.toolbar = toolbar;
    this.tvAppVersion = tvAppVersion;
    this.tvEmail = tvEmail;
  }

  @NonNull
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path for this type passes fragment_sync to inflateInternal.
    return (FragmentSyncBinding)ViewDataBinding.<FragmentSyncBinding>inflateInternal(inflater, R.layout.fragment_sync, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the returned root view is not attached anywhere.
    return (FragmentSyncBinding)ViewDataBinding.<FragmentSyncBinding>inflateInternal(inflater, R.layout.fragment_sync, null, false, component);
  }

  @NonNull
  public static FragmentSyncBinding bind(@NonNull View view) {
    // Uses the default component to bind a view already inflated from fragment_sync.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSyncBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing fragment_sync root view and casts it to this type.
    return (FragmentSyncBinding)bind(component, view, R.layout.fragment_sync);
  }
}
