/*
 * Wind readings filled by Gson from the chill, direction and speed keys, held as integers and
 * exposed through getters only.
 */
package com.app.bribedor.models.weather;

import com.google.gson.annotations.SerializedName;

public class Wind {
    @SerializedName("chill")
    private int chillInDegrees;

    @SerializedName("direction")
    private int directionInDegrees;

    @SerializedName("speed")
    private int speed;

    public int getChillInDegrees() {
        return chillInDegrees;
    }

    public int getDirectionInDegrees() {
        return directionInDegrees;
    }

    public int getSpeed() {
        return speed;
    }
}
