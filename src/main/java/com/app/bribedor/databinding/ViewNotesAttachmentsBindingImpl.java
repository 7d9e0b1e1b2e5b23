/*
 * Concrete binding for the notes-and-attachments layout that maps the layout's views into the
 * parent's fields and routes clicks on the two add buttons to the current BaseNotesViewModel.
 * mapBindings fills a ten-slot array: slots 0 to 2 hold the tagged views (root, btnAddNote,
 * btnAddAttachment) and slots 3 to 9 come from sViewsWithIds. Shared state is mDirtyFlags, guarded
 * by synchronized(this): invalidateAll sets 0x2, setViewModel sets 0x1, and executeBindings takes
 * and clears them. Only 0x2 does work, installing click callbacks that read mViewModel at click
 * time.
 */
package com.app.bribedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bribedor.R;

public class ViewNotesAttachmentsBindingImpl extends ViewNotesAttachmentsBinding implements com.app.bribedor.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots start at 3 because 0 to 2 are
     * taken by the tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelNotes, 3);
        sViewsWithIds.put(R.id.btnSeeAllNotes, 4);
        sViewsWithIds.put(R.id.recyclerViewNotes, 5);
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.labelAttachments, 7);
        sViewsWithIds.put(R.id.btnSeeAllAttachments, 8);
        sViewsWithIds.put(R.id.recyclerViewAttachments, 9);
    }
    /**
     * The root ConstraintLayout, kept so its tag can be cleared after mapping.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Forwards clicks with source id 2, handled in _internalCallbackOnClick as add-attachment.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Forwards clicks with source id 1, handled as add-note.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ViewNotesAttachmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, indexes 0 to 9, matching the largest index 9 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewNotesAttachmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // The tags only served to locate these views during mapping, so they are cleared
        // afterwards.
        this.btnAddAttachment.setTag(null);
        this.btnAddNote.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback12 = new com.app.bribedor.generated.callback.OnClickListener(this, 2);
        // Both callbacks must exist before invalidateAll, because the binding pass it schedules
        // installs them.
        mCallback11 = new com.app.bribedor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is dropped; that bit triggers no
                // work in executeBindings anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the generated id of the viewModel variable; any other id leaves state untouched
        // and returns false.
        if (12 == variableId) {
            setViewModel((com.app.bribedor.presentation.shared.base.BaseNotesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.bribedor.presentation.shared.base.BaseNotesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model changed; executeBindings does not reassign listeners for this
            // bit since they read mViewModel when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know property 12 (viewModel) changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made during this pass sets fresh flags
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.bribedor.presentation.shared.base.BaseNotesViewModel viewModel = mViewModel;
        // Example: the constructor leaves 0x2, so listeners are installed; a later setViewModel
        // leaves only 0x1, so nothing is reassigned.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnAddAttachment.setOnClickListener(mCallback12);
            this.btnAddNote.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.app.bribedor.presentation.shared.base.BaseNotesViewModel viewModel = mViewModel;



        // With a null view model either case does nothing, so clicks before setViewModel are
        // ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.app.bribedor.presentation.shared.base.BaseNotesViewModel viewModel_1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = false;

                viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {




                    viewModel_1.onAddAttachmentClicked();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAddNoteClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
