/*
 * Runs the jobs screen: a date bar with previous/next arrows and a calendar picker, two tabs that
 * swap a list or map child fragment into frameJobView, and a row of route filter chips.
 * JobsViewModel owns the current date. Its observer relabels the date bar and passes each new date
 * to the child fragment currently in frameJobView. Event bus handlers add or clear the route chip
 * and show the 14-day warning. onCreateView wires the tabs, buttons and observer before
 * viewModel.initialize(), then puts in the list view for the date already held, if there is one.
 */
package com.app.bribedor.presentation.job;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.app.bribedor.Injection;
import com.app.bribedor.R;
import com.app.bribedor.BribedorApp;
import com.app.bribedor.databinding.FragmentJobsBinding;
import com.app.bribedor.di.Injector;
import com.app.bribedor.framework.job.CurrentRoute;
import com.app.bribedor.presentation.BaseToolbarFragment;
import com.app.bribedor.presentation.job.event.RemoveRouteFromFiltersEvent;
import com.app.bribedor.presentation.job.event.Show14DaysWarningEvent;
import com.app.bribedor.presentation.job.event.ShowRouteInFiltersEvent;
import com.app.bribedor.presentation.job.viewmodel.JobViewModelFactory;
import com.app.bribedor.presentation.job.viewmodel.JobsViewModel;
import com.app.bribedor.presentation.route.RouteListDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.pchmn.materialchips.ChipView;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

public class JobsFragment extends BaseToolbarFragment {

    public static final int MAP_VIEW_STATE = 20;
    public static final int LIST_VIEW_STATE = 10;

