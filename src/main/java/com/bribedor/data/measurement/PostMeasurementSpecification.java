/*
 * Builds the form fields for creating a measurement on the server, and keeps the source
 * measurement so its local id can be read after the post.
 */
package com.bribedor.data.measurement;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.measurement.GeoCode;
import com.bribedor.domain.measurement.Measurement;

public class PostMeasurementSpecification extends MapSpecification {
    private Measurement measurement;

    public PostMeasurementSpecification(Measurement measurement) {
        this.measurement = measurement;

        // Numeric fields become text through String.valueOf. Name, note and address are put as
        // they are, so a null there goes into the map as null.
        put("property_id", String.valueOf(measurement.getPropertyId()));
        put("customer_id", String.valueOf(measurement.getCustomerId()));
        put("zoom_level", String.valueOf(measurement.getZoom()));
        put("name", measurement.getName());
        put("note", measurement.getNote());
        put("address", measurement.getAddress());
        put("area_size", String.valueOf(measurement.getAreaSize()));

        // latlng_array is added only when there are geocodes, and then as compact JSON text. For
        // example, one point with lat 1.5 and lng 2.0 gives [{"lat":1.5,"lng":2.0}]. Without
        // geocodes the key is absent.
        if (!measurement.getGeoCodes().isEmpty()) {
            JsonArray latLngArray = new JsonArray();
            for (GeoCode geoCode : measurement.getGeoCodes()) {
                JsonObject latLng = new JsonObject();
                latLng.addProperty("lat", geoCode.getLatitude());
                latLng.addProperty("lng", geoCode.getLongitude());

                latLngArray.add(latLng);
            }

            put("latlng_array", latLngArray.toString());
        }
    }

    public Measurement getMeasurement() {
        return measurement;
    }
}
