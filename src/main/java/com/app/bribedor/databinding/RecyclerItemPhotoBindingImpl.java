/*
 * Shows one photo row: the thumbnail link of the photo variable goes through
 * BindingAdapters.setExpensePhoto into the ImageView under a FrameLayout root. With no ids, slot 0
 * is the root and slot 1 is the image. setPhoto stores the value, sets bit 0x1 and asks for a
 * rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the
 * lock and calls the adapter when either bit is set.
 */
package com.app.bribedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.BR;

/**
 * One photo loads its thumbnail link into the image.
 */
public class RecyclerItemPhotoBindingImpl extends RecyclerItemPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public RecyclerItemPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root FrameLayout and the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerItemPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass calls the adapter even before setPhoto.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask, so this alone reloads the image.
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
        // Any other id returns false, because photo is the only variable.
        if (BR.photo == variableId) {
            setPhoto((com.bribedor.domain.photo.Photo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhoto(@Nullable com.bribedor.domain.photo.Photo Photo) {
        this.mPhoto = Photo;
        synchronized(this) {
            // The OR keeps any pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.photo);
        // Schedules executeBindings rather than loading the image here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step keeps a setPhoto made during the pass for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.bribedor.domain.photo.Photo photo = mPhoto;
        java.lang.String photoAttachmentLinkThumb = null;

        // Example: invalidateAll alone gives 0x2 & 0x3 = 0x2, so the link is read here too.
        if ((dirtyFlags & 0x3L) != 0) {

                if (photo != null) {
                    // read photo.attachmentLinkThumb
                    photoAttachmentLinkThumb = photo.getAttachmentLinkThumb();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null photo passes a null link, so the adapter decides what the image shows then.
            com.app.bribedor.presentation.BindingAdapters.setExpensePhoto(this.mboundView1, photoAttachmentLinkThumb);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photo
        flag 1 (0x2L): null
    flag mapping end*/
}
