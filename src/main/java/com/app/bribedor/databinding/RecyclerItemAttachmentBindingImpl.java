/*
 * Fills an attachment row from a Note. setNote stores the note, sets a dirty bit and requests a
 * rebind. executeBindings later reads the note's file name, update time and user name and writes
 * them into four views, setting the user name's visibility as well. The preview image and progress
 * bar are located but not written here. The dirty bits are shared by the setter, invalidateAll and
 * executeBindings under a lock on this object.
 */
package com.app.bribedor.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.bribedor.domain.note.Note;

public class RecyclerItemAttachmentBindingImpl extends RecyclerItemAttachmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.preview, 5);
    sViewsWithIds.put(R.id.progressBar, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bit 0x1 marks a new note, and 0x2 marks a full redraw. Starting at -1 sets every bit until the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public RecyclerItemAttachmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has seven slots: 0 root, 1 extension label, 2 file name, 3 date, 4 user name, 5
    // preview and 6 progress bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RecyclerItemAttachmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ProgressBar) bindings[6]
        , (android.widget.TextView) bindings[4]
        );
    // Only the tagged views are reset here. The preview and progress bar, found by id, are left as
    // they are.
    this.date.setTag(null);
    this.fileName.setTag(null);
    this.labelFileExtension.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.userName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 5 is the same variable id that setNote passes to notifyPropertyChanged. Any other id leaves
    // the binding unchanged and returns false.
    if (5 == variableId) {
      setNote((Note) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNote(@Nullable Note Note) {
    this.mNote = Note;
    synchronized(this) {
      // The OR keeps a pending full-redraw bit instead of overwriting it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a setNote during this pass schedules another
    // pass rather than being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    org.joda.time.DateTime noteUpdatedAt = null;
    int userNameVisibility = 0;
    java.lang.String noteAttachmentFileName = null;
    com.bribedor.domain.note.Note note = mNote;
    java.lang.String userName = null;
    boolean userNameEmptyJavaLangString = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // With no note all three values stay null, so the views are cleared rather than keeping an
        // earlier row's data.
        if (note != null) {
          // read note.attachmentFileName
          noteAttachmentFileName = note.getAttachmentFileName();
          // read note.updatedAt
          noteUpdatedAt = note.getUpdatedAt();
          // read note.userName
          userName = note.getUserName();
        }


        // TextUtils.isEmpty is true for both null and an empty string, so a missing note and a
        // blank name both hide the name.
        userNameEmptyJavaLangString = TextUtils.isEmpty(userName);
        if((dirtyFlags & 0x3L) != 0) {
          if(userNameEmptyJavaLangString) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }
      // an empty user name is hidden but keeps its space
      userNameVisibility = ((userNameEmptyJavaLangString) ? (View.INVISIBLE) : (View.VISIBLE));
    }
    // Example: flags of 0x1 after setNote give 0x1 & 0x3 = 1, so all four text views and the name
    // visibility are rewritten together.
    if ((dirtyFlags & 0x3L) != 0) {

      // The custom adapters receive a null date or file name whenever no note is set.
      com.app.bribedor.presentation.BindingAdapters.setNoteDate(this.date, noteUpdatedAt);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileName, noteAttachmentFileName);
      // The extension label is derived from the same file name string that fileName shows.
      com.app.bribedor.presentation.BindingAdapters.setAttachmentExtension(this.labelFileExtension, noteAttachmentFileName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userName);
      this.userName.setVisibility(userNameVisibility);
    }
  }

}
