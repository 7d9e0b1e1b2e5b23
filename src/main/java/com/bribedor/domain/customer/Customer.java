/*
 * Holds one customer record for the domain layer: contact names, business name, phone and address
 * fields, billing settings, ids of related records and a list of tags. These sit on top of the id,
 * timestamps and sync state from BaseObject. It is a plain mutable bean in which no method checks
 * or derives anything, so the mappers and screens that fill it decide which fields are set.
 */
package com.bribedor.domain.customer;

import com.bribedor.domain.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * A customer of the company. Tags start as an empty list and are never null.
 */
public class Customer extends BaseObject {

    /**
     * Every String field starts as null and stays null until its setter is called; no setter
     * trims, checks or rejects empty text.
     */
    private String contactFirstName;
    private String contactLastName;
    /**
     * A business name and separate contact names both exist. Nothing here picks which one to show,
     * so a caller must choose and handle either being null.
     */
    private String businessName;
    private String email;
    private String phone;
    private String mobile;
    private String fax;
    /**
     * Address lines, city, state, zip and country are separate free-text fields with no format
     * check, parallel to the ones on Property.
     */
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String state;
    private String zipCode;
    private String country;
    private String customerSource;
    private String referredBy;
    private String note;
    /**
     * Property has a field with the same name. The two are stored separately, and nothing here
     * copies one to the other.
     */
    private String jobDescription;
    private String invoiceDeliveryPreference;
    private String paymentTerm;
    /**
     * Stored as given, with no range check; nothing here says whether it is a fraction or a
     * percentage.
     */
    private double discount;
    /**
     * Both flags start false, so a customer built without calling their setters is not a prospect
     * and has the completion email off.
     */
    private boolean emailCustomerWhenJobIsCompleted;
    private boolean prospect;
    /**
     * These ids are primitives, so an unset reference reads as 0, not null.
     */
    private long companyId;
    private long createdById;
    private long updatedById;
    private long taxRateId;
    private long primaryCustomerStripeReferenceId;
    private String autoInvoiceMergeSetting;
    private String uniqueHashString;
    /**
     * Null until set, so a caller formatting either date must allow for null.
     */
    private DateTime startDate;
    private DateTime inactiveStartingOn;
    /**
     * Initialised here so a new Customer reports an empty list, not null, until setTags replaces
     * it.
     */
    private List<String> tags = new ArrayList<>();

    /**
     * Only the id is fixed at construction; all other state comes through setters. equals is not
     * overridden, so two instances with the same id are still unequal, unlike Job.
     */
    public Customer(long id) {
        super(id);
    }

    public String getContactFirstName() {
        return contactFirstName;
    }

    public void setContactFirstName(String contactFirstName) {
        this.contactFirstName = contactFirstName;
    }

    public String getContactLastName() {
        return contactLastName;
    }

    public void setContactLastName(String contactLastName) {
        this.contactLastName = contactLastName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public void setCustomerSource(String customerSource) {
        this.customerSource = customerSource;
    }

    public String getReferredBy() {
        return referredBy;
    }

    public void setReferredBy(String referredBy) {
        this.referredBy = referredBy;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public String getInvoiceDeliveryPreference() {
        return invoiceDeliveryPreference;
    }

    public void setInvoiceDeliveryPreference(String invoiceDeliveryPreference) {
        this.invoiceDeliveryPreference = invoiceDeliveryPreference;
    }

    public String getPaymentTerm() {
        return paymentTerm;
    }

    public void setPaymentTerm(String paymentTerm) {
        this.paymentTerm = paymentTerm;
    }

    public double getDiscount() {
        return discount;
    }

    /**
     * Accepts any double, including negative values and NaN.
     */
    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public boolean isEmailCustomerWhenJobIsCompleted() {
        return emailCustomerWhenJobIsCompleted;
    }

    public void setEmailCustomerWhenJobIsCompleted(boolean emailCustomerWhenJobIsCompleted) {
        this.emailCustomerWhenJobIsCompleted = emailCustomerWhenJobIsCompleted;
    }

    public boolean isProspect() {
        return prospect;
    }

    public void setProspect(boolean prospect) {
        this.prospect = prospect;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public long getCreatedById() {
        return createdById;
    }

    public void setCreatedById(long createdById) {
        this.createdById = createdById;
    }

    public long getUpdatedById() {
        return updatedById;
    }

    public void setUpdatedById(long updatedById) {
        this.updatedById = updatedById;
    }

    public long getTaxRateId() {
        return taxRateId;
    }

    public void setTaxRateId(long taxRateId) {
        this.taxRateId = taxRateId;
    }

    public long getPrimaryCustomerStripeReferenceId() {
        return primaryCustomerStripeReferenceId;
    }

    public void setPrimaryCustomerStripeReferenceId(long primaryCustomerStripeReferenceId) {
        this.primaryCustomerStripeReferenceId = primaryCustomerStripeReferenceId;
    }

    public String getAutoInvoiceMergeSetting() {
        return autoInvoiceMergeSetting;
    }

    public void setAutoInvoiceMergeSetting(String autoInvoiceMergeSetting) {
        this.autoInvoiceMergeSetting = autoInvoiceMergeSetting;
    }

    public void setUniqueHashString(String uniqueHashString) {
        this.uniqueHashString = uniqueHashString;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    public void setStartDate(DateTime startDate) {
        this.startDate = startDate;
    }

    public DateTime getInactiveStartingOn() {
        return inactiveStartingOn;
    }

    public void setInactiveStartingOn(DateTime inactiveStartingOn) {
        this.inactiveStartingOn = inactiveStartingOn;
    }

    /**
     * Returns the live list, so adding a tag through it changes this customer directly.
     */
    public List<String> getTags() {
        return tags;
    }

    /**
     * Keeps the caller's list object rather than copying it, so later changes to that list show
     * through getTags.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
