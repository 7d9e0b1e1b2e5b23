/*
 * Holds two customer ids, the new id and the local id, fixed at construction and exposed through
 * getters, as a Specification with no query logic of its own.
 */
package com.app.bribedor.framework.shared.specification;

import com.bribedor.data.shared.specification.Specification;

public class UpdateCustomerIdSpecification implements Specification {

    private long newId;
    private long localId;

    public UpdateCustomerIdSpecification(long newId, long localId) {
        this.newId = newId;
        this.localId = localId;
    }

    public long getNewId() {
        return newId;
    }

    public long getLocalId() {
        return localId;
    }
}
