/*
 * Sets BaseActivity's userInteractor field from a provider, calling the provider once for each
 * injectMembers call.
 */
package com.app.bribedor.presentation.shared.base;

import com.bribedor.domain.user.interactor.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<UserInteractor> userInteractorProvider;

  public BaseActivity_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new BaseActivity_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectUserInteractor(instance, userInteractorProvider.get());
  }

  /**
   * Static, so injectors of subclasses can set the same field. It assigns the field directly,
   * which works only because the field is not private.
   */
  public static void injectUserInteractor(BaseActivity instance, UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }
}
