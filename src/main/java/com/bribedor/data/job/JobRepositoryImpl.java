/*
 * Job repository that joins a local store, a remote store and a network check. Plain reads, writes
 * and deletes go straight to one store. The three sync methods check connectivity, send one field
 * to the server, and then save the server's returned job locally.
 */
package com.bribedor.data.job;

import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.job.specification.PutJobStartDateMapSpecification;
import com.bribedor.data.job.specification.PutJobStatusMapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.DirtyStartDate;
import com.bribedor.domain.job.Job;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import org.joda.time.DateTime;

public class JobRepositoryImpl implements JobRepository {
    private LocalDataSource<Job> localDataSource;
    private RemoteDataSource<Job> remoteDataStore;
    private NetworkStateProvider networkStateProvider;

    public JobRepositoryImpl(LocalDataSource<Job> localDataSource,
                             RemoteDataSource<Job> remoteDataStore,
                             NetworkStateProvider networkStateProvider) {
        this.localDataSource = localDataSource;
        this.remoteDataStore = remoteDataStore;
        this.networkStateProvider = networkStateProvider;
    }

    @Override
    public Single<Job> getLocal(long localId) {
        return localDataSource.get(localId);
    }

    @Override
    public Observable<List<Job>> queryLocal(Specification specification) {
        return localDataSource.query(specification);
    }

    @Override
    public Completable insertOrUpdate(Job job) {
        return localDataSource.insertOrUpdate(job);
    }

    @Override
    public Completable deleteLocal(Job job) {
        return localDataSource.delete(job);
    }

    @Override
    public Completable deleteLocal(Specification specification) {
        return localDataSource.delete(specification);
    }

    @Override
    public Observable<List<Job>> queryRemote(Specification specification) {
        return remoteDataStore.query(specification);
    }

    /**
     * The connectivity check runs when this method is called, not when the returned Completable is
     * subscribed, so a stale Completable keeps the branch chosen at that time.
     */
    @Override
    public Completable updateJobStatusRealTime(Job job) {
        // Online, only the status is sent, and the job the server returns is what gets stored
        // locally, replacing the caller's copy.
        if (networkStateProvider.isConnected()) {
            PutJobStatusMapSpecification specification = new PutJobStatusMapSpecification(job.getId(), job.getStatus());
            return remoteDataStore.put(specification)
                    .flatMapCompletable(savedJob -> {
                        // The server copy holds the server's start date, so a start date changed
                        // locally and not yet pushed (UPDATED) is copied onto it. Without this,
                        // the local save would drop that edit. updatedAt is stamped with the
                        // current time.
                        if (job.getDirtyStartDate() == DirtyStartDate.UPDATED) {
                            savedJob.setDirtyStartDate(job.getDirtyStartDate());
                            savedJob.setStartDate(job.getStartDate());
                            savedJob.setUpdatedAt(DateTime.now());
                        }
                        return localDataSource.insertOrUpdate(savedJob);
                    });
        } else {
            // Offline, the caller's job is saved as it is, so the status change is kept locally
            // for a later push.
            return localDataSource.insertOrUpdate(job);
        }
    }

    /**
     * Same online path as updateJobStatusRealTime. Offline it does nothing and completes at once,
     * so it writes nothing locally.
     */
    @Override
    public Completable putJobStatus(Job job) {
        if (networkStateProvider.isConnected()) {
            PutJobStatusMapSpecification specification = new PutJobStatusMapSpecification(job.getId(), job.getStatus());
            return remoteDataStore.put(specification)
                    .flatMapCompletable(savedJob -> {
                        if (job.getDirtyStartDate() == DirtyStartDate.UPDATED) {
                            savedJob.setDirtyStartDate(job.getDirtyStartDate());
                            savedJob.setStartDate(job.getStartDate());
                            savedJob.setUpdatedAt(DateTime.now());
                        }
                        return localDataSource.insertOrUpdate(savedJob);
                    });
        } else {
            return Completable.complete();
        }
    }

    /**
     * Mirrors putJobStatus for the start date. Only the start date is sent, and a status still
     * flagged dirty is carried onto the server's copy before the local save. Offline it completes
     * without doing anything.
     */
    @Override
    public Completable putJobStartDate(Job job) {
        if (networkStateProvider.isConnected()) {
            PutJobStartDateMapSpecification specification = new PutJobStartDateMapSpecification(job.getId(), job.getStartDate());
            return remoteDataStore.put(specification)
                    .flatMapCompletable(savedJob -> {
                        if (job.getDirty() == Dirty.UPDATED) {
                            savedJob.setDirty(job.getDirty());
                            savedJob.setStatus(job.getStatus());
                            savedJob.setUpdatedAt(DateTime.now());
                        }
                        return localDataSource.insertOrUpdate(savedJob);
                    });
        } else {
            return Completable.complete();
        }
    }
}
