/*
 * Pairs a local id with the property the server returned, and PropertyRepositoryImpl builds it
 * after a successful post and passes it to the local data source's insertOrUpdate.
 */
package com.bribedor.data.property;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.property.Property;

public class UpdatePropertyByLocalIdSpecification implements Specification {
    private long localId;
    private Property serverProperty;

    public UpdatePropertyByLocalIdSpecification(long localId, Property serverProperty) {
        this.localId = localId;
        this.serverProperty = serverProperty;
    }

    public long getLocalId() {
        return localId;
    }

    public Property getServerProperty() {
        return serverProperty;
    }
}
