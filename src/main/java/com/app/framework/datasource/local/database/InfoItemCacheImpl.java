package com.app.framework.datasource.local.database;

import com.bribedor.data.datasource.local.InfoItemCache;
import com.bribedor.domain.model.InfoItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * InfoItemCache over the Room table. The DAO calls run when the returned Single or Completable is
 * subscribed, on the subscriber's scheduler.
 */
public class InfoItemCacheImpl implements InfoItemCache {
  private final InfoItemDao infoItemDao;
  private final InfoItemLocalMapper mapper;

  public InfoItemCacheImpl(InfoItemDao infoItemDao, InfoItemLocalMapper mapper) {
    this.infoItemDao = infoItemDao;
    this.mapper = mapper;
  }

  /**
   * The label argument is the show_more filter the items were loaded with; insert does not get
   * it, so items are read by job id alone.
   */
  @Override
  public Single<List<InfoItem>> getItems(long appointmentId, String label) {
    return Single.fromCallable(() -> infoItemDao.getItems(appointmentId))
        .flatMapObservable(Observable::fromIterable)
        .map(mapper::map)
        .toList();
  }

  @Override
  public Completable insert(long appointmentId, InfoItem infoItem) {
    return Completable.fromAction(() -> infoItemDao.insert(mapper.toLocal(appointmentId, infoItem)));
  }

  @Override
  public Completable clear(long appointmentId) {
    return Completable.fromAction(() -> infoItemDao.clear(appointmentId));
  }
}
