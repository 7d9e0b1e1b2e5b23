/*
 * Backs the job map. It loads a single job with its property and customer and posts it for display
 * if it fits the current view. It also requests driving directions through an ordered list of
 * points and posts the decoded path. Both flows run on the io scheduler, deliver on the ui
 * scheduler, add their subscriptions to disposables and post failures as ErrorEvent.
 */
package com.app.bribedor.presentation.job.viewmodel;

import android.text.TextUtils;

import com.app.bribedor.Injection;
import com.app.bribedor.framework.job.CurrentRoute;
import com.app.bribedor.framework.shared.network.directions.DirectionApiLeg;
import com.app.bribedor.framework.shared.network.directions.DirectionApiRoute;
import com.app.bribedor.framework.shared.network.directions.DirectionApiStep;
import com.app.bribedor.framework.shared.network.directions.GoogleDirectionApiResponse;
import com.app.bribedor.framework.shared.network.directions.GoogleDirectionsApi;
import com.app.bribedor.presentation.job.event.ShowGoogleDirectionsRouteEvent;
import com.app.bribedor.presentation.job.event.ShowJobOnMapEvent;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.google.android.gms.maps.model.LatLng;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.job.JobFilterRepository;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.route.RouteItemRepository;
import com.bribedor.domain.scheduler.SchedulerProvider;
import com.bribedor.domain.user.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class JobMapViewModel extends BaseJobItemsViewModel {

    JobMapViewModel(SchedulerProvider schedulerProvider, JobRepository jobRepository,
                    CustomerRepository customerRepository, PropertyRepository propertyRepository,
                    RouteItemRepository routeItemRepository,
                    JobFilterRepository jobFilterRepository,
                    User user,
                    EventBus bus) {
        super(schedulerProvider, jobRepository, customerRepository, propertyRepository,
                routeItemRepository, jobFilterRepository, user, bus);
    }


    //region Map
    public void loadJobById(long jobId) {
        // Loads the job from local storage, then attaches its property and its customer in that
        // order before it reaches the ui thread.
        disposables.add(jobRepository.getLocal(jobId)
                .flatMapObservable(this::attachProperty)
                .flatMap(this::attachCustomer)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(job -> {
                    DateTime browsedDate = getBrowsedDate();
                    DateTime jobDate = job.getStartDate();

                    // When a route is set in the shared CurrentRoute, every loaded job is shown.
                    // Otherwise a job is shown only if its start date falls on the browsed date.
                    // Day, month and year are compared, each read in its own DateTime's zone. A
                    // job on a different day is dropped without any event.
                    if (CurrentRoute.getInstance().getRoute() != null) {
                        // post job to map if route is exist
                        eventBus.post(new ShowJobOnMapEvent(job));
                    } else if (browsedDate.getDayOfMonth() == jobDate.getDayOfMonth()
                            && browsedDate.getMonthOfYear() == jobDate.getMonthOfYear()
                            && browsedDate.getYear() == jobDate.getYear()) {
                        // post job to map if it is not route, but job is in browsed date
                        eventBus.post(new ShowJobOnMapEvent(job));
                    }
                }, throwable -> {
                            eventBus.post(new ErrorEvent(throwable));
                            return;
                        }
                )
        );
    }

    /**
     * Builds query parameters for the directions call from the points in order.
     */
    public void loadDirections(List<LatLng> points, String apiKey) {
        // Fewer than two points cannot form a route, so the method returns without a request or an
        // event.
        if (points.size() < 2) return;

        Map<String, String> params = new HashMap<>();
        params.put("key", apiKey);

        // The first point is the origin and the last is the destination, each written as
        // "lat,lng".
        LatLng start = points.get(0);
        params.put("origin", start.latitude + "," + start.longitude);
        LatLng end = points.get(points.size() - 1);
        params.put("destination", end.latitude + "," + end.longitude);

        // Only the inner points become waypoints, joined by "|". For example, with 4 points,
        // indexes 1 and 2 become waypoints. With exactly 2 points the parameter is left out.
        if (points.size() >= 3) {
            List<String> waypointsParam = new ArrayList<>();
            for (int i = 1; i != points.size() - 1; i++) {
                LatLng point = points.get(i);
                waypointsParam.add(point.latitude + "," + point.longitude);
            }
            params.put("waypoints", TextUtils.join("|", waypointsParam));
        }

        params.put("sensor", "false");
        params.put("mode", "driving");

        GoogleDirectionsApi directions = Injection.getGoogleDirectionsApi();
        disposables.add(directions.loadRoute(params)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(googleDirectionApiResponse -> {
                    // A status other than "OK", or a response with no routes, posts nothing.
                    if ("OK".equals(googleDirectionApiResponse.getStatus())) {
                        if (!googleDirectionApiResponse.getRoutes().isEmpty()) {
                            List<LatLng> decodedPoints = new ArrayList<>();
                            DirectionApiRoute directionApiRoute =
                                    googleDirectionApiResponse.getRoutes().get(0);
                            // Only the first route is used. The polylines of its steps are decoded
                            // and appended leg by leg and step by step, so the path follows the
                            // travel order.
                            for (DirectionApiLeg directionApiLeg : directionApiRoute.getLegs()) {
                                for (DirectionApiStep directionApiStep : directionApiLeg.getSteps()) {
                                    String polyLine = directionApiStep.getPolyline().getPoints();
                                    decodedPoints.addAll(GoogleDirectionApiResponse.PolyUtil.decode(polyLine));
                                }
                            }

                            eventBus.post(new ShowGoogleDirectionsRouteEvent(decodedPoints));
                        }
                    }
                }, throwable -> {
                    eventBus.post(new ErrorEvent(throwable));
                    return;
                })
        );
    }
    //endregion
}
