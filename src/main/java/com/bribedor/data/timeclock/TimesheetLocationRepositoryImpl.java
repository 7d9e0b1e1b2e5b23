/*
 * Serves timesheet locations from local storage for queries and inserts, and uploads them through
 * the remote source. An upload chains into a local write: the location returned by the server
 * replaces the local row identified by the id of the location the post specification was built
 * from. The Completable therefore finishes only after both steps succeed, and fails if either one
 * does.
 */
package com.bribedor.data.timeclock;

import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.timeclock.TimesheetLocation;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public class TimesheetLocationRepositoryImpl implements TimesheetLocationRepository {

    private LocalDataSource<TimesheetLocation> localDataSource;
    private RemoteDataSource<TimesheetLocation> remoteDataSource;
    private NetworkStateProvider networkStateProvider;

    public TimesheetLocationRepositoryImpl(LocalDataSource<TimesheetLocation> localDataSource,
                                           RemoteDataSource<TimesheetLocation> remoteDataSource,
                                           NetworkStateProvider networkStateProvider) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.networkStateProvider = networkStateProvider;
    }

    @Override
    public Observable<List<TimesheetLocation>> queryLocal(Specification specification) {
        return localDataSource.query(specification);
    }

    @Override
    public Completable insertOrUpdate(TimesheetLocation timesheetLocation) {
        return localDataSource.insertOrUpdate(timesheetLocation);
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        return localDataSource.insertOrUpdate(specification);
    }

    @Override
    public Completable post(Specification specification) {
        // Only a PostTimesheetLocationSpecification carries the original location object needed to
        // find the local row afterwards.
        if (specification instanceof PostTimesheetLocationSpecification) {
            PostTimesheetLocationSpecification locationSpecification = ((PostTimesheetLocationSpecification) specification);

            // Store the server's copy over the local record it was created from
            return remoteDataSource
                    .post(specification)
                    .flatMapCompletable(loc -> {
                        // The local id comes from the pre-upload location held by the
                        // specification, not from the server's reply. It reaches the local source
                        // through this class's insertOrUpdate(Specification).
                        TimesheetLocation timesheetLocation = locationSpecification.getTimesheetLocation();
                        return insertOrUpdate(new UpdateTimesheetLocationByLocalIdSpecification(timesheetLocation.getId(), loc));
                    });
        }

        throw new RuntimeException("Not implemented yet");
    }
}
