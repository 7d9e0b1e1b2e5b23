/*
 * Retrofit endpoint: loadRoute issues a GET to directions/json under BASE_URL and sends each map
 * entry as a query parameter.
 */
package com.app.bribedor.framework.shared.network.directions;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface GoogleDirectionsApi {
    String BASE_URL = "https://maps.googleapis.com/maps/api/";

    @GET("directions/json")
    Observable<GoogleDirectionApiResponse> loadRoute(@QueryMap Map<String, String> options);
}
