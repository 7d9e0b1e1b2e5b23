package com.bribedor.domain.model;

import com.app.bribedor.utils.RubyTimezonesMap;

/**
 * Maps a company zone name as the server sends it (a Rails name such as "Eastern Time (US &
 * Canada)") to a tz id. Unknown names give null, which DateTimeZone.forID reads as the default.
 */
public class TimezoneMapper {

    public String getTimezoneId(String timezone) {
        return RubyTimezonesMap.get(timezone);
    }
}
