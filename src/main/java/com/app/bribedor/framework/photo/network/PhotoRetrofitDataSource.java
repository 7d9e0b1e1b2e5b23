/*
 * Serves remote photo operations by branching on the specification's runtime type, calling the
 * matching BribedorApi endpoint and mapping each returned PhotoEntity to a Photo. Query accepts
 * only PaginationMapSpecification, and post and put accept only PostPhotoSpecification. Any other
 * type throws a RuntimeException right away, before a stream is built, so the error reaches the
 * caller directly rather than through onError.
 */
package com.app.bribedor.framework.photo.network;

import com.app.bribedor.framework.photo.PhotoEntity;
import com.app.bribedor.framework.shared.network.PaginationMapSpecification;
import com.app.bribedor.framework.shared.network.BribedorApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.photo.PostPhotoSpecification;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.photo.Photo;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Remote photo source backed by BribedorApi. Each PhotoEntity response is turned into a Photo
 * through the mapper.
 */
public class PhotoRetrofitDataSource implements RemoteDataSource<Photo> {

    private BribedorApi bribedorApi;
    private Mapper <PhotoEntity, Photo> mapper;

    public PhotoRetrofitDataSource(BribedorApi bribedorApi, Mapper<PhotoEntity, Photo> mapper) {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    @Override
    public Single<Photo> get(long id) {

        return null;
    }

    @Override
    public Observable<List<Photo>> query(Specification specification) {
        // The type check is on PaginationMapSpecification, but the cast is to MapSpecification
        // because only toMap() is needed to supply the request parameters.
        if (specification instanceof PaginationMapSpecification) {
            MapSpecification mapSpecification = (MapSpecification) specification;
            // The entities are flattened, mapped one at a time and then gathered by toList into a
            // single List<Photo>, emitted when the API stream completes. The request is subscribed
            // on the IO scheduler.
            return bribedorApi.getPhotos(mapSpecification.toMap())
                    .flatMap(Observable::fromIterable)
                    .map(entity -> mapper.map(entity))
                    .toList()
                    .toObservable()
                    .subscribeOn(Schedulers.io());

        } else
            throw new RuntimeException("Specification not implemented yet");
    }

    @Override
    public Single<Photo> post(Specification specification) {
        if (specification instanceof PostPhotoSpecification) {
            MapSpecification mapSpecification = (MapSpecification) specification;
            // Unlike query, no subscribeOn is applied here, so the thread the request runs on
            // depends on how the subscriber or the API call schedules it.
            return bribedorApi.postPhoto(mapSpecification.toMap())
                    .flatMap(photoEntity -> Single.fromCallable(() -> mapper.map(photoEntity)));
        } else
            throw new RuntimeException("Specification not implemented yet");
    }

    @Override
    public Single<Photo> put(Specification specification) {
        if (specification instanceof PostPhotoSpecification) {
            PostPhotoSpecification photoSpecification = (PostPhotoSpecification) specification;
            // The id of the photo inside the specification selects which server record is updated,
            // and toMap() supplies the fields that are sent.
            return bribedorApi.putPhoto(photoSpecification.getPhoto().getId(), photoSpecification.toMap())
                    .flatMap(photoEntity -> Single.fromCallable(() -> mapper.map(photoEntity)));
        } else
            throw new RuntimeException("Not implemented yet");
    }


    @Override
    public Completable delete(long objectId) {
        return bribedorApi.deletePhoto(objectId);
    }

}
