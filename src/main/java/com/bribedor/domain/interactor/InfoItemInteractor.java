/*
 * Wraps InfoItemRepository calls for one job's items, always passing the fixed string "yes" as the
 * second argument. It moves the work to the io scheduler and delivers results on the ui scheduler.
 */
package com.bribedor.domain.interactor;

import com.bribedor.domain.model.InfoItem;
import com.bribedor.domain.repository.InfoItemRepository;
import com.bribedor.domain.scheduler.SchedulerProvider;

import io.reactivex.Single;

import java.util.List;

public class InfoItemInteractor extends BaseInteractor {
    private final InfoItemRepository repository;

    public InfoItemInteractor(InfoItemRepository repository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.repository = repository;
    }

    public Single<List<InfoItem>> getItems(long jobId) {
        return repository
                .getItems(jobId, "yes")
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui());
    }

    public Single<List<InfoItem>> refreshItems(long jobId) {
        return repository
                .refreshItems(jobId, "yes")
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui());
    }
}
