/*
 * Declares the data operations for route items: local get by id and query by specification, remote
 * query, local insert-or-update by item or by specification, post and put by specification, and
 * local delete by specification.
 */
package com.bribedor.data.route;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.route.RouteItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

@SuppressWarnings("unused")
public interface RouteItemRepository {

    Single<RouteItem> getLocal(long id);

    Observable<List<RouteItem>> queryLocal(Specification specification);

    Observable<List<RouteItem>> queryRemote(Specification specification);

    Completable insertOrUpdate(RouteItem routeItem);

    Completable insertOrUpdate(Specification specification);

    Completable post(Specification specification);

    Completable put(Specification specification);

    Completable deleteLocal(Specification specification);
}
