/*
 * Carries a local location row id and the server's copy of that location.
 * TimesheetLocationRepositoryImpl builds it after an upload so local storage can overwrite the
 * pre-upload row; the constructor's serverTimesheet argument is stored as serverLocation.
 */
package com.bribedor.data.timeclock;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.timeclock.TimesheetLocation;

public class UpdateTimesheetLocationByLocalIdSpecification implements Specification {

    private long localId;
    private TimesheetLocation serverLocation;

    public UpdateTimesheetLocationByLocalIdSpecification(long localId, TimesheetLocation serverTimesheet) {
        this.localId = localId;
        this.serverLocation = serverTimesheet;
    }

    public long getLocalId() {
        return localId;
    }

    public TimesheetLocation getServerLocation() {
        return serverLocation;
    }
}
