/*
 * Declares the data operations for routes: local get by id and query, remote query, local
 * insert-or-update by route or by specification, post and put by specification, and local delete
 * by specification.
 */
package com.bribedor.data.route;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.route.Route;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

@SuppressWarnings("unused")
public interface RouteRepository {

    Single<Route> getLocal(long id);

    Observable<List<Route>> queryLocal(Specification specification);

    Observable<List<Route>> queryRemote(Specification specification);

    Completable insertOrUpdate(Specification specification);

    Completable insertOrUpdate(Route route);

    Completable post(Specification specification);

    Completable put(Specification specification);

    Completable deleteLocal(Specification specification);
}
