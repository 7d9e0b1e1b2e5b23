/*
 * Abstract data-binding class for the notes-and-attachments layout: it holds final references to
 * the layout's two add buttons, two see-all buttons, two labels, two RecyclerViews and separator,
 * plus a bindable BaseNotesViewModel. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.view_notes_attachments, and every bind overload
 * ends in bind with that same layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setViewModel and
 * performs the actual binding.
 */
package com.app.bribedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.R;
import com.app.bribedor.presentation.shared.base.BaseNotesViewModel;

public abstract class ViewNotesAttachmentsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddAttachment;

  @NonNull
  public final Button btnAddNote;

  @NonNull
  public final Button btnSeeAllAttachments;

  @NonNull
  public final Button btnSeeAllNotes;

  @NonNull
  public final TextView labelAttachments;

  @NonNull
  public final TextView labelNotes;

  @NonNull
  public final RecyclerView recyclerViewAttachments;

  @NonNull
  public final RecyclerView recyclerViewNotes;

  @NonNull
  public final View separator;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; stays null until a view
   * model is set, and null is allowed.
   */
  @Bindable
  protected BaseNotesViewModel mViewModel;

  /**
   * The views arrive already located by the subclass, so these fields are assigned exactly once
   * here and never change.
   */
  protected ViewNotesAttachmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddAttachment, Button btnAddNote, Button btnSeeAllAttachments,
      Button btnSeeAllNotes, TextView labelAttachments, TextView labelNotes,
      RecyclerView recyclerViewAttachments, RecyclerView recyclerViewNotes, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAttachment = btnAddAttachment;
    this.btnAddNote = btnAddNote;
    this.btnSeeAllAttachments = btnSeeAllAttachments;
    this.btnSeeAllNotes = btnSeeAllNotes;
    this.labelAttachments = labelAttachments;
    this.labelNotes = labelNotes;
    this.recyclerViewAttachments = recyclerViewAttachments;
    this.recyclerViewNotes = recyclerViewNotes;
    this.separator = separator;
  }

  /**
   * The implementation stores the value, marks its dirty flag, notifies property 12 and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable BaseNotesViewModel ViewModel);

  @Nullable
  public BaseNotesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same as the four-argument overload with the default component; when attachToRoot is true the
   * inflated root is added to root.
   */
  @NonNull
  public static ViewNotesAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_notes_attachments, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewNotesAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it; a null root
    // means no layout params come from a parent.
    return ViewDataBinding.<ViewNotesAttachmentsBinding>inflateInternal(inflater, R.layout.view_notes_attachments, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, like calling the three-argument form with
   * null and false.
   */
  @NonNull
  public static ViewNotesAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_notes_attachments, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewNotesAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNotesAttachmentsBinding>inflateInternal(inflater, R.layout.view_notes_attachments, null, false, component);
  }

  /**
   * Binds to a view that is already inflated from this layout, using the default component.
   */
  public static ViewNotesAttachmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewNotesAttachmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is looked up by this layout's id.
    return (ViewNotesAttachmentsBinding)bind(component, view, R.layout.view_notes_attachments);
  }
}
