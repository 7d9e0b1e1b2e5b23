/*
 * Holds one route of a directions response, its bounding box and its legs, which Gson fills by
 * matching the JSON keys to these field names.
 */
package com.app.bribedor.framework.shared.network.directions;

import java.util.List;

public class DirectionApiRoute {

    private DirectionsApiBounds bounds;
    /**
     * Stays null when the reply has no legs key, since the empty constructor sets nothing and Gson
     * leaves unmatched fields at their default.
     */
    private List<DirectionApiLeg> legs;

    public DirectionApiRoute() {
    }

    public DirectionsApiBounds getBounds() {
        return bounds;
    }

    public void setBounds(DirectionsApiBounds bounds) {
        this.bounds = bounds;
    }

    public List<DirectionApiLeg> getLegs() {
        return legs;
    }

    public void setLegs(List<DirectionApiLeg> legs) {
        this.legs = legs;
    }

    @Override
    public String toString() {
        return "Bounds: " + bounds + ", Legs: " + legs;
    }
}
