/*
 * Concrete binding for the jobs screen. It locates the views in the inflated hierarchy, keeps the
 * filter bar's visibility in step with the view model's isFiltersEnabled observable, and drives
 * the nested toolbar binding. Setters and observable callbacks only raise bits in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits under the same lock and updates the
 * views. The bits are 0x1 for an isFiltersEnabled change, 0x2 for a toolbar change, 0x4 for a new
 * view model and 0x8 for a full invalidation.
 */
package com.app.bribedor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.BR;

public class FragmentJobsBindingImpl extends FragmentJobsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen binding slots. The included toolbar layout sits inside the view in slot 1 (the
        // app bar), and its binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {com.app.bribedor.R.layout.toolbar});
        // Views found by id go to slots 4 to 13. Slots 0 to 2 (root, app bar, filter bar) are
        // filled from the layout's own tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bribedor.R.id.tabLayout, 4);
        sViewsWithIds.put(com.app.bribedor.R.id.layoutDate, 5);
        sViewsWithIds.put(com.app.bribedor.R.id.prevDate, 6);
        sViewsWithIds.put(com.app.bribedor.R.id.nextDate, 7);
        sViewsWithIds.put(com.app.bribedor.R.id.date, 8);
        sViewsWithIds.put(com.app.bribedor.R.id.hintClickCalendar, 9);
        sViewsWithIds.put(com.app.bribedor.R.id.labelFilters, 10);
        sViewsWithIds.put(com.app.bribedor.R.id.horizontalScrollView, 11);
        sViewsWithIds.put(com.app.bribedor.R.id.chipsContainer, 12);
        sViewsWithIds.put(com.app.bribedor.R.id.frameJobView, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentJobsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the array whose indices the private constructor
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentJobsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: slot 0 for the isFiltersEnabled field and slot 1 for
        // the included toolbar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.HorizontalScrollView) bindings[11]
            , (com.app.bribedor.databinding.ToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            );
        // Clears the tags that mapBindings used to find the tagged views, so they no longer carry
        // binding markers.
        this.appbar.setTag(null);
        // Registers this binding as the toolbar binding's container, so the toolbar is rebound as
        // part of this binding's passes through executeBindingsOn.
        setContainedBinding(this.includedToolbar);
        this.layoutFilters.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; until it runs, the filter bar keeps the visibility
        // given in the layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x8 falls inside the 0xd mask
                // that executeBindings tests, so every binding is refreshed anyway.
                mDirtyFlags = 0x8L;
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
        // Pending work in the toolbar counts too, since it is rebound within this binding's pass.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id under which the view model variable is routed. Any other id returns false,
        // so the caller knows the variable was not set here.
        if (12 == variableId) {
            setViewModel((com.app.bribedor.presentation.job.viewmodel.JobsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.bribedor.presentation.job.viewmodel.JobsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the view model property changed, then asks for a
        // rebind. In that rebind the 0x4 bit makes executeBindings read the new model.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar binding, so observables there follow this binding's
        // lifecycle owner too.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFiltersEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIncludedToolbar((com.app.bribedor.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsFiltersEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFiltersEnabled, int fieldId) {
        // Only a whole-object notification (BR._all) marks the binding dirty; notifications for a
        // single property are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.app.bribedor.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        int viewModelIsFiltersEnabledViewVISIBLEViewGONE = 0;
        long dirtyFlags = 0;
        // Reads the bits and clears them in one locked step. A change that arrives while the views
        // are updating sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.bribedor.presentation.job.viewmodel.JobsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsFiltersEnabled = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsFiltersEnabledJavaLangObjectNull = null;

        // 0xd is 0x1|0x4|0x8, so a new model, an isFiltersEnabled change or a full invalidation
        // recomputes visibility. A toolbar change alone skips it, because 0x2 & 0xd = 0.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isFiltersEnabled
                    viewModelIsFiltersEnabledJavaLangObjectNull = viewModel.isFiltersEnabled();
                }
                // Runs even when the field is null, pointing slot 0 at the current model's field,
                // or at nothing when there is none. A later set() on that field then reaches
                // onFieldChange with id 0.
                updateRegistration(0, viewModelIsFiltersEnabledJavaLangObjectNull);


                if (viewModelIsFiltersEnabledJavaLangObjectNull != null) {
                    // read viewModel.isFiltersEnabled.get()
                    viewModelIsFiltersEnabled = viewModelIsFiltersEnabledJavaLangObjectNull.get();
                }
            // safeUnbox turns a null Boolean into false, so a missing model, field or value hides
            // the filter bar. True gives VISIBLE; false or null gives GONE.
            viewModelIsFiltersEnabledViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFiltersEnabled) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.layoutFilters.setVisibility(viewModelIsFiltersEnabledViewVISIBLEViewGONE);
        }
        // Lets the toolbar apply its own pending changes on every pass, whatever bits were set
        // here.
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
