/*
 * Routes property operations between a local and a remote data source. Local reads and writes go
 * straight to the local source and remote queries go to the remote one. post, put and deleteRemote
 * call the server first and touch local storage only after that call succeeds.
 */
package com.bribedor.data.property;

import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.property.Property;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

@SuppressWarnings("unused")
public class PropertyRepositoryImpl implements PropertyRepository {

    private LocalDataSource<Property> localDataSource;
    private RemoteDataSource<Property> remoteDataSource;
    private NetworkStateProvider networkStateProvider;

    public PropertyRepositoryImpl(LocalDataSource<Property> localDataSource,
                                  RemoteDataSource<Property> remoteDataSource,
                                  NetworkStateProvider networkStateProvider) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.networkStateProvider = networkStateProvider;
    }

    @Override
    public Single<Property> getLocal(long id) {
        return localDataSource.get(id);
    }

    @Override
    public Observable<List<Property>> queryLocal(Specification specification) {
        return localDataSource.query(specification);
    }

    @Override
    public Observable<List<Property>> queryRemote(Specification specification) {
        return remoteDataSource.query(specification);
    }

    @Override
    public Completable insertOrUpdate(Property property) {
        return localDataSource.insertOrUpdate(property);
    }

    @Override
    public Completable insertOrUpdate(Specification specification) {
        return localDataSource.insertOrUpdate(specification);
    }

    @Override
    public Single<Property> post(Specification specification) {
        // Only PostPropertyMapSpecification is handled, and any other type, null included, throws
        // here when post is called rather than signalling an error on the returned Single.
        if (!(specification instanceof PostPropertyMapSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }
        PostPropertyMapSpecification propertySpecification = (PostPropertyMapSpecification) specification;
        return remoteDataSource.post(propertySpecification)
                .flatMap(property -> savePropertyInLocal(property, propertySpecification.getProperty().getId()));
    }

    /**
     * Emits the server's property only once the local write completes, and a failed write fails
     * the Single instead.
     */
    private Single<Property> savePropertyInLocal(Property property, long localId) {
        return insertOrUpdate(new UpdatePropertyByLocalIdSpecification(localId, property))
                .toSingle(() -> property);
    }

    @Override
    public Completable put(Specification specification) {
        // Each item the remote put emits is stored locally through the Property overload of
        // insertOrUpdate, and the Completable completes after every save has.
        return remoteDataSource.put(specification)
                .flatMapCompletable(this::insertOrUpdate);
    }

    @Override
    public Completable deleteLocal(Specification specification) {
        return localDataSource.delete(specification);
    }

    @Override
    public Completable deleteRemote(Property property) {
        // localDataSource.delete is called while the chain is built, but its Completable is
        // subscribed only after the server delete completes, so a server error leaves local data
        // in place.
        return remoteDataSource.delete(property.getId())
                .andThen(localDataSource.delete(property));
    }
}
