/*
 * Measurement repository over a local and a remote data source. Most methods pass straight through
 * to one store. post sends a new measurement to the server and then writes the server's reply back
 * onto the local record it came from.
 */
package com.bribedor.data.measurement;

import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.measurement.Measurement;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class MeasurementRepositoryImpl implements MeasurementRepository {
    private LocalDataSource<Measurement> localDataSource;
    private RemoteDataSource<Measurement> remoteDataSource;
    private NetworkStateProvider networkStateProvider;

    public MeasurementRepositoryImpl(LocalDataSource<Measurement> localDataSource,
                                     RemoteDataSource<Measurement> remoteDataSource,
                                     NetworkStateProvider networkStateProvider) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.networkStateProvider = networkStateProvider;
    }

    @Override
    public Single<Measurement> getLocal(long measurementId) {
        return localDataSource.get(measurementId);
    }

    @Override
    public Observable<List<Measurement>> queryLocal(Specification specification) {
        return localDataSource.query(specification);
    }

    @Override
    public Observable<List<Measurement>> queryRemote(Specification specification) {
        return remoteDataSource.query(specification);
    }

    @Override
    public Completable insertOrUpdate(Measurement measurement) {
        return localDataSource.insertOrUpdate(measurement);
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        return localDataSource.insertOrUpdate(specification);
    }

    @Override
    public Completable post(Specification specification) {
        // Only PostMeasurementSpecification is accepted. Any other type throws right away, when
        // post is called, instead of failing the returned Completable.
        if (!(specification instanceof PostMeasurementSpecification)) {
            throw new RuntimeException("Not implemented");
        }

        PostMeasurementSpecification postSpecification = (PostMeasurementSpecification) specification;
        // The local record is found by the id of the measurement that was posted, not by the id in
        // the server's reply. The server's version is then stored against that local id through
        // UpdateMeasurementByLocalIdSpecification.
        return remoteDataSource.post(postSpecification)
                .flatMapCompletable(measurement -> insertOrUpdate(new UpdateMeasurementByLocalIdSpecification(postSpecification.getMeasurement().getId(), measurement)));
    }

    @Override
    public Completable deleteLocal(Specification specification) {
        return localDataSource.delete(specification);
    }

    @Override
    public Completable put(Specification specification) {
        return null;
    }
}
