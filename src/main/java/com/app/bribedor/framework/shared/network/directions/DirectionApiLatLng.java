package com.app.bribedor.framework.shared.network.directions;

/**
 * A point of the Directions response, from the keys "lat" and "lng".
 */
public class DirectionApiLatLng {

    private double lat;
    private double lng;

    public DirectionApiLatLng() {
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    @Override
    public String toString() {
        return "LatLng (lat: " + lat + ", lng: " + lng + ")";
    }
}
