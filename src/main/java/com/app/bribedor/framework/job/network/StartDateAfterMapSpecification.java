/*
 * Builds API query parameters for one page of jobs, for example page 2 and perPage 50 give {page:
 * "2", per_page: "50"}; start_date_after is added only for a non-null date, as DateTime's ISO 8601
 * text.
 */
package com.app.bribedor.framework.job.network;

import com.bribedor.data.shared.specification.MapSpecification;

import org.joda.time.DateTime;

public class StartDateAfterMapSpecification extends MapSpecification {

  public StartDateAfterMapSpecification(int page, int perPage, DateTime startDate) {

    put("page", String.valueOf(page));
    put("per_page", String.valueOf(perPage));
    if (startDate != null) {
      put("start_date_after", startDate.toString());
    }
  }
}
