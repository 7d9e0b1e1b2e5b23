/*
 * Wraps a list of LatLng points; the list reference is stored and returned as given, without
 * copying.
 */
package com.app.bribedor.presentation.job.event;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class ShowGoogleDirectionsRouteEvent {

    private List<LatLng> steps;

    public ShowGoogleDirectionsRouteEvent(List<LatLng> steps) {
        this.steps = steps;
    }

    public List<LatLng> getSteps() {
        return steps;
    }

}
