/*
 * Dagger factory for the OkHttpClient. Each get resolves the secured storage, version code and
 * event bus and passes them to RetrofitModule.provideOkHttpClient, which builds a new client with
 * its interceptors. The factory itself caches nothing.
 */
package com.bribedor.data.di;

import com.bribedor.domain.storage.SecuredStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public final class RetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<SecuredStorage> securedStorageProvider;

  /**
   * The version code comes through a Provider<Integer> because a type argument cannot be a
   * primitive; get unboxes it.
   */
  private final Provider<Integer> versionCodeProvider;

  private final Provider<EventBus> eventBusProvider;

  public RetrofitModule_ProvideOkHttpClientFactory(
      RetrofitModule module,
      Provider<SecuredStorage> securedStorageProvider,
      Provider<Integer> versionCodeProvider,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.securedStorageProvider = securedStorageProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public OkHttpClient get() {
    return proxyProvideOkHttpClient(
        module,
        securedStorageProvider.get(),
        versionCodeProvider.get().intValue(),
        eventBusProvider.get());
  }

  public static RetrofitModule_ProvideOkHttpClientFactory create(
      RetrofitModule module,
      Provider<SecuredStorage> securedStorageProvider,
      Provider<Integer> versionCodeProvider,
      Provider<EventBus> eventBusProvider) {
    return new RetrofitModule_ProvideOkHttpClientFactory(
        module, securedStorageProvider, versionCodeProvider, eventBusProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(
      RetrofitModule instance,
      SecuredStorage securedStorage,
      int versionCode,
      EventBus eventBus) {
    // If provideOkHttpClient returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(securedStorage, versionCode, eventBus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
