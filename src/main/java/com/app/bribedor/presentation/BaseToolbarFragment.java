package com.app.bribedor.presentation;

import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.app.bribedor.presentation.main.MainActivity;
import com.app.bribedor.presentation.shared.base.BaseFragment;

/**
 * This fragment does not have its own Toolbar but can update the activity's Toolbar through
 * {@code setActivityToolbar} with needed setting (Title, Subtitle and menu resource) which will be
 * shown on activity's toolbar
 */
public class BaseToolbarFragment extends BaseFragment {

    private static final String TAG = BaseToolbarFragment.class.getSimpleName();

    /**
     * Sets FragmentActivity's Toolbar object which should extend MainActivity
     *
     * @param toolbar Toolbar object to update activity's toolbar
     */
    protected void setActivityToolbar(Toolbar toolbar) {
        // The host must be a MainActivity; any other host fails the cast, which is only logged, so
        // the toolbar stays unchanged. A detached fragment has no activity and is skipped.
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) ((MainActivity) activity).setToolbar(toolbar);
        } catch (ClassCastException ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }
    }
}
