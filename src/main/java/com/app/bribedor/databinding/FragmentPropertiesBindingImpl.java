/*
 * Binds the properties screen layout to a PropertiesViewModel and to an included toolbar binding.
 * The view tree is collected into a six-slot array, the typed views go to the parent constructor,
 * and the toolbar binding becomes a contained child. Setting the view model, a change in its
 * isLoading LiveData, or invalidateAll sets bits in mDirtyFlags. executeBindings reads and clears
 * those bits, then toggles the progress bar and the list and attaches the add-button listener.
 * Clicks come back through _internalCallbackOnClick, which forwards them to whatever view model is
 * current at that moment.
 */
package com.app.bribedor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.generated.callback.OnClickListener;

public class FragmentPropertiesBindingImpl extends FragmentPropertiesBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. The toolbar layout is included inside the view in slot 1 (the app
        // bar), and its binding is stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {5},
            new int[] {com.app.bribedor.R.layout.toolbar});
        // No views are located by id alone, so every slot is found through the layout's binding
        // tags.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    // long field to indicate which properties are dirty
    private long mDirtyFlags = -1L;

    public FragmentPropertiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array sized to the six slots declared
        // above. The private constructor then casts each entry by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPropertiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 observes the view model's isLoading LiveData and 1 is the toolbar
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.app.bribedor.databinding.ToolbarBinding) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, so the views' own tag values
        // are free for other use.
        this.appBar.setTag(null);
        this.btnAdd.setTag(null);
        this.coordinatorLayout.setTag(null);
        // Makes this binding the container of the toolbar binding, whose pending work is then run
        // from executeBindings through executeBindingsOn.
        setContainedBinding(this.includedToolbar);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Replaces the initial -1 flags with the full-invalidate bit, so the first pass binds
        // listeners and visibility.
        invalidateAll();
    }

    /**
     * Assigns 0x8 rather than OR-ing it in. Bit 0x8 alone already satisfies both 0x8 and 0xd
     * checks in executeBindings, so nothing is skipped. The toolbar is invalidated too, and
     * requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if any own bit is set or the contained toolbar has pending work of its
     * own.
     */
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
     * Only id 12, the same id notified in setViewModel, is accepted. Any other id returns false
     * and leaves the view model untouched. A value that is not a PropertiesViewModel fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((com.app.bribedor.presentation.property.viewmodel.PropertiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 forces the isLoading branch in executeBindings to rerun. A null view model is
     * allowed: the list is then shown and the progress bar is hidden.
     */
    @Override
    public void setViewModel(@Nullable com.app.bribedor.presentation.property.viewmodel.PropertiesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returning true lets the base class schedule a rebind. Unknown local field ids are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIncludedToolbar((com.app.bribedor.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change to the observed LiveData. It records bit 0x1, which is
     * part of the 0xd mask.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records a toolbar change in bit 0x2, which keeps hasPendingBindings true until the next pass
     * clears it.
     */
    private boolean onChangeIncludedToolbar(com.app.bribedor.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        com.app.bribedor.presentation.property.viewmodel.PropertiesViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsLoadingGetValue = false;
        boolean viewModelIsLoadingGetValueBoolean0 = false;

        // 0xd is 0x1 (isLoading changed) plus 0x4 (view model set) plus 0x8 (full invalidate). Any
        // one of these rereads the loading state.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Re-points observation slot 0 at the current LiveData, replacing any earlier one.
                // When the view model is null, null is passed and nothing stays observed.
                updateLiveDataRegistration(0, viewModelIsLoading);


                // If either the LiveData or its value is null, the Boolean stays false or becomes
                // null, and safeUnbox turns both into false.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read safeUnbox(viewModel.isLoading.getValue())
                viewModelIsLoadingGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsLoadingGetValueBoolean0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Only invalidateAll sets 0x8, so the click listener is attached on full passes and not on
        // each loading change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnAdd.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: isLoading true gives progress VISIBLE and list GONE; false, null or no view
            // model gives progress GONE and list VISIBLE.
            this.progressBar.setVisibility(((viewModelIsLoadingGetValueBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.recyclerView.setVisibility(((viewModelIsLoadingGetValueBoolean0) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        // Runs the toolbar binding's pending work within this same pass.
        executeBindingsOn(includedToolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.app.bribedor.presentation.property.viewmodel.PropertiesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click that arrives before any view model is set is dropped without error.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onAddPropertyClicked();
        }
    }
}
