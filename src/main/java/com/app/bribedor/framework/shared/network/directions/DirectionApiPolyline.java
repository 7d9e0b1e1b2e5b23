package com.app.bribedor.framework.shared.network.directions;

/**
 * A step's path as a Google encoded polyline, from the key "points"; PolyUtil.decode reads it.
 */
public class DirectionApiPolyline {

    private String points;

    public DirectionApiPolyline() {
    }

    public String getPoints() {
        return points;
    }

    @Override
    public String toString() {
        return "Polyline (points: " + points + ")";
    }
}
