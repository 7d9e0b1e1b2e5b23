/*
 * Supplies a job's info items as single-result RxJava streams, with separate get and refresh calls
 * that share one signature.
 */
package com.bribedor.domain.repository;

import com.bribedor.domain.model.InfoItem;

import io.reactivex.Single;

import java.util.List;

public interface InfoItemRepository {
    Single<List<InfoItem>> getItems(long jobId, String useCash);
    Single<List<InfoItem>> refreshItems(long jobId, String useCash);
}
