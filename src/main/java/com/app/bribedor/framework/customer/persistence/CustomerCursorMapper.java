/*
 * Rebuilds a domain Customer from the current row of a cursor over the customers table, reading
 * columns by name through the inherited typed getters. The cursor must already be positioned on a
 * row, since this method never moves it. Column names and encodings mirror
 * CustomerContentValuesMapper: integer flags become booleans, date strings go through
 * stringToDate, tags are split on commas and dirty is an index into Dirty.
 */
package com.app.bribedor.framework.customer.persistence;

import android.database.Cursor;

import com.app.bribedor.framework.job.mapper.FromCursorMapper;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.customer.Customer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CustomerCursorMapper extends FromCursorMapper<Customer> {
    @Override
    public Customer map(Cursor cursor) {
        Customer customer = new Customer(getLong(cursor, "id"));
        customer.setContactFirstName(getString(cursor, "contactFirstName"));
        customer.setContactLastName(getString(cursor, "contactLastName"));
        customer.setBusinessName(getString(cursor, "businessName"));
        customer.setCountry(getString(cursor, "country"));
        customer.setState(getString(cursor, "state"));
        customer.setCity(getString(cursor, "city"));
        customer.setZipCode(getString(cursor, "zipCode"));
        customer.setAddressLine1(getString(cursor, "addressLine1"));
        customer.setAddressLine2(getString(cursor, "addressLine2"));
        customer.setPhone(getString(cursor, "phone"));
        customer.setMobile(getString(cursor, "mobile"));
        customer.setFax(getString(cursor, "fax"));
        customer.setEmail(getString(cursor, "email"));
        // These columns hold 1 or 0, as written by CustomerContentValuesMapper.
        customer.setEmailCustomerWhenJobIsCompleted(getBoolean(cursor, "emailCustomerWhenJobIsCompleted"));
        customer.setProspect(getBoolean(cursor, "isProspect"));
        customer.setStartDate(stringToDate(getString(cursor, "startDate")));
        customer.setInactiveStartingOn(stringToDate(getString(cursor, "inactiveStartingOn")));
        customer.setPrimaryCustomerStripeReferenceId(getLong(cursor, "primaryCustomerStripeReferenceId"));
        customer.setReferredBy(getString(cursor, "referredBy"));
        customer.setNote(getString(cursor, "note"));
        customer.setJobDescription(getString(cursor, "jobDescription"));
        customer.setInvoiceDeliveryPreference(getString(cursor, "invoiceDeliveryPreference"));
        customer.setCustomerSource(getString(cursor, "customerSource"));
        customer.setDiscount(getDouble(cursor, "discount"));
        customer.setPaymentTerm(getString(cursor, "paymentTerm"));
        customer.setCompanyId(getLong(cursor, "companyId"));
        String tagsString = getString(cursor, "tags");
        // Both branches set a non-null list, so customers read from the database always carry
        // tags. "vip,north" splits into ["vip", "north"]; a missing or empty column gives an empty
        // list.
        if (tagsString != null && !tagsString.isEmpty()) {
            List<String> tags = Arrays.asList(tagsString.split(","));
            customer.setTags(tags);
        } else {
            customer.setTags(Collections.<String>emptyList());
        }
        customer.setTaxRateId(getLong(cursor, "taxRateId"));
        customer.setAutoInvoiceMergeSetting(getString(cursor, "autoInvoiceMergeSetting"));
        customer.setCreatedById(getLong(cursor, "createdById"));
        customer.setUpdatedById(getLong(cursor, "updatedById"));
        customer.setCreatedAt(stringToDate(getString(cursor, "createdAt")));
        customer.setUpdatedAt(stringToDate(getString(cursor, "updatedAt")));
        // The stored integer indexes Dirty's declaration order, so 0 selects the first constant; a
        // value outside the range throws ArrayIndexOutOfBoundsException.
        customer.setDirty(Dirty.values()[getInt(cursor, "dirty")]);
        return customer;
    }
}
