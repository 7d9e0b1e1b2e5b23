/*
 * Declares photo storage operations across a local store and a remote server. Lookup by local id
 * returns a Single, queries return an Observable list, and writes and deletes return a
 * Completable. Separate methods distinguish local-only deletes from remote deletes, posts and
 * puts.
 */
package com.bribedor.data.photo;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.photo.Photo;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface PhotoRepository {
    Single<Photo> getLocal(long localId);

    Observable<List<Photo>> queryLocal(Specification specification);

    Observable<List<Photo>> queryRemote(Specification specification);

    Completable insertOrUpdate(Photo photo);

    Completable insertOrUpdate(Specification specification);

    Completable deleteRemote(Photo photo);

    Completable deleteLocal(Photo photo);

    Completable deleteLocal(Specification specification);

    Completable post(Specification specification);

    Completable put(Specification specification);

    Completable deleteRealTime(Photo photo);

    Completable updateRealTime(Photo photo);
}
