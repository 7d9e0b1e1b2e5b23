/*
 * Shows a running clock of the time elapsed since a timesheet's clock-in and passes clock-out
 * button taps to the host. newInstance stores the timesheet id in the arguments, and initializeUI
 * loads that timesheet asynchronously into the timesheet field. onResume posts the fragment itself
 * as a Runnable on a static Handler; run redraws the elapsed time and reposts itself every second
 * until onPause removes the pending posts. The host context must implement Callback, otherwise
 * taps on the button are ignored.
 */
package com.app.bribedor.presentation.job;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.app.bribedor.R;
import com.app.bribedor.databinding.FragmentTimeClockOutBinding;
import com.app.bribedor.di.UseCaseInjection;
import com.app.bribedor.presentation.shared.base.BaseFragment;
import com.bribedor.data.interactor.GetTimesheetUseCase;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.disposables.CompositeDisposable;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

import timber.log.Timber;

public class TimeClockOutFragment extends BaseFragment implements Runnable {

    private static final String ARG_TIMESHEET = "arg_timesheet";

    private FragmentTimeClockOutBinding binding;

    private Timesheet timesheet;

    /**
     * Prints hours, minutes and seconds with at least two digits each and never drops zero fields,
     * so 1 h 5 min 3 s prints as "01:05:03".
     */
    private PeriodFormatter periodFormatter = new PeriodFormatterBuilder()
            .printZeroAlways()
            .minimumPrintedDigits(2)
            .appendHours()
            .appendPrefix(":")
            .appendMinutes()
            .appendPrefix(":")
            .appendSeconds()
            .toFormatter();

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Static, so one Handler is shared by every instance; onPause clears every pending message on
     * it, not only this fragment's.
     */
    private static Handler timeHandler = new Handler();

    private Callback callback;

    /**
     * onAttach casts the host context to this interface to obtain the listener.
     */
    interface Callback {

        void onClockOutClicked();

    }

    public static TimeClockOutFragment newInstance(long timesheetId) {
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_TIMESHEET, timesheetId);

        TimeClockOutFragment fragment = new TimeClockOutFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A failed cast is only logged, leaving callback null so the clock-out button does
        // nothing.
        try {
            callback = (Callback) context;
        } catch (ClassCastException e) {
            Timber.e(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_time_clock_out, container, false);

        initializeUI();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Starts the one-second loop; run keeps it going by reposting itself.
        timeHandler.post(this);
    }

    // Refreshes the elapsed time since clock-in once per second
    @Override
    public void run() {
        if (timesheet != null) {
            // PeriodType.time() has no day field, so elapsed days fold into the hours, for example
            // 26 hours shows as "26:00:00" instead of wrapping.
            Period period = new Period(timesheet.getInTime(), DateTime.now(), PeriodType.time());
            binding.time.setText(periodFormatter.print(period));
        }
        // Reposts even while timesheet is still null, so the clock begins ticking on the first run
        // after the async load stores it.
        timeHandler.postDelayed(this, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the loop; without this the Handler would keep posting run after the fragment is
        // hidden.
        timeHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the timesheet load so a late result is not delivered after the view is gone.
        disposables.clear();
    }

    private void initializeUI() {
        // Missing arguments fall back to timesheet id 0.
        final long timesheetId = getArguments() != null ? getArguments().getLong(ARG_TIMESHEET, 0) : 0;

        GetTimesheetUseCase gtuc = UseCaseInjection.provideGetTimesheetUseCase();
        // The loaded timesheet is only stored here; run shows it on its next tick, and a load
        // error appears as a long toast.
        disposables.add(gtuc.execute(timesheetId)
                .subscribe(timesheet -> this.timesheet = timesheet, e -> showToast(e.getMessage(), Toast.LENGTH_LONG)));

        // Initial text shown until the first tick with a loaded timesheet.
        binding.time.setText("00:00:00");

        binding.btnClockOut.setOnClickListener(view -> {
            if (callback != null) {
                callback.onClockOutClicked();
            }
        });
    }

}
