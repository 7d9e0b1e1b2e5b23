/*
 * Dagger MembersInjector for the filter bottom sheet. It sets the fragment's single injected
 * field, jobFilterRepository, from its provider. create builds an instance from the provider, and
 * injectMembers performs a fresh provider get() on every call.
 */
package com.app.bribedor.presentation.job;

import com.bribedor.data.job.JobFilterRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobFilterBottomSheetDialogFragment_MembersInjector implements MembersInjector<JobFilterBottomSheetDialogFragment> {
  private final Provider<JobFilterRepository> jobFilterRepositoryProvider;

  public JobFilterBottomSheetDialogFragment_MembersInjector(
      Provider<JobFilterRepository> jobFilterRepositoryProvider) {
    this.jobFilterRepositoryProvider = jobFilterRepositoryProvider;
  }

  public static MembersInjector<JobFilterBottomSheetDialogFragment> create(
      Provider<JobFilterRepository> jobFilterRepositoryProvider) {
    return new JobFilterBottomSheetDialogFragment_MembersInjector(jobFilterRepositoryProvider);
  }

  @Override
  public void injectMembers(JobFilterBottomSheetDialogFragment instance) {
    // The fragment calls this through its job component at the start of onCreateView, before any
    // repository use.
    injectJobFilterRepository(instance, jobFilterRepositoryProvider.get());
  }

  public static void injectJobFilterRepository(JobFilterBottomSheetDialogFragment instance,
      JobFilterRepository jobFilterRepository) {
    // Direct field write, so the field must stay package-visible and non-private.
    instance.jobFilterRepository = jobFilterRepository;
  }
}
