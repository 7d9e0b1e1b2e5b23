/*
 * Holds one immutable latitude and longitude pair; both are fixed at construction and nothing
 * checks their ranges.
 */
package com.bribedor.domain.measurement;

/**
 * One corner of a measured area, in degrees.
 */
public class GeoCode {

    private final double latitude;
    private final double longitude;

    public GeoCode(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
