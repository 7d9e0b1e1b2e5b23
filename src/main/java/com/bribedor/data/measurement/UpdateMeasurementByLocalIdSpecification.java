/*
 * Pairs the local id of a measurement with the version the server returned. After a post, the
 * local store updates the record with that id to the server's data.
 */
package com.bribedor.data.measurement;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.measurement.Measurement;

public class UpdateMeasurementByLocalIdSpecification implements Specification{
    private long localId;
    private Measurement serverMeasurement;

    public UpdateMeasurementByLocalIdSpecification(long localId, Measurement measurement) {
        this.localId = localId;
        this.serverMeasurement = measurement;
    }

    public long getLocalId() {
        return localId;
    }

    public Measurement getServerMeasurement() {
        return serverMeasurement;
    }
}
