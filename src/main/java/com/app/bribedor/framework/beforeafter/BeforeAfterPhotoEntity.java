package com.app.bribedor.framework.beforeafter;

import com.google.gson.annotations.SerializedName;

/**
 * Gson transport object for one before/after photo pair as the API sends it. Every field is boxed,
 * so a key missing from the JSON stays null rather than 0 or false. BeforeAfterPhotoEntityMapper
 * turns these nulls into defaults. Dates stay as raw strings here and are parsed only in the
 * mapper.
 */
public class BeforeAfterPhotoEntity {
    private Long id;
    /**
     * The JSON key is "activity_id" although the field is jobId. If either side changes, the value
     * is silently left null, not reported as an error.
     */
    @SerializedName("activity_id")
    private Long jobId;
    @SerializedName("property_id")
    private Long propertyId;
    @SerializedName("customer_id")
    private Long customerId;
    @SerializedName("company_id")
    private Long companyId;
    private String name;
    /**
     * Boxed Boolean, so an absent key gives null rather than false.
     */
    @SerializedName("is_public")
    private Boolean isPublic;
    /**
     * The image keys use "image" while the fields use "Photo". The description keys below use
     * "photo" instead, so each key must be checked on its own.
     */
    @SerializedName("before_image_content_type")
    private String beforePhotoContentType;
    @SerializedName("before_image_file_name")
    private String beforePhotoFileName;
    @SerializedName("before_image_file_size")
    private Long beforePhotoFileSize;
    /**
     * Unlike its neighbours, this key says "photo" rather than "image".
     */
    @SerializedName("before_photo_desc")
    private String beforePhotoDescription;
    /**
     * Kept as the raw API string; stringToDate in the mapper parses it.
     */
    @SerializedName("before_image_updated_at")
    private String beforePhotoUpdatedAt;
    @SerializedName("before_image_link")
    private String beforePhotoLink;
    @SerializedName("after_image_content_type")
    private String afterPhotoContentType;
    @SerializedName("after_image_file_name")
    private String afterPhotoFileName;
    @SerializedName("after_image_file_size")
    private Long afterPhotoFileSize;
    @SerializedName("after_photo_desc")
    private String afterPhotoDescription;
    @SerializedName("after_image_updated_at")
    private String afterPhotoUpdatedAt;
    @SerializedName("after_image_link")
    private String afterPhotoLink;
    /**
     * Record-level timestamps, separate from the per-image updated_at values above.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * @return Returns the id of the photo
     */
    public Long getId() {
        // May be null when the JSON has no "id" key; the mapper passes it on without a default.
        return id;
    }

    /**
     * @param id Sets the id of the photo
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return The job related to this photo
     */
    public Long getJobId() {
        return jobId;
    }

    /**
     * @param jobId Sets the jobId related to this photo
     */
    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    /**
     * @return Returns the property related to this photo
     */
    public Long getPropertyId() {
        return propertyId;
    }

    /**
     * @param propertyId Sets the propertyId related to this photo
     */
    public void setPropertyId(Long propertyId) {
        this.propertyId = propertyId;
    }

    /**
     * @return Returns the customerId related to this photo
     */
    public Long getCustomerId() {
        return customerId;
    }

    /**
     * @param customerId Sets the customerId related to this photo
     */
    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    /**
     * @return Returns the companyId related to this photo
     */
    public Long getCompanyId() {
        return companyId;
    }

    /**
     * @param companyId Sets the companyId related to this photo
     */
    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    /**
     * @return Returns the name of this photo
     */
    public String getName() {
        return name;
    }

    /**
     * @param name Sets the name of this photo
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return Returns true if the photo is public
     */
    public Boolean isPublic() {
        // May return null, so assigning it straight to a primitive boolean throws
        // NullPointerException on unboxing.
        return isPublic;
    }

    /**
     * @param aPublic Sets if the photo is public
     */
    public void setPublic(Boolean aPublic) {
        isPublic = aPublic;
    }

    /**
     * @return Returns the content type of the after photo
     */
    public String getAfterPhotoContentType() {
        return afterPhotoContentType;
    }

    /**
     * @param afterPhotoContentType Sets the content type of the after photo
     */
    public void setAfterPhotoContentType(String afterPhotoContentType) {
        this.afterPhotoContentType = afterPhotoContentType;
    }

