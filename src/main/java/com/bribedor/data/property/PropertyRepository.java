package com.bribedor.data.property;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.property.Property;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

@SuppressWarnings("unused")
public interface PropertyRepository {

    /**
     * Emits property from local storage.
     * @param id property id
     * @return property
     */
    Single<Property> getLocal(long id);

    /**
     * Reads from device storage only; never contacts the server.
     */
    Observable<List<Property>> queryLocal(Specification specification);

    /**
     * Reads from the server only; results are not stored locally by this call.
     */
    Observable<List<Property>> queryRemote(Specification specification);

    /**
     * Insert or update single property in database.
     * @param property property.
     * @return completable.
     */
    Completable insertOrUpdate(Property property);

    /**
     * Insert or update properties described by specification in database.
     * @param specification specification.
     * @return completable.
     */
    Completable insertOrUpdate(Specification specification);

    /**
     * Creates on the server, then writes the server's copy over the local row and emits it.
     */
    Single<Property> post(Specification specification);

    Completable put(Specification specification);

    Completable deleteLocal(Specification specification);

    /**
     * Deletes on the server first; the local copy is removed only after that succeeds.
     */
    Completable deleteRemote(Property property);
}
