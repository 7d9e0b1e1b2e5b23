/*
 * Supplies mapper instances for Dagger through one shared factory object from create(), whose
 * get() builds a fresh mapper on each call, plus a static builder that bypasses the factory.
 */
package com.bribedor.data.user.mapper;

import dagger.internal.Factory;

public final class UserNetToDomainMapper_Factory
    implements Factory<UserNetToDomainMapper> {
  private static final UserNetToDomainMapper_Factory INSTANCE = new UserNetToDomainMapper_Factory();

  @Override
  public UserNetToDomainMapper get() {
    return new UserNetToDomainMapper();
  }

  public static UserNetToDomainMapper_Factory create() {
    return INSTANCE;
  }

  public static UserNetToDomainMapper newUserNetToDomainMapper() {
    return new UserNetToDomainMapper();
  }
}
