/*
 * Fetches lists of history items matching a specification, emitted through an RxJava Observable.
 */
package com.bribedor.data.sync;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.sync.HistoryItem;

import io.reactivex.Observable;

import java.util.List;

public interface HistoryItemRepository {
    Observable<List<HistoryItem>> query(Specification specification);
}
