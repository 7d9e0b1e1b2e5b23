/*
 * Builds a query for jobs with the given parentId whose startDate text begins with the browsed day
 * or one of its neighbouring days. JobSQLiteDataSource then reads the date through getDate, cuts
 * the rows down to the exact day and sorts them.
 */
package com.app.bribedor.framework.job.persistence.sqlite;

import com.bribedor.data.shared.specification.SqlSpecification;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class JobsByDateAndParentIdSqlSpecification implements SqlSpecification {

    private DateTime newDate;
    private long parentId;

    public JobsByDateAndParentIdSqlSpecification(DateTime newDate, long parentId) {
        this.newDate = newDate;
        this.parentId = parentId;
    }

    /**
     * Used by the data source to filter the rows down to the exact browsed day.
     */
    public DateTime getDate() {
        return newDate;
    }

    @Override
    public String toSQLRequest() {
        // The parenthesis after the third LIKE closes the group of date tests, so the parentId
        // test applies to all three; without it, AND would bind only to the last LIKE.
        return "SELECT * FROM " + "jobs" + " WHERE " +
                "(" + "startDate" + " LIKE '" + DateTimeFormat.forPattern("yyyy-MM-dd").print(newDate) + "%'" +
                " OR " + "startDate" + " LIKE '" + DateTimeFormat.forPattern("yyyy-MM-dd").print(newDate.minusDays(1)) + "%'" +
                " OR " + "startDate" + " LIKE '" + DateTimeFormat.forPattern("yyyy-MM-dd").print(newDate.plusDays(1)) + "%')" +
                " AND parentId = " + parentId;
    }

}
