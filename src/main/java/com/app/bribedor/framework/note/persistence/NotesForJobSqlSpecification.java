/*
 * Builds the SQL that lists one job's notes from the activityId column, leaving out rows whose
 * dirty ordinal is DELETED or above, so deleted notes stay hidden.
 */
package com.app.bribedor.framework.note.persistence;

import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.Dirty;

public class NotesForJobSqlSpecification implements SqlSpecification {

    private long jobId;

    public NotesForJobSqlSpecification(long jobId) {
        this.jobId = jobId;
    }

    @Override
    public String toSQLRequest() {
        return "SELECT * FROM notes WHERE activityId = " + jobId + " AND dirty < " + Dirty.DELETED.ordinal();
    }
}
