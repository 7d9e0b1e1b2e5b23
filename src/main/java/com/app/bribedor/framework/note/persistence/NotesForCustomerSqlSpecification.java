/*
 * Builds the SQL that lists one customer's notes, leaving out rows whose dirty ordinal is DELETED
 * or above, so id 7 selects rows with customerId = 7 that are not marked deleted.
 */
package com.app.bribedor.framework.note.persistence;

import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.Dirty;

public class NotesForCustomerSqlSpecification implements SqlSpecification {

    private long id;

    public NotesForCustomerSqlSpecification(long id) {
        this.id = id;
    }

    @Override
    public String toSQLRequest() {
        return "SELECT * FROM notes WHERE customerId = " + id + " AND dirty < " + Dirty.DELETED.ordinal();
    }
}
