/*
 * Holds the browsed date for the jobs screens and whether filters are on. Date changes go through
 * currentDate, which observers watch. Going back is limited to midnight fourteen days before now:
 * a request past that limit posts Show14DaysWarningEvent and leaves the date as it was. Going
 * forward has no limit. initialize must set a date first, because the previous and next handlers
 * only log an error while currentDate is null.
 */
package com.app.bribedor.presentation.job.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.bribedor.di.Injector;
import com.app.bribedor.framework.job.CurrentRoute;
import com.app.bribedor.presentation.job.event.Show14DaysWarningEvent;
import com.app.bribedor.presentation.shared.base.BaseViewModel;
import com.bribedor.domain.model.DateTimeProvider;
import com.bribedor.domain.user.model.User;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import timber.log.Timber;

public class JobsViewModel extends BaseViewModel {

    /**
     * The browsed date. It stays null until initialize or showJobsOnDate sets it.
     */
    private final MutableLiveData<DateTime> currentDate = new MutableLiveData<>();

    /**
     * Filter state for data binding. It is null until set, because no initial value is given.
     */
    private ObservableField<Boolean> isFiltersEnabled = new ObservableField<>();

    private EventBus eventBus;

    public LiveData<DateTime> getCurrentDate() {
        return currentDate;
    }

    @Inject
    DateTimeProvider dateTimeProvider;

    /**
     * Injection fills dateTimeProvider here, so the field is ready before onBackgroundSyncFinished
     * can use it.
     */
    JobsViewModel(EventBus eventBus) {
        Injector.getInstance().getJobComponent().inject(this);
        this.eventBus = eventBus;
    }

    public ObservableField<Boolean> isFiltersEnabled() {
        return isFiltersEnabled;
    }

    public void initialize() {
        currentDate.setValue(DateTime.now());
    }

    public void showJobsOnDate(DateTime dateTime) {
        // The limit is local midnight fourteen days ago. For example, if it is 10:00 now, a date
        // fourteen days back at 09:00 passes, but one fifteen days back is refused.
        if (dateTime.isBefore(DateTime.now().minusDays(14)
                .withHourOfDay(0)
                .withMinuteOfHour(0)
                .withSecondOfMinute(0)
                .withMillisOfSecond(0))) {
            eventBus.post(new Show14DaysWarningEvent());
        } else {
            currentDate.setValue(dateTime);
        }
    }

    public void onPrevDateClicked() {
        DateTime date = currentDate.getValue();

        if (date != null) {
            DateTime prepared = DateTime.now()
                    .minusDays(14)
                    .withHourOfDay(0)
                    .withMinuteOfHour(0)
                    .withSecondOfMinute(0)
                    .withMillisOfSecond(0);
            DateTime prevDate = date.minusDays(1);
            // Uses the same limit as showJobsOnDate, applied to the browsed date minus one day.
            if (prevDate.isBefore(prepared)) {
                eventBus.post(new Show14DaysWarningEvent());
            } else {
                currentDate.setValue(prevDate);
            }
        } else {
            Timber.e("Browsed date could not be updated. It is NULL!!!");
        }

    }

    public void onNextDateClicked() {
        DateTime date = currentDate.getValue();

        if (date != null) {
            // Moves forward one day with no limit check.
            DateTime prepared = date.plusDays(1);
            currentDate.setValue(prepared);
        } else {
            Timber.e("Browsed date could not be updated. It is NULL!!!");
        }
    }

    public void onBackgroundSyncFinished(User user) {
        DateTime browsedDate = currentDate.getValue();

        if (browsedDate != null) {
            // Converts the browsed date to the user's company timezone after a sync, so later
            // day-based queries use that zone. Nothing happens while the date is null.
            DateTime prepared = dateTimeProvider.getDateTimeWithTimezone(browsedDate, user.getCompanyTimezone());
            currentDate.setValue(prepared);
        }
    }

    public void removeRouteFilter() {
        isFiltersEnabled.set(false);
        CurrentRoute.getInstance().setRoute(null);

        // Setting the same value again makes observers reload the jobs now that CurrentRoute no
        // longer holds a route.
        currentDate.setValue(currentDate.getValue());
    }

    public void enableFilters() {
        isFiltersEnabled.set(true);
    }

    public void disableFilters() {
        isFiltersEnabled.set(false);
    }
}
