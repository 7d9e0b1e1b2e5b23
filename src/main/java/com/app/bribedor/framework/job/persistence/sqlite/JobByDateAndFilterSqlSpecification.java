/*
 * Builds the SQL for one day's job list. It selects rows whose startDate text begins with the
 * browsed date, the day before or the day after, then narrows them by an optional user-chosen
 * filter of statuses, types, employee and crews. When the user has a given permission, it also
 * restricts rows to that user's own name or crews. Each extra condition is appended as an AND
 * clause. JobSQLiteDataSource reads the date through getDate and cuts the three-day result down to
 * the exact day.
 */
package com.app.bribedor.framework.job.persistence.sqlite;

import android.text.TextUtils;

import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.job.JobFilter;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.job.JobType;
import com.bribedor.domain.user.model.User;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class JobByDateAndFilterSqlSpecification implements SqlSpecification {

    private DateTime date;
    private User user;
    private JobFilter jobFilter;

    public JobByDateAndFilterSqlSpecification(DateTime date, User user, JobFilter jobFilter) {
        this.date = date;
        this.user = user;
        this.jobFilter = jobFilter;
    }


    /**
     * Lets the data source filter the returned rows down to the exact browsed day after the wider
     * SQL window.
     */
    public DateTime getDate() {
        return date;
    }

    @Override
    public String toSQLRequest() {
        return buildForDate(date, user);
    }

    /**
     * Each LIKE matches stored startDate strings by their yyyy-MM-dd prefix, so for a browsed day
     * D the patterns are D%, D-1% and D+1%, and minusDays and plusDays carry across month and year
     * ends. The three tests are wrapped in parentheses so that every AND clause appended later
     * applies to the whole window.
     */
    private String buildForDate(DateTime newDate, User user){
        String result = "SELECT * FROM " + "jobs" + " WHERE " +
                "(" + "startDate" + " LIKE '" + DateTimeFormat.forPattern("yyyy-MM-dd").print(newDate) + "%'" +
                " OR " + "startDate" + " LIKE '" + DateTimeFormat.forPattern("yyyy-MM-dd").print(newDate.minusDays(1)) + "%'" +
                " OR " + "startDate" + " LIKE '" + DateTimeFormat.forPattern("yyyy-MM-dd").print(newDate.plusDays(1)) + "%'" +
            ")";

        // A null jobFilter adds no filter clauses, which leaves only the date window and the
        // permission check.
        if (jobFilter != null) {
            result += getFilterWhereSql(jobFilter);
        }

        // user is dereferenced unconditionally, so it must not be null. The assignment restriction
        // is added only when the user holds this permission.
        if (user.hasPermission("mobile_hide_jobs_not_assigned_to_me")) {
            result += getEmployeeAndCrewsWhere(user.getEmployeeName(), user.getEmployeeCrewArray());
        }

        return result;
    }

    /**
     * Returns either an empty string or one or more clauses, each starting with " AND ", so the
     * result can be appended straight onto the WHERE.
     */
    private String getFilterWhereSql(JobFilter jobFilter) {
        String sqlFilter = "";
        if (jobFilter != null) {
            // Statuses map to the literal text stored in the status column, and any other status
            // adds nothing. If none of the three is present, no clause is emitted, which avoids an
            // empty IN ().
            if (!jobFilter.getStatuses().isEmpty()) {

                String statusFilter = "";

                if (jobFilter.getStatuses().contains(JobStatus.COMPLETED)) {
                    statusFilter += ",'Completed'";
                }
                if (jobFilter.getStatuses().contains(JobStatus.ACTIVE)) {
                    statusFilter += ",'Active'";
                }
                if (jobFilter.getStatuses().contains(JobStatus.CANCELLED)) {
                    statusFilter += ",'Cancelled'";
                }

                if (!statusFilter.equals("")) {
                    // substring(1) drops the leading comma, for example turning
                    // ,'Completed','Active' into 'Completed','Active'.
                    sqlFilter += " AND status IN (" + statusFilter.substring(1) + ")";
                }
            }

            if (!jobFilter.getTypes().isEmpty()) {
                String typeFilter = "";
                if (jobFilter.getTypes().contains(JobType.JOB)) {
                    typeFilter += ",'Job'";
                }
                if (jobFilter.getTypes().contains(JobType.TASK)) {
                    typeFilter += ",'Task'";
                }
                if (jobFilter.getTypes().contains(JobType.VISIT)) {
                    typeFilter += ",'Visit'";
                }
                // Same pattern as for statuses: a clause is added only if at least one of the
                // three known types was present.
                if (!typeFilter.isEmpty()) {
                    sqlFilter += " AND type IN (" + typeFilter.substring(1) + ")";
                }
            }

            String employeeName = jobFilter.getEmployeeName();
            if (employeeName != null && !employeeName.isEmpty()) {
                // A partial match: the filter text may appear anywhere in employeeName, and
                // doubling single quotes keeps the SQL string literal intact.
                sqlFilter += " AND employeeName LIKE '%" + employeeName.replace("'", "''") + "%'";
            }

            // Crew names are trimmed and lower-cased and then compared with lower(crewName), so
            // matching ignores case and surrounding spaces; for example " Crew A" matches a stored
            // "CREW A". The list is non-empty here, so substring(1) is safe.
            if (!jobFilter.getCrews().isEmpty()) {
                String crewsFilter = "";
                for (String crews : jobFilter.getCrews()) {
                    crewsFilter += ",'" + crews.trim().toLowerCase().replace("'", "''") + "'";
                }
                sqlFilter += " AND lower(crewName) IN (" + crewsFilter.substring(1) + ")";
            }
        }
        return sqlFilter;
    }

    /**
     * Limits rows to work assigned to the user: by exact employeeName, by crew, or by either when
     * both are known. When neither is known, no restriction is added. Unlike the filter's crews,
     * these crew names are compared exactly, with no trimming or case folding.
     */
    private String getEmployeeAndCrewsWhere(String employeeName, List<String> employeeCrewArray) {
        StringBuilder crewSqlString = new StringBuilder();
        if (!employeeCrewArray.isEmpty()) {
            for (String crewName : employeeCrewArray) {
                String crewNameEscaped = crewName.replace("'", "''");
                crewSqlString.append(",'");
                crewSqlString.append(crewNameEscaped);
                crewSqlString.append("'");
            }
            // Strips the leading comma so the builder holds a ready-made IN list.
            crewSqlString = new StringBuilder(crewSqlString.substring(1));
        }

        // TextUtils.isEmpty treats null and "" the same way, so both count as having no employee
        // name.
        boolean hasEmployeeName = !TextUtils.isEmpty(employeeName);
        boolean hasCrewNames = !employeeCrewArray.isEmpty();
        String employeeAndCrewValueWhere;
        if (hasEmployeeName && hasCrewNames) {
            String escapedEmployeeName = employeeName.replace("'", "''");
            // The OR is wrapped in parentheses so it stays one term of the AND chain and cannot
            // widen the date window.
            employeeAndCrewValueWhere = " AND (employeeName = '"+ escapedEmployeeName  +"' OR crewName IN ("+ crewSqlString +"))";
        } else if (hasEmployeeName) {
            String escapedEmployeeName = employeeName.replace("'", "''");
            employeeAndCrewValueWhere = " AND employeeName = '" + escapedEmployeeName + "'";
        } else if (hasCrewNames) {
            employeeAndCrewValueWhere = " AND crewName IN ("+ crewSqlString +")";
        } else {
            employeeAndCrewValueWhere = "";
        }
        return employeeAndCrewValueWhere;
    }

}
