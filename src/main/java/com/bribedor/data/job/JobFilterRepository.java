/*
 * Contract for reading the one stored job filter and saving a changed one.
 */
package com.bribedor.data.job;

import com.bribedor.domain.job.JobFilter;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface JobFilterRepository {
    Single<JobFilter> query();

    Completable save(JobFilter filter);
}
