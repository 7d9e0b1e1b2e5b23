/*
 * Serves info items cache-first: the cache is read for an id and filter, and only an empty result
 * leads to a server fetch whose items are cached before being returned. refreshItems clears the
 * id's cached items and repeats that lookup. Server-bound paths fail with NoInternetException when
 * offline.
 */
package com.bribedor.data.repository;

import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.datasource.local.InfoItemCache;
import com.bribedor.data.datasource.network.Backend;
import com.bribedor.domain.exception.NoInternetException;
import com.bribedor.domain.model.InfoItem;
import com.bribedor.domain.repository.InfoItemRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class InfoItemRepositoryImpl implements InfoItemRepository {

    private final Backend backend;
    private final InfoItemCache cache;
    private final NetworkStateProvider networkStateProvider;

    public InfoItemRepositoryImpl(Backend backend,
                                  InfoItemCache cache,
                                  NetworkStateProvider networkStateProvider) {
        this.backend = backend;
        this.cache = cache;
        this.networkStateProvider = networkStateProvider;
    }

    @Override
    public Single<List<InfoItem>> getItems(long id, String filter) {
        return cache.getItems(id, filter)
                .flatMap(items -> items.isEmpty() ? loadItemsFromServer(id, filter) : Single.just(items));
    }

    @Override
    public Single<List<InfoItem>> refreshItems(long id, String filter) {
        // The connection is checked before the cache is cleared, so an offline refresh leaves
        // cached items intact, and the check runs when refreshItems is called rather than on
        // subscription.
        if (networkStateProvider.isConnected()) {
            return cache.clear(id)
                    .andThen(getItems(id, filter));
        } else {
            return Single.error(new NoInternetException());
        }
    }

    private Single<List<InfoItem>> loadItemsFromServer(long id, String filter) {
        if (networkStateProvider.isConnected()) {
            return backend.getItems(id, filter)
                    .flatMap(items -> cacheItems(id, items));
        } else {
            return Single.error(new NoInternetException());
        }
    }

    private Single<List<InfoItem>> cacheItems(long id, List<InfoItem> items) {
        // Items are stored under the id only, without the filter. The list is emitted after every
        // insert completes, and any failed insert fails the Single.
        return Observable.fromIterable(items)
                .flatMapCompletable(item -> cache.insert(id, item))
                .andThen(Single.just(items));
    }
}
