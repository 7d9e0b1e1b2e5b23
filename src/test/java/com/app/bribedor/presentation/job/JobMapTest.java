/*
 * Checks the map tab's view model: loading today's jobs, a chosen route turned into a Directions
 * request and a drawn line, and single-job reloads. openMap selects the tab, feeds the view model
 * the fragment's initial date and registers the test on the event bus. Events posted after that
 * land in events for the assertions. Route stops are built in job order from each job's property
 * coordinates by place.
 */
package com.app.bribedor.presentation.job;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bribedor.Injection;
import com.app.bribedor.R;
import com.app.bribedor.presentation.job.event.ShowGoogleDirectionsRouteEvent;
import com.app.bribedor.presentation.job.event.ShowJobOnMapEvent;
import com.app.bribedor.presentation.job.viewmodel.JobMapViewModel;
import com.app.bribedor.presentation.main.MainActivity;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.property.Property;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The map tab. getMapAsync never calls back here, so the map's view model is driven the way
 * onMapReady and showRouteJobs drive it; what reaches the map arrives as events.
 */
public class JobMapTest extends JobsTestCase {

    /**
     * Collects every route and job event the bus delivers to this test, in arrival order.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onRoute(ShowGoogleDirectionsRouteEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onJob(ShowJobOnMapEvent event) {
        events.add(event);
    }

    /** Opens the map tab and starts its view model as onMapReady does. */
    private JobMapViewModel openMap(MainActivity activity) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle();
        JobMapFragment map = (JobMapFragment) jobs(activity).getChildFragmentManager().findFragmentById(R.id.frameJobView);
        JobMapViewModel viewModel = (JobMapViewModel) map.getViewModel();
        viewModel.onBrowsedDateChanged(new DateTime(map.getArguments().getLong("arg_initial_date")));
        // Registering happens after the date is set, so only events from later calls are recorded.
        Injection.provideEventBus().register(this);
        return viewModel;
    }

    private static LatLng place(Job job) {
        Property property = job.getProperty();
        return new LatLng(property.getLatitude(), property.getLongitude());
    }

    @Test
    public void aRouteIsDrawnAlongTheDirectionsPolyline() {
        MainActivity activity = startMain();
        JobMapViewModel viewModel = openMap(activity);
        idleUntil(() -> viewModel.getJobsLiveData().getValue() != null);
        // The seed day's three jobs load for the map.
        assertEquals(3, viewModel.getJobsLiveData().getValue().size());

        tap(activity.findViewById(R.id.action_routes));
        RecyclerView routes = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The routes dialog lists one route. Its rows are laid out asynchronously, hence the wait.
        idleUntil(() -> routes.getChildCount() == 1);
        tap(routes.getChildAt(0));
        idleUntil(() -> viewModel.getRouteJobsLiveData().getValue() != null);
        List<LatLng> stops = new ArrayList<>();
        for (Job job : viewModel.getRouteJobsLiveData().getValue()) {
            stops.add(place(job));
        }
        // The key string resource is passed as it is and must come back in the query unchanged.
        viewModel.loadDirections(stops, activity.getString(R.string.google_maps_key));
        idleUntil(() -> !events.isEmpty());

        JsonObject query = server.lastRequest("/maps/api/directions/json").getAsJsonObject("query");
        assertEquals("local-maps-key", query.get("key").getAsString());
        // The first stop becomes origin, the middle one waypoints and the last destination.
        assertEquals("30.2638,-97.7607", query.get("origin").getAsString());
        assertEquals("30.2947,-97.742", query.get("waypoints").getAsString());
        assertEquals("30.3115,-97.7197", query.get("destination").getAsString());
        List<LatLng> line = ((ShowGoogleDirectionsRouteEvent) events.get(0)).getSteps();
        // The line has four points. Its second point lies at the waypoint's latitude and its last
        // at the destination's longitude.
        assertEquals(4, line.size());
        assertEquals(30.2947, line.get(1).latitude, 1e-5);
        assertEquals(-97.7197, line.get(3).longitude, 1e-5);
    }

    @Test
    public void aJobBackFromDetailIsRedrawnOnlyOnItsDayAndOneStopAsksNoDirections() {
        // Hour 24 + 9 puts this job on tomorrow, which is not the day the map shows.
        long tomorrows = storeJob("Edge trim", "Active", 24 + 9, 11).get("id").getAsLong();
        MainActivity activity = startMain();
        JobMapViewModel viewModel = openMap(activity);
        // Counts the Directions requests already made, so only new ones from this test are
        // compared.
        int asked = server.requests("/maps/api/directions/json").size();
        // A single stop makes no request, so the count below stays unchanged.
        viewModel.loadDirections(List.of(new LatLng(30.2638, -97.7607)), "local-maps-key");
        viewModel.loadJobById(tomorrows);
        viewModel.loadJobById(22);
        idleUntil(() -> !events.isEmpty());
        // Only job 22, which is on the browsed day, produces an event. Tomorrow's job is loaded
        // but not shown.
        assertEquals(1, events.size());
        Job job = ((ShowJobOnMapEvent) events.get(0)).getJob();
        assertEquals(22, job.getId());
        assertEquals("3000 Guadalupe St", job.getProperty().getAddressLine1());
        assertEquals(asked, server.requests("/maps/api/directions/json").size());
    }
}
