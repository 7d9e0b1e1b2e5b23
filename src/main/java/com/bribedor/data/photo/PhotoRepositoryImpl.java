/*
 * Routes photo operations to a local and a remote data source. Lookups, queries, plain inserts and
 * local deletes go to one source directly. deleteRemote, post and put each chain a server call
 * with a local write, and the local step runs only after the server step succeeds.
 */
package com.bribedor.data.photo;

import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.photo.Photo;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class PhotoRepositoryImpl implements PhotoRepository {
  private LocalDataSource<Photo> localDataSource;
  private RemoteDataSource<Photo> remoteDataSource;
  private NetworkStateProvider networkStateProvider;

  public PhotoRepositoryImpl(LocalDataSource<Photo> localDataSource,
                             RemoteDataSource<Photo> remoteDataSource,
                             NetworkStateProvider networkStateProvider) {
    this.localDataSource = localDataSource;
    this.remoteDataSource = remoteDataSource;
    this.networkStateProvider = networkStateProvider;
  }

  @Override public Single<Photo> getLocal(long localId) {
    // Reads from the local store only, by local id.
    return localDataSource.get(localId);
  }

  @Override public Observable<List<Photo>> queryLocal(Specification specification) {
    return localDataSource.query(specification);
  }

  @Override public Observable<List<Photo>> queryRemote(Specification specification) {
    return remoteDataSource.query(specification);
  }

  @Override public Completable insertOrUpdate(Photo photo) {
    return localDataSource.insertOrUpdate(photo);
  }

  @Override public Completable insertOrUpdate(Specification specification) {
    return localDataSource.insertOrUpdate(specification);
  }

  @Override public Completable deleteRemote(Photo photo) {
    // The photo's id is sent to the server, then reused in an ObjectByIdSpecification to delete
    // locally. concatWith starts the local delete only after the server delete completes, so a
    // server failure leaves the local photo.
    return remoteDataSource.delete(photo.getId())
        .concatWith(localDataSource.delete(new ObjectByIdSpecification(photo.getId())));
  }

  @Override public Completable deleteLocal(Photo photo) {
    return localDataSource.delete(photo);

  }

  @Override public Completable deleteLocal(Specification specification) {
    return localDataSource.delete(specification);
  }

  @Override public Completable post(Specification specification) {
    if (specification instanceof PostPhotoSpecification) {
      final PostPhotoSpecification postSpecification = (PostPhotoSpecification) specification;

      // The returned server photo is stored through UpdatePhotoByLocalIdSpecification, keyed by
      // the posted photo's id. Unlike the note flow, no field is copied from the local photo
      // first.
      return remoteDataSource.post(specification).flatMapCompletable(photo -> {
        final Photo localPhoto = postSpecification.getPhoto();
        return insertOrUpdate(new UpdatePhotoByLocalIdSpecification(localPhoto.getId(), photo));
      });
    } else {
      throw new RuntimeException("Not implemented yet");
    }
  }

  @Override public Completable put(Specification specification) {
    // Whatever photo the server returns from the put is written locally with
    // insertOrUpdate(Photo).
    return remoteDataSource.put(specification).flatMapCompletable(this::insertOrUpdate);
  }

  @Override public Completable deleteRealTime(Photo photo) {
    return null;
  }

  @Override public Completable updateRealTime(Photo photo) {
    return null;
  }
}
