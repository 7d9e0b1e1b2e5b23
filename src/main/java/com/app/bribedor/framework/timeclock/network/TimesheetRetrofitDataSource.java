/*
 * Remote data source for timesheets over the API. query fetches timesheets for a
 * PaginationMapSpecification. post creates a timesheet and put updates one, both from a
 * PostTimesheetMapSpecification. Each of the three maps the returned entity or entities to domain
 * Timesheets. Only query sets a scheduler; post and put run on whichever scheduler the caller
 * subscribes on. get and delete return null, and an unsupported specification type throws a
 * RuntimeException when the method is called.
 */
package com.app.bribedor.framework.timeclock.network;

import com.app.bribedor.framework.shared.network.PaginationMapSpecification;
import com.app.bribedor.framework.shared.network.BribedorApi;
import com.app.bribedor.framework.timeclock.TimesheetEntity;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.timeclock.PostTimesheetMapSpecification;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TimesheetRetrofitDataSource implements RemoteDataSource<Timesheet> {

    private BribedorApi bribedorApi;
    private Mapper<TimesheetEntity, Timesheet> mapper;

    public TimesheetRetrofitDataSource(BribedorApi bribedorApi,
                                       Mapper<TimesheetEntity, Timesheet> mapper) {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    @Override
    public Single<Timesheet> get(long id) {
        return null;
    }

    @Override
    public Observable<List<Timesheet>> query(Specification specification) {
        // The type check is on PaginationMapSpecification, but the cast needs only
        // MapSpecification, because toMap is the only thing used.
        if (specification instanceof PaginationMapSpecification) {
            MapSpecification timesheetMapSpecification = (MapSpecification) specification;
            // The response list is flattened, each entity is mapped, and toList gathers the
            // results back into a single list once getTimesheets completes. An empty response
            // yields an empty list.
            return bribedorApi.getTimesheets(timesheetMapSpecification.toMap())
                    .flatMap(Observable::fromIterable)
                    .map(entity -> mapper.map(entity))
                    .toList()
                    .toObservable()
                    .subscribeOn(Schedulers.io());
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Single<Timesheet> post(Specification specification) {
        // Any other Specification type throws when post is called, not through the returned
        // Single.
        if (specification instanceof PostTimesheetMapSpecification) {
            PostTimesheetMapSpecification postTimesheetMapSpecification = (PostTimesheetMapSpecification) specification;
            return bribedorApi.postTimesheet(postTimesheetMapSpecification.toMap())
                    .flatMap(jobEntity ->
                            Single.fromCallable(() -> mapper.map(jobEntity)));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Single<Timesheet> put(Specification specification) {
        // put reuses PostTimesheetMapSpecification. The id in the request comes from its wrapped
        // timesheet, and the body comes from the same toMap that post sends.
        if (specification instanceof PostTimesheetMapSpecification) {
            PostTimesheetMapSpecification putTimesheetMapSpecification = (PostTimesheetMapSpecification) specification;
            return bribedorApi.putTimesheet(
                    putTimesheetMapSpecification.getTimesheet().getId(),
                    putTimesheetMapSpecification.toMap()
            )
                    .flatMap(jobEntity ->
                            Single.fromCallable(() -> mapper.map(jobEntity)));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Completable delete(long id) {
        return null;
    }


}
