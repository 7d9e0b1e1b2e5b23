/*
 * Builds UserInteractorImpl instances for the dagger graph. get() asks the stored provider for a
 * UserRepository on every call and returns a new interactor each time. create wraps a provider,
 * while newUserInteractorImpl builds directly from a repository already in hand.
 */
package com.bribedor.domain.user.interactor;

import com.bribedor.domain.user.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInteractorImpl_Factory implements Factory<UserInteractorImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UserInteractorImpl_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserInteractorImpl get() {
    return new UserInteractorImpl(userRepositoryProvider.get());
  }

  public static UserInteractorImpl_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new UserInteractorImpl_Factory(userRepositoryProvider);
  }

  public static UserInteractorImpl newUserInteractorImpl(UserRepository userRepository) {
    return new UserInteractorImpl(userRepository);
  }
}
