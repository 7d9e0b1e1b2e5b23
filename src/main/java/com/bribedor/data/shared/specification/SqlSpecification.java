/*
 * A specification that can render itself as an SQL request string.
 */
package com.bribedor.data.shared.specification;

@SuppressWarnings("unused")
public interface SqlSpecification extends Specification {

    String toSQLRequest();
}
