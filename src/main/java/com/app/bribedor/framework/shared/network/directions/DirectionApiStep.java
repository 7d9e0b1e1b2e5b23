/*
 * Holds one step of a leg: its start point, its end point and the encoded polyline for the path
 * between them, as Gson reads them from the response.
 */
package com.app.bribedor.framework.shared.network.directions;

import com.google.gson.annotations.SerializedName;

public class DirectionApiStep {

    /**
     * SerializedName binds the snake_case keys start_location and end_location to these camelCase
     * fields; without it Gson would look for keys named like the fields and leave both null.
     */
    @SerializedName("start_location")
    private DirectionApiLatLng startLocation;

    @SerializedName("end_location")
    private DirectionApiLatLng endLocation;

    /**
     * No annotation is needed here because the JSON key and the field name are both polyline.
     */
    private DirectionApiPolyline polyline;

    public DirectionApiStep() {
    }

    public DirectionApiLatLng getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(DirectionApiLatLng startLocation) {
        this.startLocation = startLocation;
    }

    public DirectionApiLatLng getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(DirectionApiLatLng endLocation) {
        this.endLocation = endLocation;
    }

    public DirectionApiPolyline getPolyline() {
        return polyline;
    }

    public void setPolyline(DirectionApiPolyline polyline) {
        this.polyline = polyline;
    }

    @Override
    public String toString() {
        return "Step (startLocation: " + startLocation + ", endLocation: " + endLocation + ", polyline: " + polyline + ")";
    }
}
