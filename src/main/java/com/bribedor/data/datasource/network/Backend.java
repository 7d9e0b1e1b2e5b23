/*
 * Remote source of info items, read by appointment id and label.
 */
package com.bribedor.data.datasource.network;

import com.bribedor.domain.model.InfoItem;

import io.reactivex.Single;

import java.util.List;

public interface Backend {
    Single<List<InfoItem>> getItems(long appointmentId, String label);
}
