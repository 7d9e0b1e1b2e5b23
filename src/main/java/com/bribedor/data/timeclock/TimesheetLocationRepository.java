/*
 * Defines storage for timesheet locations. Reads and inserts, from either an object or a
 * specification, target local storage, while post uploads a location and completes with no value.
 */
package com.bribedor.data.timeclock;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.timeclock.TimesheetLocation;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface TimesheetLocationRepository {
    Observable<List<TimesheetLocation>> queryLocal(Specification specification);

    Completable insertOrUpdate(TimesheetLocation timesheetLocation);
    Completable insertOrUpdate(Specification specification);

    Completable post(Specification specification);
}
