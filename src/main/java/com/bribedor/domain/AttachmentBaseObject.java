/*
 * Extends BaseObject with metadata for one attached file: content type, file name, size, last
 * update time and link. Only the id is set at construction. Every other field starts null, or 0
 * for the size, and is filled through plain setters that do no checks.
 */
package com.bribedor.domain;

import org.joda.time.DateTime;

public class AttachmentBaseObject extends BaseObject {

    private String attachmentContentType;
    private String attachmentFileName;
    /**
     * Size is a long and reads 0 until set; the setter accepts any value, negative included.
     */
    private long attachmentFileSize;
    /**
     * A Joda-Time DateTime, null until set.
     */
    private DateTime attachmentUpdatedAt;
    private String attachmentLink;

    public AttachmentBaseObject(long id) {
        super(id);
    }

    public String getAttachmentContentType() {
        return attachmentContentType;
    }

    public void setAttachmentContentType(String attachmentContentType) {
        this.attachmentContentType = attachmentContentType;
    }

    public String getAttachmentFileName() {
        return attachmentFileName;
    }

    public void setAttachmentFileName(String attachmentFileName) {
        this.attachmentFileName = attachmentFileName;
    }

    public long getAttachmentFileSize() {
        return attachmentFileSize;
    }

    public void setAttachmentFileSize(long attachmentFileSize) {
        this.attachmentFileSize = attachmentFileSize;
    }

    public DateTime getAttachmentUpdatedAt() {
        return attachmentUpdatedAt;
    }

    public void setAttachmentUpdatedAt(DateTime attachmentUpdatedAt) {
        this.attachmentUpdatedAt = attachmentUpdatedAt;
    }

    public String getAttachmentLink() {
        return attachmentLink;
    }

    public void setAttachmentLink(String attachmentLink) {
        this.attachmentLink = attachmentLink;
    }
}
