/*
 * Rebuilds a domain Property from the current row of a cursor, looking up columns by the same
 * names the content-values mapper writes. Text columns map directly, ids and coordinates go
 * through the typed getters of FromCursorMapper, timestamp strings are parsed back into dates, and
 * the stored dirty ordinal becomes its enum constant again. The cursor must already be on a row;
 * PropertySQLDataSource moves to the first row before calling this.
 */
package com.app.bribedor.framework.property.persistence;

import android.database.Cursor;

import com.app.bribedor.framework.job.mapper.FromCursorMapper;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.property.Property;

public class PropertyCursorMapper extends FromCursorMapper<Property> {

    @Override
    public Property map(Cursor from) {
        // The row id goes into the constructor, just as in the entity mapper, which also sets the
        // id only there.
        Property to = new Property(getLong(from, "id"));

        to.setAddressLine1(getString(from, "addressLine1"));
        to.setAddressLine2(getString(from, "addressLine2"));
        to.setCountry(getString(from, "country"));
        to.setCity(getString(from, "city"));
        to.setState(getString(from, "state"));
        to.setZipCode(getString(from, "zipCode"));
        to.setName(getString(from, "name"));
        to.setBillingName(getString(from, "billingName"));
        to.setPropertyType(getString(from, "propertyType"));
        to.setManagerName(getString(from, "managerName"));
        to.setManagerContact(getString(from, "managerContact"));
        to.setPricePerCut(getString(from, "pricePerCut"));
        to.setMulchQuantity(getString(from, "mulchQuantity"));
        to.setSize(getString(from, "size"));
        to.setLawnSize(getString(from, "lawnSize"));
        to.setJobDescription(getString(from, "jobDescription"));

        to.setCustomerId(getLong(from, "customerId"));
        to.setPrimaryPhotoId(getLong(from, "primaryPhotoId"));
        to.setCreatedById(getLong(from, "createdById"));
        to.setUpdatedById(getLong(from, "updatedById"));

        to.setLatitude(getDouble(from, "latitude"));
        to.setLongitude(getDouble(from, "longitude"));

        to.setCreatedAt(stringToDate(getString(from, "createdAt")));
        to.setUpdatedAt(stringToDate(getString(from, "updatedAt")));

        // Indexes Dirty.values() by the stored ordinal; for example, a column holding
        // Dirty.SYNCED.ordinal() yields SYNCED, and a value outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        to.setDirty(Dirty.values()[getInt(from, "dirty")]);

        return to;
    }
}
