/*
 * Lets the user start a new timesheet entry by picking a task type or one of the jobs loaded from
 * the local database. On create it reads the cached user, shows the company's task options either
 * as buttons or behind a dialog, and loads jobs, adding each job's property and customer. A button
 * tap, a dialog choice or a job row click all build a fresh Timesheet stamped with the current
 * time and save it on the io scheduler. Once the save completes, the activity returns the new id
 * with RESULT_OK and closes. Pending queries and saves are held in one CompositeDisposable that is
 * cleared on destroy.
 */
package com.app.bribedor.presentation.timeclock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.Injection;
import com.app.bribedor.R;
import com.app.bribedor.BribedorApp;
import com.app.bribedor.databinding.ActivityTimeSheetOptionsBinding;
import com.app.bribedor.framework.customer.CustomerInjection;
import com.app.bribedor.framework.job.persistence.sqlite.JobByDateAndFilterSqlSpecification;
import com.app.bribedor.framework.property.PropertyInjection;
import com.app.bribedor.framework.timeclock.TimeClockInjection;
import com.app.bribedor.presentation.shared.base.BaseActivity;
import com.app.bribedor.presentation.timeclock.event.TimesheetJobItemClickEvent;
import com.app.bribedor.utils.FontUtil;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.timeclock.TimesheetRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.timeclock.Timesheet;
import com.bribedor.domain.user.model.User;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class TimeSheetOptionsActivity extends BaseActivity implements View.OnClickListener {

    private ActivityTimeSheetOptionsBinding binding;
    private User user;
    private TimesheetJobsRecyclerViewAdapter jobsAdapter;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_time_sheet_options);
        initializeToolbar();
        initializeRecyclerView();

        Typeface regularFont = FontUtil.get(this, "font/roboto_regular.ttf");
        binding.tvTaskOptionsLabel.setTypeface(regularFont);
        binding.tvJobs.setTypeface(regularFont);

        binding.btnGeneral.setOnClickListener(this);
        binding.btnLunch.setOnClickListener(this);
        binding.btnBreak.setOnClickListener(this);
        binding.btnDriving.setOnClickListener(this);
        binding.layoutDialogTaskOptions.setOnClickListener(this);

        // Throws when no user is cached, so the screen cannot open without one; the field must be
        // set here, before the option setup and the job query, because both read it.
        user = BribedorApp.getInstance().getCachedUser().orElseThrow(() -> new RuntimeException("User not found"));
        showTaskOptionsUI(user.getCompanyTimesheetOptionsAsList());
        getJobListFromLocalDb();
    }

    /**
     * Reloads the job list after a background sync so rows reflect whatever the sync wrote to the
     * local database.
     */
    @Override
    public void onBackgroundSyncFinished() {
        super.onBackgroundSyncFinished();
        getJobListFromLocalDb();
    }

    /**
     * Chooses which task-option container is visible from the size of the company option list; the
     * job list stays visible in every case.
     */
    private void showTaskOptionsUI(List<String> taskOptionsList) {
        // User's company timesheet options are determined by the company. So at run-time find the choice of company for this user
        // and show the components based on how many timesheet options he has

        if (taskOptionsList.isEmpty()) {
            // user can choose from existing jobs only.
            binding.separator.setVisibility(View.GONE);
            binding.layoutButtonsTaskOptions.setVisibility(View.GONE);
            binding.layoutDialogTaskOptions.setVisibility(View.GONE);
            return;
        }

        // One to four options use the inline buttons and more use the dialog row; with 5 options,
        // for example, only the dialog row is shown.
        if (taskOptionsList.size() <= 4) {
            binding.layoutButtonsTaskOptions.setVisibility(View.VISIBLE);
            binding.layoutDialogTaskOptions.setVisibility(View.GONE);
        } else {
            binding.layoutDialogTaskOptions.setVisibility(View.VISIBLE);
            binding.layoutButtonsTaskOptions.setVisibility(View.GONE);
        }
    }

    private void getJobListFromLocalDb() {
        JobRepository jobRepository = Injection.getJobRepository(this);

        // The query emits a list, which fromIterable splits into single jobs; each job passes
        // through attachProperty and then attachCustomer, and toList gathers them back into one
        // list for the adapter. Work runs on io and results arrive on the main thread, and any
        // error is shown as a long toast.
        disposables.add(jobRepository.queryLocal(
                new JobByDateAndFilterSqlSpecification(DateTime.now(), user, null))
                .flatMap(Observable::fromIterable)
                .flatMap(this::attachProperty)
                .flatMap(this::attachCustomer)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showJobs, throwable -> showToast(throwable.getMessage(), Toast.LENGTH_LONG)));
    }

    /**
     * A property is looked up only when the id is positive. If it is found, it is set on the job.
     * If the lookup fails, the job is passed on unchanged, so one bad record does not fail the
     * whole list. Completion emits nothing extra, and maxConcurrency 1 runs one lookup at a time.
     */
    private Observable<Job> attachProperty(Job job) {
        if (job.getPropertyId() > 0) {
            return PropertyInjection
                    .provideRepository(this)
                    .getLocal(job.getPropertyId())
                    .toObservable()
                    .flatMap(property -> {
                        job.setProperty(property);
                        return Observable.just(job);
                    }, throwable -> Observable.just(job), Observable::empty, 1);
        } else {
            return Observable.just(job);
        }
    }

    /**
     * Works the same way as attachProperty, but for the customer id and the customer repository.
     */
    private Observable<Job> attachCustomer(Job job) {
        if (job.getCustomerId() > 0) {
            return CustomerInjection.getCustomerRepository(this)
                    .getLocal(job.getCustomerId())
                    .toObservable()
                    .flatMap(customer -> {
                        job.setCustomer(customer);
                        return Observable.just(job);
                    }, throwable -> Observable.just(job), Observable::empty, 1);
        } else {
            return Observable.just(job);
        }
    }

    /**
     * Replaces the adapter's whole list; it is called on the main thread by the job query
     * subscription.
     */
    void showJobs(List<Job> jobList) {
        jobsAdapter.setJobs(jobList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen without setting a result, so the caller gets no
        // timesheet id.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles clicks posted by the job rows: the new timesheet is linked to the clicked job's id
     * and has no task name set.
     */
    @Subscribe
    public void onTimesheetJobItemClicked(TimesheetJobItemClickEvent castingEvent) {
        Timesheet timesheet = createTimesheet();
        long jobId = castingEvent.getJob().getId();
        timesheet.setJobId(jobId);
        saveTimesheetInLocalDb(timesheet);
    }

    @Override
    public void onClick(View v) {
        // Built before the switch so every branch starts from the same timestamps; the dialog
        // branch captures it and saves it only if a real option is chosen.
        Timesheet timesheet = createTimesheet();
        switch (v.getId()) {
            case R.id.btnGeneral:
                timesheet.setTaskName(getString(R.string.task_type_general));
                saveTimesheetInLocalDb(timesheet);
                break;

            case R.id.btnLunch:
                timesheet.setTaskName(getString(R.string.task_type_lunch));
                saveTimesheetInLocalDb(timesheet);
                break;

            case R.id.btnBreak:
                timesheet.setTaskName(getString(R.string.task_type_break));
                saveTimesheetInLocalDb(timesheet);
                break;

            case R.id.btnDriving:
                timesheet.setTaskName(getString(R.string.task_type_driving));
                saveTimesheetInLocalDb(timesheet);
                break;

            case R.id.layoutDialogTaskOptions:
                // Copied so that appending the "not selected" entry leaves the user's option list
                // untouched; that entry is always last, e.g. options A to E give six items, with
                // index 5 meaning no choice.
                List<String> list = new ArrayList<>(user.getCompanyTimesheetOptionsAsList());
                list.add(getString(R.string.not_selected));
                final String[] items = list.toArray(new String[list.size()]);
                new AlertDialog.Builder(this)
                        .setTitle(R.string.task_options)
                        .setItems(items, (dialog, which) -> {
                            String optionSelected = items[which];
                            binding.tvTaskOption.setText(optionSelected);
                            // The label shows whatever was picked, but picking the trailing "not
                            // selected" entry saves nothing and leaves the screen open.
                            if (which != items.length - 1) {
                                timesheet.setTaskName(optionSelected);
                                saveTimesheetInLocalDb(timesheet);
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes in-flight queries and saves so their callbacks do not update views or finish an
        // activity that is already destroyed.
        disposables.clear();
    }

    private void initializeToolbar() {
        setSupportActionBar(binding.includedToolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The built-in title is blanked because the included toolbar layout has its own title
            // text view, which is set instead.
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            binding.includedToolbar.title.setText(R.string.select_a_task);
        }
    }

    private void initializeRecyclerView() {
        // The adapter posts row clicks on this event bus, and onTimesheetJobItemClicked receives
        // them.
        jobsAdapter = new TimesheetJobsRecyclerViewAdapter(Injection.provideEventBus());
        RecyclerView recyclerView = binding.recyclerViewJobs;
        recyclerView.setAdapter(jobsAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        binding.recyclerViewJobs.addItemDecoration(dividerItemDecoration);
    }

    private Timesheet createTimesheet() {
        // Created, updated and in-time all share one DateTime instance, while the date field comes
        // from a separate now() call.
        Timesheet timesheet = new Timesheet(System.currentTimeMillis());
        timesheet.setCreatedAt(DateTime.now());
        timesheet.setUpdatedAt(timesheet.getCreatedAt());
        timesheet.setInTime(timesheet.getCreatedAt());

        // Looks the user up again from the cache instead of using the field; if the cache is
        // empty, the employee id stays unset. The lambda parameter shadows the field.
        BribedorApp.getInstance().getCachedUser().ifPresent(user -> timesheet.setEmployeeId(user.getEmployeeId()));

        timesheet.setDate(DateTime.now());
        timesheet.setDirty(Dirty.ADDED);
        return timesheet;
    }

    private void saveTimesheetInLocalDb(Timesheet timesheet) {
        TimesheetRepository timesheetRepository = TimeClockInjection.getTimesheetRepository(this);
        // After a successful write the activity finishes with the timesheet's id; on failure a
        // toast is shown and the user stays on this screen to try again.
        disposables.add(timesheetRepository.insertOrUpdate(timesheet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> finishWithTimeSheet(timesheet.getId()),
                        throwable -> showToast(throwable.getMessage(), Toast.LENGTH_LONG)));
    }

    private void finishWithTimeSheet(long timesheetId) {
        final Intent intent = new Intent();
        // The caller reads the saved timesheet's id from the "id" extra of the result intent.
        intent.putExtra("id", timesheetId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
