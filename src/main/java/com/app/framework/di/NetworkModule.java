/*
 * Wires the network path in three steps. provideRetrofit builds Retrofit from the @DataLayer
 * OkHttp client and Gson converter, and provideBackend creates the service interface from it.
 * provideBackend1 then combines that service with the mapper from provideMapper into the Backend.
 * Every binding is a singleton, so the chain is built once per component.
 */
package com.app.framework.di;

import com.app.framework.datasource.network.BackendImpl;
import com.app.framework.datasource.network.InfoItemResponseMapper;
import com.app.framework.datasource.network.InfoItemRetrofitService;
import com.bribedor.data.datasource.network.Backend;
import com.bribedor.data.di.qualifier.DataLayer;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetworkModule {

  @Provides
  @Singleton
  Backend provideBackend1(
      InfoItemRetrofitService backend,
      InfoItemResponseMapper mapper) {
    return new BackendImpl(backend, mapper);
  }

  @Provides
  @Singleton
  InfoItemResponseMapper provideMapper() {
    return new InfoItemResponseMapper();
  }

  @Provides
  @Singleton
  InfoItemRetrofitService provideBackend(Retrofit retrofit) {
    return retrofit.create(InfoItemRetrofitService.class);
  }

  @Provides
  @Singleton
  Retrofit provideRetrofit(@DataLayer OkHttpClient okHttpClient,
      @DataLayer GsonConverterFactory gsonConverterFactory) {

    return new Retrofit.Builder()
        .baseUrl(com.bribedor.data.common.Api.baseUrl(InfoItemRetrofitService.BASE_URL))
        .client(okHttpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(gsonConverterFactory)
        .build();
  }
}
