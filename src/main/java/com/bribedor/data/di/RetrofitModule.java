/*
 * Dagger module that builds the networking stack as singletons. It provides a Gson with
 * ZonedDateTime adapters, a converter factory over that Gson, and an OkHttp client with three
 * interceptors: logging, request rewriting and unauthorized responses. A Retrofit instance uses
 * that client, and the RetrofitUserService is created from it. Each piece is injected into the
 * next, and the @DataLayer qualifier separates these instances from any unqualified binding of the
 * same type.
 */
package com.bribedor.data.di;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bribedor.data.common.Api;
import com.bribedor.data.common.retrofit.ExtendedHttpRequestInterceptor;
import com.bribedor.data.common.retrofit.UnauthorizedInterceptor;
import com.bribedor.data.di.qualifier.DataLayer;
import com.bribedor.data.di.qualifier.VersionCodeQualifier;
import com.bribedor.data.network.ZonedDateTimeJsonDeserializer;
import com.bribedor.data.network.ZonedDateTimeJsonSerializer;
import com.bribedor.data.user.backend.RetrofitUserService;
import com.bribedor.domain.storage.SecuredStorage;

import dagger.Module;
import dagger.Provides;

import java.time.ZonedDateTime;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class RetrofitModule {

    @Provides
    @Singleton
    @DataLayer
    GsonConverterFactory provideGsonConverterFactory(@DataLayer Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Provides
    @Singleton
    @DataLayer
    Gson provideGson() {
        // Two separate adapters are registered for ZonedDateTime: one reads JSON and the other
        // writes it.
        return new GsonBuilder()
            .registerTypeAdapter(ZonedDateTime.class, new ZonedDateTimeJsonDeserializer())
            .registerTypeAdapter(ZonedDateTime.class, new ZonedDateTimeJsonSerializer())
            .create();
    }

    @Provides
    @Singleton
    @DataLayer
    OkHttpClient provideOkHttpClient(SecuredStorage securedStorage
        , @VersionCodeQualifier int versionCode
        , EventBus eventBus) {
        // BODY level logs the full request and response bodies; it is only used when the
        // "OkHttp" log tag is enabled at DEBUG level on the device.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(Log.isLoggable("OkHttp", Log.DEBUG)
            ? HttpLoggingInterceptor.Level.BODY
            : HttpLoggingInterceptor.Level.NONE);

        // Interceptors run in the order they are added. Logging sees each request before the
        // version parameter and Authorization header are added. UnauthorizedInterceptor is nearest
        // the network, so it sees each response first on the way back.
        return new OkHttpClient().newBuilder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(new ExtendedHttpRequestInterceptor(securedStorage, versionCode))
            .addInterceptor(new UnauthorizedInterceptor(eventBus))
            .build();
    }

    @Provides
    @Singleton
    @DataLayer
    Retrofit provideRetrofit(@DataLayer OkHttpClient okHttpClient, @DataLayer GsonConverterFactory gsonConverterFactory) {
        return new Retrofit.Builder()
            .baseUrl(Api.baseUrl(Api.BASE_URL))
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build();
    }

    @Provides
    @Singleton
    RetrofitUserService provideService1(@DataLayer Retrofit retrofit) {
        return retrofit.create(RetrofitUserService.class);
    }
}
