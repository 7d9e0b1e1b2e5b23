package com.app.bribedor.framework.weather;

import com.app.bribedor.models.weather.WeatherInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface of the weather service.
 */
public interface WeatherApi {

    @GET("forecastrss")
    Observable<WeatherInfo> getWeather(@QueryMap Map<String, String> params);

    class ParamBuilder {
        /**
         * The region is sent as typed, e.g. "Austin, TX".
         */
        public Map<String, String> buildParams(String region) {
            Map<String, String> params = new HashMap<>();
            params.put("location", region);
            params.put("format", "json");
            return params;
        }
    }
}
