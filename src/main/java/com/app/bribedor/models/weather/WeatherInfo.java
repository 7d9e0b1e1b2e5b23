/*
 * Builds a weather snapshot from a JSON document through the nested deserializer, which must be
 * registered with a GsonBuilder to take effect. City, country and region come from the location
 * object through JsonUtil; wind, atmosphere and astronomy are read from top-level keys but only
 * when current_observation is present, while condition is read inside current_observation. Those
 * parts, and the forecasts array, are bound with a plain Gson instance using each class's own
 * field mapping. Parts whose keys are absent stay null, except days, which is never null after
 * deserializing. jsonString is not set here and must be supplied through its setter.
 */
package com.app.bribedor.models.weather;

import com.app.bribedor.utils.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WeatherInfo {
    public static final String TEMPERATURE_UNITS = "temperature";
    public static final String DISTANCE_UNITS = "distance";
    public static final String PRESSURE_UNITS = "pressure";
    public static final String SPEED_UNITS = "speed";

    private String city;
    private String country;
    private String region;

    private Wind wind;
    private Atmosphere atmosphere;
    private Astronomy astronomy;
    private Condition condition;
    private List<WeatherOfDay> days;

    /**
     * Raw JSON kept alongside the parsed fields; only setJsonString assigns it.
     */
    private String jsonString;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getRegion() {
        return region;
    }

    public Wind getWind() {
        return wind;
    }

    public Atmosphere getAtmosphere() {
        return atmosphere;
    }

    public Astronomy getAstronomy() {
        return astronomy;
    }

    public Condition getCondition() {
        return condition;
    }

    public List<WeatherOfDay> getDays() {
        return days;
    }

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public static class WeatherInfoJsonDeserializer implements JsonDeserializer<WeatherInfo> {
        @Override
        public WeatherInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // getAsJsonObject on the root throws if the element is not a JSON object, so a
            // top-level array or primitive fails here.
            final JsonObject jsonObject = json.getAsJsonObject();
            final WeatherInfo info = new WeatherInfo();

            JsonObject objectJson = jsonObject.getAsJsonObject("location");
            if (objectJson != null) {
                final JsonUtil jsonUtil = new JsonUtil(objectJson);
                info.city = jsonUtil.getString("city");
                info.country = jsonUtil.getString("country");
                info.region = jsonUtil.getString("region");
            }

            final Gson gson = new Gson();

            objectJson = jsonObject.getAsJsonObject("current_observation");
            if (objectJson != null) {
                // These three are looked up on the root object, not on current_observation, yet
                // are only read when current_observation exists.
                final JsonObject node = jsonObject.getAsJsonObject("wind");
                if (node != null) {
                    info.wind = gson.fromJson(node.toString(), Wind.class);
                }

                final JsonObject node1 = jsonObject.getAsJsonObject("atmosphere");
                if (node1 != null) {
                    info.atmosphere = gson.fromJson(node1.toString(), Atmosphere.class);
                }

                final JsonObject node2 = jsonObject.getAsJsonObject("astronomy");
                if (node2 != null) {
                    info.astronomy = gson.fromJson(node2.toString(), Astronomy.class);
                }

                final JsonObject node3 = objectJson.getAsJsonObject("condition");
                if (node3 != null) {
                    info.condition = gson.fromJson(node3.toString(), Condition.class);
                }
            }

            // getAsJsonArray returns null when the key is absent, leaving days to the fallback
            // below.
            final JsonArray jsonArray = jsonObject.getAsJsonArray("forecasts");

            if (jsonArray != null) {
                // The anonymous TypeToken subclass keeps the generic element type so Gson builds
                // WeatherOfDay objects instead of maps.
                Type listType = new TypeToken<List<WeatherOfDay>>() {
                }.getType();
                info.days = gson.fromJson(jsonArray.toString(), listType);
            }

            // Guarantees callers an empty list rather than null when no forecasts were given or
            // they parsed to null.
            if (info.days == null) {
                info.days = new ArrayList<>();
            }

            return info;
        }
    }
}
