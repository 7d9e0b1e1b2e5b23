/*
 * Shows or hides the route dialog's progress bar from the view model's isLoading flag. Setting the
 * view model, or a change notified by the watched ObservableField, sets a dirty bit and requests a
 * rebind. executeBindings then re-reads viewModel.isLoading(), re-registers the listener on
 * whatever field it returned, and maps the unboxed value to VISIBLE or GONE. The title, list and
 * text view are only located by id and are not bound.
 */
package com.app.bribedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.BR;
import com.app.bribedor.R;

/**
 * The progress bar follows viewModel.isLoading, an ObservableField watched at local field 0.
 */
public class DialogRouteListBindingImpl extends DialogRouteListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, progress bar 1 (found by its binding tag, so absent here), and
        // title, recyclerView and textView at 2 to 4.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.textView, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogRouteListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogRouteListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the isLoading ObservableField registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the root and the progress bar now that mapping has placed
        // them.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; it falls inside the 0x7 mask, so the first pass
                // sets the progress bar.
                mDirtyFlags = 0x4L;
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
        // Returns false for any other id, telling the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.app.bribedor.presentation.route.viewmodel.RouteDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.bribedor.presentation.route.viewmodel.RouteDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model; the next pass rebinds and moves the listener to that
            // model's isLoading field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only whole-object notifications set bit 0x1; returning true makes the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the flags under the lock, so changes arriving during the pass queue a
            // new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading = null;
        com.app.bribedor.presentation.route.viewmodel.RouteDialogViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsLoadingGet = null;
        boolean viewModelIsLoadingGetBoolean = false;
        int progressBarVisibility = 0;

        // 0x7 covers all three bits, so any change rebinds. Example: a null view model, or a field
        // holding null, unboxes to false and the bar goes GONE; a field holding true gives
        // VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Runs on every pass, even when the field is null, so local field 0 always points
                // at the current field and a listener on an earlier view model's field is dropped.
                updateRegistration(0, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
                // read safeUnbox(viewModel.isLoading.get())
                viewModelIsLoadingGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
                // viewModel.isLoading ? View.VISIBLE : View.GONE
                progressBarVisibility = ((viewModelIsLoadingGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelIsLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
