/*
 * Converts a network HistoryItemEntity into a domain HistoryItem. It replaces a null company id or
 * object id with 0 and parses the createdAt and updatedAt strings with the inherited stringToDate.
 */
package com.app.bribedor.framework.sync;

import com.app.bribedor.framework.shared.base.BaseMapper;
import com.bribedor.domain.sync.HistoryItem;

public class HistoryItemEntityMapper extends BaseMapper<HistoryItemEntity, HistoryItem> {

    @Override
    public HistoryItem map(HistoryItemEntity entity) {
        HistoryItem historyItem = new HistoryItem(entity.getId());
        historyItem.setCompanyId(entity.getCompanyId() != null ? entity.getCompanyId() : 0);
        // The object name is copied as it is, so a null name stays null, unlike the numeric ids.
        historyItem.setObjectName(entity.getObjectName());
        historyItem.setObjectId(entity.getObjectId() != null ? entity.getObjectId() : 0);
        historyItem.setCreatedAt(stringToDate(entity.getCreatedAt()));
        historyItem.setUpdatedAt(stringToDate(entity.getUpdatedAt()));
        return historyItem;
    }
}
