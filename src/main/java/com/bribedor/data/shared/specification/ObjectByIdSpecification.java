/*
 * Selects one object by a numeric id that is fixed at construction.
 */
package com.bribedor.data.shared.specification;

public class ObjectByIdSpecification implements Specification {

    private long id;

    public ObjectByIdSpecification(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
