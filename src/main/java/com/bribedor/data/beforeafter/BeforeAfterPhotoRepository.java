/*
 * Declares the photo repository that callers use. Reads come in Local and Remote variants so the
 * caller picks the source, insertOrUpdate and delete act on stored photos, and post and put send a
 * Specification to the server while exposing only completion or error.
 */
package com.bribedor.data.beforeafter;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface BeforeAfterPhotoRepository {
    Single<BeforeAfterPhoto> getLocal(long id);

    Single<BeforeAfterPhoto> getRemote(long id);

    Observable<List<BeforeAfterPhoto>> queryLocal(Specification specification);

    Observable<List<BeforeAfterPhoto>> queryRemote(Specification specification);

    Completable insertOrUpdate(BeforeAfterPhoto entity);

    Completable insertOrUpdate(Specification specification);

    Completable delete(BeforeAfterPhoto entity);

    Completable deleteLocal(Specification specification);

    Completable post(Specification specification);

    Completable put(Specification specification);
}
