/*
 * Local store of info items kept per appointment: read them by appointment id and label, add one,
 * or clear all of them for an appointment.
 */
package com.bribedor.data.datasource.local;

import com.bribedor.domain.model.InfoItem;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface InfoItemCache {
    Single<List<InfoItem>> getItems(long appointmentId, String label);

    Completable insert(long appointmentId, InfoItem infoItem);

    Completable clear(long appointmentId);
}
