/*
 * Builds a HistoryItemRepository backed only by a Retrofit remote data source, which uses the API
 * from Injection and a new HistoryItemEntityMapper. Each call creates new instances, and the
 * private constructor keeps the class static-only.
 */
package com.app.bribedor.framework.sync;

import com.app.bribedor.Injection;
import com.bribedor.data.sync.HistoryItemRepository;
import com.bribedor.data.sync.HistoryItemRepositoryImpl;

public final class HistoryItemInjection {

    public static HistoryItemRepository provideHistoryItemRepository() {
        HistoryItemRetrofitDataSource historyItemRetrofitDataSource = new HistoryItemRetrofitDataSource(
                Injection.getBribedorApi(),
                new HistoryItemEntityMapper()
        );

        return new HistoryItemRepositoryImpl(historyItemRetrofitDataSource);
    }

    private HistoryItemInjection() {}
}
