/*
 * Keeps one JobFilter in AppPreferences rather than in the database. insertOrUpdate spreads the
 * filter across separate preference values, and query with a GetFilterSpecification rebuilds a
 * single filter from them. The two methods mirror each other, so any field added to JobFilter has
 * to be written in one and read in the other. Each status and each type is kept as its own boolean
 * flag, and crews are kept as one comma-joined string.
 */
package com.app.bribedor.framework.job.persistence.sqlite;

import android.text.TextUtils;

import com.app.bribedor.AppPreferences;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.job.specification.GetFilterSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.job.JobFilter;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.job.JobType;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class JobFilterLocalDataSource implements LocalDataSource<JobFilter> {

    /**
     * The only backing store: every read and write of the filter goes through these preferences.
     */
    private AppPreferences prefs;

    @Inject
    public JobFilterLocalDataSource(AppPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public Single<JobFilter> get(long id) {
        return null;
    }

    @Override
    public Observable<List<JobFilter>> query(Specification specification) {
        // Only GetFilterSpecification is handled. The callable runs on subscription, so it reads
        // the preference values current at that moment and emits a list holding exactly one
        // filter.
        if (specification instanceof GetFilterSpecification) {
            return Observable.fromCallable(() -> {
                JobFilter result = new JobFilter();

                result.setRouteId(prefs.getLastViewedRouteId());

                // Statuses are rebuilt in a fixed order from three flags, so the order of the list
                // that was saved is not kept.
                List<JobStatus> statuses = new ArrayList<>();
                if (prefs.isJobCompletedStatusEnabled()) statuses.add(JobStatus.COMPLETED);
                if (prefs.isJobActiveStatusEnabled()) statuses.add(JobStatus.ACTIVE);
                if (prefs.isJobCanceledStatusEnabled()) statuses.add(JobStatus.CANCELLED);
                result.setStatuses(statuses);

                List<JobType> jobTypes = new ArrayList<>();
                if (prefs.isJobTypeEnabled()) jobTypes.add(JobType.JOB);
                if (prefs.isTaskTypeEnabled()) jobTypes.add(JobType.TASK);
                if (prefs.isVisitTypeEnabled()) jobTypes.add(JobType.VISIT);
                result.setTypes(jobTypes);

                result.setEmployeeName(prefs.getEmployeeFilter());
                String crewsString = prefs.getCrewFilter();
                // A null or empty string gives an empty list, because "".split(",") would give one
                // empty crew name.
                if (crewsString == null || crewsString.isEmpty()) {
                    result.setCrews(Collections.emptyList());
                } else {
                    // Arrays.asList returns a fixed-size list, and items are not trimmed here;
                    // spaces around commas survive, and the SQL filter trims them. A crew name
                    // that contains a comma comes back as two names.
                    result.setCrews(Arrays.asList(crewsString.split(",")));
                }

                return Collections.singletonList(result);
            });
        } else {
            throw new RuntimeException("Not implemented");
        }
    }

    @Override
    public Completable insertOrUpdate(JobFilter object) {
        // Runs on subscription. Each flag records whether its value is in the list, so statuses or
        // types other than these three are dropped.
        return Completable.fromAction(() -> {
            prefs.setLastViewedRouteId(object.getRouteId());
            prefs.setJobCompletedStatusEnabled(object.getStatuses().contains(JobStatus.COMPLETED));
            prefs.setJobActiveStatusEnabled(object.getStatuses().contains(JobStatus.ACTIVE));
            prefs.setJobCanceledStatusEnabled(object.getStatuses().contains(JobStatus.CANCELLED));
            prefs.setJobTypeEnabled(object.getTypes().contains(JobType.JOB));
            prefs.setTaskTypeEnabled(object.getTypes().contains(JobType.TASK));
            prefs.setVisitTypeEnabled(object.getTypes().contains(JobType.VISIT));
            prefs.setEmployeeFilter(object.getEmployeeName());
            // Joined with commas to match the split in query; an empty list saves "", which query
            // reads back as no crews.
            String crewsString = TextUtils.join(",", object.getCrews());
            prefs.setCrewFilter(crewsString);
        });
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        return null;
    }

    @Override
    public Completable delete(JobFilter object) {
        return null;
    }

    @Override
    public Completable delete(Specification specification) {
        return null;
    }
}
