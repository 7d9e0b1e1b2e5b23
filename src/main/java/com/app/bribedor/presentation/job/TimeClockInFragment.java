/*
 * Shows the clock-in screen and passes its two button clicks to a Callback taken from the host
 * context in onAttach. If the host does not implement Callback, the cast error is logged and the
 * clicks do nothing.
 */
package com.app.bribedor.presentation.job;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.bribedor.R;
import com.app.bribedor.databinding.FragmentTimeClockInBinding;
import com.app.bribedor.presentation.shared.base.BaseFragment;

import timber.log.Timber;

/**
 * Displays the clock-in actions and forwards clicks to the host's {@link Callback}.
 */
public class TimeClockInFragment extends BaseFragment {

    private Callback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (Callback) context;
        } catch (ClassCastException exc) {
            Timber.e(exc);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        FragmentTimeClockInBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_time_clock_in, container, false);
        binding.btnClockIn.setOnClickListener(view -> {
            if (callback != null) {
                callback.onClockInClicked();
            }
        });
        // Made invisible, so it takes no clicks even though its listener below is set.
        binding.btnEnterManually.setVisibility(View.INVISIBLE);
        binding.btnEnterManually.setOnClickListener(view -> {
            if (callback != null) {
                callback.onEnterManuallyClicked();
            }
        });

        return binding.getRoot();
    }

    /**
     * Package-private, so only hosts in this package can implement it.
     */
    interface Callback {
        void onClockInClicked();
        void onEnterManuallyClicked();
    }
}
