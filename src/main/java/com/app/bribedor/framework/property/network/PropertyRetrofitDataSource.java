/*
 * Serves remote property operations by turning specifications into API calls and mapping each
 * returned entity to a domain Property with the injected mapper. query accepts only a pagination
 * map specification, while post and put accept only the post-property specification. Any other
 * specification type throws when the method is called, not inside the returned stream. Mapping
 * happens inside the stream, so a mapper failure arrives as a stream error.
 */
package com.app.bribedor.framework.property.network;

import com.app.bribedor.framework.property.PropertyEntity;
import com.app.bribedor.framework.shared.network.PaginationMapSpecification;
import com.app.bribedor.framework.shared.network.BribedorApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.property.PostPropertyMapSpecification;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.property.Property;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Remote source backed by the Bribedor API. Paged queries, post and put are handled here.
 */
public class PropertyRetrofitDataSource implements RemoteDataSource<Property> {

    private BribedorApi bribedorApi;
    private Mapper<PropertyEntity, Property> mapper;

    public PropertyRetrofitDataSource(BribedorApi bribedorApi,
                                      Mapper<PropertyEntity, Property> mapper) {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    @Override
    public Observable<List<Property>> query(Specification specification) {
        // The specification's map becomes the request parameters. Each emitted page is flattened,
        // each entity is mapped, and toList waits for completion before emitting one combined
        // list, so a page of three entities yields one emission of three Property objects.
        // subscribeOn runs the request on the io scheduler.
        if (specification instanceof PaginationMapSpecification) {
            return bribedorApi.getProperties(((MapSpecification) specification).toMap())
                    .flatMap(Observable::fromIterable)
                    .map(entity -> mapper.map(entity))
                    .toList()
                    .toObservable().subscribeOn(Schedulers.io());
        }

        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Single<Property> get(long id) {
        return null;
    }

    @Override
    public Single<Property> post(Specification specification) {
        if (specification instanceof PostPropertyMapSpecification) {
            // The mapper runs inside fromCallable, so a mapping failure becomes an error on the
            // returned Single. No scheduler is set here, unlike in query.
            return bribedorApi.postProperty(((PostPropertyMapSpecification) specification).toMap())
                    .flatMap(item -> Single.fromCallable(() -> mapper.map(item)));
        }

        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Single<Property> put(Specification specification) {
        if (specification instanceof PostPropertyMapSpecification) {
            PostPropertyMapSpecification specificationCommand = (PostPropertyMapSpecification) specification;
            // Reuses the same specification type as post: the target id comes from the wrapped
            // property and the body comes from the specification's map.
            return bribedorApi.putProperty(specificationCommand.getProperty().getId(), specificationCommand.toMap())
                    .flatMap(item -> Single.fromCallable(() -> mapper.map(item)));
        }

        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Completable delete(long id) {
        return null;
    }
}
