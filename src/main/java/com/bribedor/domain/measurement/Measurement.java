/*
 * Mutable measurement record built on BaseObject, which supplies the id, the timestamps and the
 * dirty state that toString reads. All other data is set field by field through setters after
 * construction. The record keeps a linked Property object and a separate propertyId value, and no
 * code here keeps the two consistent.
 */
package com.bribedor.domain.measurement;

import com.bribedor.domain.BaseObject;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.property.Property;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class Measurement extends BaseObject {
    private String name;
    private String note;
    private String address;
    private long propertyId;
    private long customerId;
    private float areaSize;
    private float zoom;
    /**
     * Starts as an empty ArrayList, so getGeoCodes on a fresh instance can be iterated without a
     * null check. setGeoCodes can replace it with any list, including null.
     */
    private List<GeoCode> geoCodes = new ArrayList<>();
    private Property property;

    /**
     * Only the id is needed at construction. Every field except geoCodes keeps its Java default
     * (null, 0 or 0.0f) until a setter runs.
     */
    public Measurement(long id) {
        super(id);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public float getAreaSize() {
        return areaSize;
    }

    public void setAreaSize(float areaSize) {
        this.areaSize = areaSize;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public long getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(long propertyId) {
        this.propertyId = propertyId;
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public List<GeoCode> getGeoCodes() {
        return geoCodes;
    }

    public void setGeoCodes(List<GeoCode> geoCodes) {
        // Stores the caller's list itself, so later changes the caller makes to that list show up
        // here.
        this.geoCodes = geoCodes;
    }

    public Property getProperty() {
        return property;
    }

    public void setProperty(Property property) {
        this.property = property;
    }

    @Override
    public String toString() {
        // The id, timestamps and dirty state come through inherited getters, because this class
        // declares no fields for them.
        DateTime createdAt = this.getCreatedAt();
        DateTime updatedAt = this.getUpdatedAt();
        Dirty dirty = this.getDirty();
        // The linked property object is left out of this text; only propertyId is printed. Note
        // that "address:" has no space after the colon, unlike the other labels.
        return "Measurement (" +
                "id: " + this.getId() +
                ", name: " + this.name +
                ", note: " + this.note +
                ", address:" + this.address +
                ", propertyId: " + this.propertyId +
                ", customerId: " + this.customerId +
                ", areaSize: " + this.areaSize +
                ", zoom: " + this.zoom +
                ", geoCodes: " + this.geoCodes +
                ", createdAt: " + createdAt +
                ", updatedAt: " + updatedAt +
                ", dirty: " + dirty + ")";
    }
}
