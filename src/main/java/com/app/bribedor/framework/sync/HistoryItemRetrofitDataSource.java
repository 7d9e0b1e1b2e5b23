/*
 * Remote data source for history items, served by the API's deleted-objects endpoint. query
 * accepts only a MapSpecification: it sends that map as request parameters, flattens the returned
 * list, maps each entity to a HistoryItem and gathers the results back into one list. get, post,
 * put and delete all throw a RuntimeException when called.
 */
package com.app.bribedor.framework.sync;

import com.app.bribedor.framework.shared.network.BribedorApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.sync.HistoryItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class HistoryItemRetrofitDataSource implements RemoteDataSource<HistoryItem> {

    private BribedorApi bribedorApi;
    private Mapper<HistoryItemEntity, HistoryItem> mapper;

    public HistoryItemRetrofitDataSource(BribedorApi bribedorApi,
                                         Mapper<HistoryItemEntity, HistoryItem> mapper) {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    @Override
    public Single<HistoryItem> get(long id) {
        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Observable<List<HistoryItem>> query(Specification specification) {
        // Any other Specification type throws when query is called, not through the returned
        // Observable.
        if (specification instanceof MapSpecification) {
            MapSpecification mapSpecification = (MapSpecification) specification;
            // toList emits only after getDeletedObjects completes, so subscribers receive one list
            // of all mapped items. An empty response yields an empty list.
            return bribedorApi.getDeletedObjects(mapSpecification.toMap())
                    .flatMap(Observable::fromIterable)
                    .map(entity -> mapper.map(entity))
                    .toList()
                    .toObservable();
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Single<HistoryItem> post(Specification specification) {
        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Single<HistoryItem> put(Specification specification) {
        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Completable delete(long id) {
        throw new RuntimeException("Not implemented yet");
    }
}
