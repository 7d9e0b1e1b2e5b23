/*
 * Concrete binding for the measurement screen: it shows the current Measurement's name and area
 * size and wires the two buttons to the view model. Setters raise a bit in mDirtyFlags (0x1
 * measurement, 0x2 view model, 0x4 full invalidation) and request a rebind. executeBindings then
 * applies the views that depend on the bits it finds. Clicks go through two listener objects
 * created once with ids 1 and 2, which call back into _internalCallbackOnClick. The view model is
 * read only at click time, so it may be set before or after binding.
 */
package com.app.bribedor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMeasurementBindingImpl extends FragmentMeasurementBinding implements com.app.bribedor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Slots 0 to 4 come from the layout's tags and slots 5 to 11 from
        // these view ids.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bribedor.R.id.top, 5);
        sViewsWithIds.put(com.app.bribedor.R.id.frameMap, 6);
        sViewsWithIds.put(com.app.bribedor.R.id.bottom, 7);
        sViewsWithIds.put(com.app.bribedor.R.id.labelAreaSize, 8);
        sViewsWithIds.put(com.app.bribedor.R.id.labelLinesLength, 9);
        sViewsWithIds.put(com.app.bribedor.R.id.linesLength, 10);
        sViewsWithIds.put(com.app.bribedor.R.id.labelName, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created once in the constructor and attached to its button on a pass carrying 0x4; it
     * forwards each click with its own source id.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback14;
    @NonNull
    private final android.view.View.OnClickListener mCallback13;

    public FragmentMeasurementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, matching the highest index, 11, cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMeasurementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots: nothing here is an observable field, so changes reach the views only
        // through the setters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.areaSize.setTag(null);
        this.btnClearMap.setTag(null);
        this.btnRemoveLastMarker.setTag(null);
        this.editName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.app.bribedor.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.app.bribedor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks everything stale. It also falls inside the 0x5 mask, so the text views
                // are refreshed, and it is the only bit that attaches the click listeners.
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
        // 4 routes to the measurement and 12 to the view model; any other id returns false.
        if (4 == variableId) {
            setMeasurement((com.bribedor.domain.measurement.Measurement) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.app.bribedor.presentation.measurement.viewmodel.MeasurementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMeasurement(@Nullable com.bribedor.domain.measurement.Measurement Measurement) {
        this.mMeasurement = Measurement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.app.bribedor.presentation.measurement.viewmodel.MeasurementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, so a new view model changes no view; it
            // matters only when a click reads mViewModel.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed slots there is nothing to handle, so every notification reports no
        // change.
        switch (localFieldId) {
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
        com.bribedor.domain.measurement.Measurement measurement = mMeasurement;
        java.lang.String measurementName = null;
        float measurementAreaSize = 0f;
        com.app.bribedor.presentation.measurement.viewmodel.MeasurementViewModel viewModel = mViewModel;

        // 0x5 is 0x1|0x4, so a new measurement or a full invalidation rereads the name and area. A
        // view model change alone leaves them, because 0x2 & 0x5 = 0.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null measurement the defaults stay, so the adapters receive a null name
                // and an area of 0f.
                if (measurement != null) {
                    // read measurement.name
                    measurementName = measurement.getName();
                    // read measurement.getAreaSize()
                    measurementAreaSize = measurement.getAreaSize();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The app's own adapter turns the float into the area text, not this class.
            com.app.bribedor.presentation.BindingAdapters.setAreaSize(this.areaSize, measurementAreaSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editName, measurementName);
        }
        // Listeners are attached only on passes that carry 0x4, the first of which follows the
        // constructor, so ordinary setter passes do not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnClearMap.setOnClickListener(mCallback13);
            this.btnRemoveLastMarker.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.app.bribedor.presentation.measurement.viewmodel.MeasurementViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied into a local first, so a concurrent setViewModel cannot swap it
        // between the null check and the call. With no view model, the click is ignored.
        switch(sourceId) {
            // Source id 2 belongs to mCallback14 on the remove-last-marker button.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRemoveLastMarkerClicked();
                }
                break;
            }
            // Source id 1 belongs to mCallback13 on the clear-map button.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClearMapClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): measurement
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
