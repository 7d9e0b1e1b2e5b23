/*
 * Selects routes whose stored date text begins with the given day written as yyyy-MM-dd, using a
 * LIKE prefix match.
 */
package com.app.bribedor.framework.route.persistence;

import com.bribedor.data.shared.specification.SqlSpecification;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class RoutesByDateSpecification implements SqlSpecification {

    private DateTime dateTime;

    public RoutesByDateSpecification(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public String toSQLRequest() {
        // The trailing % lets any time part after the day match, and the day is printed in the
        // DateTime's own time zone.
        return "SELECT * FROM routes WHERE date LIKE '" + DateTimeFormat.forPattern("yyyy-MM-dd").print(dateTime) + "%'";
    }

}
