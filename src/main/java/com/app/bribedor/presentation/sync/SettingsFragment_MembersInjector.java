/*
 * Dagger MembersInjector that fills SettingsFragment's appPreferences field from a Provider. It
 * can be used either through injectMembers or through the static injectAppPreferences.
 */
package com.app.bribedor.presentation.sync;

import com.app.bribedor.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("QualifiedFieldInjection")
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public SettingsFragment_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new SettingsFragment_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // get is called on every injection, so the instance shared depends on the provider's scope.
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectAppPreferences(SettingsFragment instance, AppPreferences appPreferences) {
    // A direct field write, so the appPreferences field must not be private.
    instance.appPreferences = appPreferences;
  }
}
