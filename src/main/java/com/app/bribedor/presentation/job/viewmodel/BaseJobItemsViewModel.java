/*
 * Loads jobs from local repositories, either for a browsed date and stored filter or for the
 * current route, and publishes them through two LiveData holders. Date and filter changes call
 * loadJobs, which reloads the route into routeJobsLiveData when CurrentRoute holds one, and
 * otherwise fills jobsLiveData with the jobs for browsedDate. Every job then gets its property and
 * customer attached; route jobs are also filtered by user permissions first. Queries run on the io
 * scheduler, results are delivered on the ui scheduler, and subscriptions live in disposables. The
 * CurrentRoute singleton is shared state: onRouteSelected sets it and onBrowsedDateChanged clears
 * it.
 */
package com.app.bribedor.presentation.job.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.app.bribedor.framework.job.CurrentRoute;
import com.app.bribedor.framework.job.persistence.sqlite.JobByDateAndFilterSqlSpecification;
import com.app.bribedor.framework.route.persistence.RouteItemsByRouteIdSqlSpecification;
import com.app.bribedor.presentation.job.event.RemoveRouteFromFiltersEvent;
import com.app.bribedor.presentation.job.event.ShowRouteInFiltersEvent;
import com.app.bribedor.presentation.shared.base.BaseViewModel;
import com.app.bribedor.presentation.shared.event.ErrorEvent;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.job.JobFilterRepository;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.route.RouteItemRepository;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobFilter;
import com.bribedor.domain.route.Route;
import com.bribedor.domain.scheduler.SchedulerProvider;
import com.bribedor.domain.user.model.User;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class BaseJobItemsViewModel extends BaseViewModel {

    /**
     * Receives results of the date and filter query; left unchanged when that query fails.
     */
    private MutableLiveData<List<Job>> jobsLiveData = new MutableLiveData<>();
    /**
     * Receives route job lists; set to an empty list when the route load fails.
     */
    private MutableLiveData<List<Job>> routeJobsLiveData = new MutableLiveData<>();

    SchedulerProvider schedulerProvider;
    JobRepository jobRepository;
    private CustomerRepository customerRepository;
    private PropertyRepository propertyRepository;
    private JobFilterRepository jobFilterRepository;
    private RouteItemRepository routeItemRepository;
    /**
     * Null until onBrowsedDateChanged runs; loadJobs passes it to the SQL specification as it is.
     */
    private DateTime browsedDate;
    private JobFilter jobFilter;
    protected User user;
    protected EventBus eventBus;

    BaseJobItemsViewModel(SchedulerProvider schedulerProvider,
                          JobRepository jobRepository,
                          CustomerRepository customerRepository,
                          PropertyRepository propertyRepository,
                          RouteItemRepository routeItemRepository,
                          JobFilterRepository jobFilterRepository,
                          User user,
                          EventBus eventBus) {
        super();

        this.schedulerProvider = schedulerProvider;
        this.jobRepository = jobRepository;
        this.customerRepository = customerRepository;
        this.propertyRepository = propertyRepository;
        this.routeItemRepository = routeItemRepository;
        this.jobFilterRepository = jobFilterRepository;
        this.user = user;
        this.eventBus = eventBus;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public MutableLiveData<List<Job>> getJobsLiveData() {
        return jobsLiveData;
    }

    public MutableLiveData<List<Job>> getRouteJobsLiveData() {
        return routeJobsLiveData;
    }

    public void onBrowsedDateChanged(DateTime dateTime) {
        browsedDate = dateTime;

        // A route belongs to one calendar day; leaving that day drops the route and tells
        // listeners to remove it from the filters.
        Route route = CurrentRoute.getInstance().getRoute();
        if (route != null) {
            DateTime date = route.getDate();
            // Only year, month and day are compared, so a route at 08:00 and a browsed time of
            // 17:30 on the same day keep the route.
            if (date.getYear() != dateTime.getYear()
                    || date.getMonthOfYear() != dateTime.getMonthOfYear()
                    || date.getDayOfMonth() != dateTime.getDayOfMonth()) {
                CurrentRoute.getInstance().setRoute(null);
                eventBus.post(new RemoveRouteFromFiltersEvent());
            }
        }

        // Runs after any clearing above, so a dropped route makes loadJobs take the date query
        // path.
        loadJobs();
    }

    public DateTime getBrowsedDate() {
        return browsedDate;
    }

    /**
     * route must not be null, since its id is read below.
     */
    public void onRouteSelected(Route route) {
        CurrentRoute.getInstance().setRoute(route);
        eventBus.post(new ShowRouteInFiltersEvent());

        loadRoute(route.getId());
    }

    public void onJobFilterUpdated(JobFilter jobFilter) {
        this.jobFilter = jobFilter;

        loadJobs();
    }

    public void loadJobs() {
        Route route = CurrentRoute.getInstance().getRoute();
        // A current route takes priority over the date and filter query.
        if (route != null) {
            loadRoute(route.getId());
        } else {
            // Reads the stored filter, queries local jobs for browsedDate, the user and that
            // filter, flattens the list, attaches property then customer to each job, and collects
            // them again; toList emits only after the upstream completes. The jobFilter inside the
            // lambda is the repository's value, not the field set by onJobFilterUpdated.
            disposables.add(jobFilterRepository.query()
                    .flatMapObservable(jobFilter -> {
                        return jobRepository.queryLocal(new JobByDateAndFilterSqlSpecification(browsedDate,
                                user,
                                jobFilter));
                    })
                    .flatMap(Observable::fromIterable)
                    .flatMap(this::attachProperty)
                    .flatMap(this::attachCustomer)
                    .toList()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(list -> jobsLiveData.setValue(list), e -> eventBus.post(new ErrorEvent(e))));
        }
    }

    /**
     * Turns each route item into its job, drops jobs the user may not see, attaches property and
     * customer, and publishes the list.
     */
    private void loadRoute(long routeId) {
        disposables.add(routeItemRepository.queryLocal(new RouteItemsByRouteIdSqlSpecification(routeId))
                .flatMap(Observable::fromIterable)
                .flatMap(item -> attachJob(item.getJobId()))
                .filter(this::filterJobsByUserPermissions)
                .flatMap(this::attachProperty)
                .flatMap(this::attachCustomer)
                .toList()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(list -> {
                    Log.d("My", "Route jobs: " + list);
                    routeJobsLiveData.setValue(list);
                }, e -> {
                    eventBus.post(new ErrorEvent(e));
                    // Emptying the list on error stops observers from showing a previous route's
                    // jobs.
                    routeJobsLiveData.setValue(Collections.emptyList());
                }));
    }

    /**
     * With the three-mapper flatMap, a found job is emitted once, a lookup error becomes an empty
     * stream so that route item is skipped, and the completion signal adds nothing.
     */
    private Observable<Job> attachJob(long jobId) {
        return jobRepository.getLocal(jobId)
                .toObservable()
                .flatMap(job -> {
                    return Observable.just(job);
                }, e -> {
                    return Observable.empty();
                }, () -> {
                    return Observable.empty();
                }, 1);
    }

    /**
     * Ids of 0 or less skip the lookup. A found property is set on the job, which is emitted once;
     * a lookup error still passes the job through without a property; completion adds no extra
     * emission.
     */
    Observable<Job> attachProperty(Job job) {
        if (job.getPropertyId() > 0) {
            return propertyRepository.getLocal(job.getPropertyId())
                    .toObservable()
                    .flatMap(property -> {
                        job.setProperty(property);
                        return Observable.just(job);
                    }, e -> {
                        return Observable.just(job);
                    }, () -> {
                        return Observable.empty();
                    }, 1);
        }
        return Observable.just(job);
    }

    /**
     * Same pattern as attachProperty: ids of 0 or less skip the lookup, a lookup error keeps the
     * job without a customer, and completion adds nothing.
     */
    Observable<Job> attachCustomer(Job job) {
        if (job.getCustomerId() > 0) {
            return customerRepository.getLocal(job.getCustomerId())
                    .toObservable()
                    .flatMap(customer -> {
                        job.setCustomer(customer);
                        return Observable.just(job);
                    }, e -> {
                        return Observable.just(job);
                    }, () -> {
                        return Observable.empty();
                    }, 1);
        }
        return Observable.just(job);
    }

    /**
     * Without the permission, every job passes. With it, a job passes only if its employee name
     * equals the user's or its crew name is in the user's crew array; for example, a user named
     * "A" in crew "X" keeps a job for employee "B" in crew "X" but loses one in crew "Y". user and
     * its employee name must not be null here.
     */
    private boolean filterJobsByUserPermissions(Job job) {
        boolean allow = true;

        if (user.hasPermission("mobile_hide_jobs_not_assigned_to_me")) {
            String crew = job.getEmployeeName();
            if (!user.getEmployeeName().equals(crew) && !user.getEmployeeCrewArray().contains(job.getCrewName())) {
                allow = false;
            }
        }

        return allow;
    }

}
