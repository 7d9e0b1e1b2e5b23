/*
 * Marker specification with no data; local queries use it to select the job filter.
 */
package com.bribedor.data.job.specification;

import com.bribedor.data.shared.specification.Specification;

public class GetFilterSpecification implements Specification {
}
