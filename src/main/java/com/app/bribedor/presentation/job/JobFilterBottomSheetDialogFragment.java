/*
 * Bottom sheet for editing the stored job filter. onCreateView injects the repository, subscribes
 * to its query, and copies each emitted filter into jobFilter and onto the status checkboxes, type
 * checkboxes, employee field and crew field. Apply runs saveFilers, which writes the form back
 * into that same filter object, saves it, dismisses the sheet and posts the filter on the event
 * bus. Every subscription goes into one CompositeDisposable, which is cleared when the view is
 * destroyed.
 */
package com.app.bribedor.presentation.job;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import com.app.bribedor.Injection;
import com.app.bribedor.R;
import com.app.bribedor.databinding.DialogJobFilterBinding;
import com.app.bribedor.di.Injector;
import com.app.bribedor.presentation.job.event.JobFilterUpdatedEvent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bribedor.data.job.JobFilterRepository;
import com.bribedor.domain.job.JobFilter;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.job.JobType;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class JobFilterBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Holds both the query and the save subscriptions. Clearing it in onDestroyView stops
     * callbacks from touching the binding or dismissing after the view is gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    JobFilterRepository jobFilterRepository;

    private DialogJobFilterBinding binding;
    /**
     * The last filter emitted by the repository. saveFilers mutates this instance in place and
     * sends it in JobFilterUpdatedEvent.
     */
    private JobFilter jobFilter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Must run before the repository query below, since jobFilterRepository stays null until
        // injection.
        Injector.getInstance().getJobComponent().inject(this);

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_job_filter, container, false);

        // Once shown, sets the peek height to the sheet's full measured height so the collapsed
        // state shows the whole form. It then asks the coordinator's parent to lay out again so
        // the new peek takes effect.
        getDialog().setOnShowListener(di -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) di).findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
                BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setPeekHeight(bottomSheet.getHeight());
                coordinatorLayout.getParent().requestLayout();
            }
        });

        binding.btnApply.setOnClickListener(view -> saveFilers());

        // No scheduler is set here, so callbacks run on whatever thread the repository emits on.
        // Each emission replaces jobFilter and redraws the form, and an error shows its message in
        // a long toast.
        disposables.add(jobFilterRepository.query()
                .subscribe(jobFilter -> {
                    this.jobFilter = jobFilter;
                    showFilter(jobFilter);
                }, e -> Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show()));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    /**
     * A checkbox is checked only when its enum value is in the list. Crews are joined with commas,
     * so ["A", "B"] becomes "A,B".
     */
    private void showFilter(JobFilter jobFilter) {

        List<JobStatus> jobStatuses = jobFilter.getStatuses();

        binding.chbCompleted.setChecked(jobStatuses.contains(JobStatus.COMPLETED));
        binding.chbActive.setChecked(jobStatuses.contains(JobStatus.ACTIVE));
        binding.chbCancelled.setChecked(jobStatuses.contains(JobStatus.CANCELLED));

        binding.chbJob.setChecked(jobFilter.getTypes().contains(JobType.JOB));
        binding.chbTask.setChecked(jobFilter.getTypes().contains(JobType.TASK));
        binding.chbVisit.setChecked(jobFilter.getTypes().contains(JobType.VISIT));

        binding.editEmployee.setText(jobFilter.getEmployeeName());
        binding.editCrew.setText(TextUtils.join(",", jobFilter.getCrews()));
    }

    /**
     * Rebuilds the status and type lists from scratch in a fixed order, so all boxes unchecked
     * gives empty lists rather than the previous values.
     */
    private void saveFilers() {

        List<JobStatus> statuses = new ArrayList<>();

        if (binding.chbCompleted.isChecked()) {
            statuses.add(JobStatus.COMPLETED);
        }
        if (binding.chbActive.isChecked()) {
            statuses.add(JobStatus.ACTIVE);
        }
        if (binding.chbCancelled.isChecked()) {
            statuses.add(JobStatus.CANCELLED);
        }
        jobFilter.setStatuses(statuses);

        List<JobType> types = new ArrayList<>();
        if (binding.chbJob.isChecked()) {
            types.add(JobType.JOB);
        }
        if (binding.chbTask.isChecked()) {
            types.add(JobType.TASK);
        }
        if (binding.chbVisit.isChecked()) {
            types.add(JobType.VISIT);
        }
        jobFilter.setTypes(types);

        jobFilter.setEmployeeName(binding.editEmployee.getText().toString());

        // An empty field gives an empty list. Otherwise the text is split on commas without
        // trimming, so "A, B" gives ["A", " B"] and "A,," gives ["A"], because split drops
        // trailing empty strings.
        String crewsString = binding.editCrew.getText().toString();
        if (!TextUtils.isEmpty(crewsString)) {
            String[] crews = crewsString.split(",");
            jobFilter.setCrews(Arrays.asList(crews));
        }
        else {
           jobFilter.setCrews(Collections.emptyList());
        }

        // The sheet dismisses and the event is posted only after the save completes. On failure
        // the sheet stays open with a toast.
        disposables.add(jobFilterRepository.save(jobFilter).subscribe(() -> {
            dismiss();
            Injection.provideEventBus().post(new JobFilterUpdatedEvent(jobFilter));
        }, e -> Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show()));
    }
}
