/*
 * An abstract binding for the note row that holds the Note variable in mNote and leaves setNote to
 * the subclass. The static inflate and bind methods forward to ViewDataBinding with the
 * recycler_item_note layout. The shorter overloads supply DataBindingUtil's default component.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.bribedor.domain.note.Note;

/**
 * Binding for recycler_item_note: a text note row, filled from the Note variable.
 */
public abstract class RecyclerItemNoteBinding extends ViewDataBinding {
  @Bindable
  protected Note mNote;

  /**
   * No views are exposed as fields, so the subclass keeps its own private references.
   */
  protected RecyclerItemNoteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNote(@Nullable Note note);

  @Nullable
  public Note getNote() {
    return mNote;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller attaches the
   * row.
   */
  @NonNull
  public static RecyclerItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemNoteBinding>inflateInternal(inflater, R.layout.recycler_item_note, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemNoteBinding>inflateInternal(inflater, R.layout.recycler_item_note, null, false, component);
  }

  /**
   * The view must come from recycler_item_note, or the cast in the overload may fail.
   */
  public static RecyclerItemNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemNoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerItemNoteBinding)bind(component, view, R.layout.recycler_item_note);
  }
}
