/*
 * Defines timesheet storage with separate local and remote reads, plus local inserts and deletes.
 * post uploads a timesheet and yields the server's copy; put sends an update and completes with no
 * value.
 */
package com.bribedor.data.timeclock;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface TimesheetRepository {
    Single<Timesheet> getLocal(long id);

    Observable<List<Timesheet>> queryLocal(Specification specification);

    Observable<List<Timesheet>> queryRemote(Specification specification);

    Completable insertOrUpdate(Timesheet timesheet);
    Completable insertOrUpdate(Specification specification);

    Single<Timesheet> post(Specification specification);

    Completable put(Specification specification);

    Completable deleteLocal(Specification timesheet);
}
