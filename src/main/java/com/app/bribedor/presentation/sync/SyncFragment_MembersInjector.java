/*
 * Sets the appPreferences field of a SyncFragment from a Provider, taking a value from the
 * provider on each injectMembers call; the static injectAppPreferences assigns a given value
 * directly.
 */
package com.app.bribedor.presentation.sync;

import com.app.bribedor.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SyncFragment_MembersInjector implements MembersInjector<SyncFragment> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public SyncFragment_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<SyncFragment> create(Provider<AppPreferences> appPreferencesProvider) {
    return new SyncFragment_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(SyncFragment instance) {
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectAppPreferences(SyncFragment instance, AppPreferences appPreferences) {
    // Writes the package-visible field directly, so that field cannot be made private.
    instance.appPreferences = appPreferences;
  }
}
