/*
 * Fills one note row from the note variable: the text goes into the first TextView, the user name
 * into the second, and the update time, through BindingAdapters.setNoteDate, into the third. The
 * views carry no ids and are held in private fields by slot. setNote stores the note, raises bit
 * 0x1 and requests a rebind, while invalidateAll raises bit 0x2. executeBindings snapshots and
 * clears the flags under the lock and rewrites all three views when either bit is set.
 */
package com.app.bribedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.BR;

/**
 * One note fills its text, its author (hidden, keeping its space, when empty) and its date.
 */
public class RecyclerItemNoteBindingImpl extends RecyclerItemNoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public RecyclerItemNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and three TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerItemNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes no views, so every view reference lives in this class.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass fills the row even before setNote.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is covered by the 0x3 mask, so this forces every view to refresh.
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
        // Any other id returns false, because this is the only variable.
        if (BR.note == variableId) {
            setNote((com.bribedor.domain.note.Note) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNote(@Nullable com.bribedor.domain.note.Note Note) {
        this.mNote = Note;
        synchronized(this) {
            // The OR keeps any pending 0x2, so a full refresh already queued is not dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.note);
        // Schedules executeBindings instead of writing the views here.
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
            // Copying and clearing together lets a setNote during the pass raise a new bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.bribedor.domain.note.Note note = mNote;
        java.lang.String noteText = null;
        java.lang.String noteUserName = null;
        // Stays null when note is null and is handed to setNoteDate as it is.
        org.joda.time.DateTime noteUpdatedAt = null;
        boolean noteUserNameEmpty = false;
        int noteUserNameVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (note != null) {
                    // read note.text
                    noteText = note.getText();
                    // read note.userName
                    noteUserName = note.getUserName();
                    // read note.updatedAt
                    noteUpdatedAt = note.getUpdatedAt();
                }
                // isEmpty is true for both null and "", so a null note also gives INVISIBLE: its
                // userName is null, so the check is true.
                noteUserNameEmpty = android.text.TextUtils.isEmpty(noteUserName);
                // note.userName.empty ? View.INVISIBLE : View.VISIBLE
                noteUserNameVisibility = ((noteUserNameEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Whenever either bit is set, all views are written, and the name text is set even when it
        // ends up INVISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, noteText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, noteUserName);
            this.mboundView2.setVisibility(noteUserNameVisibility);
            // The date is formatted by setNoteDate, which also receives null when the note is
            // null.
            com.app.bribedor.presentation.BindingAdapters.setNoteDate(this.mboundView3, noteUpdatedAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): note
        flag 1 (0x2L): null
    flag mapping end*/
}
