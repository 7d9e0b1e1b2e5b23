/*
 * Places one job in one route. The item refers to its route and its job by id, not by object.
 * position gives its order within that route, and the item also carries a name of its own.
 */
package com.bribedor.domain.route;

import com.bribedor.domain.BaseObject;

/**
 * One job of a route, at its position in the route order.
 */
public class RouteItem extends BaseObject {

    private long routeId;
    private long jobId;
    /**
     * The order of the item within its route. Nothing here checks that positions are unique,
     * contiguous or non-negative.
     */
    private int position;
    private String name;

    public RouteItem(long id) {
        super(id);
    }

    public long getRouteId() {
        return routeId;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
