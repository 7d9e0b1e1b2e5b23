/*
 * Mutable holder for job filter criteria: a route id, lists of statuses, types and crews, and an
 * employee name. Setters store the given lists by reference without copying them. Fields never set
 * stay null, and routeId defaults to 0.
 */
package com.bribedor.domain.job;

import java.util.List;

public class JobFilter {
    private long routeId;
    private List<JobStatus> statuses;
    private List<JobType> types;
    private List<String> crews;
    private String employeeName;

    public long getRouteId() {
        return routeId;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    public List<JobStatus> getStatuses() {
        return statuses;
    }

    public void setStatuses(List<JobStatus> statuses) {
        this.statuses = statuses;
    }

    public List<JobType> getTypes() {
        return types;
    }

    public void setTypes(List<JobType> types) {
        this.types = types;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public List<String> getCrews() {
        return crews;
    }

    public void setCrews(List<String> crews) {
        this.crews = crews;
    }

    @Override
    public String toString() {
        // Null fields print as "null", and each list prints through its own toString, for example
        // "statuses: [ACTIVE, COMPLETED]".
        return "JobFilter (" +
                "routeId: " + this.routeId +
                ", statuses: " + this.statuses +
                ", types: " + this.types +
                ", employeeName: " + this.employeeName +
                ", crews: " + this.crews + ")";
    }
}
