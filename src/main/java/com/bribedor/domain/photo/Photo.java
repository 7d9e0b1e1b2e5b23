/*
 * Holds one photo record: the company, customer and property it belongs to, a description, the
 * image file's content type, name, size and update time, and two links, one to the original and
 * one to a thumbnail. It extends BaseObject directly rather than AttachmentBaseObject. It is a
 * plain mutable bean with no checks.
 */
package com.bribedor.domain.photo;

import com.bribedor.domain.BaseObject;

import org.joda.time.DateTime;

/**
 * A photo of a property, with its image file metadata and its original and thumbnail links.
 */
public class Photo extends BaseObject {

    private long companyId;
    private long customerId;
    private long propertyId;
    private String description;
    private String imageContentType;
    private String imageFileName;
    /**
     * A long that is 0 until set; this class does not fix the unit.
     */
    private long imageFileSize;
    /**
     * Separate from BaseObject's updatedAt: this one belongs to the image file, and either can
     * change without the other.
     */
    private DateTime imageUpdatedAt;
    /**
     * Both links are plain strings with no URL parsing. Either may be null, so a caller showing
     * the thumbnail must handle a missing link.
     */
    private String attachmentLinkOriginal;
    private String attachmentLinkThumb;

    public Photo(long id) {
        super(id);
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public long getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(long propertyId) {
        this.propertyId = propertyId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageContentType() {
        return imageContentType;
    }

    public void setImageContentType(String imageContentType) {
        this.imageContentType = imageContentType;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public long getImageFileSize() {
        return imageFileSize;
    }

    public void setImageFileSize(long imageFileSize) {
        this.imageFileSize = imageFileSize;
    }

    public DateTime getImageUpdatedAt() {
        return imageUpdatedAt;
    }

    public void setImageUpdatedAt(DateTime imageUpdatedAt) {
        this.imageUpdatedAt = imageUpdatedAt;
    }

    public String getAttachmentLinkOriginal() {
        return attachmentLinkOriginal;
    }

    public void setAttachmentLinkOriginal(String attachmentLinkOriginal) {
        this.attachmentLinkOriginal = attachmentLinkOriginal;
    }

    public String getAttachmentLinkThumb() {
        return attachmentLinkThumb;
    }

    public void setAttachmentLinkThumb(String attachmentLinkThumb) {
        this.attachmentLinkThumb = attachmentLinkThumb;
    }
}
