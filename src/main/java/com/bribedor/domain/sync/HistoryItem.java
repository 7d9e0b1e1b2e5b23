package com.bribedor.domain.sync;

import com.bribedor.domain.BaseObject;

/**
 * A delete-history entry of the server: the object of type objectName with id objectId was
 * deleted.
 */
public class HistoryItem extends BaseObject {

    private long companyId;
    private String objectName;
    private long objectId;

    public HistoryItem(long id) {
        super(id);
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }
}
