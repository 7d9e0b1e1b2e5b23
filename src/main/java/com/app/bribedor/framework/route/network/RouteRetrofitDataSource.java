/*
 * Remote source for routes. query turns a pagination specification into request parameters for
 * getRoutes, maps each returned RouteEntity to a Route, and emits the results as one list. The
 * chain is subscribed on the RxJava io scheduler, so the network call stays off the subscribing
 * thread.
 */
package com.app.bribedor.framework.route.network;

import com.app.bribedor.framework.route.RouteEntity;
import com.app.bribedor.framework.shared.network.PaginationMapSpecification;
import com.app.bribedor.framework.shared.network.BribedorApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.route.Route;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RouteRetrofitDataSource implements RemoteDataSource<Route> {

    private BribedorApi bribedorApi;
    private Mapper<RouteEntity, Route> mapper;

    public RouteRetrofitDataSource(BribedorApi bribedorApi,
                                   Mapper<RouteEntity, Route> mapper) {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    @Override
    public Observable<List<Route>> query(Specification specification) {
        // Only a PaginationMapSpecification passes this check; its parameters are then read
        // through MapSpecification's toMap.
        if (!(specification instanceof PaginationMapSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }
        // Each entity is mapped one by one and regathered with toList, so the subscriber receives
        // a single list in response order.
        return bribedorApi.getRoutes(((MapSpecification) specification).toMap())
                .flatMap(Observable::fromIterable)
                .map(mapper::map)
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Route> get(long id) {
        return null;
    }

    @Override
    public Completable delete(long id) {
        return null;
    }

    @Override
    public Single<Route> post(Specification specification) {
        return null;
    }

    @Override
    public Single<Route> put(Specification specification) {
        return null;
    }

}
