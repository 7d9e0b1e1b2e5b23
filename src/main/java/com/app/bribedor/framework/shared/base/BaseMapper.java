/*
 * Gives every mapper one way to turn Joda DateTime values into strings and back, with a numeric
 * offset. Both directions use the cached user's company time zone, or the device default when no
 * user is cached.
 */
package com.app.bribedor.framework.shared.base;

import com.app.bribedor.BribedorApp;
import com.bribedor.data.Mapper;
import com.bribedor.domain.model.TimezoneMapper;
import com.bribedor.domain.user.model.User;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public abstract class BaseMapper<From, To> implements Mapper<From, To> {

    /**
     * ZZ writes the offset with a colon, such as +02:00.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZ";

    protected String dateToString(DateTime date) {
        if (date == null) return null;

        DateTimeFormatter formatter = DateTimeFormat
                .forPattern(DATE_TIME_FORMAT)
                .withZone(getTimeZone());

        return formatter.print(date);
    }

    /**
     * Null and empty input give null; a string that doesn't match the pattern makes parseDateTime
     * throw IllegalArgumentException.
     */
    protected DateTime stringToDate(String date) {
        if (date == null || date.isEmpty()) return null;

        DateTimeFormatter formatter = DateTimeFormat
                .forPattern(DATE_TIME_FORMAT)
                .withZone(getTimeZone());

        return formatter.parseDateTime(date);
    }

    private DateTimeZone getTimeZone() {
        User user = BribedorApp.getInstance().getCachedUser().orElse(null);

        if (user != null) {
            return DateTimeZone.forID(new TimezoneMapper().getTimezoneId(user.getCompanyTimezone()));
        }

        return DateTimeZone.getDefault();
    }
}
