/*
 * Wraps a Gson JsonObject with typed getters that never throw. Any failure, whether a missing key,
 * a JSON null or a value of the wrong type, is caught and becomes a default of "", 0, false or
 * null.
 */
package com.app.bribedor.utils;

import com.google.gson.JsonObject;

import org.joda.time.DateTime;

public class JsonUtil {
    private JsonObject json;

    public JsonUtil(JsonObject json) {
        this.json = json;
    }

    public String getString(String name) {
        try {
            return json.get(name).getAsString();
        } catch (Exception e) {
            return "";
        }
    }

    public int getInt(String name) {
        try {
            return json.get(name).getAsInt();
        } catch (Exception e) {
            return 0;
        }
    }

    public long getLong(String name) {
        try {
            return json.get(name).getAsLong();
        } catch (Exception e) {
            return 0;
        }
    }

    public float getFloat(String name) {
        try {
            return json.get(name).getAsFloat();
        } catch (Exception e) {
            return 0;
        }
    }

    public double getDouble(String name) {
        try {
            return json.get(name).getAsDouble();
        } catch (Exception e) {
            return 0;
        }
    }

    public boolean getBoolean(String name) {
        try {
            return json.get(name).getAsBoolean();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Parses the text with Joda's DateTime.parse, so it expects ISO-8601. Unparsable text returns
     * null, just like a missing key.
     */
    public DateTime getDateTime(String name) {
        try {
            return DateTime.parse(json.get(name).getAsString());
        } catch (Exception e) {
            return null;
        }
    }

    private JsonUtil() {
    }


}
