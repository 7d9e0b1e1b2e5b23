/*
 * Converts a network PropertyEntity into a domain Property by copying fields one by one. Text
 * fields pass through unchanged, boxed numeric fields that may be null are unboxed with a default
 * of zero, and the timestamp strings are parsed by the inherited stringToDate.
 */
package com.app.bribedor.framework.property.network;

import com.app.bribedor.framework.property.PropertyEntity;
import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.property.Property;

public class PropertyEntityMapper extends BaseMapper<PropertyEntity, Property> {

    @Override
    public Property map(PropertyEntity from) {
        Property to = new Property(from.getId());

        to.setAddressLine1(from.getAddressLine1());
        to.setAddressLine2(from.getAddressLine2());
        to.setCountry(from.getCountry());
        to.setCity(from.getCity());
        to.setState(from.getState());
        to.setZipCode(from.getZipCode());
        to.setBillingName(from.getBillingName());
        to.setName(from.getName());
        // A missing id from the server becomes 0 instead of failing on unboxing; for example, a
        // null createdById gives 0 and 42 gives 42L. The same rule applies to the other boxed ids
        // below.
        to.setCreatedById(from.getCreatedById() != null ? from.getCreatedById().longValue() : 0);
        to.setUpdatedById(from.getUpdatedById() != null ? from.getUpdatedById().longValue() : 0);
        to.setPrimaryPhotoId(from.getPrimaryPhotoId() != null ? from.getPrimaryPhotoId().longValue() : 0);
        to.setJobDescription(from.getJobDescription());
        // Coordinates default to 0.0 when absent, and UpdateNotGeoCodedSqlSpecification treats a
        // zero latitude or longitude as not yet geocoded.
        to.setLatitude(from.getLatitude() != null ? from.getLatitude().doubleValue() : 0.0);
        to.setLongitude(from.getLongitude() != null ? from.getLongitude().doubleValue() : 0.0);
        to.setCustomerId(from.getCustomerId() != null ? from.getCustomerId().longValue() : 0);
        to.setLawnSize(from.getLawnSize());
        to.setSize(from.getSize());
        to.setManagerName(from.getManagerName());
        to.setManagerContact(from.getManagerContact());
        to.setMulchQuantity(from.getMulchQuantity());
        to.setPricePerCut(from.getPricePerCut());
        to.setPropertyType(from.getPropertyType());

        // Timestamps arrive as strings and are parsed by the base-class helper; the local store
        // writes them back with dateToString.
        to.setCreatedAt(stringToDate(from.getCreatedAt()));
        to.setUpdatedAt(stringToDate(from.getUpdatedAt()));

        return to;
    }
}
