/*
 * Factory that Dagger calls to get a UserInteractor. get() pulls a UserRepository from its
 * provider and passes it through proxyProvide1 to the module's provide1 method, which rejects a
 * null result. The constructor and create only store the module and provider; no lookups happen
 * until get() runs.
 */
package com.bribedor.domain.di;

import com.bribedor.domain.user.interactor.UserInteractor;
import com.bribedor.domain.user.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_Provide1Factory implements Factory<UserInteractor> {
  private final InteractorModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public InteractorModule_Provide1Factory(
      InteractorModule module, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserInteractor get() {
    // Each call asks the provider again and invokes provide1 anew, so this class does not cache
    // the interactor.
    return proxyProvide1(module, userRepositoryProvider.get());
  }

  public static InteractorModule_Provide1Factory create(
      InteractorModule module, Provider<UserRepository> userRepositoryProvider) {
    return new InteractorModule_Provide1Factory(module, userRepositoryProvider);
  }

  public static UserInteractor proxyProvide1(
      InteractorModule instance, UserRepository userRepository) {
    // If provide1 returns null, this throws NullPointerException with the message below instead of
    // injecting null.
    return Preconditions.checkNotNull(
        instance.provide1(userRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
