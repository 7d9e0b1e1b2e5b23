/*
 * Loads the timesheet named by its id argument through GetTimesheetUseCase, then shows either the
 * job name or the task wording, along with the start time. Its buttons forward to the host's
 * Callback. Show-job does nothing until the timesheet has loaded. The load's subscription is
 * cleared in onDestroyView.
 */
package com.app.bribedor.presentation.job;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.app.bribedor.R;
import com.app.bribedor.databinding.FragmentTimeClockOutForAnotherJobBinding;
import com.app.bribedor.di.UseCaseInjection;
import com.app.bribedor.presentation.shared.base.BaseFragment;
import com.bribedor.data.interactor.GetTimesheetUseCase;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.disposables.CompositeDisposable;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

/**
 * Displays a warning that user is still clocked in for another task and asks them to clock out.
 */
public class TimeClockOutForAnotherJobFragment extends BaseFragment {

    private static final String ARG_TIMESHEET_ID = "arg_timesheet_id";

    private Callback callback;
    private FragmentTimeClockOutForAnotherJobBinding binding;
    private CompositeDisposable disposables = new CompositeDisposable();

    private Timesheet timesheet;

    /**
     * The id is stored in the arguments bundle, so it survives the fragment being recreated.
     */
    public static TimeClockOutForAnotherJobFragment newInstance(long timesheetId) {
        Bundle arguments = new Bundle();
        arguments.putLong(ARG_TIMESHEET_ID, timesheetId);

        TimeClockOutForAnotherJobFragment fragment = new TimeClockOutForAnotherJobFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_time_clock_out_for_another_job, container, false);

        initializeUI();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        disposables.clear();
    }

    private void initializeUI() {
        binding.btnClockOut.setOnClickListener(view -> {
            if (callback != null) {
                callback.onClockOutAnotherJobClicked();
            }
        });

        binding.btnShowJob.setOnClickListener(view -> {
            if (callback != null && timesheet != null) {
                callback.onShowAnotherJobDetailsClicked(timesheet.getJob());
            }
        });

        // Missing arguments fall back to id 0. The use case then decides the outcome, and an error
        // shows the toast.
        long timesheetId = getArguments() != null ? getArguments().getLong(ARG_TIMESHEET_ID) : 0;
        GetTimesheetUseCase useCase = UseCaseInjection.provideGetTimesheetUseCase();
        // The subscription is kept in disposables so onDestroyView can cancel it, and the handlers
        // do not touch a destroyed binding.
        disposables.add(useCase.execute(timesheetId).subscribe(
                timesheet -> {
                    this.timesheet = timesheet;
                    showTimesheet(timesheet);
                },
                e -> {
                    Timber.e(e);
                    showToast("Timesheet not found", Toast.LENGTH_LONG);
                }
        ));
    }

    private void showTimesheet(Timesheet timesheet) {
        // A positive job id shows the job name. Otherwise a non-empty task name switches to the
        // task wording and hides the name row and the show-job button. With neither, the layout
        // defaults stay.
        if (timesheet.getJobId() > 0) {
            binding.name.setText(timesheet.getJob().getName());
        } else if (timesheet.getTaskName() != null && !timesheet.getTaskName().isEmpty()) {
            binding.labelInfo.setText(getString(R.string.time_clock_out_another_job_fragment_label_info_task, timesheet.getTaskName()));
            binding.labelName.setVisibility(View.GONE);
            binding.name.setVisibility(View.GONE);
            binding.btnShowJob.setVisibility(View.GONE);
        }

        // Prints the hour without a leading zero, minutes, the AM/PM marker, then a two-digit
        // month, two-digit day and four-digit year. The marker text follows the default locale.
        DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("h:mma MM/dd/yyyy");
        binding.startedAt.setText(dateFormatter.print(timesheet.getInTime()));
    }

    public interface Callback {
        void onClockOutAnotherJobClicked();
        void onShowAnotherJobDetailsClicked(Job job);
    }
}
