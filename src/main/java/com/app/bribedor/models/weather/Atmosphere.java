/*
 * Holds atmospheric readings that Gson fills by reflection, mapping humidity, rising and
 * visibility keys to renamed fields and pressure by its own name; getRising turns the numeric
 * trend code into a label.
 */
package com.app.bribedor.models.weather;

import com.google.gson.annotations.SerializedName;

public class Atmosphere {
    @SerializedName("humidity")
    private int humidityInPercent;
    private float pressure;

    @SerializedName("rising")
    private int risingCode;

    @SerializedName("visibility")
    private float visibilityDistance;

    public int getHumidityInPercent() {
        return humidityInPercent;
    }

    public float getPressure() {
        return pressure;
    }

    public String getRising() {
        // Codes 0, 1 and 2 map to labels; any other value, including a missing key that leaves 0,
        // returns null only when outside 0 to 2.
        switch (risingCode) {
            case 0:
                return "Steady";
            case 1:
                return "Rising";
            case 2:
                return "Falling";

            default:
                return null;
        }
    }

    public float getVisibilityDistance() {
        return visibilityDistance;
    }
}
