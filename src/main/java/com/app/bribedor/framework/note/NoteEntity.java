/*
 * Holds one note as decoded by Gson. That covers its text, the customer, property and activity it
 * is linked to, the author's name, a visibility flag, attachment metadata and timestamps. Only
 * getters exist; Gson fills the private fields by reflection.
 */
package com.app.bribedor.framework.note;

import com.google.gson.annotations.SerializedName;

/**
 * Gson transport object for a note as the API sends it. Numbers are boxed, so an absent key stays
 * null; dates stay raw strings. NoteEntityMapper applies the defaults and parses the dates.
 */
public class NoteEntity {
    private Long id;
    @SerializedName("note_text")
    private String text;
    /**
     * The link keys are plural (customers_id, properties_id, activities_id), unlike the singular
     * keys of the other entities. activities_id fills jobId.
     */
    @SerializedName("customers_id")
    private Long customerId;
    @SerializedName("properties_id")
    private Long propertyId;
    @SerializedName("activities_id")
    private Long jobId;
    @SerializedName("company_id")
    private Long companyId;
    @SerializedName("user_name")
    private String userName;
    /**
     * Boxed flag: isPublic() returns null, not false, when is_public is absent.
     */
    @SerializedName("is_public")
    private Boolean isPublic;
    @SerializedName("attachment_file_name")
    private String attachmentFileName;
    @SerializedName("attachment_content_type")
    private String attachmentContentType;
    /**
     * The attachment fields stay null when the note comes without attachment keys.
     */
    @SerializedName("attachment_file_size")
    private Long attachmentFileSize;
    @SerializedName("attachment_updated_at")
    private String attachmentUpdatedAt;
    @SerializedName("attachment_link")
    private String attachmentLink;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Long getPropertyId() {
        return propertyId;
    }

    public Long getJobId() {
        return jobId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public String getUserName() {
        return userName;
    }

    public Boolean isPublic() {
        return isPublic;
    }

    public String getAttachmentFileName() {
        return attachmentFileName;
    }

    public String getAttachmentContentType() {
        return attachmentContentType;
    }

    public Long getAttachmentFileSize() {
        return attachmentFileSize;
    }

    public String getAttachmentUpdatedAt() {
        return attachmentUpdatedAt;
    }

    public String getAttachmentLink() {
        return attachmentLink;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
