/*
 * Contract for measurement storage. It offers local get, query, insert or update (by object or by
 * specification) and delete. It also offers a remote query and two server writes, post and put,
 * each given as a specification.
 */
package com.bribedor.data.measurement;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.measurement.Measurement;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface MeasurementRepository {
    Single<Measurement> getLocal(long measurementId);

    Observable<List<Measurement>> queryLocal(Specification specification);

    Observable<List<Measurement>> queryRemote(Specification specification);

    Completable insertOrUpdate(Measurement measurement);

    Completable insertOrUpdate(Specification specification);

    Completable post(Specification specification);

    Completable deleteLocal(Specification specification);

    Completable put(Specification specification);
}
