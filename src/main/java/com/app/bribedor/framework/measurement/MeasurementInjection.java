/*
 * Assembles the measurement feature by hand with static factory methods. A view-model factory
 * receives a measurement repository, the property repository and the shared event bus; the
 * repository combines a SQLite-backed local source, a Retrofit-backed remote source and a
 * network-state provider. Every call builds fresh mappers, sources and a fresh repository, while
 * the database, API client, event bus and network provider are whatever Injection returns.
 */
package com.app.bribedor.framework.measurement;

import android.content.Context;

import com.app.bribedor.Injection;
import com.app.bribedor.framework.measurement.network.MeasurementEntityMapper;
import com.app.bribedor.framework.measurement.network.MeasurementRetrofitDataSource;
import com.app.bribedor.framework.measurement.persistence.MeasurementContentValuesMapper;
import com.app.bribedor.framework.measurement.persistence.MeasurementCursorMapper;
import com.app.bribedor.framework.measurement.persistence.MeasurementSQLDataSource;
import com.app.bribedor.framework.property.PropertyInjection;
import com.app.bribedor.presentation.measurement.viewmodel.MeasurementViewModelFactory;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.measurement.MeasurementRepository;
import com.bribedor.data.measurement.MeasurementRepositoryImpl;
import com.bribedor.domain.measurement.Measurement;

public class MeasurementInjection {

    public static MeasurementViewModelFactory provideViewModelFactory(Context context) {
        return new MeasurementViewModelFactory(
                getMeasurementRepository(context),
                PropertyInjection.provideRepository(context),
                Injection.provideEventBus());
    }

    public static MeasurementRepository getMeasurementRepository(Context context) {
        return new MeasurementRepositoryImpl(
                getMeasurementSQLiteDataSource(),
                getMeasurementRetrofitDataSource(),
                Injection.getNetworkStateProvider(context));
    }

    /**
     * The cursor mapper reads rows back into Measurement objects and the ContentValues mapper
     * writes them, so the two must agree on column names and encodings.
     */
    private static LocalDataSource<Measurement> getMeasurementSQLiteDataSource() {
        return new MeasurementSQLDataSource(
                Injection.getSqLiteDatabase(),
                new MeasurementCursorMapper(),
                new MeasurementContentValuesMapper());
    }

    /**
     * Entities returned by the API are turned into domain objects by the entity mapper.
     */
    private static RemoteDataSource<Measurement> getMeasurementRetrofitDataSource() {
        return new MeasurementRetrofitDataSource(
                Injection.getBribedorApi(),
                new MeasurementEntityMapper());
    }

    private MeasurementInjection() {
        //Private constructor won't allow to create any instances of this class
    }
}
