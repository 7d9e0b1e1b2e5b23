/*
 * Holds one service address of a customer: names, address fields, type, manager details, job
 * sizing and pricing text, a job description, map coordinates and the id of its primary photo,
 * plus references to customer and photo objects. Price and size values are kept as text, not
 * numbers, so nothing here does arithmetic or unit handling on them.
 */
package com.bribedor.domain.property;

import com.bribedor.domain.BaseObject;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.photo.Photo;

/**
 * A property (service address) of a customer. customer and photo are attached by the view models
 * after loading; the mappers do not store them.
 */
public class Property extends BaseObject {

    /**
     * customerId and the customer field are independent; setting one does not update the other.
     */
    private long customerId;
    private String name;
    private String billingName;
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String state;
    private String zipCode;
    private String country;
    /**
     * Free text, with no fixed set of values checked here.
     */
    private String propertyType;
    private String managerName;
    private String managerContact;
    /**
     * Kept as Strings, so a value such as "45.00" must be parsed by the caller before any
     * calculation, and blank or non-numeric text is not rejected.
     */
    private String pricePerCut;
    private String mulchQuantity;
    private String size;
    private String lawnSize;
    private String jobDescription;
    /**
     * Primitive doubles start at 0.0, so a property never given coordinates reports 0.0, 0.0
     * rather than null. This class alone cannot tell that apart from a real point there.
     */
    private double latitude;
    private double longitude;
    /**
     * Holds only the id. The Photo object in photo is set separately, and nothing here checks that
     * photo.getId() matches this id.
     */
    private long primaryPhotoId;
    private long createdById;
    private long updatedById;
    /**
     * Property does not override equals, so neither of these objects affects equality, and two
     * instances with the same id are different keys in a set.
     */
    private Customer customer;
    private Photo photo;

    /**
     * Only the id is fixed at construction; everything else, including dirty state from
     * BaseObject, changes through setters.
     */
    public Property(long id) {
        super(id);
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBillingName() {
        return billingName;
    }

    public void setBillingName(String billingName) {
        this.billingName = billingName;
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

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getManagerContact() {
        return managerContact;
    }

    public void setManagerContact(String managerContact) {
        this.managerContact = managerContact;
    }

    public String getPricePerCut() {
        return pricePerCut;
    }

    public void setPricePerCut(String pricePerCut) {
        this.pricePerCut = pricePerCut;
    }

    public String getMulchQuantity() {
        return mulchQuantity;
    }

    public void setMulchQuantity(String mulchQuantity) {
        this.mulchQuantity = mulchQuantity;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getLawnSize() {
        return lawnSize;
    }

    public void setLawnSize(String lawnSize) {
        this.lawnSize = lawnSize;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * No range check, so values outside ±90 latitude or ±180 longitude are stored as given.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getPrimaryPhotoId() {
        return primaryPhotoId;
    }

    public void setPrimaryPhotoId(long primaryPhotoId) {
        this.primaryPhotoId = primaryPhotoId;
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

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }
}
