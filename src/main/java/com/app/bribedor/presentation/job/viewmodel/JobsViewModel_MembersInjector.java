/*
 * Supplies JobsViewModel with its DateTimeProvider. The instance stores a Provider, and
 * injectMembers takes a value from it on each call and writes it into the view model's
 * package-private field. The static helpers let callers build the injector or set the field
 * directly.
 */
package com.app.bribedor.presentation.job.viewmodel;

import com.bribedor.domain.model.DateTimeProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobsViewModel_MembersInjector implements MembersInjector<JobsViewModel> {
    private final Provider<DateTimeProvider> dateTimeProvider;

    public JobsViewModel_MembersInjector(Provider<DateTimeProvider> dateTimeProvider) {
        this.dateTimeProvider = dateTimeProvider;
    }

    public static MembersInjector<JobsViewModel> create(
            Provider<DateTimeProvider> dateTimeProvider) {
        return new JobsViewModel_MembersInjector(dateTimeProvider);
    }

    @Override
    public void injectMembers(JobsViewModel instance) {
        // A new get() is made on each injection, so whether instances share a provider value
        // depends on how the Provider is scoped.
        injectDateTimeProvider(instance, dateTimeProvider.get());
    }

    public static void injectDateTimeProvider(JobsViewModel instance,
                                              DateTimeProvider dateTimeProvider) {
        // Writes the field directly, which is why dateTimeProvider in JobsViewModel is
        // package-private and not private.
        instance.dateTimeProvider = dateTimeProvider;
    }
}
