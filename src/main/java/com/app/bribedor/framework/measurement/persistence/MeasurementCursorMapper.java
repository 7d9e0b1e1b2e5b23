/*
 * Rebuilds a Measurement from the current row of a cursor over the measurements table, reading
 * each column by name through the base mapper's helpers. It reverses the ContentValues mapper: the
 * geoCodes column holds a JSON array of lat/lng objects, the timestamps go through stringToDate,
 * and the dirty column holds a Dirty ordinal. The cursor must already be positioned on a row.
 */
package com.app.bribedor.framework.measurement.persistence;

import android.database.Cursor;
import android.text.TextUtils;

import com.app.bribedor.framework.job.mapper.FromCursorMapper;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.measurement.GeoCode;
import com.bribedor.domain.measurement.Measurement;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeasurementCursorMapper extends FromCursorMapper<Measurement> {

    @Override
    public Measurement map(Cursor from) {
        Measurement measurement = new Measurement(getLong(from, "id"));
        measurement.setName(getString(from, "name"));
        measurement.setNote(getString(from, "note"));
        measurement.setAddress(getString(from, "address"));
        measurement.setCustomerId(getLong(from, "customerId"));
        measurement.setPropertyId(getLong(from, "propertyId"));
        measurement.setAreaSize(getFloat(from, "areaSize"));
        measurement.setZoom(getFloat(from, "zoom"));
        String geoCodesJSONString = getString(from, "geoCodes");
        // TextUtils.isEmpty covers both a null column and an empty string, and either one leaves
        // the geocodes untouched; a malformed array is printed and likewise leaves them untouched.
        if (!TextUtils.isEmpty(geoCodesJSONString)) {
            try {
                JSONArray geoCodesJsonArray = new JSONArray(geoCodesJSONString);
                List<GeoCode> geoCodes = new ArrayList<>();
                // A point missing lat or lng gets NaN from optDouble, the same as in the network
                // entity mapper.
                for (int i = 0; i != geoCodesJsonArray.length(); i++) {
                    JSONObject geoCodeJson = geoCodesJsonArray.getJSONObject(i);
                    double lat = geoCodeJson.optDouble("lat");
                    double lng = geoCodeJson.optDouble("lng");
                    geoCodes.add(new GeoCode(lat, lng));
                }
                measurement.setGeoCodes(geoCodes);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
        measurement.setCreatedAt(stringToDate(getString(from, "createdAt")));
        measurement.setUpdatedAt(stringToDate(getString(from, "updatedAt")));
        // The stored ordinal indexes Dirty.values(), and a value outside its range throws
        // ArrayIndexOutOfBoundsException.
        measurement.setDirty(Dirty.values()[getInt(from, "dirty")]);
        return measurement;
    }
}
