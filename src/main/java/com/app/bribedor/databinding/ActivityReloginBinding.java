/*
 * Holds typed references to the relogin screen's views: a login button, email and password fields,
 * a content container, a logo text view and a web view. It declares no bindable variables, so
 * callers only inflate or bind it and then work with the views directly. Every inflate and bind
 * overload resolves to the activity_relogin layout, using the default binding component unless one
 * is passed.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;

public abstract class ActivityReloginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView txtLogo;

  @NonNull
  public final WebView webView;

  /**
   * The caller supplies views it has already located, and each field is final, so a new layout
   * needs a new binding instance.
   */
  protected ActivityReloginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, EditText edtEmail, EditText edtPassword, LinearLayout layoutContent,
      TextView txtLogo, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.layoutContent = layoutContent;
    this.txtLogo = txtLogo;
    this.webView = webView;
  }

  @NonNull
  public static ActivityReloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReloginBinding>inflateInternal(inflater, R.layout.activity_relogin, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static ActivityReloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReloginBinding>inflateInternal(inflater, R.layout.activity_relogin, null, false, component);
  }

  public static ActivityReloginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from activity_relogin.
   */
  @Deprecated
  public static ActivityReloginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReloginBinding)bind(component, view, R.layout.activity_relogin);
  }
}
