/*
 * Sets ReloginActivity's one injected field, userInteractor, along with the base-class field set
 * through BaseActivity_MembersInjector.injectUserInteractor. Both values come from a single
 * provider. Its get() is called once for each field, so whether the two fields share an instance
 * depends on that provider.
 */
package com.app.bribedor.presentation.login;

import com.app.bribedor.presentation.shared.base.BaseActivity_MembersInjector;
import com.bribedor.domain.user.interactor.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReloginActivity_MembersInjector implements MembersInjector<ReloginActivity> {
  private final Provider<UserInteractor> userInteractorProvider;

  public ReloginActivity_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<ReloginActivity> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new ReloginActivity_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(ReloginActivity instance) {
    // The base-class field is set first, then ReloginActivity's own userInteractor field.
    BaseActivity_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
  }

  public static void injectUserInteractor(ReloginActivity instance,
      UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }
}
