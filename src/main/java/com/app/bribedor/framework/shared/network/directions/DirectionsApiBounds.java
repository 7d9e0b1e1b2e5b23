/*
 * Holds the bounding box of a route as two corner points, read by Gson from the northeast and
 * southwest keys, with the annotations mapping those lowercase keys onto the camelCase fields.
 */
package com.app.bribedor.framework.shared.network.directions;

import com.google.gson.annotations.SerializedName;

public class DirectionsApiBounds {

    @SerializedName("northeast")
    private DirectionApiLatLng northEast;

    @SerializedName("southwest")
    private DirectionApiLatLng southWest;

    public DirectionsApiBounds() {
    }

    public DirectionApiLatLng getNorthEast() {
        return northEast;
    }

    public void setNorthEast(DirectionApiLatLng northEast) {
        this.northEast = northEast;
    }

    public DirectionApiLatLng getSouthWest() {
        return southWest;
    }

    public void setSouthWest(DirectionApiLatLng southWest) {
        this.southWest = southWest;
    }
}
