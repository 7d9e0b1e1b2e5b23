/*
 * Routes timesheet reads and writes to a local or remote data source depending on the method:
 * getLocal, queryLocal, inserts and deleteLocal use local storage, and queryRemote uses the remote
 * one. post and put send to the remote source and then write the server's result locally. Callers
 * see success only once the local copy holds what the server returned.
 */
package com.bribedor.data.timeclock;

import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class TimesheetRepositoryImpl implements TimesheetRepository {
    private LocalDataSource<Timesheet> localDataSource;
    private RemoteDataSource<Timesheet> remoteDataSource;
    private NetworkStateProvider networkStateProvider;

    public TimesheetRepositoryImpl(LocalDataSource<Timesheet> localDataSource,
                                   RemoteDataSource<Timesheet> remoteDataSource,
                                   NetworkStateProvider networkStateProvider) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.networkStateProvider = networkStateProvider;
    }

    @Override
    public Single<Timesheet> getLocal(long id) {
        return localDataSource.get(id);
    }

    @Override
    public Observable<List<Timesheet>> queryLocal(Specification specification) {
        return localDataSource.query(specification);
    }

    @Override
    public Observable<List<Timesheet>> queryRemote(Specification specification) {
        return remoteDataSource.query(specification);
    }

    @Override
    public Completable insertOrUpdate(Timesheet timesheet) {
        return localDataSource.insertOrUpdate(timesheet);
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        return localDataSource.insertOrUpdate(specification);
    }

    @Override
    public Single<Timesheet> post(Specification specification) {
        // The specification's timesheet supplies the local id used to overwrite the pending local
        // row with the server's version.
        if (specification instanceof PostTimesheetMapSpecification) {
            PostTimesheetMapSpecification timesheetSpecification = ((PostTimesheetMapSpecification) specification);
            return remoteDataSource.post(timesheetSpecification)
                    .flatMap(timesheet -> saveTimesheetInLocal(timesheet, timesheetSpecification.getTimesheet().getId()));
        }

        throw new RuntimeException("Not implemented yet");
    }

    private Single<Timesheet> saveTimesheetInLocal(Timesheet timesheet, long localId) {
        // toSingle emits the server's timesheet only after the local write completes; if the write
        // fails, that error reaches the subscriber instead.
        return insertOrUpdate(new UpdateTimesheetByLocalIdSpecification(localId, timesheet))
                .toSingle(() -> timesheet);
    }

    @Override
    public Completable put(Specification specification) {
        // Each timesheet the remote put returns is stored through insertOrUpdate, and the
        // resulting Completable waits for those local writes to finish.
        return remoteDataSource.put(specification)
                .flatMapCompletable(this::insertOrUpdate);
    }

    @Override
    public Completable deleteLocal(Specification timesheet) {
        return localDataSource.delete(timesheet);
    }
}
