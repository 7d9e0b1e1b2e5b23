package com.app.bribedor.framework.sync;

import com.google.gson.annotations.SerializedName;

/**
 * Gson transport object for a delete-history entry as the API sends it. Numbers are boxed, so an
 * absent key stays null; dates stay raw strings. HistoryItemEntityMapper applies the defaults and
 * parses the dates.
 */
public class HistoryItemEntity {
    private Long id;
    @SerializedName("company_id")
    private Long companyId;
    @SerializedName("object_name")
    private String objectName;
    @SerializedName("object_id")
    private Long objectId;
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

    public String getObjectName() {
        return objectName;
    }

    public Long getObjectId() {
        return objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
