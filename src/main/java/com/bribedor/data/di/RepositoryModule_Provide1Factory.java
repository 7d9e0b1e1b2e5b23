/*
 * Dagger factory for the UserRepository binding. Each get takes a SecuredStorage, a
 * RetrofitUserService and a UserNetToDomainMapper from their providers and passes them to
 * RepositoryModule.provide1. The factory caches nothing, so each get builds a new repository
 * unless the caller wraps it in a scoping provider.
 */
package com.bribedor.data.di;

import com.bribedor.data.user.backend.RetrofitUserService;
import com.bribedor.data.user.mapper.UserNetToDomainMapper;
import com.bribedor.domain.storage.SecuredStorage;
import com.bribedor.domain.user.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_Provide1Factory implements Factory<UserRepository> {
  private final RepositoryModule module;

  private final Provider<SecuredStorage> securedStorageProvider;

  private final Provider<RetrofitUserService> userServiceProvider;

  private final Provider<UserNetToDomainMapper> userNetToDomainMapperProvider;

  public RepositoryModule_Provide1Factory(
      RepositoryModule module,
      Provider<SecuredStorage> securedStorageProvider,
      Provider<RetrofitUserService> userServiceProvider,
      Provider<UserNetToDomainMapper> userNetToDomainMapperProvider) {
    this.module = module;
    this.securedStorageProvider = securedStorageProvider;
    this.userServiceProvider = userServiceProvider;
    this.userNetToDomainMapperProvider = userNetToDomainMapperProvider;
  }

  @Override
  public UserRepository get() {
    // The providers are called again on every get, in parameter order, so whether the dependencies
    // are fresh or shared depends on each provider's own scope.
    return proxyProvide1(
        module,
        securedStorageProvider.get(),
        userServiceProvider.get(),
        userNetToDomainMapperProvider.get());
  }

  public static RepositoryModule_Provide1Factory create(
      RepositoryModule module,
      Provider<SecuredStorage> securedStorageProvider,
      Provider<RetrofitUserService> userServiceProvider,
      Provider<UserNetToDomainMapper> userNetToDomainMapperProvider) {
    return new RepositoryModule_Provide1Factory(
        module, securedStorageProvider, userServiceProvider, userNetToDomainMapperProvider);
  }

  /**
   * A static entry point that runs the same construction with arguments already resolved.
   * checkNotNull throws a NullPointerException with the given message if provide1 returns null.
   */
  public static UserRepository proxyProvide1(
      RepositoryModule instance,
      SecuredStorage securedStorage,
      RetrofitUserService userService,
      UserNetToDomainMapper userNetToDomainMapper) {
    return Preconditions.checkNotNull(
        instance.provide1(securedStorage, userService, userNetToDomainMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
