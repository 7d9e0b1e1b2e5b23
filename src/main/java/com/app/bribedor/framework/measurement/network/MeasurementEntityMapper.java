/*
 * Converts a measurement entity received from the API into a domain Measurement. Nullable numeric
 * fields fall back to zero and text fields are copied as they are. The geocode list arrives as a
 * JSON array string and is parsed into GeoCode points, and the base mapper's stringToDate parses
 * the timestamps.
 */
package com.app.bribedor.framework.measurement.network;

import com.app.bribedor.framework.measurement.MeasurementEntity;
import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.measurement.GeoCode;
import com.bribedor.domain.measurement.Measurement;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeasurementEntityMapper extends BaseMapper<MeasurementEntity, Measurement> {

    @Override
    public Measurement map(MeasurementEntity from) {
        Measurement measurement = new Measurement(from.getId());
        // A missing area size, zoom, customer id or property id becomes 0 rather than staying
        // null, so afterwards 0 cannot be told apart from an absent value.
        measurement.setAreaSize(from.getAreaSize() != null ?
                from.getAreaSize().floatValue() : 0f);
        measurement.setZoom(from.getZoom() != null ? from.getZoom().floatValue() : 0f);
        measurement.setCustomerId(from.getCustomerId() != null ?
                from.getCustomerId().longValue() : 0L);
        measurement.setPropertyId(from.getPropertyId() != null ?
                from.getPropertyId().longValue() : 0L);
        measurement.setName(from.getName());
        measurement.setNote(from.getNote());
        measurement.setAddress(from.getAddress());
        if (from.getGeoCodes() != null && !from.getGeoCodes().isEmpty()) {
            try {
                // Expects text such as [{"lat":1.5,"lng":2.5}], which yields one GeoCode(1.5,
                // 2.5); optDouble gives NaN for a point without lat or lng.
                JSONArray geoCodesJsonArray = new JSONArray(from.getGeoCodes());
                List<GeoCode> geoCodes = new ArrayList<>();
                for (int i = 0; i != geoCodesJsonArray.length(); i++) {
                    JSONObject geoCodeJson = geoCodesJsonArray.getJSONObject(i);
                    double lat = geoCodeJson.optDouble("lat");
                    double lng = geoCodeJson.optDouble("lng");
                    geoCodes.add(new GeoCode(lat, lng));
                }
                // The list is set only after every element has parsed, so a malformed array leaves
                // the measurement's geocodes as they were and never half filled.
                measurement.setGeoCodes(geoCodes);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
        measurement.setCreatedAt(stringToDate(from.getCreatedAt()));
        measurement.setUpdatedAt(stringToDate(from.getUpdatedAt()));
        return measurement;
    }
}
