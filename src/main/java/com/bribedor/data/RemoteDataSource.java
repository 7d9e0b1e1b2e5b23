/*
 * Declares reactive server access for one entity type; post and put build their request from a
 * Specification and emit the server's resulting entity, while delete needs only an id.
 */
package com.bribedor.data;

import com.bribedor.data.shared.specification.Specification;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Represents interface for remote data source (remote repository).
 */

public interface RemoteDataSource<T> {
    Single<T> get(long id);

    Observable<List<T>> query(Specification specification);

    Single<T> post(Specification specification);

    Single<T> put(Specification specification);

    Completable delete(long id);
}
