/*
 * Resolves a Joda time zone from a geo code: TimezoneMapper gives a zone id, and
 * DateTimeZone.forID turns that id into a zone.
 */
package com.bribedor.domain.model;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DateTimeProvider {
    private final TimezoneMapper timezoneMapper;

    public DateTimeProvider(TimezoneMapper timezoneMapper) {
        this.timezoneMapper = timezoneMapper;
    }

    public DateTime getDateTimeWithTimezone(DateTime dateTime, String geoCode) {
        final String timezoneId = timezoneMapper.getTimezoneId(geoCode);
        // withZone keeps the same instant and changes only the zone used for field values. An
        // unknown id makes forID throw IllegalArgumentException.
        return dateTime.withZone(DateTimeZone.forID(timezoneId));
    }

    public DateTimeZone getTimezone(String geoCode) {
        return DateTimeZone.forID(timezoneMapper.getTimezoneId(geoCode));
    }
}
