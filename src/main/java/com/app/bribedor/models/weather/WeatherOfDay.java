/*
 * One forecast day filled by Gson, with low and high keys mapped to renamed temperature fields;
 * the date stays the raw JSON string.
 */
package com.app.bribedor.models.weather;

import com.google.gson.annotations.SerializedName;

public class WeatherOfDay {
    /**
     * Joda or SimpleDateFormat style pattern: two-digit day, abbreviated month name, four-digit
     * year.
     */
    public static final String DATE_FORMAT = "dd MMM yyyy";

    private int code;
    private String date;
    private String day;
    @SerializedName("low")
    private int lowTemperature;
    @SerializedName("high")
    private int highTemperature;
    private String text;

    public int getCode() {
        return code;
    }

    /**
     * Returns the date exactly as received, without parsing.
     */
    public String getDateString() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public int getHighTemperature() {
        return highTemperature;
    }

    public int getLowTemperature() {
        return lowTemperature;
    }

    public String getText() {
        return text;
    }
}
