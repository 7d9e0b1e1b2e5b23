/*
 * Implements the job filter repository on a local data source alone, with no network step. Reads
 * pass a GetFilterSpecification to the local query and reduce the result to one filter, and saves
 * go straight to insertOrUpdate.
 */
package com.bribedor.data.job;

import com.bribedor.data.LocalDataSource;
import com.bribedor.data.job.specification.GetFilterSpecification;
import com.bribedor.domain.job.JobFilter;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

public class JobFilterRepositoryImpl implements JobFilterRepository {
    private LocalDataSource<JobFilter> localDataSource;

    @Inject
    public JobFilterRepositoryImpl(LocalDataSource<JobFilter> localDataSource) {
        this.localDataSource = localDataSource;
    }

    @Override
    public Single<JobFilter> query() {
        // The stream of lists is flattened into single filters, and singleOrError then needs
        // exactly one filter in total: none or more than one fails the Single.
        return localDataSource.query(new GetFilterSpecification())
                .flatMap(Observable::fromIterable)
                .singleOrError();
    }

    @Override
    public Completable save(JobFilter filter) {
        return localDataSource.insertOrUpdate(filter);
    }
}
