/*
 * Holds one property record that Gson decodes from JSON, and exposes it only through getters. The
 * class has no setters, so its values come only from Gson filling the fields by reflection.
 * Several Java names differ from their JSON keys, so trace server data by the key in
 * @SerializedName, not by the field name.
 */
package com.app.bribedor.framework.property;

import com.google.gson.annotations.SerializedName;

/**
 * Gson transport object for a property as the API sends it. Numbers are boxed, so an absent key
 * stays null; dates stay raw strings. PropertyEntityMapper applies the defaults and parses the
 * dates.
 */
public class PropertyEntity {
    /**
     * Unannotated fields such as id, name, city and state are matched by their exact Java name.
     */
    private Long id;
    @SerializedName("customer_id")
    private Long customerId;
    private String name;
    @SerializedName("billing_name")
    private String billingName;
    @SerializedName("address_line1")
    private String addressLine1;
    @SerializedName("address_line2")
    private String addressLine2;
    private String city;
    private String state;
    @SerializedName("zip_code")
    private String zipCode;
    private String country;
    @SerializedName("property_type")
    private String propertyType;
    /**
     * Price per cut, size, lawn size and mulch quantity are held as String, so callers get text
     * and must parse it before doing any arithmetic.
     */
    @SerializedName("price_per_cut")
    private String pricePerCut;
    private String size;
    @SerializedName("lawn_size")
    private String lawnSize;
    @SerializedName("mulch_quantity")
    private String mulchQuantity;
    /**
     * The Java name drops the property_ prefix of the key, and managerContact below does the same
     * for property_manager_contact_info.
     */
    @SerializedName("property_manager_name")
    private String managerName;
    @SerializedName("property_manager_contact_info")
    private String managerContact;
    /**
     * The key job_desc maps to jobDescription, and only the key has to match the server.
     */
    @SerializedName("job_desc")
    private String jobDescription;
    /**
     * Unboxing a null latitude or longitude into a double throws NullPointerException, so callers
     * must check for null before arithmetic.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Only the primary photo's id is held here, not the photo itself.
     */
    @SerializedName("primary_photo_id")
    private Long primaryPhotoId;
    @SerializedName("created_by_id")
    private Long createdById;
    @SerializedName("updated_by_id")
    private Long updatedById;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getId() {
        return id;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public String getName() {
        return name;
    }

    public String getBillingName() {
        return billingName;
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

    public String getPropertyType() {
        return propertyType;
    }

    public String getPricePerCut() {
        return pricePerCut;
    }

    public String getSize() {
        return size;
    }

    public String getLawnSize() {
        return lawnSize;
    }

    public String getMulchQuantity() {
        return mulchQuantity;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getManagerContact() {
        return managerContact;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Long getPrimaryPhotoId() {
        return primaryPhotoId;
    }

    public Long getCreatedById() {
        return createdById;
    }

    public Long getUpdatedById() {
        return updatedById;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
