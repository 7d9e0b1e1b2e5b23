/*
 * Builds the property screen's dependencies by hand: a view-model factory wired with a new
 * property repository, repositories from the other injection classes, file storage and the event
 * bus. The property repository combines a SQLite-backed local source, an HTTP-backed remote source
 * with an entity mapper, and a network state provider. Each call creates new mappers, data sources
 * and a new repository; the database, API client, network state provider and event bus come from
 * Injection's getters. No state is kept here, and the private constructor prevents instantiation.
 */
package com.app.bribedor.framework.property;

import android.content.Context;

import com.app.bribedor.Injection;
import com.app.bribedor.framework.customer.CustomerInjection;
import com.app.bribedor.framework.measurement.MeasurementInjection;
import com.app.bribedor.framework.note.NoteInjection;
import com.app.bribedor.framework.photo.PhotoInjection;
import com.app.bribedor.framework.property.network.PropertyEntityMapper;
import com.app.bribedor.framework.property.network.PropertyRetrofitDataSource;
import com.app.bribedor.framework.property.persistence.PropertyContentValuesMapper;
import com.app.bribedor.framework.property.persistence.PropertyCursorMapper;
import com.app.bribedor.framework.property.persistence.PropertySQLDataSource;
import com.app.bribedor.framework.shared.persistence.LocalFileStorage;
import com.app.bribedor.presentation.property.viewmodel.PropertyViewModelFactory;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.property.PropertyRepositoryImpl;
import com.bribedor.domain.property.Property;

public final class PropertyInjection {

    /**
     * Each call builds a new property repository through provideRepository, while the customer,
     * measurement, photo and note repositories come from their own injection classes; only
     * LocalFileStorage is created here from the given context.
     */
    public static PropertyViewModelFactory provideViewModelFactory(Context context) {
        return new PropertyViewModelFactory(
                provideRepository(context),
                CustomerInjection.getCustomerRepository(context),
                MeasurementInjection.getMeasurementRepository(context),
                PhotoInjection.providePhotoRepository(context),
                NoteInjection.getNoteRepository(context),
                new LocalFileStorage(context),
                Injection.provideEventBus());
    }

    /**
     * The local and remote sources need no context; only the network state provider receives it.
     */
    public static PropertyRepository provideRepository(Context context) {
        return new PropertyRepositoryImpl(
                provideLocalDataSource(),
                provideRemoteDataSource(),
                Injection.getNetworkStateProvider(context));
    }

    private static LocalDataSource<Property> provideLocalDataSource() {
        return new PropertySQLDataSource(
                Injection.getSqLiteDatabase(),
                new PropertyCursorMapper(),
                new PropertyContentValuesMapper());
    }

    private static RemoteDataSource<Property> provideRemoteDataSource() {
        return new PropertyRetrofitDataSource(
                Injection.getBribedorApi(),
                new PropertyEntityMapper());
    }

    private PropertyInjection() {
    }
}
