/*
 * Builds UserRepositoryImpl instances for Dagger from three providers, one for each constructor
 * dependency. get() asks every provider for a value on each call, so each repository gets whatever
 * the providers hand out at that moment. create() only wraps the providers, and
 * newUserRepositoryImpl skips the providers and takes ready instances.
 */
package com.bribedor.data.user.repository;

import com.bribedor.data.user.backend.RetrofitUserService;
import com.bribedor.data.user.mapper.UserNetToDomainMapper;
import com.bribedor.domain.storage.SecuredStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory
    implements Factory<UserRepositoryImpl> {
  /**
   * Providers are held instead of values, so nothing is resolved until get() runs.
   */
  private final Provider<SecuredStorage> securedStorageProvider;

  private final Provider<RetrofitUserService> userServiceProvider;

  private final Provider<UserNetToDomainMapper> toDomainUserMapperProvider;

  public UserRepositoryImpl_Factory(
      Provider<SecuredStorage> securedStorageProvider,
      Provider<RetrofitUserService> userServiceProvider,
      Provider<UserNetToDomainMapper> toDomainUserMapperProvider) {
    this.securedStorageProvider = securedStorageProvider;
    this.userServiceProvider = userServiceProvider;
    this.toDomainUserMapperProvider = toDomainUserMapperProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Provider order here must match the constructor parameters: storage, then service, then
    // mapper.
    return new UserRepositoryImpl(
        securedStorageProvider.get(),
        userServiceProvider.get(),
        toDomainUserMapperProvider.get());
  }

  public static UserRepositoryImpl_Factory create(
      Provider<SecuredStorage> securedStorageProvider,
      Provider<RetrofitUserService> userServiceProvider,
      Provider<UserNetToDomainMapper> toDomainUserMapperProvider) {
    return new UserRepositoryImpl_Factory(securedStorageProvider, userServiceProvider, toDomainUserMapperProvider);
  }

  public static UserRepositoryImpl newUserRepositoryImpl(
      SecuredStorage securedStorage,
      RetrofitUserService userService,
      UserNetToDomainMapper toDomainUserMapper) {
    return new UserRepositoryImpl(securedStorage, userService, toDomainUserMapper);
  }
}
