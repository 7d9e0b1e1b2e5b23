/*
 * Flattens a domain Property into ContentValues for the properties table, with one key per column
 * name. Timestamps are stored as strings through the inherited dateToString, and the sync state is
 * stored as the ordinal of its Dirty value, which PropertyCursorMapper reads back by index.
 */
package com.app.bribedor.framework.property.persistence;

import android.content.ContentValues;

import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.property.Property;

public class PropertyContentValuesMapper extends BaseMapper<Property, ContentValues> {

    @Override
    public ContentValues map(Property from) {
        ContentValues to = new ContentValues();

        // The id is written too, so with the CONFLICT_REPLACE insert in PropertySQLDataSource it
        // decides which existing row gets replaced, and with the local-id update it rewrites the
        // row's id.
        to.put("id", from.getId());
        to.put("addressLine1", from.getAddressLine1());
        to.put("addressLine2", from.getAddressLine2());
        to.put("country", from.getCountry());
        to.put("city", from.getCity());
        to.put("state", from.getState());
        to.put("zipCode", from.getZipCode());
        to.put("name", from.getName());
        to.put("billingName", from.getBillingName());
        to.put("propertyType", from.getPropertyType());
        to.put("managerName", from.getManagerName());
        to.put("managerContact", from.getManagerContact());
        to.put("pricePerCut", from.getPricePerCut());
        to.put("mulchQuantity", from.getMulchQuantity());
        to.put("size", from.getSize());
        to.put("lawnSize", from.getLawnSize());
        to.put("latitude", from.getLatitude());
        to.put("longitude", from.getLongitude());

        to.put("createdById", from.getCreatedById());
        to.put("updatedById", from.getUpdatedById());
        to.put("customerId", from.getCustomerId());
        to.put("primaryPhotoId", from.getPrimaryPhotoId());

        to.put("jobDescription", from.getJobDescription());

        to.put("createdAt", dateToString(from.getCreatedAt()));
        to.put("updatedAt", dateToString(from.getUpdatedAt()));

        // Stored as an ordinal, so reordering the Dirty constants would change the meaning of
        // existing rows and of every SQL specification that compares against ordinals.
        to.put("dirty", from.getDirty().ordinal());

        return to;
    }
}
