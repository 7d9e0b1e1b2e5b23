/*
 * Carries one customer's contact, address, billing and record-keeping fields exactly as decoded
 * from JSON, with no logic of its own. Gson sets the private fields by reflection, so there are no
 * setters or constructor. The getters return what was decoded, with no defaults or parsing. Each
 * @SerializedName gives the snake_case key for its field; fields without one match a key of the
 * same name.
 */
package com.app.bribedor.framework.customer;

import com.google.gson.annotations.SerializedName;

/**
 * Gson transport object for a customer as the API sends it. Numbers are boxed, so an absent key
 * stays null; dates stay raw strings. CustomerEntityMapper applies the defaults and parses the
 * dates.
 */
public class CustomerEntity {
    /**
     * Matched to the key "id". Null when the key is absent or holds JSON null.
     */
    private Long id;
    @SerializedName("contact_first_name")
    private String contactFirstName;
    @SerializedName("contact_last_name")
    private String contactLastName;
    @SerializedName("business_name")
    private String businessName;
    private String email;
    private String phone;
    private String mobile;
    private String fax;
    @SerializedName("address_line1")
    private String addressLine1;
    @SerializedName("address_line2")
    private String addressLine2;
    private String city;
    private String state;
    @SerializedName("zip_code")
    private String zipCode;
    private String country;
    @SerializedName("customer_source")
    private String customerSource;
    @SerializedName("referred_by")
    private String referredBy;
    private String note;
    @SerializedName("invoice_delivery_preference")
    private String invoiceDeliveryPreference;
    @SerializedName("payment_term")
    private String paymentTerm;
    /**
     * Read from job_desc rather than a key named like the field, so changing the annotation
     * changes which key fills it.
     */
    @SerializedName("job_desc")
    private String jobDescription;
    /**
     * A discount that is not sent stays null rather than 0.0, and unboxing that null into a double
     * throws.
     */
    private Double discount;
    /**
     * Both flags are Boolean. Unboxing a missing value from this getter or isProspect() into a
     * boolean throws NullPointerException.
     */
    @SerializedName("email_customer_when_job_is_completed")
    private Boolean emailCustomerWhenJobIsCompleted;
    @SerializedName("is_prospect")
    private Boolean isProspect;
    @SerializedName("company_id")
    private Long companyId;
    @SerializedName("created_by_id")
    private Long createdById;
    @SerializedName("updated_by_id")
    private Long updatedById;
    /**
     * All the id references here are Long and null when absent; nothing in this class checks that
     * they point at existing records.
     */
    @SerializedName("tax_rate_id")
    private Long taxRateId;
    @SerializedName("primary_customer_stripe_reference_id")
    private Long primaryCustomerStripeReferenceId;
    @SerializedName("auto_invoice_merge_setting")
    private String autoInvoiceMergeSetting;
    @SerializedName("unique_hash_string")
    private String uniqueHashString;
    /**
     * tags is a single string as sent, not a list.
     */
    private String tags;
    /**
     * Dates arrive as text in whatever format the API uses. A malformed value still decodes here
     * and fails only where it is parsed.
     */
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("inactive_starting_on")
    private String inactiveStartingOn;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getId() {
        return id;
    }

    public String getContactFirstName() {
        return contactFirstName;
    }

    public String getContactLastName() {
        return contactLastName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFax() {
        return fax;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCountry() {
        return country;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public String getReferredBy() {
        return referredBy;
    }

    public String getNote() {
        return note;
    }

    public String getInvoiceDeliveryPreference() {
        return invoiceDeliveryPreference;
    }

    public String getPaymentTerm() {
        return paymentTerm;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public Double getDiscount() {
        return discount;
    }

    public Boolean getEmailCustomerWhenJobIsCompleted() {
        return emailCustomerWhenJobIsCompleted;
    }

    /**
     * Returns the boxed Boolean, so callers get null, not false, when is_prospect was absent.
     */
    public Boolean isProspect() {
        return isProspect;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public Long getCreatedById() {
        return createdById;
    }

    public Long getUpdatedById() {
        return updatedById;
    }

    public Long getTaxRateId() {
        return taxRateId;
    }

    public Long getPrimaryCustomerStripeReferenceId() {
        return primaryCustomerStripeReferenceId;
    }

    public String getAutoInvoiceMergeSetting() {
        return autoInvoiceMergeSetting;
    }

    public String getUniqueHashString() {
        return uniqueHashString;
    }

    public String getTags() {
        return tags;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getInactiveStartingOn() {
        return inactiveStartingOn;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
