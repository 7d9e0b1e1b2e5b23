/*
 * Binds the before/after photo screen's views to a BeforeAfterPhotoViewModel. The constructor
 * collects the layout's views into an 18-slot array, passes them to the base class, creates six
 * click callbacks and calls invalidateAll. A four-bit dirty field records what changed: the
 * LiveData value (0x1), the included toolbar (0x2), the view model (0x4), and a full invalidation
 * (0x8). executeBindings takes and clears those flags under the lock. It then reads the photo from
 * the view model's LiveData, writes text, checked and enabled state, attaches listeners after a
 * full invalidation, and finally runs the toolbar's own bindings. Clicks come back through
 * _internalCallbackOnClick, which picks a view-model method by source id.
 */
package com.app.bribedor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBeforeAfterPhotoBindingImpl extends ActivityBeforeAfterPhotoBinding implements com.app.bribedor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 18 slots match the array that mapBindings fills. Slot 0, the root, includes the
        // toolbar layout, whose binding lands in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {11},
            new int[] {com.app.bribedor.R.layout.toolbar});
        // Views that have ids but no binding expressions are looked up by id and put in slots 12
        // to 17, so the base constructor can receive them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bribedor.R.id.labelName, 12);
        sViewsWithIds.put(com.app.bribedor.R.id.cardViewBefore, 13);
        sViewsWithIds.put(com.app.bribedor.R.id.tvBeforeTitle, 14);
        sViewsWithIds.put(com.app.bribedor.R.id.cardViewAfter, 15);
        sViewsWithIds.put(com.app.bribedor.R.id.afterTitle, 16);
        sViewsWithIds.put(com.app.bribedor.R.id.frameLayout, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback wraps this binding with a source id. The number in the field name does not
     * match that id: mCallback17 carries id 3, and mCallback15 carries id 1.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback17;
    @NonNull
    private final android.view.View.OnClickListener mCallback15;
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    @NonNull
    private final android.view.View.OnClickListener mCallback20;
    @NonNull
    private final android.view.View.OnClickListener mCallback16;
    @NonNull
    private final android.view.View.OnClickListener mCallback18;

    public ActivityBeforeAfterPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an Object array of 18 entries, indexed
        // by slot, which the private constructor then casts view by view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityBeforeAfterPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. Slot 0 is the view model's LiveData and slot 1 is the
        // included toolbar, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.app.bribedor.databinding.ToolbarBinding) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            );
        // Clearing the tags removes the markers mapBindings used to find the bound views, leaving
        // the tags free for other code.
        this.afterDescription.setTag(null);
        this.btnAfterDescription.setTag(null);
        this.btnBeforeDescription.setTag(null);
        this.btnDrawAfter.setTag(null);
        this.btnDrawBefore.setTag(null);
        this.chbIsPublic.setTag(null);
        this.etName.setTag(null);
        this.imageAfter.setTag(null);
        this.imageViewBefore.setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(this.includedToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBeforeDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.app.bribedor.generated.callback.OnClickListener(this, 3);
        mCallback15 = new com.app.bribedor.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.app.bribedor.generated.callback.OnClickListener(this, 5);
        mCallback20 = new com.app.bribedor.generated.callback.OnClickListener(this, 6);
        mCallback16 = new com.app.bribedor.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.app.bribedor.generated.callback.OnClickListener(this, 4);
        // This must run after the callbacks exist, because the rebind it triggers attaches them to
        // the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned here, not OR-ed, so only 0x8 is set. The value-reading
                // block still runs, because 0x8 & 0xd = 0x8, which is non-zero.
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated as well, so it fully rebinds when executeBindingsOn reaches
        // it.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has any dirty bit or if the toolbar has pending
            // work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id for viewModel. Any other id leaves the state untouched and returns
        // false, so the caller can tell the variable does not belong to this layout.
        if (12 == variableId) {
            setViewModel((com.app.bribedor.presentation.beforeafter.viewmodel.BeforeAfterPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.bribedor.presentation.beforeafter.viewmodel.BeforeAfterPhotoViewModel ViewModel) {
        // The field is written before the flag is raised, so the rebind that follows reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside the 0xd mask, so a new view model makes executeBindings fetch its
            // LiveData again and re-register the observer.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a value was registered under. A true result marks this binding
        // as needing a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBeforeAfterLiveData((androidx.lifecycle.LiveData<com.bribedor.domain.beforeafter.BeforeAfterPhoto>) object, fieldId);
            case 1 :
                return onChangeIncludedToolbar((com.app.bribedor.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBeforeAfterLiveData(androidx.lifecycle.LiveData<com.bribedor.domain.beforeafter.BeforeAfterPhoto> ViewModelBeforeAfterLiveData, int fieldId) {
        // Only fieldId 0 sets flag 0x1; any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.app.bribedor.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No branch in executeBindings tests 0x2, so the toolbar's contents are
                    // refreshed only by executeBindingsOn at the end of each pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change arriving during binding
        // sets fresh bits for the next pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBeforeAfterPhotoAfterPhotoLink = null;
        java.lang.String viewModelBeforeAfterPhotoName = null;
        boolean viewModelBeforeAfterPhotoPublic = false;
        androidx.lifecycle.LiveData<com.bribedor.domain.beforeafter.BeforeAfterPhoto> viewModelBeforeAfterLiveData = null;
        boolean viewModelBeforeAfterPhotoAfterPhotoLinkIsEmpty = false;
        boolean viewModelBeforeAfterPhotoBeforePhotoLinkIsEmpty = false;
        com.bribedor.domain.beforeafter.BeforeAfterPhoto viewModelBeforeAfterLiveDataGetValue = null;
        java.lang.String viewModelBeforeAfterPhotoAfterPhotoDescription = null;
        java.lang.String viewModelBeforeAfterPhotoBeforePhotoLink = null;
        java.lang.String viewModelBeforeAfterPhotoBeforePhotoDescription = null;
        com.app.bribedor.presentation.beforeafter.viewmodel.BeforeAfterPhotoViewModel viewModel = mViewModel;

        // 0xd combines 0x1, 0x4 and 0x8: a new LiveData value, a new view model, or a full
        // invalidation all re-read every displayed value.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.beforeAfterLiveData
                    viewModelBeforeAfterLiveData = viewModel.getBeforeAfterLiveData();
                }
                // Moves the slot-0 observer to the current LiveData. When the view model is null
                // this passes null, and that LiveData is no longer observed.
                updateLiveDataRegistration(0, viewModelBeforeAfterLiveData);


                if (viewModelBeforeAfterLiveData != null) {
                    // read viewModel.beforeAfterLiveData.getValue()
                    viewModelBeforeAfterLiveDataGetValue = viewModelBeforeAfterLiveData.getValue();
                }


                // If the photo is null, every local keeps its default: null texts, unchecked, and
                // both isEmpty results false.
                if (viewModelBeforeAfterLiveDataGetValue != null) {
                    // read viewModel.beforeAfterLiveData.getValue().afterPhotoLink
                    viewModelBeforeAfterPhotoAfterPhotoLink = viewModelBeforeAfterLiveDataGetValue.getAfterPhotoLink();
                    // read viewModel.beforeAfterLiveData.getValue().name
                    viewModelBeforeAfterPhotoName = viewModelBeforeAfterLiveDataGetValue.getName();
                    // read viewModel.beforeAfterLiveData.getValue().public
                    viewModelBeforeAfterPhotoPublic = viewModelBeforeAfterLiveDataGetValue.isPublic();
                    // read viewModel.beforeAfterLiveData.getValue().afterPhotoDescription
                    viewModelBeforeAfterPhotoAfterPhotoDescription = viewModelBeforeAfterLiveDataGetValue.getAfterPhotoDescription();
                    // read viewModel.beforeAfterLiveData.getValue().beforePhotoDescription
                    viewModelBeforeAfterPhotoBeforePhotoDescription = viewModelBeforeAfterLiveDataGetValue.getBeforePhotoDescription();
                    // read viewModel.beforeAfterLiveData.getValue().beforePhotoLink
                    viewModelBeforeAfterPhotoBeforePhotoLink = viewModelBeforeAfterLiveDataGetValue.getBeforePhotoLink();
                }


                // A null link leaves the flag false, so the draw button stays enabled. Only an
                // empty string disables it: "" gives isEmpty true, and setEnabled receives false.
                if (viewModelBeforeAfterPhotoAfterPhotoLink != null) {
                    // read viewModel.beforeAfterLiveData.getValue().afterPhotoLink.isEmpty()
                    viewModelBeforeAfterPhotoAfterPhotoLinkIsEmpty = viewModelBeforeAfterPhotoAfterPhotoLink.isEmpty();
                }

                if (viewModelBeforeAfterPhotoBeforePhotoLink != null) {
                    // read viewModel.beforeAfterLiveData.getValue().beforePhotoLink.isEmpty()
                    viewModelBeforeAfterPhotoBeforePhotoLinkIsEmpty = viewModelBeforeAfterPhotoBeforePhotoLink.isEmpty();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.afterDescription, viewModelBeforeAfterPhotoAfterPhotoDescription);
            // The draw buttons are usable only when their photo link is non-empty or null.
            this.btnDrawAfter.setEnabled(!viewModelBeforeAfterPhotoAfterPhotoLinkIsEmpty);
            this.btnDrawBefore.setEnabled(!viewModelBeforeAfterPhotoBeforePhotoLinkIsEmpty);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chbIsPublic, viewModelBeforeAfterPhotoPublic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelBeforeAfterPhotoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeforeDescription, viewModelBeforeAfterPhotoBeforePhotoDescription);
        }
        // Listeners are attached only on a full invalidation. The callbacks are final, so they
        // never need re-attaching.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnAfterDescription.setOnClickListener(mCallback20);
            this.btnBeforeDescription.setOnClickListener(mCallback17);
            this.btnDrawAfter.setOnClickListener(mCallback19);
            this.btnDrawBefore.setOnClickListener(mCallback16);
            this.imageAfter.setOnClickListener(mCallback18);
            this.imageViewBefore.setOnClickListener(mCallback15);
        }
        // Runs the toolbar's bindings on every pass, whatever flags were set here.
        executeBindingsOn(includedToolbar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.app.bribedor.presentation.beforeafter.viewmodel.BeforeAfterPhotoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBeforeImageClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDrawBeforeClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBeforeDescClicked();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAfterImageClicked();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDrawAfterClicked();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAfterDescClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.beforeAfterLiveData
        flag 1 (0x2L): includedToolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
