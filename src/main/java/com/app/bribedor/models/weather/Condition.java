/*
 * Current-condition values filled by Gson from JSON keys matching the field names; the class
 * offers only getters.
 */
package com.app.bribedor.models.weather;

public class Condition {
    private String text;
    private int temperature;
    private String date;
    private int code;

    public String getText() {
        return text;
    }

    public int getTemperature() {
        return temperature;
    }

    public String getDate() {
        return date;
    }

    public int getCode() {
        return code;
    }
}
