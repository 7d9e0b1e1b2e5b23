/*
 * Marker specification with no data; a data source acts on its type alone.
 */
package com.bribedor.data.job.specification;

import com.bribedor.data.shared.specification.Specification;

public class GetNotSyncedJobsByStartDateSpecification implements Specification {
}
