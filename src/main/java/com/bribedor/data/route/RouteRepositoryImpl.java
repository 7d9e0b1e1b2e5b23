/*
 * Backs route storage with local and remote data sources supplied at construction. Local get,
 * query, insert-or-update and delete pass through to the local source, and queryRemote passes
 * through to the remote one.
 */
package com.bribedor.data.route;

import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.route.Route;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

@SuppressWarnings("unused")
public class RouteRepositoryImpl implements RouteRepository {

    /**
     * Collaborators are assigned only in the constructor with no null checks, so a null source
     * fails only when a method first uses it.
     */
    private LocalDataSource<Route> localDataSource;
    private RemoteDataSource<Route> remoteDataSource;
    private NetworkStateProvider networkStateProvider;

    public RouteRepositoryImpl(LocalDataSource<Route> localDataSource,
                               RemoteDataSource<Route> remoteDataSource,
                               NetworkStateProvider networkStateProvider) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.networkStateProvider = networkStateProvider;
    }

    @Override
    public Single<Route> getLocal(long id) {
        // Emits the route stored locally under the given id, exactly as the local source's get
        // produces it.
        return localDataSource.get(id);
    }

    @Override
    public Observable<List<Route>> queryLocal(Specification specification) {
        return localDataSource.query(specification);
    }

    @Override
    public Observable<List<Route>> queryRemote(Specification specification) {
        // Remote results are returned as they arrive and are not written to local storage here.
        return remoteDataSource.query(specification);
    }

    @Override
    public Completable insertOrUpdate(Route route) {
        // Takes a whole Route, unlike the Specification overload below, which leaves the meaning
        // of its criteria to the local source.
        return localDataSource.insertOrUpdate(route);
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        return localDataSource.insertOrUpdate(specification);
    }

    @Override
    public Completable post(Specification specification) {
        //TODO implement
        return null;
    }

    @Override
    public Completable put(Specification specification) {
        //TODO implement
        return null;
    }

    @Override
    public Completable deleteLocal(Specification specification) {
        return localDataSource.delete(specification);
    }
}
