/*
 * Turns a customer into the flat string map sent when posting it to the server. The customer is
 * kept so the caller can later find the local record to update. Booleans and the discount are
 * turned into text with String.valueOf; the other fields are put exactly as their getters return
 * them.
 */
package com.bribedor.data.customer;

import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.customer.Customer;

public class PostCustomerMapSpecification extends MapSpecification {

    /**
     * CustomerRepositoryImpl.post reads this back to get the local id once the server has replied.
     */
    private Customer customer;

    public PostCustomerMapSpecification(Customer customer) {
        this.customer = customer;
        put("contact_first_name", customer.getContactFirstName());
        put("contact_last_name", customer.getContactLastName());
        put("email", customer.getEmail());
        // For a boolean, String.valueOf gives "true" or "false".
        put("email_customer_when_job_is_completed", String.valueOf(customer.isEmailCustomerWhenJobIsCompleted()));
        put("phone", customer.getPhone());
        put("business_name", customer.getBusinessName());
        put("is_prospect", String.valueOf(customer.isProspect()));
        put("address_line1", customer.getAddressLine1());
        put("address_line2", customer.getAddressLine2());
        put("city", customer.getCity());
        put("state", customer.getState());
        put("zip_code", customer.getZipCode());
        put("country", customer.getCountry());
        put("mobile", customer.getMobile());
        put("fax", customer.getFax());
        put("customer_source", customer.getCustomerSource());
        put("referred_by", customer.getReferredBy());
        put("note", customer.getNote());
        put("job_desc", customer.getJobDescription());
        put("invoice_delivery_preference", customer.getInvoiceDeliveryPreference());
        put("payment_term", customer.getPaymentTerm());
        put("discount", String.valueOf(customer.getDiscount()));
    }

    public Customer getCustomer() {
        return customer;
    }
}
