/*
 * Screen for entering a timesheet by hand: the user picks a date, a job or a task name, and hours,
 * and each value is pushed into AddTimesheetViewModel as it changes. The view model's timesheet
 * LiveData drives the layout binding, and saving is requested from the menu. The outcome comes
 * back as event-bus events: a validation message is shown as a toast, and a saved event finishes
 * the screen with RESULT_OK. The view model is initialised only when a cached user is present.
 */
package com.app.bribedor.presentation.timeclock;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.Injection;
import com.app.bribedor.R;
import com.app.bribedor.BribedorApp;
import com.app.bribedor.databinding.ActivityAddTimesheetBinding;
import com.app.bribedor.framework.timeclock.TimeClockInjection;
import com.app.bribedor.presentation.property.event.ValidationMessageEvent;
import com.app.bribedor.presentation.shared.RxTextWatcher;
import com.app.bribedor.presentation.shared.base.BaseActivity;
import com.app.bribedor.presentation.timeclock.event.TimesheetJobItemClickEvent;
import com.app.bribedor.presentation.timeclock.event.TimesheetSavedEvent;
import com.app.bribedor.presentation.timeclock.viewmodel.AddTimesheetViewModel;
import com.app.bribedor.utils.Utils;
import com.bribedor.domain.job.Job;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class AddTimesheetActivity extends BaseActivity {

    private ActivityAddTimesheetBinding binding;
    private AddTimesheetViewModel viewModel;

    /**
     * Holds the hours text-watcher subscription made in initializeUI; cleared in onDestroy so it
     * stops pushing values once the screen is gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Kept so the job-click handler can close the dialog; null when no job dialog has been opened
     * or after a selection dismissed it.
     */
    private AlertDialog chooseJobDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_timesheet);
        // Needed so LiveData-backed expressions in the layout update while the activity is active.
        binding.setLifecycleOwner(this);

        ViewModelProvider.Factory factory = TimeClockInjection.provideViewModelFactory(this);
        viewModel = ViewModelProviders.of(this, factory).get(AddTimesheetViewModel.class);

        initializeToolbar();
        initializeUI();

        // A job and a task are alternatives: when the timesheet has a job (id above 0) the task
        // field shows the not-selected text, and when it has a task name instead the job field
        // does; a timesheet with neither leaves both fields unchanged.
        viewModel.getTimesheetLiveData().observe(this, timesheet -> {
            binding.setTimesheet(timesheet);
            if (timesheet != null) {
                if (timesheet.getJobId() > 0) {
                    binding.editTaskName.setText(R.string.not_selected);
                } else if (!TextUtils.isEmpty(timesheet.getTaskName())) {
                    binding.editJob.setText(R.string.not_selected);
                }
            }
        });

        // With no cached user the view model is never initialised, so its lists and timesheet keep
        // whatever defaults it has.
        BribedorApp.getInstance().getCachedUser().ifPresent(user -> {
            viewModel.init(user);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_save:
                // Closes the soft keyboard opened on the hours field before the save is requested.
                Utils.showKeyboard(this, false, binding.editHours);
                viewModel.saveTimesheet();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onValidationMessage(ValidationMessageEvent event) {
        // Validation messages arrive as a string resource id and are shown as a long toast; the
        // screen stays open.
        showToast(getString(event.getStringId()), Toast.LENGTH_LONG);
    }

    @Subscribe
    public void onTimesheetSaved(TimesheetSavedEvent event) {
        // TimeClockFragment reloads today's timesheets when it gets RESULT_OK for its
        // add-timesheet request.
        setResult(RESULT_OK);
        finish();
    }

    @Subscribe
    public void onTimesheetJobItemClicked(TimesheetJobItemClickEvent event) {
        // Closes the job dialog only if it is still on screen, then clears the reference so a
        // later click cannot dismiss a stale dialog.
        if (chooseJobDialog != null && chooseJobDialog.isShowing()) {
            chooseJobDialog.dismiss();
            chooseJobDialog = null;
        }
        viewModel.setJob(event.getJob());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    private void initializeToolbar() {
        ViewCompat.setElevation(binding.includedToolbar.toolbar, 8.0f);
        setSupportActionBar(binding.includedToolbar.toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Resource id 0 clears the action bar's own title; the text is shown in the toolbar's
            // custom title view instead.
            actionBar.setTitle(0);
            actionBar.setDisplayHomeAsUpEnabled(true);

            binding.includedToolbar.title.setText(R.string.add_timesheet_screen_title);
        }
    }

    private void initializeUI() {
        // TYPE_NULL keeps the soft keyboard away from these fields, so they act as buttons that
        // open a picker or dialog on click.
        binding.editDate.setInputType(EditorInfo.TYPE_NULL);
        binding.editDate.setOnClickListener(v -> showDatePicker(viewModel.getDate()));

        binding.editJob.setInputType(EditorInfo.TYPE_NULL);
        binding.editJob.setOnClickListener(v -> showJobsDialog());

        binding.editTaskName.setInputType(EditorInfo.TYPE_NULL);
        binding.editTaskName.setOnClickListener(v -> showTaskNamesDialog());

        // Each text change re-parses the whole hours field; input that is not a float, such as an
        // empty field or a lone '.', is ignored and the view model keeps the last value that
        // parsed. Typing '7.5' sends 7.0, then 7.0 again for '7.', then 7.5.
        disposables.add(
                RxTextWatcher.from(binding.editHours)
                        .subscribe(s -> {
                            try {
                                viewModel.setHours(Float.parseFloat(binding.editHours.getText().toString()));
                            } catch (NumberFormatException e) {
                                //Do nothing
                            }
                        }));
    }

    private void showJobsDialog() {
        // With no jobs a short toast is shown instead of an empty dialog.
        List<Job> jobs = viewModel.getJobs();
        if (!jobs.isEmpty()) {
            // The list is built in code as the dialog's only view; a row choice is handled by
            // onTimesheetJobItemClicked, not by the dialog.
            TimesheetJobsRecyclerViewAdapter adapter = new TimesheetJobsRecyclerViewAdapter(Injection.provideEventBus());
            adapter.setJobs(jobs);

            RecyclerView recyclerView = new RecyclerView(this);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder
                    .setTitle(R.string.add_timesheet_job)
                    .setView(recyclerView);

            chooseJobDialog = builder.create();
            chooseJobDialog.show();
        } else {
            Toast.makeText(AddTimesheetActivity.this, R.string.add_timesheet_page_message_no_jobs, Toast.LENGTH_SHORT).show();
        }

    }

    private void showTaskNamesDialog() {
        // Unlike the job picker, an empty task list opens nothing and shows no message.
        List<String> taskNames = viewModel.getTaskNames();
        if (!taskNames.isEmpty()) {
            // AlertDialog.setItems needs an array, so the list is copied in order and the chosen
            // index maps straight back to the same task name.
            final String[] taskNamesArray = new String[taskNames.size()];
            for (int i = 0; i != taskNames.size(); ++i) {
                taskNamesArray[i] = taskNames.get(i);
            }

            new AlertDialog.Builder(this)
                    .setTitle(R.string.add_timesheet_task_type)
                    .setItems(taskNamesArray,
                            (dialogInterface, i) -> viewModel.setTaskName(taskNamesArray[i]))
                    .show();
        }
    }

    /**
     * DatePickerDialog counts months from 0 while Joda counts from 1, so the month is shifted both
     * ways: an initial date in March is passed as 2, and picking month 2 is stored as 3. The new
     * date starts from now, so it keeps the current time of day and zone and only year, month and
     * day come from the picker.
     */
    private void showDatePicker(DateTime initialDate) {
        new DatePickerDialog(this,
                (view, year, month, dayOfMonth) -> {
                    DateTime date = DateTime.now()
                            .withYear(year)
                            .withMonthOfYear(month + 1)
                            .withDayOfMonth(dayOfMonth);
                    viewModel.setDate(date);
                }, initialDate.getYear(),
                initialDate.getMonthOfYear() - 1,
                initialDate.getDayOfMonth())
                .show();
    }
}
