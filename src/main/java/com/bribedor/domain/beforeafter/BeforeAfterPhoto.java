/*
 * Describes a pair of photos linked to a job, property, customer and company, with file metadata
 * for a before image and an after image side by side. Each side keeps the same six fields: content
 * type, file name, size, update time, description and link. The two sides are set independently,
 * so one can be filled while the other stays null. Apart from the id passed to BaseObject, all
 * state changes through plain setters, and toString prints every field.
 */
package com.bribedor.domain.beforeafter;

import com.bribedor.domain.BaseObject;
import com.bribedor.domain.Dirty;

import org.joda.time.DateTime;

public class BeforeAfterPhoto extends BaseObject {

    /**
     * Owner ids are plain longs that read 0 until set; nothing here checks that they point to
     * existing records.
     */
    private long jobId;
    private long propertyId;
    private long customerId;
    private long companyId;
    private String name;
    /**
     * The is-prefixed boolean pairs with isPublic() and setPublic(), the usual bean naming for a
     * boolean property.
     */
    private boolean isPublic;
    /**
     * Before-side metadata; these six fields match the after-side group below one for one.
     */
    private String beforePhotoContentType;
    private String beforePhotoFileName;
    private long beforePhotoFileSize;
    private DateTime beforePhotoUpdatedAt;
    private String beforePhotoDescription;
    private String beforePhotoLink;
    /**
     * After-side metadata, set independently of the before side, so mixing up the two sides'
     * setters silently stores data on the wrong photo.
     */
    private String afterPhotoContentType;
    private String afterPhotoFileName;
    private long afterPhotoFileSize;
    private DateTime afterPhotoUpdatedAt;
    private String afterPhotoDescription;
    private String afterPhotoLink;

    public BeforeAfterPhoto(long id) {
        super(id);
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public long getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(long propertyId) {
        this.propertyId = propertyId;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isPublic() {
        return isPublic;
    }

    /**
     * public is a reserved word, so the parameter cannot take the property's bare name; it assigns
     * the is-prefixed field.
     */
    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    /**
     * The after-side accessors come before the before-side ones, the reverse of the field order;
     * each pair is matched only by name.
     */
    public String getAfterPhotoContentType() {
        return afterPhotoContentType;
    }

    public void setAfterPhotoContentType(String afterPhotoContentType) {
        this.afterPhotoContentType = afterPhotoContentType;
    }

    public String getAfterPhotoFileName() {
        return afterPhotoFileName;
    }

    public void setAfterPhotoFileName(String afterPhotoFileName) {
        this.afterPhotoFileName = afterPhotoFileName;
    }

    public long getAfterPhotoFileSize() {
        return afterPhotoFileSize;
    }

    public void setAfterPhotoFileSize(long afterPhotoFileSize) {
        this.afterPhotoFileSize = afterPhotoFileSize;
    }

    public String getAfterPhotoDescription() {
        return afterPhotoDescription;
    }

    public void setAfterPhotoDescription(String afterPhotoDescription) {
        this.afterPhotoDescription = afterPhotoDescription;
    }

    public DateTime getAfterPhotoUpdatedAt() {
        return afterPhotoUpdatedAt;
    }

    public void setAfterPhotoUpdatedAt(DateTime afterPhotoUpdatedAt) {
        this.afterPhotoUpdatedAt = afterPhotoUpdatedAt;
    }

    public String getAfterPhotoLink() {
        return afterPhotoLink;
    }

    public void setAfterPhotoLink(String afterPhotoLink) {
        this.afterPhotoLink = afterPhotoLink;
    }

    /**
     * Before-side accessors; each one reads or writes only its own field and never touches the
     * after side.
     */
    public String getBeforePhotoContentType() {
        return beforePhotoContentType;
    }

    public void setBeforePhotoContentType(String beforePhotoContentType) {
        this.beforePhotoContentType = beforePhotoContentType;
    }

    public String getBeforePhotoFileName() {
        return beforePhotoFileName;
    }

    public void setBeforePhotoFileName(String beforePhotoFileName) {
        this.beforePhotoFileName = beforePhotoFileName;
    }

    public long getBeforePhotoFileSize() {
        return beforePhotoFileSize;
    }

    public void setBeforePhotoFileSize(long beforePhotoFileSize) {
        this.beforePhotoFileSize = beforePhotoFileSize;
    }

    public String getBeforePhotoDescription() {
        return beforePhotoDescription;
    }

    public void setBeforePhotoDescription(String beforePhotoDescription) {
        this.beforePhotoDescription = beforePhotoDescription;
    }

    public DateTime getBeforePhotoUpdatedAt() {
        return beforePhotoUpdatedAt;
    }

    public void setBeforePhotoUpdatedAt(DateTime beforePhotoUpdatedAt) {
        this.beforePhotoUpdatedAt = beforePhotoUpdatedAt;
    }

    public String getBeforePhotoLink() {
        return beforePhotoLink;
    }

    public void setBeforePhotoLink(String beforePhotoLink) {
        this.beforePhotoLink = beforePhotoLink;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as "null" and each DateTime through its own
        // toString. The id, the two timestamps and the dirty value come from inherited getters,
        // and dirty is printed last. The descriptions are labelled beforeDescription and
        // afterDescription instead of their field names, so a log search by field name will miss
        // them.
        return "BeforeAfterPhoto (" +
            "id: " + getId() +
            ", createdAt: " + getCreatedAt() +
            ", updatedAt: " + getUpdatedAt() +
            ", jobId: " + jobId +
            ", propertyId: " + propertyId +
            ", customerId: " + customerId +
            ", companyId: " + companyId +
            ", name: " + name +
            ", isPublic: " + isPublic +
            ", beforeDescription: " + beforePhotoDescription +
            ", beforePhotoLink: " + beforePhotoLink +
            ", beforePhotoContentType: " + beforePhotoContentType +
            ", beforePhotoFileName: " + beforePhotoFileName +
            ", beforePhotoFileSize: " + beforePhotoFileSize +
            ", beforePhotoUpdatedAt: " + beforePhotoUpdatedAt +
            ", afterDescription: " + afterPhotoDescription +
            ", afterPhotoLink: " + afterPhotoLink +
            ", afterPhotoContentType: " + afterPhotoContentType +
            ", afterPhotoFileName: " + afterPhotoFileName +
            ", afterPhotoFileSize: " + afterPhotoFileSize +
            ", afterPhotoUpdatedAt: " + afterPhotoUpdatedAt +
            ", dirty: " + getDirty() +
            ")";
    }
}
