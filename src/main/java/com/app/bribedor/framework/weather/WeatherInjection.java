/*
 * Builds the Retrofit client of the weather service from Gson with a WeatherInfo adapter, OkHttp
 * as transport and the RxJava 2 call adapter, so getWeather returns an Observable.
 */
package com.app.bribedor.framework.weather;

import android.content.Context;

import com.app.bribedor.models.weather.WeatherInfo;
import com.bribedor.data.common.Api;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Static wiring for the weather service client.
 */
public final class WeatherInjection {
    private static final String BASE_URL = "https://weather-ydn-yql.media.yahoo.com/";

    /**
     * Each call builds a fresh Gson, OkHttpClient and Retrofit, and shares no connection pool with
     * earlier calls.
     */
    public static WeatherApi provideYahooWeatherApi(Context context) {
        // The answer as received is kept in jsonString, the form WeatherFragment caches and parses
        // back.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(WeatherInfo.class, (JsonDeserializer<WeatherInfo>) (json, type, ctx) -> {
                    // The stock deserializer does all the parsing, and the wrapper only adds the
                    // raw JSON, so parse failures still come from the stock deserializer.
                    WeatherInfo info = new WeatherInfo.WeatherInfoJsonDeserializer().deserialize(json, type, ctx);
                    info.setJsonString(json.toString());
                    return info;
                })
                .create();
        // The fixed host passes through Api.baseUrl before Retrofit uses it as the base.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.baseUrl(BASE_URL))
                .client(new OkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit.create(WeatherApi.class);
    }

    private WeatherInjection() {
    }
}
