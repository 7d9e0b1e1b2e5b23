/*
 * Shows the name in a before-and-after photo row. setPhoto stores the photo, sets a dirty bit and
 * requests a rebind. executeBindings later copies the photo's name into the name view. The two
 * image views are located by id and handed to the base class, but nothing here loads images into
 * them.
 */
package com.app.bribedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.R;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

public class RecyclerItemBeforeAfterPhotoBindingImpl extends RecyclerItemBeforeAfterPhotoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.imageViewBefore, 2);
    sViewsWithIds.put(R.id.imageViewAfter, 3);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bit 0x1 marks a new photo, and 0x2 marks a full redraw. Starting at -1 sets every bit until
   * the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public RecyclerItemBeforeAfterPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has four slots: 0 root, 1 name view, 2 before image and 3 after image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RecyclerItemBeforeAfterPhotoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 is passed first because the base constructor takes the after image before the before
    // image.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvBeforeAfterName.setTag(null);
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
    // 6 matches the id that setPhoto passes to notifyPropertyChanged. Other ids return false and
    // change nothing.
    if (6 == variableId) {
      setPhoto((BeforeAfterPhoto) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPhoto(@Nullable BeforeAfterPhoto Photo) {
    this.mPhoto = Photo;
    synchronized(this) {
      // The OR keeps a pending full-redraw bit instead of overwriting it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a setPhoto during this pass schedules
    // another pass rather than being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String photoName = null;
    com.bribedor.domain.beforeafter.BeforeAfterPhoto photo = mPhoto;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null photo leaves the name null, which blanks the text instead of keeping an earlier
        // row's name.
        if (photo != null) {
          // read photo.name
          photoName = photo.getName();
        }
    }
    // Example: flags of 0x2 from invalidateAll give 0x2 & 0x3 = 2, so the name is written; flags
    // of 0 skip the write.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeforeAfterName, photoName);
    }
  }

}
