/*
 * Time-clock screen showing a clock that ticks every second in the company's time zone, the
 * timesheet being tracked with a clock-in or clock-out button, and today's timesheets in a list,
 * all driven by TimeClockViewModel LiveData. The id of the tracked timesheet is kept in
 * AppPreferences: init reads it, a null timesheet resets it to 0, and a job or task chosen in
 * TimeSheetOptionsActivity stores the returned id and starts tracking. Other work arrives as
 * event-bus events, which open the options or manual-entry screens, ask for location permission
 * and start detection for a timesheet, prompt to enable location, or ask whether a job is
 * completed.
 */
package com.app.bribedor.presentation.timeclock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.AppPreferences;
import com.app.bribedor.Injection;
import com.app.bribedor.R;
import com.app.bribedor.BribedorApp;
import com.app.bribedor.databinding.FragmentTimeClockBinding;
import com.app.bribedor.di.Injector;
import com.app.bribedor.framework.timeclock.TimeClockInjection;
import com.app.bribedor.models.managers.TimeClockLocationDetector;
import com.app.bribedor.presentation.BaseToolbarFragment;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.app.bribedor.presentation.shared.event.LocationDetectedEvent;
import com.app.bribedor.presentation.shared.event.LocationProviderDisabledEvent;
import com.app.bribedor.presentation.shared.event.LocationProviderEnabledEvent;
import com.app.bribedor.presentation.timeclock.event.ChooseJobOrTaskToTrackEvent;
import com.app.bribedor.presentation.timeclock.event.EnterManuallyClickEvent;
import com.app.bribedor.presentation.timeclock.event.ShowJobCompletionDialogEvent;
import com.app.bribedor.presentation.timeclock.event.StartLocationDetectionEvent;
import com.app.bribedor.presentation.timeclock.viewmodel.TimeClockViewModel;
import com.app.bribedor.presentation.timeclock.viewmodel.TimeClockViewModelFactory;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.model.TimezoneMapper;
import com.bribedor.domain.timeclock.Timesheet;
import com.bribedor.domain.user.model.User;

import io.reactivex.disposables.CompositeDisposable;

import java.util.TimeZone;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

/**
 * Implements Runnable so the fragment itself is the clock tick posted on timeHandler.
 */
public class TimeClockFragment extends BaseToolbarFragment implements Runnable {

    public static final String TAG = "TimeClockFragment";

    /**
     * The request codes only need to differ so onActivityResult can tell the two launched screens
     * apart.
     */
    private static final int REQUEST_CODE_ADD_TIMESHEET = 112;
    private static final int REQUEST_CODE_CHOOSE_JOB_OR_TASK = 113;

    private FragmentTimeClockBinding binding;
    private TimesheetRecyclerViewAdapter timesheetAdapter;
    private TimeClockViewModel viewModel;

    @Inject
    AppPreferences appPreferences;

    /**
     * 12-hour clock with seconds and an AM/PM marker, for example 03:07:09 PM.
     */
    private DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("hh:mm:ss a");
    private RxPermissions rxPermissions;
    private AlertDialog locationActivationDialog;
    /**
     * Static, so one handler is shared by every instance; onPause clears all of its callbacks, not
     * only this fragment's.
     */
    private static Handler timeHandler = new Handler();

