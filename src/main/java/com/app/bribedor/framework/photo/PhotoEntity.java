/*
 * Holds one photo record that Gson decodes from JSON, and exposes it only through getters. Gson
 * fills the private fields by reflection, and the class has no setters or constructor, so every
 * value comes from the parsed JSON. Each @SerializedName ties a field to its snake_case JSON key.
 */
package com.app.bribedor.framework.photo;

import com.google.gson.annotations.SerializedName;

/**
 * Gson transport object for a property photo as the API sends it. Numbers are boxed, so an absent
 * key stays null; dates stay raw strings. PhotoEntityMapper applies the defaults and parses the
 * dates.
 */
public class PhotoEntity {
    /**
     * Has no annotation, so Gson reads the key named id; description below works the same way.
     */
    private Long id;
    /**
     * Renaming an annotated Java field keeps the JSON key it reads, but editing the annotation
     * value changes that key.
     */
    @SerializedName("company_id")
    private Long companyId;
    @SerializedName("customer_id")
    private Long customerId;
    @SerializedName("property_id")
    private Long propertyId;
    private String description;
    @SerializedName("image_file_name")
    private String imageFileName;
    @SerializedName("image_content_type")
    private String imageContentType;
    @SerializedName("image_file_size")
    private Long imageFileSize;
    @SerializedName("image_updated_at")
    private String imageUpdatedAt;
    @SerializedName("attachment_link_original")
    private String attachmentLinkOriginal;
    @SerializedName("attachment_link_thumb")
    private String attachmentLinkThumb;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getId() {
        return id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Long getPropertyId() {
        return propertyId;
    }

    public String getDescription() {
        return description;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public String getImageContentType() {
        return imageContentType;
    }

    public Long getImageFileSize() {
        return imageFileSize;
    }

    public String getImageUpdatedAt() {
        return imageUpdatedAt;
    }

    public String getAttachmentLinkOriginal() {
        return attachmentLinkOriginal;
    }

    public String getAttachmentLinkThumb() {
        return attachmentLinkThumb;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
