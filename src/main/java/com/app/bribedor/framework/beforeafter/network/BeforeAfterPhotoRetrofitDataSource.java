/*
 * Fetches, creates and updates before/after photos over BribedorApi and returns RxJava streams of
 * domain objects. The operations that take a specification use it to decide what to send: query
 * and post pass its key-value map, and put also takes the target id from the photo it carries.
 * They check the specification's concrete type first and throw at call time, before any request is
 * made, when it does not match.
 */
package com.app.bribedor.framework.beforeafter.network;

import com.app.bribedor.framework.beforeafter.BeforeAfterPhotoEntity;
import com.app.bribedor.framework.shared.network.PaginationMapSpecification;
import com.app.bribedor.framework.shared.network.BribedorApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.beforeafter.PostBeforeAfterPhotoSpecification;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Remote source backed by BribedorApi; every entity returned goes through the injected mapper
 * before it reaches callers.
 */
public class BeforeAfterPhotoRetrofitDataSource implements RemoteDataSource<BeforeAfterPhoto> {
    private BribedorApi bribedorApi;
    private Mapper<BeforeAfterPhotoEntity, BeforeAfterPhoto> mapper;

    public BeforeAfterPhotoRetrofitDataSource(BribedorApi bribedorApi, Mapper<BeforeAfterPhotoEntity, BeforeAfterPhoto> mapper) {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    /**
     * @param id The id of the photo
     * @return Single emitting the mapped BeforeAfterPhoto
     */

    @Override
    public Single<BeforeAfterPhoto> get(long id) {
        // Mapping inside Single.fromCallable means an exception from the mapper reaches
        // subscribers as onError rather than escaping the operator.
        return bribedorApi.getBeforeAfterPhoto(id)
                .flatMap(beforeAfterPhotoEntity -> Single.fromCallable(() -> mapper.map(beforeAfterPhotoEntity)));
    }

    /**
     * @param specification The specification pulled from a map of data
     * @return Returns an Observable list of BeforeAfterPhoto
     */
    @Override
    public Observable<List<BeforeAfterPhoto>> query(Specification specification) {
        // Only a PaginationMapSpecification is accepted here; its map is passed to
        // getBeforeAfterPhotos.
        if(!(specification instanceof PaginationMapSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }
        MapSpecification mapSpecification = (MapSpecification) specification;
        // The response is flattened, each entity is mapped, and all emitted entities are collected
        // into one list once the source completes; an empty response yields an empty list. This
        // chain is subscribed on the io scheduler, unlike get, post and put, which run wherever
        // the caller subscribes.
        return bribedorApi.getBeforeAfterPhotos(mapSpecification.toMap())
                .flatMap(Observable::fromIterable)
                // Maps and returns a List of BeforeAfterPhoto
                .map(entity -> mapper.map(entity))
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io());
    }


    @Override
    public Single<BeforeAfterPhoto> post(Specification specification) {
        // post accepts any MapSpecification, a wider check than query or put use.
        if(!(specification instanceof MapSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }
        MapSpecification mapSpecification = (MapSpecification) specification;
        return bribedorApi.postBeforeAfterPhoto(mapSpecification.toMap())
                .flatMap(beforeAfterPhotoEntity -> Single.fromCallable(() -> mapper.map(beforeAfterPhotoEntity)));
    }

    @Override
    public Single<BeforeAfterPhoto> put(Specification specification) {
        if(!(specification instanceof PostBeforeAfterPhotoSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }
        PostBeforeAfterPhotoSpecification postBeforeAfterPhotoSpecification =
                (PostBeforeAfterPhotoSpecification) specification;

        BeforeAfterPhoto photoToPut = postBeforeAfterPhotoSpecification.getPhoto();
        // The carried photo's id selects the record to update, while the specification's map is
        // sent alongside it.
        return bribedorApi.putBeforeAfterPhoto(photoToPut.getId(), postBeforeAfterPhotoSpecification.toMap())
                .flatMap(beforeAfterPhotoEntity -> Single.fromCallable(() -> mapper.map(beforeAfterPhotoEntity)));
    }

    @Override
    public Completable delete(long objectId) {
        throw new RuntimeException("Not implemented yet");
    }
}
