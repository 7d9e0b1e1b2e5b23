/*
 * Declares reactive local storage for one entity type: lookups by id, plus queries, writes and
 * deletes driven by a Specification, with writes reporting only completion or error.
 */
package com.bribedor.data;

import com.bribedor.data.shared.specification.Specification;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Represents interface for local data source (local repository).
 */

public interface LocalDataSource<T> {
    Single<T> get(long id);

    Observable<List<T>> query(Specification specification);

    Completable insertOrUpdate(T entity);

    Completable insertOrUpdate(Specification specification);

    Completable delete(T entity);

    Completable delete(Specification specification);
}
