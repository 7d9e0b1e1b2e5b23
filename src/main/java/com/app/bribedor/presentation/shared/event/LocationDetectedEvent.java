/*
 * Event object carrying one Android Location, fixed at construction and exposed through a single
 * getter.
 */
package com.app.bribedor.presentation.shared.event;

import android.location.Location;

public class LocationDetectedEvent {

    private Location location;

    public LocationDetectedEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

}
