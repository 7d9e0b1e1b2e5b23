package com.app.bribedor.framework.measurement;

import com.google.gson.annotations.SerializedName;

/**
 * Gson transport object for a measurement as the API sends it. Numbers are boxed, so an absent key
 * stays null; dates stay raw strings. MeasurementEntityMapper applies the defaults and parses the
 * dates. latlng_array is a string holding a JSON array of {"lat", "lng"} objects.
 */
public class MeasurementEntity {
    private Long id;
    @SerializedName("customer_id")
    private Long customerId;
    @SerializedName("property_id")
    private Long propertyId;
    private String name;
    private String note;
    private String address;
    @SerializedName("zoom_level")
    private Float zoom;
    @SerializedName("area_size")
    private Float areaSize;
    @SerializedName("latlng_array")
    private String geoCodes;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getId() {
        return id;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Long getPropertyId() {
        return propertyId;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getAddress() {
        return address;
    }

    public Float getZoom() {
        return zoom;
    }

    public Float getAreaSize() {
        return areaSize;
    }

    public String getGeoCodes() {
        return geoCodes;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
