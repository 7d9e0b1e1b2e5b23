/*
 * Carries a list of GeoCode points; the reference is stored as passed with no copy, so later
 * changes to that list show through.
 */
package com.app.bribedor.presentation.property.event;

import com.bribedor.domain.measurement.GeoCode;

import java.util.List;

public class ShowGeoCodesOnMapEvent {

    private List<GeoCode> geoCodes;

    public ShowGeoCodesOnMapEvent(List<GeoCode> geoCodes) {
        this.geoCodes = geoCodes;
    }

    public List<GeoCode> getGeoCodes() {
        return geoCodes;
    }

}
