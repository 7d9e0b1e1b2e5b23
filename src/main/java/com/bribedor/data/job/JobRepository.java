/*
 * Contract for job storage. Reads and writes go to a local store or to a remote one, and three
 * calls push a job's status or start date. Each result is reactive: a Single, an Observable of job
 * lists, or a Completable.
 */
package com.bribedor.data.job;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.job.Job;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface JobRepository {
    Single<Job> getLocal(long localId);

    Observable<List<Job>> queryLocal(Specification specification);

    Observable<List<Job>> queryRemote(Specification specification);

    Completable insertOrUpdate(Job job);

    Completable deleteLocal(Job job);

    Completable deleteLocal(Specification specification);

    Completable updateJobStatusRealTime(Job job);

    Completable putJobStatus(Job job);

    Completable putJobStartDate(Job job);
}
