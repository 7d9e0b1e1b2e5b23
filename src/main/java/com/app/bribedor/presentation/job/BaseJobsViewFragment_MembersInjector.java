/*
 * Dagger members injector that fills the appPreferences field of BaseJobsViewFragment.
 * injectMembers asks the provider for a value on every call and passes it to the static helper.
 */
package com.app.bribedor.presentation.job;

import com.app.bribedor.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseJobsViewFragment_MembersInjector implements MembersInjector<BaseJobsViewFragment> {

    private final Provider<AppPreferences> appPreferencesProvider;

    public BaseJobsViewFragment_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
    }

    public static MembersInjector<BaseJobsViewFragment> create(Provider<AppPreferences> appPreferencesProvider) {
        return new BaseJobsViewFragment_MembersInjector(appPreferencesProvider);
    }

    @Override
    public void injectMembers(BaseJobsViewFragment instance) {
        injectAppPreferences(instance, appPreferencesProvider.get());
    }

    /**
     * Writes the field directly, which works because the field is package-private and this class
     * is in the same package.
     */
    public static void injectAppPreferences(BaseJobsViewFragment instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }
}
