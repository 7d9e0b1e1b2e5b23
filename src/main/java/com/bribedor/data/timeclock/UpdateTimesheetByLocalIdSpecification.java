/*
 * Pairs a local timesheet row id with the server's version of that timesheet.
 * TimesheetRepositoryImpl passes it to the local source's insertOrUpdate so the row created before
 * upload takes on the server's data.
 */
package com.bribedor.data.timeclock;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.timeclock.Timesheet;

public class UpdateTimesheetByLocalIdSpecification implements Specification {

    private long localId;
    private Timesheet serverTimesheet;

    public UpdateTimesheetByLocalIdSpecification(long localId, Timesheet serverTimesheet) {
        this.localId = localId;
        this.serverTimesheet = serverTimesheet;
    }

    public long getLocalId() {
        return localId;
    }

    public Timesheet getServerTimesheet() {
        return serverTimesheet;
    }
}
