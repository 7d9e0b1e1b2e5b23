/*
 * Backs route item storage with a local and a remote data source given to the constructor. Reads
 * by id or specification, inserts, updates and deletes all delegate to the local source, and
 * queryRemote delegates to the remote one.
 */
package com.bribedor.data.route;

import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.route.RouteItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

@SuppressWarnings("unused")
public class RouteItemRepositoryImpl implements RouteItemRepository {

    /**
     * All three collaborators are set once in the constructor, and no method here reassigns them.
     */
    private LocalDataSource<RouteItem> localDataSource;
    private RemoteDataSource<RouteItem> remoteDataSource;
    private NetworkStateProvider networkStateProvider;

    public RouteItemRepositoryImpl(LocalDataSource<RouteItem> localDataSource,
                                  RemoteDataSource<RouteItem> remoteDataSource,
                                  NetworkStateProvider networkStateProvider) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.networkStateProvider = networkStateProvider;
    }

    @Override
    public Single<RouteItem> getLocal(long id) {
        return localDataSource.get(id);
    }

    @Override
    public Observable<List<RouteItem>> queryLocal(Specification specification) {
        return localDataSource.query(specification);
    }

    @Override
    public Observable<List<RouteItem>> queryRemote(Specification specification) {
        // Remote results are not stored locally here, so a caller that wants a local copy must
        // pass them to insertOrUpdate itself.
        return remoteDataSource.query(specification);
    }

    @Override
    public Completable insertOrUpdate(RouteItem routeItem) {
        // Java picks between the two insertOrUpdate overloads by the argument's static type, so a
        // RouteItem lands here and a Specification lands in the next overload.
        return localDataSource.insertOrUpdate(routeItem);
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        return localDataSource.insertOrUpdate(specification);
    }

    @Override
    public Completable post(Specification specification) {
        //TODO implement this method
        return null;
    }

    @Override
    public Completable put(Specification specification) {
        //TODO implement this method
        return null;
    }

    @Override
    public Completable deleteLocal(Specification specification) {
        // Deletion here touches only local storage.
        return localDataSource.delete(specification);
    }
}
