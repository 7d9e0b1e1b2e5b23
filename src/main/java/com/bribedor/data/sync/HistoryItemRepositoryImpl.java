/*
 * Answers history queries by passing each specification straight to the remote data source and
 * returning its Observable unchanged. Nothing is cached locally, so every query goes to the remote
 * side.
 */
package com.bribedor.data.sync;

import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.sync.HistoryItem;

import io.reactivex.Observable;

import java.util.List;

public class HistoryItemRepositoryImpl implements HistoryItemRepository {
    private RemoteDataSource<HistoryItem> remoteDataSource;

    public HistoryItemRepositoryImpl(RemoteDataSource<HistoryItem> remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<List<HistoryItem>> query(Specification specification) {
        return remoteDataSource.query(specification);
    }
}
