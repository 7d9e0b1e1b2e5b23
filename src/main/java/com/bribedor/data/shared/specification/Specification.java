/*
 * Marker type with no methods, whose concrete types carry the criteria that repositories and data
 * sources accept.
 */
package com.bribedor.data.shared.specification;

public interface Specification {
}
