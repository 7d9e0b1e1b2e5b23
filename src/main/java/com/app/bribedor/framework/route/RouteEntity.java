package com.app.bribedor.framework.route;

import com.google.gson.annotations.SerializedName;

/**
 * Gson transport object for a route (y_routes) as the API sends it. Numbers are boxed, so an absent
 * key stays null; dates stay raw strings. RouteEntityMapper applies the defaults and parses the
 * dates.
 */
public class RouteEntity {
    private Long id;
    private String name;
    private String date;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
