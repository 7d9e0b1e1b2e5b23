/*
 * Builds a string-keyed request map from a Property for a server post, and keeps the Property so
 * the repository can read its local id once the server has replied.
 */
package com.bribedor.data.property;

import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.property.Property;

public class PostPropertyMapSpecification extends MapSpecification {

    private Property property;

    public PostPropertyMapSpecification(Property property) {
        this.property = property;
        put("address_line1", property.getAddressLine1());
        put("address_line2", property.getAddressLine2());
        put("city", property.getCity());
        put("state", property.getState());
        put("zip_code", property.getZipCode());
        put("country", property.getCountry());
        // The map holds only strings, so the customer id is converted with String.valueOf, while
        // every other getter passed to put must already return String.
        put("customer_id", String.valueOf(property.getCustomerId()));
        put("property_type", property.getPropertyType());
        put("price_per_cut", property.getPricePerCut());
        put("size", property.getSize());
        put("lawn_size", property.getLawnSize());
        put("mulch_quantity", property.getMulchQuantity());
        put("property_manager_contact_info", property.getManagerContact());
        put("property_manager_name", property.getManagerName());
        // The name key is always present but holds a null value, which HashMap allows.
        put("name", null);
        put("job_desc", property.getJobDescription());
    }

    public Property getProperty() {
        return property;
    }
}
