package com.app.bribedor.framework.route;

import com.google.gson.annotations.SerializedName;

/**
 * Gson transport object for a route item as the API sends it. Numbers are boxed, so an absent key
 * stays null; dates stay raw strings. RouteItemEntityMapper applies the defaults and parses the
 * dates.
 */
public class RouteItemEntity {
    private Long id;
    @SerializedName("y_route_id")
    private Long routeId;
    @SerializedName("activity_id")
    private Long jobId;
    private String name;
    private Integer position;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getId() {
        return id;
    }

    public Long getRouteId() {
        return routeId;
    }

    public Long getJobId() {
        return jobId;
    }

    public String getName() {
        return name;
    }

    public Integer getPosition() {
        return position;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
