/*
 * Converts a customer entity received from the remote API into a domain Customer, one field at a
 * time. Nullable numeric and boolean wrapper fields are replaced with 0, 0.0 or false, so the
 * domain object never receives null for them. Date strings go through the inherited stringToDate,
 * and the comma-joined tags string is split into a list.
 */
package com.app.bribedor.framework.customer.network;

import com.app.bribedor.framework.customer.CustomerEntity;
import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.customer.Customer;

import java.util.Arrays;
import java.util.List;

public class CustomerEntityMapper extends BaseMapper<CustomerEntity, Customer> {
    @Override
    public Customer map(CustomerEntity data) {
        Customer customer = new Customer(data.getId());

        customer.setAddressLine1(data.getAddressLine1());
        customer.setAddressLine2(data.getAddressLine2());
        customer.setAutoInvoiceMergeSetting(data.getAutoInvoiceMergeSetting());
        customer.setBusinessName(data.getBusinessName());
        customer.setCity(data.getCity());
        // A null id becomes 0L, as do the other wrapper fields handled below, so a missing value
        // and an explicit zero look the same afterwards.
        customer.setCompanyId(data.getCompanyId() != null ?  data.getCompanyId() : 0L);
        customer.setCountry(data.getCountry());
        customer.setCreatedById(data.getCreatedById() != null ? data.getCreatedById() : 0L);
        customer.setUpdatedById(data.getUpdatedById() != null ? data.getUpdatedById() : 0L);
        customer.setContactFirstName(data.getContactFirstName());
        customer.setContactLastName(data.getContactLastName());
        customer.setState(data.getState());
        customer.setZipCode(data.getZipCode());
        customer.setDiscount(data.getDiscount() != null ? data.getDiscount() : 0.0);
        customer.setEmailCustomerWhenJobIsCompleted(data.getEmailCustomerWhenJobIsCompleted() != null ? data.getEmailCustomerWhenJobIsCompleted() : false);
        customer.setEmail(data.getEmail());
        customer.setCustomerSource(data.getCustomerSource());
        customer.setFax(data.getFax());
        customer.setMobile(data.getMobile());
        customer.setPhone(data.getPhone());
        customer.setInvoiceDeliveryPreference(data.getInvoiceDeliveryPreference());
        customer.setStartDate(stringToDate(data.getStartDate()));
        customer.setCreatedAt(stringToDate(data.getCreatedAt()));
        customer.setUpdatedAt(stringToDate(data.getUpdatedAt()));
        customer.setUniqueHashString(data.getUniqueHashString());
        customer.setJobDescription(data.getJobDescription());
        customer.setNote(data.getNote());
        customer.setReferredBy(data.getReferredBy());
        customer.setProspect(data.isProspect() != null ? data.isProspect() : false);
        customer.setTaxRateId(data.getTaxRateId() != null ? data.getTaxRateId() : 0L);
        customer.setPrimaryCustomerStripeReferenceId(data.getPrimaryCustomerStripeReferenceId() != null ? data.getPrimaryCustomerStripeReferenceId() : 0L);
        customer.setPaymentTerm(data.getPaymentTerm());
        String tagsString = data.getTags();
        // A null or empty tags string leaves the customer's tags untouched rather than setting an
        // empty list, unlike CustomerCursorMapper.
        if (tagsString != null && !tagsString.isEmpty()) {
            // "vip,north" becomes ["vip", "north"]. Spaces are not trimmed, so "vip, north" yields
            // " north". Arrays.asList returns a fixed-size list, so adding to it later throws
            // UnsupportedOperationException.
            List<String> tags = Arrays.asList(tagsString.split(","));
            customer.setTags(tags);
        }
        customer.setInactiveStartingOn(stringToDate(data.getInactiveStartingOn()));

        return customer;
    }
}
