/*
 * Dagger subcomponent in JobScope that fills injected fields of the job list fragments, the job
 * detail activity, the filter sheet and the jobs view model. Injector creates it from AppComponent
 * and reuses it until it is cleared.
 */
package com.app.bribedor.di.job;

import com.app.bribedor.presentation.job.BaseJobsViewFragment;
import com.app.bribedor.presentation.job.JobDetailActivity;
import com.app.bribedor.presentation.job.JobFilterBottomSheetDialogFragment;
import com.app.bribedor.presentation.job.JobsFragment;
import com.app.bribedor.presentation.job.viewmodel.JobsViewModel;

import dagger.Subcomponent;

@JobScope
@Subcomponent
public interface JobComponent {

    void inject(BaseJobsViewFragment fragment);
    void inject(JobsFragment fragment);
    void inject(JobDetailActivity activity);
    void inject(JobsViewModel jobsViewModel);
    void inject(JobFilterBottomSheetDialogFragment dialogFragment);
}
