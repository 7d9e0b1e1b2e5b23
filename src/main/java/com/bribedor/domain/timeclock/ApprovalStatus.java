/*
 * Timesheet approval state; ACTIVE is the only value and default.
 */
package com.bribedor.domain.timeclock;

public enum ApprovalStatus {
    ACTIVE
}
