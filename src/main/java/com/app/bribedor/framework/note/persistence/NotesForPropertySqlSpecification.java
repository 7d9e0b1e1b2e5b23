/*
 * Builds the SQL that lists one property's notes, leaving out rows whose dirty ordinal is DELETED
 * or above, so id 7 selects rows with propertyId = 7 that are not marked deleted.
 */
package com.app.bribedor.framework.note.persistence;

import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.Dirty;

public class NotesForPropertySqlSpecification implements SqlSpecification {

    private long id;

    public NotesForPropertySqlSpecification(long id) {
        this.id = id;
    }

    @Override
    public String toSQLRequest() {
        return "SELECT * FROM notes WHERE propertyId = " + id + " AND dirty < " + Dirty.DELETED.ordinal();
    }
}
