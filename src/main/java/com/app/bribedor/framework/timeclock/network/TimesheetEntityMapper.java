/*
 * Converts a network TimesheetEntity into a domain Timesheet. A null job id, employee id or hours
 * value becomes 0. The date, in-time, out-time and timestamp strings go through the inherited
 * stringToDate. The approval status text is upper-cased before it is looked up among the
 * ApprovalStatus constants.
 */
package com.app.bribedor.framework.timeclock.network;

import com.app.bribedor.framework.shared.base.BaseMapper;
import com.app.bribedor.framework.timeclock.TimesheetEntity;
import com.bribedor.domain.timeclock.ApprovalStatus;
import com.bribedor.domain.timeclock.Timesheet;

public class TimesheetEntityMapper extends BaseMapper<TimesheetEntity, Timesheet> {

    @Override
    public Timesheet map(TimesheetEntity entity) {
        Timesheet timesheet = new Timesheet(entity.getId());
        timesheet.setJobId(entity.getJobId() != null ? entity.getJobId() : 0);
        timesheet.setEmployeeId(entity.getEmployeeId() != null ? entity.getEmployeeId() : 0);
        timesheet.setDate(stringToDate(entity.getDate()));
        timesheet.setInTime(stringToDate(entity.getInTime()));
        timesheet.setOutTime(stringToDate(entity.getOutTime()));
        timesheet.setHours(entity.getHours() != null ? entity.getHours() : 0);
        // The task name is copied as it is, so a null name stays null.
        timesheet.setTaskName(entity.getTaskName());

        // The null check keeps toUpperCase from being called on null. A null status therefore
        // stays unset, just as an unknown one does.
        if (entity.getApprovalStatus() != null) {
            try {
                // Upper-casing makes matching case-insensitive: "approved" and "Approved" both
                // resolve to a constant named APPROVED. A name with no matching constant makes
                // valueOf throw IllegalArgumentException, which is caught below.
                timesheet.setApprovalStatus(ApprovalStatus.valueOf(entity.getApprovalStatus().toUpperCase()));
            } catch (IllegalArgumentException e) {
                // unknown status: approval status is left unset
            }
        }

        timesheet.setCreatedAt(stringToDate(entity.getCreatedAt()));
        timesheet.setUpdatedAt(stringToDate(entity.getUpdatedAt()));

        return timesheet;
    }

}
