/*
 * Fetches the info items of one activity from the Retrofit service and turns each response into a
 * domain InfoItem with the injected mapper.
 */
package com.app.framework.datasource.network;

import com.bribedor.data.datasource.network.Backend;
import com.bribedor.domain.model.InfoItem;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class BackendImpl implements Backend {
  private final InfoItemRetrofitService retrofitService;
  private final InfoItemResponseMapper mapper;

  @Inject
  public BackendImpl(InfoItemRetrofitService retrofitService,
      InfoItemResponseMapper mapper) {

    this.retrofitService = retrofitService;
    this.mapper = mapper;
  }

  @Override
  public Single<List<InfoItem>> getItems(long activityId, String showMore) {
    // Flattens the list, maps each response in order and collects the results again. An empty
    // response gives an empty list, and request errors pass through to the subscriber.
    return retrofitService.getInfoItems(activityId, showMore)
        .flatMapObservable(
        Observable::fromIterable)
        .map(mapper::map)
        .toList();
  }
}
