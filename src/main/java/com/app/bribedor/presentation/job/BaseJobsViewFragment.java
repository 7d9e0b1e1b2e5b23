/*
 * Base fragment for job views that passes route selection, filter changes, date changes and
 * finished background syncs on to a view model supplied by the subclass. It also keeps the last
 * viewed route id in AppPreferences. That field is injected in onCreate, so the handlers that use
 * it depend on onCreate having run first.
 */
package com.app.bribedor.presentation.job;

import android.os.Bundle;

import com.app.bribedor.AppPreferences;
import com.app.bribedor.di.Injector;
import com.app.bribedor.presentation.job.event.JobFilterUpdatedEvent;
import com.app.bribedor.presentation.job.event.RouteSelectedEvent;
import com.app.bribedor.presentation.job.viewmodel.BaseJobItemsViewModel;
import com.app.bribedor.presentation.shared.base.BaseFragment;
import com.app.bribedor.presentation.shared.event.ErrorEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public abstract class BaseJobsViewFragment extends BaseFragment {

    @Inject
    AppPreferences appPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this runs, appPreferences stays null.
        Injector.getInstance().getJobComponent().inject(this);
    }

    @Override
    public void onBackgroundSyncFinished() {
        super.onBackgroundSyncFinished();
        // The view model is handed its own current browsed date again, so it reloads data for that
        // date after the sync.
        getViewModel().onBrowsedDateChanged(getViewModel().getBrowsedDate());
    }

    protected abstract BaseJobItemsViewModel getViewModel();

    @Subscribe
    public void onRouteSelected(RouteSelectedEvent routeSelectedEvent) {
        // The route id is saved before the view model is told about the route.
        appPreferences.setLastViewedRouteId(routeSelectedEvent.getRoute().getId());
        getViewModel().onRouteSelected(routeSelectedEvent.getRoute());
    }

    @Subscribe
    public void onJobFilterUpdated(JobFilterUpdatedEvent jobFilterUpdatedEvent) {
        getViewModel().onJobFilterUpdated(jobFilterUpdatedEvent.getJobFilter());
    }

    @Override
    protected void handleOnErrorEvent(ErrorEvent event) {
        super.handleOnErrorEvent(event);
        // After the base handling, the throwable's message is shown to the user in a warning
        // dialog.
        showWarningDialog(event.getThrowable().getMessage());
    }

    protected void onCurrentDateChanged(DateTime dateTime) {
        // A new date resets the remembered route id to 0 before the view model switches to that
        // date.
        appPreferences.setLastViewedRouteId(0L);
        getViewModel().onBrowsedDateChanged(dateTime);
    }

}
