/*
 * Combines a local and a remote data source for before/after photos. Reads, inserts and deletes go
 * straight to the chosen source. Post and put first send a PostBeforeAfterPhotoSpecification to
 * the server and then write the photo the server returns into local storage, so local state
 * changes only after the server call succeeds. Any other Specification type makes post and put
 * throw.
 */
package com.bribedor.data.beforeafter;

import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class BeforeAfterPhotoRepositoryImpl implements BeforeAfterPhotoRepository {
    private LocalDataSource<BeforeAfterPhoto> localDataSource;
    private RemoteDataSource<BeforeAfterPhoto> remoteDataSource;
    private NetworkStateProvider networkStateProvider;

    public BeforeAfterPhotoRepositoryImpl(
            LocalDataSource<BeforeAfterPhoto> localDataSource,
            RemoteDataSource<BeforeAfterPhoto> remoteDataSource,
            NetworkStateProvider networkStateProvider) {

        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.networkStateProvider = networkStateProvider;
    }

    @Override
    public Single<BeforeAfterPhoto> getLocal(long id) {
        return localDataSource.get(id);
    }

    @Override
    public Single<BeforeAfterPhoto> getRemote(long id) {
        return remoteDataSource.get(id);
    }

    @Override
    public Observable<List<BeforeAfterPhoto>> queryLocal(Specification specification) {
        return localDataSource.query(specification);
    }

    @Override
    public Observable<List<BeforeAfterPhoto>> queryRemote(Specification specification) {
        return remoteDataSource.query(specification);
    }

    @Override
    public Completable insertOrUpdate(BeforeAfterPhoto entity) {
        return localDataSource.insertOrUpdate(entity);
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        return localDataSource.insertOrUpdate(specification);
    }

    @Override
    public Completable delete(BeforeAfterPhoto entity) {
        return localDataSource.delete(entity);
    }

    @Override
    public Completable deleteLocal(Specification specification) {
        return localDataSource.delete(specification);
    }

    @Override
    public Completable post(Specification specification) {
        // The check throws as soon as post is called, not when the returned Completable is
        // subscribed, so callers get a thrown exception rather than an onError.
        if (!(specification instanceof PostBeforeAfterPhotoSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }

        PostBeforeAfterPhotoSpecification postSpecification = (PostBeforeAfterPhotoSpecification) specification;

        // Replace the locally stored photo with the server's copy
        return remoteDataSource
                .post(postSpecification)
                .flatMapCompletable(serverPhoto -> {
                    // The id comes from the photo that was sent, not from serverPhoto, so it
                    // locates the local row for that photo; the update specification then carries
                    // the server's photo to store in its place.
                    BeforeAfterPhoto localPhoto =
                            postSpecification.getPhoto();

                    // This calls the class's own insertOrUpdate(Specification), which hands the
                    // specification to the local data source.
                    return insertOrUpdate(
                            new UpdateBeforeAfterPhotoByLocalIdSpecification(localPhoto.getId(), serverPhoto));
                });
    }

    @Override
    public Completable put(Specification specification) {
        if (!(specification instanceof PostBeforeAfterPhotoSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }

        PostBeforeAfterPhotoSpecification putSpecification = (PostBeforeAfterPhotoSpecification) specification;

        // Put accepts the same specification type as post. The photo returned by the server is
        // stored through insertOrUpdate(entity), and an error from the remote call skips the local
        // write.
        return remoteDataSource.put(putSpecification).flatMapCompletable(this::insertOrUpdate);
    }
}
