package com.bribedor.data.shared.specification;

/**
 * This specification is used for querying objects that were not synced yet.
 */

public class GetNotSyncedObjectsSpecification implements Specification {
}
