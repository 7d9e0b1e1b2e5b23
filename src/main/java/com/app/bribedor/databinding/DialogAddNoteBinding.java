/*
 * Typed references to the three views of the dialog_add_note layout: two Buttons and an EditText.
 * Each field is assigned once in the protected constructor, which a concrete subclass calls with
 * the views it found. The static inflate overloads resolve through ViewDataBinding.inflateInternal
 * with R.layout.dialog_add_note. The bind overloads wrap an existing view from that layout, and
 * the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;

public abstract class DialogAddNoteBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  /**
   * The field is named text but holds the EditText view, not its contents; read its text through
   * the view.
   */
  @NonNull
  public final EditText text;

  protected DialogAddNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSave, EditText text) {
    // The base class records the root view and the observed-field count before the fields below
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.text = text;
  }

  @NonNull
  public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated dialog view to root at once; false uses root only for
    // layout params.
    return ViewDataBinding.<DialogAddNoteBinding>inflateInternal(inflater, R.layout.dialog_add_note, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<DialogAddNoteBinding>inflateInternal(inflater, R.layout.dialog_add_note, null, false, component);
  }

  public static DialogAddNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_add_note; the layout id decides which binding type is created
    // for the cast.
    return (DialogAddNoteBinding)bind(component, view, R.layout.dialog_add_note);
  }
}
