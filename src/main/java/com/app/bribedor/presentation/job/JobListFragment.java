/*
 * Job list for a single date, fed by JobListViewModel through two LiveData streams: plain jobs and
 * route items. Both fill one adapter and one empty label. Event bus handlers react to row clicks,
 * long clicks, status swipes, map requests and error events. A long click starts an action mode
 * with multi-select: while it is active, clicks toggle selection instead of opening details, and
 * swiping is disabled through the swipe callback. The detail screen opens with request code 114,
 * and an OK result reloads jobs. Pull-to-refresh only schedules a sync, and the reported sync
 * state drives the spinner.
 */
package com.app.bribedor.presentation.job;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;

import com.app.bribedor.Injection;
import com.app.bribedor.R;
import com.app.bribedor.BribedorApp;
import com.app.bribedor.common.MapIntentLauncher;
import com.app.bribedor.databinding.FragmentJobListBinding;
import com.app.bribedor.models.managers.ReviewDialogHandler;
import com.app.bribedor.presentation.job.event.ChangeJobStatusEvent;
import com.app.bribedor.presentation.job.event.JobItemClickEvent;
import com.app.bribedor.presentation.job.event.JobItemLongClickEvent;
import com.app.bribedor.presentation.job.event.JobUpdate422ErrorEvent;
import com.app.bribedor.presentation.job.event.RescheduleCompletedEvent;
import com.app.bribedor.presentation.job.event.StartMapIntentEvent;
import com.app.bribedor.presentation.job.event.UnableToRescheduleEvent;
import com.app.bribedor.presentation.job.viewmodel.BaseJobItemsViewModel;
import com.app.bribedor.presentation.job.viewmodel.JobListViewModel;
import com.app.bribedor.presentation.job.viewmodel.JobViewModelFactory;
import com.app.bribedor.sync.SyncManager;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.user.model.User;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class JobListFragment extends BaseJobsViewFragment {

    /**
     * Bundle key whose value is the initial date in epoch milliseconds.
     */
    private static final String ARG_INITIAL_DATE = "arg_initial_date";

    private ActionMode actionMode;
    private FragmentJobListBinding binding;
    private JobListViewModel viewModel;
    private JobRecyclerViewAdapter jobRecyclerViewAdapter;

    private SwipeToChangeStatusCallback swipeToChangeStatusCallback;

    /**
     * True only between onCreateActionMode and onDestroyActionMode. It decides whether a click
     * toggles selection or opens details.
     */
    private boolean multiSelect = false;

    public static Fragment newInstance(DateTime initialDate) {
        Bundle args = new Bundle();
        args.putLong(JobListFragment.ARG_INITIAL_DATE, initialDate.getMillis());

        Fragment fragment = new JobListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_list, container, false);

        // ViewModelProvider returns the same instance for this fragment as getViewModel does, so
        // both paths share one view model's state.
        JobViewModelFactory factory = Injection.provideJobViewModelFactory(getContext());
        viewModel = new ViewModelProvider(this, factory).get(JobListViewModel.class);

        binding.setViewModel(viewModel);

        initializeUI();
        initializeRecyclerView();

        // A null or empty list shows the no-jobs label. Every emission also asks the review
        // handler whether its dialog should appear.
        viewModel.getJobsLiveData().observe(getViewLifecycleOwner(), jobs -> {
            binding.tvNoJobs.setVisibility(jobs == null || jobs.isEmpty() ? View.VISIBLE : View.GONE);
            jobRecyclerViewAdapter.setJobs(jobs);

            ReviewDialogHandler.getInstance().showEnjoyingBribedorDialogIfNeeded(getContext());

        });

        // Route items also go into the same adapter and toggle the same label, so whichever stream
        // emits last decides the label's visibility.
        viewModel.getRouteJobsLiveData().observe(getViewLifecycleOwner(), jobRecycleItems -> {
            binding.tvNoJobs.setVisibility(jobRecycleItems == null || jobRecycleItems.isEmpty() ? View.VISIBLE : View.GONE);
            jobRecyclerViewAdapter.setRouteItems(jobRecycleItems);
        });

        // With arguments present but no key, the default 0 gives the epoch date. With no
        // arguments, no date reaches the view model and a warning dialog appears instead.
        if (getArguments() != null) {
            DateTime date = new DateTime(getArguments().getLong(ARG_INITIAL_DATE, 0));
            viewModel.onBrowsedDateChanged(date);
        }
        else
        {
            showWarningDialog("Initial date for the Job List was missed!");
        }

        return binding.getRoot();
    }

    /**
     * Creates the view model lazily, so a call arriving before onCreateView still gets the same
     * instance that onCreateView later uses.
     */
    @Override
    protected BaseJobItemsViewModel getViewModel() {
        if (viewModel == null) {
            JobViewModelFactory factory = Injection.provideJobViewModelFactory(getContext());
            viewModel = new ViewModelProvider(this, factory).get(JobListViewModel.class);
        }

        return viewModel;
    }

    /**
     * The spinner and the syncing label show only while the state is RUNNING. Any other state
     * clears both, which ends a pull-to-refresh started in initializeUI.
     */
    @Override
    public void onBackgroundSyncStateChanged(@NonNull WorkInfo.State newState) {
        super.onBackgroundSyncStateChanged(newState);

        binding.swipeContainer.setRefreshing(newState == WorkInfo.State.RUNNING);
        binding.tvSyncing.setVisibility(newState == WorkInfo.State.RUNNING ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void onJobItemClicked(JobItemClickEvent event) {

        if (multiSelect) {
            // The view model returns the job's new selection state. The adapter redraws that row
            // by position, and the subtitle shows the updated count.
            boolean selected = viewModel.onJobItemClickedInActionMode(event.getJob());

            jobRecyclerViewAdapter.setJobSelected(event.getJob(), selected, event.getPosition());

            actionMode.setSubtitle(getString(R.string.selected_count,
                    String.valueOf(viewModel.getSelectedJobsCount())));
        }
        else {
            Job job = event.getJob();

            Intent intent = JobDetailActivity.buildIntent(getContext(), job.getId(), job.getStatus());
            // Request code 114 is matched in onActivityResult to reload after edits.
            startActivityForResult(intent, 114);
        }
    }

    @Subscribe
    public void onJobItemLongClicked(JobItemLongClickEvent event) {

        // The callback turns multi-select on and blocks swipes when the mode is created.
        // onDestroyActionMode reverses both and clears selections in the view model and the
        // adapter.
        actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                multiSelect = true;
                swipeToChangeStatusCallback.setActionModeEnabled(true);

                menu.add(R.string.reschedule);

                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false tells the framework the menu was not changed, so it is built
                // only once in onCreateActionMode.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // The menu has one item, so any click opens the reschedule list. The chosen row
                // index in reschedule_periods is passed to rescheduleSelectedJobs.
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.dialog_title_reschedule_jobs)
                        .setItems(R.array.reschedule_periods,
                                (di, which) -> viewModel.rescheduleSelectedJobs(which)).show();
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                multiSelect = false;
                swipeToChangeStatusCallback.setActionModeEnabled(false);

                viewModel.clearSelectedJobs();
                jobRecyclerViewAdapter.dropSelections();
            }
        });

        // The long-pressed job goes through the same toggle path as a click, so it becomes the
        // first selection and the subtitle starts at its count.
        boolean selected = viewModel.onJobItemClickedInActionMode(event.getJob());
        jobRecyclerViewAdapter.setJobSelected(event.getJob(), selected, event.getPosition());

        actionMode.setTitle(R.string.jobs);
        actionMode.setSubtitle(getString(R.string.selected_count,
                String.valueOf(viewModel.getSelectedJobsCount())));
    }

    @Subscribe
    public void onChangeJobStatus(ChangeJobStatusEvent event) {

        // The stored counter goes up once per status-change event, before the update runs and
        // whatever its outcome.
        int countOfJobStatusChanged = appPreferences.getCountOfJobStatusChanged();
        appPreferences.setCountOfJobStatusChanged(countOfJobStatusChanged + 1);

        viewModel.updateJobStatus(event.getJob());
    }

    @Subscribe
    public void onShowJobOnMap(StartMapIntentEvent event) {
        new MapIntentLauncher().launch(getContext(), event.getProperty());
        // Jobs are reloaded right after the map app is launched.
        viewModel.loadJobs();
    }

    @Subscribe
    public void onJobUpdate422ErrorEvent(JobUpdate422ErrorEvent event) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.warning)
                .setMessage(R.string.dialog_message_job_update_422_error)
                .setPositiveButton(R.string.btn_label_ok, (di, i) -> di.dismiss())
                .show();
    }

    @Override
    protected void onCurrentDateChanged(DateTime currentDate) {
        super.onCurrentDateChanged(currentDate);

        //finish select action mode on panel date changed
        if (actionMode != null) {
            // Finishing the mode runs onDestroyActionMode, which also drops all selections.
            actionMode.finish();
        }
    }

    @Subscribe
    public void onUnableToReschedule(UnableToRescheduleEvent event) {
        showCantRescheduleRecurringJobDialog(R.string.message_cant_reschedule_recurring_jobs);
    }

    @Subscribe
    public void onRescheduleCompleted(RescheduleCompletedEvent event) {

        if (actionMode != null) {
            // Closing the mode after a reschedule clears the selection and turns swipes back on.
            actionMode.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 114 reloads. A cancelled detail screen leaves the list as
        // it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 114) {
            viewModel.loadJobs();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The review handler is a singleton, so it is cleared together with this view.
        ReviewDialogHandler.getInstance().clear();
    }

    private void initializeUI() {
        // Pulling down only schedules the sync, and onBackgroundSyncStateChanged clears the
        // spinner. With no signed-in user nothing is scheduled and the spinner is cleared here.
        binding.swipeContainer.setOnRefreshListener(() -> {
            User user = BribedorApp.getInstance().getCachedUser().orElse(null);
            if (user == null) {
                binding.swipeContainer.setRefreshing(false);
                return;
            }
            SyncManager.getInstance().schedulePeriodicSync(
                    requireContext(),
                    user.getBackgroundSyncFrequencyInHours(),
                    true);
        });
    }

    private void initializeRecyclerView() {
        // The adapter gets the app event bus from Injection, which carries the event types handled
        // above.
        jobRecyclerViewAdapter = new JobRecyclerViewAdapter(getContext(), Injection.provideEventBus());

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(jobRecyclerViewAdapter);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The swipe callback and touch helper attach only when a context is available.
        if (getContext() != null) {
            swipeToChangeStatusCallback = new SwipeToChangeStatusCallback(getContext(), jobRecyclerViewAdapter);
            new ItemTouchHelper(swipeToChangeStatusCallback).attachToRecyclerView(recyclerView);
        }
    }

    private void showCantRescheduleRecurringJobDialog(int messageResourceId) {
        new AlertDialog.Builder(getActivity())
                .setMessage(messageResourceId)
                .setPositiveButton(R.string.btn_label_ok, (di, i) -> { })
                .show();
    }

    /**
     * Layout manager with predictive item animations turned off, so RecyclerView skips the
     * pre-layout pass when adapter contents change.
     */
    private static class CustomLinearLayoutManager extends LinearLayoutManager {

        CustomLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }
    }
}
