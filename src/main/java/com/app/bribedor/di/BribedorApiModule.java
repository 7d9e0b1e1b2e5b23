/*
 * Dagger module that builds the BribedorApi implementation from the injected Retrofit instance,
 * scoped as a singleton.
 */
package com.app.bribedor.di;

import com.app.bribedor.framework.shared.network.BribedorApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class BribedorApiModule {

    @Singleton
    @Provides
    BribedorApi provideBribedorApi(final Retrofit retrofit) {
        return retrofit.create(BribedorApi.class);
    }
}
