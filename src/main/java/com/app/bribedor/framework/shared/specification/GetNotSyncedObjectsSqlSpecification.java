/*
 * Builds a query for every row of the given table whose dirty column is above the ordinal of
 * Dirty.SYNCED, so only rows still waiting to be synced are returned.
 */
package com.app.bribedor.framework.shared.specification;

import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.Dirty;

/**
 * {@link SqlSpecification} for getting objects which need to be synced
 */
public class GetNotSyncedObjectsSqlSpecification implements SqlSpecification {

    private String tableName;

    public GetNotSyncedObjectsSqlSpecification(String tableName) {
        this.tableName = tableName;
    }

    @Override
    public String toSQLRequest() {
        // The comparison uses the ordinal, so every Dirty constant declared after SYNCED matches
        // and reordering that enum changes which rows are selected.
        return "SELECT * FROM " + tableName
                + " WHERE dirty > " + Dirty.SYNCED.ordinal();
    }
}