    /**
     * @return Returns the after photo file name
     */
    public String getAfterPhotoFileName() {
        return afterPhotoFileName;
    }

    /**
     * @param afterPhotoFileName Sets the after photo's file name
     */
    public void setAfterPhotoFileName(String afterPhotoFileName) {
        this.afterPhotoFileName = afterPhotoFileName;
    }

    /**
     * @return Returns the file size of the after photo
     */
    public Long getAfterPhotoFileSize() {
        // Null when the key is absent; the mapper turns null into 0.
        return afterPhotoFileSize;
    }

    /**
     * @param afterPhotoFileSize Sets the after photo's file size
     */
    public void setAfterPhotoFileSize(Long afterPhotoFileSize) {
        this.afterPhotoFileSize = afterPhotoFileSize;
    }

    /**
     * @return Returns the after photo's description
     */
    public String getAfterPhotoDescription() {
        return afterPhotoDescription;
    }

    /**
     * @param afterPhotoDescription Sets the after photos description
     */
    public void setAfterPhotoDescription(String afterPhotoDescription) {
        this.afterPhotoDescription = afterPhotoDescription;
    }

    /**
     * @return Returns the updated at date of the after photo
     */
    public String getAfterPhotoUpdatedAt() {
        return afterPhotoUpdatedAt;
    }

    /**
     * @param afterPhotoUpdatedAt Sets the updated date of the after photo
     */
    public void setAfterPhotoUpdatedAt(String afterPhotoUpdatedAt) {
        this.afterPhotoUpdatedAt = afterPhotoUpdatedAt;
    }

    /**
     * @return Returns the link to the after photo
     */
    public String getAfterPhotoLink() {
        return afterPhotoLink;
    }

    /**
     * @param afterPhotoLink Sets the after photo link
     */
    public void setAfterPhotoLink(String afterPhotoLink) {
        this.afterPhotoLink = afterPhotoLink;
    }

    /**
     * @return Returns the content type of the before photo
     */
    public String getBeforePhotoContentType() {
        return beforePhotoContentType;
    }

    /**
     * @param beforePhotoContentType Sets the before photo content type
     */
    public void setBeforePhotoContentType(String beforePhotoContentType) {
        this.beforePhotoContentType = beforePhotoContentType;
    }

    /**
     * @return Returns the before photos file name
     */
    public String getBeforePhotoFileName() {
        return beforePhotoFileName;
    }

    /**
     * @param beforePhotoFileName Sets the before photos file name
     */
    public void setBeforePhotoFileName(String beforePhotoFileName) {
        this.beforePhotoFileName = beforePhotoFileName;
    }

    /**
     * @return Returns the file size of the before photo
     */
    public Long getBeforePhotoFileSize() {
        return beforePhotoFileSize;
    }

    /**
     * @param beforePhotoFileSize Sets the before photo's file size
     */
    public void setBeforePhotoFileSize(Long beforePhotoFileSize) {
        this.beforePhotoFileSize = beforePhotoFileSize;
    }

    /**
     * @return Returns the before photos description
     */
    public String getBeforePhotoDescription() {
        return beforePhotoDescription;
    }

    /**
     * @param beforePhotoDescription Sets the before photo's description
     */
    public void setBeforePhotoDescription(String beforePhotoDescription) {
        this.beforePhotoDescription = beforePhotoDescription;
    }

    /**
     * @return Returns the updated at date of the before photo
     */
    public String getBeforePhotoUpdatedAt() {
        return beforePhotoUpdatedAt;
    }

    /**
     * @param beforePhotoUpdatedAt Sets the updated at date of the before photo
     */
    public void setBeforePhotoUpdatedAt(String beforePhotoUpdatedAt) {
        this.beforePhotoUpdatedAt = beforePhotoUpdatedAt;
    }

    /**
     * @return Returns the link to the before photo
     */
    public String getBeforePhotoLink() {
        return beforePhotoLink;
    }

    /**
     * @param beforePhotoLink Sets the before photo link
     */
    public void setBeforePhotoLink(String beforePhotoLink) {
        this.beforePhotoLink = beforePhotoLink;
    }

    /**
     * @return Returns the created at date of the photo
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @param createdAt Sets the created at date of the photo
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @return Gets the updated at date for the photo
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @param updatedAt Sets the updated at date for the photo
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
