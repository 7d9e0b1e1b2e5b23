/*
 * Injects a BaseNoteActivity by setting the userInteractor it inherits from BaseActivity, calling
 * the provider once for each injectMembers call.
 */
package com.app.bribedor.presentation.shared.base;

import com.bribedor.domain.user.interactor.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseNoteActivity_MembersInjector implements MembersInjector<BaseNoteActivity> {
  private final Provider<UserInteractor> userInteractorProvider;

  public BaseNoteActivity_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<BaseNoteActivity> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new BaseNoteActivity_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(BaseNoteActivity instance) {
    // Reuses BaseActivity's static helper because the field is declared there. BaseNoteActivity
    // declares no injected fields of its own.
    BaseActivity_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
}
