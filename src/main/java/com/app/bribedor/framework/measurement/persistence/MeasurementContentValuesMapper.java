/*
 * Flattens a Measurement into ContentValues for the measurements table, one key per column. The
 * geocodes are encoded as a JSON array string, the timestamps go through dateToString, and the
 * dirty state is stored as its enum ordinal.
 */
package com.app.bribedor.framework.measurement.persistence;

import android.content.ContentValues;

import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.measurement.GeoCode;
import com.bribedor.domain.measurement.Measurement;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeasurementContentValuesMapper extends BaseMapper<Measurement, ContentValues> {
    @Override
    public ContentValues map(Measurement from) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", from.getId());
        contentValues.put("name", from.getName());
        contentValues.put("note", from.getNote());
        contentValues.put("address", from.getAddress());
        contentValues.put("areaSize", from.getAreaSize());
        contentValues.put("zoom", from.getZoom());
        contentValues.put("customerId", from.getCustomerId());
        contentValues.put("propertyId", from.getPropertyId());
        List<GeoCode> geoCodes = from.getGeoCodes();
        // getGeoCodes must not return null. An empty list writes no geoCodes key, so an insert
        // leaves the column at its default while an update keeps the stored value.
        if (!geoCodes.isEmpty()) {
            JSONArray geoCodesJsonArray = new JSONArray();
            for (GeoCode geoCode : geoCodes) {
                JSONObject geoCodeJson = new JSONObject();
                try {
                    geoCodeJson.put("lat", geoCode.getLatitude());
                    geoCodeJson.put("lng", geoCode.getLongitude());
                    geoCodesJsonArray.put(geoCodeJson);
                } catch (JSONException ex) {
                    //ignore
                }
            }
            contentValues.put("geoCodes", geoCodesJsonArray.toString());
        }
        contentValues.put("createdAt", dateToString(from.getCreatedAt()));
        contentValues.put("updatedAt", dateToString(from.getUpdatedAt()));
        // The cursor mapper reads this ordinal back by index, so reordering the Dirty constants
        // changes the meaning of stored rows.
        contentValues.put("dirty", from.getDirty().ordinal());
        return contentValues;
    }
}
