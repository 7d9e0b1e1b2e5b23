/*
 * Connects the time clock layout to a TimeClockViewModel and an included toolbar binding. The
 * constructor maps twelve slots, attaches the toolbar binding and creates two click callbacks with
 * source ids 1 and 2. executeBindings attaches those callbacks to the clock-state and
 * enter-manually buttons on a full invalidate. No view state is copied from the view model.
 * Instead, each click reads mViewModel at that moment and calls the matching view model method, so
 * replacing the view model takes effect on the next click.
 */
package com.app.bribedor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.generated.callback.OnClickListener;

public class FragmentTimeClockBindingImpl extends FragmentTimeClockBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots. The toolbar is included in the app bar in slot 1, and its binding goes to
        // slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {com.app.bribedor.R.layout.toolbar});
        // These seven views have no binding tags, so mapBindings finds them by id and places them
        // in slots 5 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bribedor.R.id.labelClockTime, 5);
        sViewsWithIds.put(com.app.bribedor.R.id.time, 6);
        sViewsWithIds.put(com.app.bribedor.R.id.timezone, 7);
        sViewsWithIds.put(com.app.bribedor.R.id.name, 8);
        sViewsWithIds.put(com.app.bribedor.R.id.separator, 9);
        sViewsWithIds.put(com.app.bribedor.R.id.labelEarlierToday, 10);
        sViewsWithIds.put(com.app.bribedor.R.id.recyclerView, 11);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    // long field to indicate which properties are dirty
    private long mDirtyFlags = -1L;

    public FragmentTimeClockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTimeClockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, used for the toolbar binding in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.app.bribedor.databinding.ToolbarBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.appbar.setTag(null);
        this.btnClockState.setTag(null);
        this.btnEnterManually.setTag(null);
        this.coordinatorLayout.setTag(null);
        setContainedBinding(this.includedToolbar);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 2);
        // Sets the full-invalidate bit, so the first pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit that makes executeBindings attach listeners. Bit 0x1 is
                // a toolbar change and bit 0x2 is a view model change.
                mDirtyFlags = 0x4L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only id 12, the id notified in setViewModel. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((com.app.bribedor.presentation.timeclock.viewmodel.TimeClockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 keeps hasPendingBindings true until the next pass. The buttons need no rebinding
     * because clicks read mViewModel directly.
     */
    @Override
    public void setViewModel(@Nullable com.app.bribedor.presentation.timeclock.viewmodel.TimeClockViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the toolbar binding as well, so it observes under the same
        // lifecycle.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((com.app.bribedor.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 is recorded, as bit 0x1. Other field ids return false and no rebind is
     * requested.
     */
    private boolean onChangeIncludedToolbar(com.app.bribedor.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so updates during the pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.bribedor.presentation.timeclock.viewmodel.TimeClockViewModel viewModel = mViewModel;
        // Only a full invalidate reattaches the listeners. View model or toolbar changes skip this
        // block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnClockState.setOnClickListener(mCallback5);
            this.btnEnterManually.setOnClickListener(mCallback6);
        }
        // Runs any pending toolbar work as part of this pass.
        executeBindingsOn(includedToolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.app.bribedor.presentation.timeclock.viewmodel.TimeClockViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Example: a tap on btnClockState arrives with source id 1 and calls onClockInOutClicked.
        // Ids other than 1 and 2 do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set yet, the click is silently dropped.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClockInOutClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Same null guard as the clock-state branch, applied to the enter-manually action.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEnterManuallyClicked();
                }
                break;
            }
        }
    }
}
