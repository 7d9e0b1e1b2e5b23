/*
 * Flattens a domain Customer into ContentValues whose keys match the customers table columns, for
 * SQLite inserts and updates. Dates become strings through the inherited dateToString, booleans
 * become 1 or 0, tags are comma-joined and the dirty state is stored as its enum ordinal.
 * CustomerCursorMapper reads each of these encodings back.
 */
package com.app.bribedor.framework.customer.persistence;

import android.content.ContentValues;
import android.text.TextUtils;

import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.customer.Customer;

import java.util.List;

public class CustomerContentValuesMapper extends BaseMapper<Customer, ContentValues> {

    @Override
    public ContentValues map(Customer customer) {
        ContentValues cv = new ContentValues();

        // The id is included, so an update that filters on another id moves the row to this
        // customer's id.
        cv.put("id", customer.getId());
        cv.put("addressLine1", customer.getAddressLine1());
        cv.put("addressLine2", customer.getAddressLine2());
        cv.put("autoInvoiceMergeSetting", customer.getAutoInvoiceMergeSetting());
        cv.put("businessName", customer.getBusinessName());
        cv.put("contactFirstName", customer.getContactFirstName());
        cv.put("contactLastName", customer.getContactLastName());
        cv.put("city", customer.getCity());
        cv.put("state", customer.getState());
        cv.put("country", customer.getCountry());
        cv.put("zipCode", customer.getZipCode());
        cv.put("email", customer.getEmail());
        cv.put("phone", customer.getPhone());
        cv.put("mobile", customer.getMobile());
        cv.put("fax", customer.getFax());
        cv.put("companyId", customer.getCompanyId());
        cv.put("startDate", dateToString(customer.getStartDate()));
        cv.put("inactiveStartingOn", dateToString(customer.getInactiveStartingOn()));
        cv.put("customerSource", customer.getCustomerSource());
        cv.put("discount", customer.getDiscount());
        // SQLite has no boolean column type, so flags are written as integers 1 or 0.
        cv.put("emailCustomerWhenJobIsCompleted",  customer.isEmailCustomerWhenJobIsCompleted() ? 1 : 0);
        cv.put("isProspect", customer.isProspect() ? 1 : 0);
        cv.put("note", customer.getNote());
        cv.put("invoiceDeliveryPreference", customer.getInvoiceDeliveryPreference());
        cv.put("paymentTerm", customer.getPaymentTerm());
        cv.put("jobDescription", customer.getJobDescription());
        cv.put("referredBy", customer.getReferredBy());
        cv.put("primaryCustomerStripeReferenceId", customer.getPrimaryCustomerStripeReferenceId());
        List<String> customerTags = customer.getTags();
            // No tags key is written for a null or empty list, so an update keeps the stored value
            // and an insert with replacement leaves the column at its default. ["vip", "north"] is
            // stored as "vip,north".
            if (customerTags != null && !customerTags.isEmpty()) {
                String tagsString = TextUtils.join(",", customerTags);
                cv.put("tags", TextUtils.join(",", customerTags));
            }
        cv.put("taxRateId", customer.getTaxRateId());
        cv.put("createdById", customer.getCreatedById());
        cv.put("updatedById", customer.getUpdatedById());
        cv.put("createdAt", dateToString(customer.getCreatedAt()));
        cv.put("updatedAt", dateToString(customer.getUpdatedAt()));
        // The ordinal ties stored rows to the declaration order of Dirty; reordering or inserting
        // constants changes what existing rows mean when read back.
        cv.put("dirty", customer.getDirty().ordinal());

        return cv;
    }
}
