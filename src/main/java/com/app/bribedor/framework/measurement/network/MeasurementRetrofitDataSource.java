/*
 * Fetches and posts measurements through the Retrofit API interface and maps each returned entity
 * to a domain Measurement with the injected mapper. The specification's runtime type chooses the
 * behaviour: a pagination specification drives a list query and a post specification drives
 * creation. Any other type makes the method throw at call time rather than return a failing
 * stream.
 */
package com.app.bribedor.framework.measurement.network;

import com.app.bribedor.framework.measurement.MeasurementEntity;
import com.app.bribedor.framework.shared.network.PaginationMapSpecification;
import com.app.bribedor.framework.shared.network.BribedorApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.measurement.PostMeasurementSpecification;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.measurement.Measurement;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Remote source backed by BribedorApi. Only paged queries and posts go to the server.
 */
public class MeasurementRetrofitDataSource implements RemoteDataSource<Measurement> {

    private Mapper<MeasurementEntity, Measurement> mapper;

    private BribedorApi bribedorApi;

    public MeasurementRetrofitDataSource(BribedorApi bribedorApi,
                                         Mapper<MeasurementEntity, Measurement> mapper) {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    @Override
    public Observable<List<Measurement>> query(Specification specification) {
        // The pagination specification is used through its MapSpecification view, and its map is
        // passed to getMeasurements.
        if (specification instanceof PaginationMapSpecification) {
            MapSpecification mapSpecification = ((MapSpecification) specification);
            // The response list is flattened into single entities, each one is mapped, and toList
            // gathers them back into one list, so each server response yields one emitted list;
            // subscribeOn puts the request on the IO scheduler.
            return bribedorApi
                    .getMeasurements(mapSpecification.toMap())
                    .flatMap(Observable::fromIterable)
                    .map(measurementEntity -> mapper.map(measurementEntity))
                    .toList()
                    .toObservable()
                    .subscribeOn(Schedulers.io());
        }
        throw new RuntimeException("Not implemented yet");

    }

    @Override
    public Single<Measurement> get(long id) {
        return null;
    }

    @Override
    public Single<Measurement> put(Specification specification) {
        return null;
    }

    @Override
    public Completable delete(long id) {
        return null;
    }

    @Override
    public Single<Measurement> post(Specification specification) {
        if (specification instanceof PostMeasurementSpecification) {
            PostMeasurementSpecification postMeasurementSpecification = ((PostMeasurementSpecification)
                    specification);
            // The entity returned by postMeasurement is mapped to a Measurement once the request
            // succeeds; a mapper failure ends the Single with an error.
            return bribedorApi.postMeasurement(postMeasurementSpecification.toMap())
                    .flatMap(newMeasurement -> Single.fromCallable(() -> mapper.map(newMeasurement)));
        }
        throw new RuntimeException("Not implemented yet");
    }
}
