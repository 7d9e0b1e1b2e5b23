/*
 * Holds one note: its text, the author's name, a public flag, the ids of the customer, property,
 * job and company it relates to, and a NoteParent value. Attachment handling is inherited from
 * AttachmentBaseObject, and all state is set through plain setters.
 */
package com.bribedor.domain.note;

import com.bribedor.domain.AttachmentBaseObject;

import java.io.Serializable;

/**
 * A note on a job, customer or property (parent), with an optional attached file. Serializable
 * because it is passed in fragment arguments.
 */
public class Note extends AttachmentBaseObject implements Serializable {

    private String text;
    /**
     * These parent ids sit side by side; nothing here ties them to parent or requires that only
     * one be set.
     */
    private long customerId;
    private long propertyId;
    private long jobId;
    private long companyId;
    /**
     * The getter is isPublic() and the setter setPublic(), bean naming for a boolean property
     * called public. The field starts false, so a new note is not public until set.
     */
    private boolean isPublic;
    private NoteParent parent;
    private String userName;

    public Note(long id) {
        super(id);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public NoteParent getParent() {
        return parent;
    }

    public void setParent(NoteParent parent) {
        this.parent = parent;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
