/*
 * Holds one object id, fixed at construction, as the criterion for deleting that object from the
 * server.
 */
package com.bribedor.data.shared.specification;

public class DeleteFromServerSpecification implements Specification {

    private long objectId;

    public DeleteFromServerSpecification(long objectId) {
        this.objectId = objectId;
    }

    public long getObjectId() {
        return objectId;
    }
}