    private CompositeDisposable disposables = new CompositeDisposable();
    private TimezoneMapper timezoneMapper = new TimezoneMapper();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Must run before appPreferences is used by the observer and the init call below.
        Injector.getInstance().getAppComponent().inject(this);

        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_time_clock, container, false);

        TimeClockViewModelFactory factory = TimeClockInjection.provideViewModelFactory(getContext());
        viewModel = new ViewModelProvider(this, factory).get(TimeClockViewModel.class);
        binding.setViewModel(viewModel);

        binding.setLifecycleOwner(this);

        rxPermissions = new RxPermissions(this);

        initializeToolbar();
        initializeRecyclerView();
        createLocationActivationDialog();

        // Null means nothing is tracked: the stored id is reset to 0, label and button switch to
        // clock-in, the name is hidden and manual entry is offered. INVISIBLE rather than GONE
        // keeps the manual-entry button's space in the layout while clocked in.
        viewModel.getTimesheetLiveData().observe(getViewLifecycleOwner(), timesheet -> {
            if (timesheet != null) {
                showTimesheet(timesheet);
            } else {
                appPreferences.setCurrentTimesheetId(0);
            }

            binding.labelClockTime.setText(timesheet != null
                    ? R.string.clock_out_time
                    : R.string.clock_in_time);
            binding.btnClockState.setText(timesheet != null
                    ? R.string.clock_out
                    : R.string.clock_in);

            binding.btnClockState.setBackgroundResource(timesheet != null
                    ? R.drawable.selector_btn_accent_color
                    : R.drawable.selector_btn_primary_colors);

            binding.name.setVisibility(timesheet != null ? View.VISIBLE : View.GONE);
            binding.btnEnterManually.setVisibility(timesheet != null ? View.INVISIBLE : View.VISIBLE);
        });

        viewModel.getTimesheetsLiveData().observe(getViewLifecycleOwner(), timesheets -> {
            timesheetAdapter.setTimesheets(timesheets);
        });

        // Starts loading with the stored timesheet id, 0 when none, and the cached user's employee
        // id; the observers are attached first so the first results reach them.
        viewModel.init(appPreferences.getCurrentTimesheetId(), BribedorApp.getInstance().getCachedUser().get().getEmployeeId());

        return binding.getRoot();
    }

    private void showTimesheet(Timesheet timesheet) {
        String name = "";
        // A timesheet is for a job when its job id is positive, otherwise for a task; a job
        // timesheet whose job object is not loaded shows an empty name.
        if (timesheet.getJobId() > 0) {
            Job job = timesheet.getJob();
            if (job != null) {
                name = getString(R.string.job_label) + " " + job.getName();
            }
        } else {
            name = getString(R.string.task_label) + " " + timesheet.getTaskName();
        }
        binding.name.setText(name);
    }

    @Subscribe
    public void onChooseJobOrTaskToTrack(ChooseJobOrTaskToTrackEvent event) {
        startActivityForResult(new Intent(getContext(), TimeSheetOptionsActivity.class), REQUEST_CODE_CHOOSE_JOB_OR_TASK);
    }

    @Override
    public void onError(ErrorEvent event) {
        super.onError(event);
        // Logs the throwable after the base handling, as handleOnErrorEvent also does.
        Timber.e(event.getThrowable());
    }

    @Subscribe
    public void onEnterManuallyClicked(EnterManuallyClickEvent event) {
        startActivityForResult(new Intent(getContext(), AddTimesheetActivity.class), REQUEST_CODE_ADD_TIMESHEET);
    }

    private void createLocationActivationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Built once and reused; OK opens the system location settings and Cancel only closes the
        // dialog.
        builder
                .setTitle(R.string.warning)
                .setMessage(R.string.message_activate_location_detection)
                .setPositiveButton(R.string.btn_label_ok,
                        (dialogInterface,
                         i) -> startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(R.string.cancel,
                        (dialogInterface,
                         i) -> {
                        });

        locationActivationDialog = builder.create();
    }

    @Subscribe
    public void onLocationDetected(LocationDetectedEvent event) {
    }

    @Subscribe
    public void onShowJobCompletionDialog(ShowJobCompletionDialogEvent event) {
        showJobCompleteDialog(event.getJobId());
    }

    @Override
    public void run() {

        // Without a cached user the label shows the device zone's display name and the time stays
        // device-local.
        User user = BribedorApp.getInstance().getCachedUser().orElse(null);
        String timezone = user != null ? user.getCompanyTimezone() : TimeZone.getDefault().getDisplayName();
        binding.timezone.setText(timezone);

        // Device-local time is the fallback; it is replaced when the company zone name maps to a
        // Joda zone id, and kept with an error log when it does not.
        String timeString = timeFormatter.print(System.currentTimeMillis());
        if (user != null) {
            String timezoneId = timezoneMapper.getTimezoneId(user.getCompanyTimezone());
            if (timezoneId != null) {

                DateTimeZone timeZone = DateTimeZone.forID(timezoneId);
                DateTime now = DateTime.now().withZone(timeZone);
                timeString = timeFormatter.print(now);
            } else {
                Timber.e("Undefined user's timezone detected: %s. Check the timezone mapper at the app.", user.getCompanyTimezone());
            }
        }
        binding.time.setText(timeString);
        // Reschedules itself about once a second; onResume starts the loop and onPause stops it.
        timeHandler.postDelayed(this, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        timeHandler.post(this);
    }

    @Subscribe
    public void onStartLocationDetection(StartLocationDetectionEvent event) {
        processLocationDetection(event.getTimesheetId());
    }

    @Subscribe
    public void onLocationProviderDisabled(LocationProviderDisabledEvent event) {
        // isAdded skips the dialog while the fragment is detached, and the isShowing check keeps
        // repeated events from reopening it.
        if (isAdded()) {
            if (!locationActivationDialog.isShowing()) {
                locationActivationDialog.show();
            }
        }
    }

    @Subscribe
    public void onLocationProviderEnabled(LocationProviderEnabledEvent event) {
        viewModel.startLocationDetection();
    }

    @Override
    public void onPause() {
        super.onPause();
        timeHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled screen, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_JOB_OR_TASK:
                    if (data != null) {
                        // A missing extra reads as 0 and is ignored, so only a positive id is
                        // stored and tracked.
                        long timesheetId = data.getLongExtra("id", 0L);
                        if (timesheetId > 0) {
                            appPreferences.setCurrentTimesheetId(timesheetId);
                            viewModel.startTracking(timesheetId);
                        }
                    }
                    break;

                case REQUEST_CODE_ADD_TIMESHEET:
                    // After AddTimesheetActivity saves, the day's list is reloaded.
                    viewModel.loadTimesheetsForToday();
                    break;
            }
        }
    }

    @Override
    protected void handleOnErrorEvent(ErrorEvent event) {
        super.handleOnErrorEvent(event);
        Timber.e(event.getThrowable());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes any pending location-permission request.
        disposables.clear();
    }

    private void processLocationDetection(long timesheetId) {
        // Detection starts at once only when both fine and coarse location are granted; otherwise
        // only fine location is requested, and a denial leaves detection off.
        if (rxPermissions.isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)
                && rxPermissions.isGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            startLocationDetection(timesheetId);
        } else {
            disposables.add(
                    rxPermissions.request(android.Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(granted -> {
                                if (granted) {
                                    startLocationDetection(timesheetId);
                                }
                            }));
        }
    }

    private void startLocationDetection(long timesheetId) {
        // An id of 0 means no tracked timesheet, so the detector is not started.
        if (timesheetId > 0L) {
            TimeClockLocationDetector.getInstance(getContext())
                    .start(timesheetId);
        } else {
            Timber.w("Location Detector could not be started. Current timesheet id is 0");
        }
    }

    private void showJobCompleteDialog(final long jobId) {
        AlertDialog.Builder timesheetJobCompletedDialog = new AlertDialog.Builder(getActivity());

        timesheetJobCompletedDialog
                .setMessage(R.string.dialog_message_mark_as_completed)
                .setPositiveButton(R.string.dialog_yes, (dialogInterface, i) -> viewModel.completeJob(jobId))
                .setNegativeButton(R.string.dialog_no, (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }

    private void initializeToolbar() {
        setActivityToolbar(binding.includedToolbar.toolbar);
        binding.includedToolbar.title.setText(R.string.navigation_item_time_clock);
    }

    private void initializeRecyclerView() {
        timesheetAdapter = new TimesheetRecyclerViewAdapter(Injection.provideEventBus());
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(timesheetAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The divider needs a context, so it is skipped when the fragment has none.
        if (getContext() != null) {
            DividerItemDecoration divider =
                    new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
            binding.recyclerView.addItemDecoration(divider);
        }
    }
}
