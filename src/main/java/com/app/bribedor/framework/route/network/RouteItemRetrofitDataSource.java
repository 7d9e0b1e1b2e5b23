/*
 * Remote source for route items. query sends the specification's map as request parameters to
 * getRouteItems, splits the returned list into single entities, maps each to a RouteItem and
 * gathers them back into one list. The whole chain is subscribed on the RxJava io scheduler, so
 * the request runs off the caller's thread.
 */
package com.app.bribedor.framework.route.network;

import com.app.bribedor.framework.route.RouteItemEntity;
import com.app.bribedor.framework.shared.network.BribedorApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.route.RouteItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RouteItemRetrofitDataSource implements RemoteDataSource<RouteItem> {

    private BribedorApi bribedorApi;
    private Mapper<RouteItemEntity, RouteItem> mapper;

    public RouteItemRetrofitDataSource(BribedorApi bribedorApi,
                                       Mapper<RouteItemEntity, RouteItem> mapper) {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    @Override
    public Observable<List<RouteItem>> query(Specification specification) {
        // Callers must pass a MapSpecification, because its toMap supplies the request parameters.
        if (!(specification instanceof MapSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }
        // fromIterable then toList turns one response list into one mapped list, so an empty
        // response yields an empty list. toList emits only after the upstream completes.
        return bribedorApi.getRouteItems(((MapSpecification) specification).toMap())
                .flatMap(Observable::fromIterable)
                .map(mapper::map)
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<RouteItem> get(long id) {
        return null;
    }

    @Override
    public Completable delete(long id) {
        return null;
    }

    @Override
    public Single<RouteItem> post(Specification specification) {
        return null;
    }

    @Override
    public Single<RouteItem> put(Specification specification) {
        return null;
    }

}
