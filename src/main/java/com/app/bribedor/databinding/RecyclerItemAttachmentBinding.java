/*
 * Declares the typed view holder for an attachment row built from a Note. It exposes the date,
 * file name, file extension label, preview image, progress bar and user name views, plus the Note
 * being shown. The static factories either inflate R.layout.recycler_item_attachment or wrap an
 * existing view. Each overload without a component argument passes DataBindingUtil's default
 * component to its deprecated twin.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.bribedor.domain.note.Note;

public abstract class RecyclerItemAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView labelFileExtension;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView userName;

  /**
   * Holds the Note last passed to setNote, and is null until one is set. The subclass reads it on
   * each rebind to fill the text views.
   */
  @Bindable
  protected Note mNote;

  /**
   * The six views are kept in final fields and stay fixed for the life of the binding.
   * _localFieldCount goes to the base class unchanged.
   */
  protected RecyclerItemAttachmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date, TextView fileName, TextView labelFileExtension,
      ImageView preview, ProgressBar progressBar, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.fileName = fileName;
    this.labelFileExtension = labelFileExtension;
    this.preview = preview;
    this.progressBar = progressBar;
    this.userName = userName;
  }

  /**
   * Implementations store the note and schedule the row's views to be refreshed from it.
   */
  public abstract void setNote(@Nullable Note note);

  @Nullable
  public Note getNote() {
    return mNote;
  }

  @NonNull
  public static RecyclerItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the attachment layout with root supplying layout params, and adds the view to root
    // only when attachToRoot is true.
    return ViewDataBinding.<RecyclerItemAttachmentBinding>inflateInternal(inflater, R.layout.recycler_item_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated view stays detached.
    return ViewDataBinding.<RecyclerItemAttachmentBinding>inflateInternal(inflater, R.layout.recycler_item_attachment, null, false, component);
  }

  public static RecyclerItemAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated attachment view, and casts the result to this type.
    return (RecyclerItemAttachmentBinding)bind(component, view, R.layout.recycler_item_attachment);
  }
}
