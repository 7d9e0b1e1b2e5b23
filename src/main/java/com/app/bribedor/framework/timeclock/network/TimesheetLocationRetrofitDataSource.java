/*
 * Remote data source for timesheet locations in which only post talks to the API. post sends a
 * PostTimesheetLocationSpecification's map to the timesheet-location endpoint and maps the
 * returned entity to a TimesheetLocation. query throws a RuntimeException, and get, put and delete
 * return null rather than a reactive type.
 */
package com.app.bribedor.framework.timeclock.network;

import com.app.bribedor.framework.shared.network.BribedorApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.timeclock.PostTimesheetLocationSpecification;
import com.bribedor.domain.timeclock.TimesheetLocation;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class TimesheetLocationRetrofitDataSource implements RemoteDataSource<TimesheetLocation> {

    private BribedorApi bribedorApi;
    private Mapper<TimesheetLocationEntity, TimesheetLocation> mapper;


    public TimesheetLocationRetrofitDataSource(BribedorApi bribedorApi,
                                               Mapper<TimesheetLocationEntity, TimesheetLocation> mapper) {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    @Override
    public Single<TimesheetLocation> get(long id) {
        return null;
    }

    @Override
    public Observable<List<TimesheetLocation>> query(Specification specification) {
        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Single<TimesheetLocation> post(Specification specification) {
        // Any other Specification type throws when post is called, not through the returned
        // Single.
        if (specification instanceof PostTimesheetLocationSpecification) {
            PostTimesheetLocationSpecification postTimesheetLocationSpecification = (PostTimesheetLocationSpecification) specification;
            // The mapping runs inside Single.fromCallable once the response arrives, so any
            // exception the mapper throws reaches subscribers as the Single's error.
            return bribedorApi.postTimesheetLocation(postTimesheetLocationSpecification.toMap())
                    .flatMap(timesheetLocationEntity ->
                            Single.fromCallable(() -> mapper.map(timesheetLocationEntity)));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Single<TimesheetLocation> put(Specification specification) {
        return null;
    }

    @Override
    public Completable delete(long id) {
        return null;
    }
}