    /**
     * The pattern prints the full month name and the day without a leading zero, e.g. March 5 as
     * "March 5", in English whatever the device language.
     */
    private final DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("MMMM d").withLocale(Locale.US);
    private FragmentJobsBinding binding;
    private JobsViewModel viewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu is never called and the filter and routes actions do
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Injector.getInstance()
                .getJobComponent()
                .inject(this);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jobs, container, false);

        // initialize viewModel
        JobViewModelFactory factory = Injection.provideJobViewModelFactory(getContext());
        // The provider is scoped to this fragment, so the same JobsViewModel, and its current
        // date, outlives a rebuilt view.
        viewModel = new ViewModelProvider(this, factory).get(JobsViewModel.class);
        binding.setViewModel(viewModel);

        setActivityToolbar(binding.includedToolbar.toolbar);
        binding.includedToolbar.title.setText(R.string.navigation_item_jobs);

        // set date layer higher than the app bar
        ViewCompat.setElevation(binding.appbar, 0);
        ViewCompat.setElevation(binding.prevDate, 0);
        ViewCompat.setElevation(binding.nextDate, 0);
        ViewCompat.setElevation(binding.layoutDate, 12);

        initializeTabLayout();
        initializeUI();
        // initializeViewModel registers the observer before calling viewModel.initialize(), so the
        // first date the view model sets is already observed.
        initializeViewModel();

        // reset selected route
        CurrentRoute.getInstance().setRoute(null);

        final DateTime date = viewModel.getCurrentDate().getValue();
        // With no date yet, no child view is added here. Tab selection also does nothing until a
        // date exists.
        if (date != null) {
            replaceJobView(JobListFragment.newInstance(date));
        }

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_jobs, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_jobs_filter:
                BottomSheetDialogFragment fragment = new JobFilterBottomSheetDialogFragment();
                fragment.show(getChildFragmentManager(), null);
                return true;
            case R.id.action_routes:
                // Passes the current date, which is null if the view model has not set one yet.
                RouteListDialogFragment.newInstance(viewModel.getCurrentDate().getValue())
                        .show(getChildFragmentManager(), RouteListDialogFragment.TAG);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onSyncFinished(Throwable throwable) {
        // don't show any dialogs or toasts
    }

    @Override
    public void onBackgroundSyncFinished() {
        super.onBackgroundSyncFinished();
        // Forwards to the view model only when a cached user exists. Otherwise the event is
        // dropped.
        BribedorApp.getInstance().getCachedUser().ifPresent(user -> viewModel.onBackgroundSyncFinished(user));
    }

    @Subscribe
    public void onShowRouteInFilters(ShowRouteInFiltersEvent event) {
        // Precondition: CurrentRoute must already hold a route, because its name is read directly
        // for the chip label.
        viewModel.enableFilters();

        // create new chip
        final ChipView chip = new ChipView(getContext());
        chip.setDeletable(true);
        chip.setDeleteIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_close_white_18dp));
        chip.setDeleteIconColor(ContextCompat.getColor(getContext(), R.color.chip_delete_background));
        chip.setLabel(CurrentRoute.getInstance().getRoute().getName());
        chip.setLabelColor(Color.WHITE);
        chip.setChipBackgroundColor(ContextCompat.getColor(getContext(), R.color.chip_background));
        // Deleting the chip clears the route filter in the view model and empties the container.
        chip.setOnDeleteClicked(view -> {
            viewModel.removeRouteFilter();
            binding.chipsContainer.removeAllViews();
        });

        // add new chip to container
        if (binding.chipsContainer.getChildCount() > 0) {
            binding.chipsContainer.removeAllViews();
        }
        binding.chipsContainer.addView(chip);
    }

    @Subscribe
    public void onRemoveRouteFromFilters(RemoveRouteFromFiltersEvent event) {
        viewModel.disableFilters();
        binding.chipsContainer.removeAllViews();
    }

    @Subscribe
    public void onShow14DaysWarning(Show14DaysWarningEvent event) {
        showWarningDialog(getString(R.string.error_message_14_days_ago_for_jobs));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    private void initializeViewModel() {
        // Tied to the view lifecycle, so the observer stops when the view is destroyed and a new
        // one is registered with each new view.
        viewModel.getCurrentDate().observe(getViewLifecycleOwner(), date -> {
            timber.log.Timber.d("DATE CHANGED: %s. DEFAULT TIMEZONE: %s, DEFAULT DATETIMEZONE: %s", date, java.util.TimeZone.getDefault().getID(), DateTimeZone.getDefault().getID());
            showDate(date);
            notifyCurrentDateChanged(date);
        });

        viewModel.initialize();
    }

    private void showDate(DateTime date) {
        final String dateString = dateFormatter.print(date);
        String formattedString = dateString;
        // When the date is today, the formatted date is placed inside a string resource, e.g.
        // "March 5" becomes that resource's today label.
        if (isToday(date)) {
            formattedString = getString(R.string.jobs_page_label_today, dateString);
        }

        binding.date.setText(formattedString);
    }

    private void notifyCurrentDateChanged(DateTime date) {
        try {
            // Returns null when no child has been added yet, which is skipped. A child of another
            // type makes the cast fail; that is logged rather than crashing.
            BaseJobsViewFragment fragment = (BaseJobsViewFragment) getChildFragmentManager().findFragmentById(R.id.frameJobView);
            if (fragment != null) {
                fragment.onCurrentDateChanged(date);
            }
        } catch (ClassCastException exc) {
            Timber.e(exc);
        }
    }

    private boolean isToday(DateTime date) {
        DateTime today = DateTime.now();
        // True only when year, month and day of month all match the current moment's, so any time
        // on today's calendar date counts.
        return today.year().equals(date.year())
                && today.monthOfYear().equals(date.monthOfYear())
                && today.dayOfMonth().equals(date.dayOfMonth());
    }

    private void initializeTabLayout() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final DateTime date = viewModel.getCurrentDate().getValue();
                if (date == null) {
                    return;
                }

                // Tab 0 shows the list and tab 1 the map. Each selection builds a new child for
                // the current date, and other positions are ignored.
                if (tab.getPosition() == 0) {
                    replaceJobView(JobListFragment.newInstance(date));
                } else if (tab.getPosition() == 1) {
                    replaceJobView(JobMapFragment.newInstance(date));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void replaceJobView(Fragment fragment) {
        // replace drops whatever child is in frameJobView. commit() is asynchronous, so the new
        // child is not attached as soon as this returns.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frameJobView, fragment)
                .commit();
    }

    private void initializeUI() {
        binding.prevDate.setOnClickListener(view -> viewModel.onPrevDateClicked());
        binding.nextDate.setOnClickListener(view -> viewModel.onNextDateClicked());
        binding.layoutDate.setOnClickListener(view -> onCalendarClicked());
    }

    private void onCalendarClicked() {
        // open DatePickerDialog to select a date
        final DateTime date = viewModel.getCurrentDate().getValue();
        if (date == null) {
            return;
        }

        DatePickerDialog.OnDateSetListener onDateSelected = (datePicker, year, month, dayOfMonth) -> {
            // DatePickerDialog months run 0–11 while Joda months run 1–12, hence +1 here and −1
            // below. Picking March gives month 2, stored as 3. The time of day comes from now, not
            // from the old date.
            final DateTime time = DateTime.now()
                    .withYear(year)
                    .withMonthOfYear(month + 1)
                    .withDayOfMonth(dayOfMonth);

            viewModel.showJobsOnDate(time);
        };
        DatePickerDialog dialog = new DatePickerDialog(getContext(),
                onDateSelected,
                date.getYear(),
                date.getMonthOfYear() - 1,
                date.getDayOfMonth());
        dialog.show();
    }
}
