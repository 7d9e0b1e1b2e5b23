/*
 * Builds the before/after photo stack by hand. The view-model factory gets a repository, local
 * file storage and the event bus, and the repository pairs a SQLite local source with a Retrofit
 * remote source plus a network-state provider. Shared pieces (the database, the API client, the
 * event bus and the network-state provider) come from Injection. Mappers, data sources and the
 * repository are created anew on every call.
 */
package com.app.bribedor.framework.beforeafter;

import android.content.Context;

import com.app.bribedor.Injection;
import com.app.bribedor.framework.beforeafter.network.BeforeAfterPhotoEntityMapper;
import com.app.bribedor.framework.beforeafter.network.BeforeAfterPhotoRetrofitDataSource;
import com.app.bribedor.framework.beforeafter.persistence.BeforeAfterContentValuesMapper;
import com.app.bribedor.framework.beforeafter.persistence.BeforeAfterCursorMapper;
import com.app.bribedor.framework.beforeafter.persistence.BeforeAfterPhotoSQLiteDataSource;
import com.app.bribedor.framework.shared.persistence.LocalFileStorage;
import com.app.bribedor.presentation.beforeafter.viewmodel.BeforeAfterPhotoViewModelFactory;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.beforeafter.BeforeAfterPhotoRepository;
import com.bribedor.data.beforeafter.BeforeAfterPhotoRepositoryImpl;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

public class BeforeAfterInjection {
    private BeforeAfterInjection() {
        // Hide the default constructor
    }

    public static BeforeAfterPhotoViewModelFactory provideBeforeAfterViewModelFactory(
            Context context) {
        // Each call builds a new repository and file storage, so factories created by separate
        // calls do not share those instances.
        return new BeforeAfterPhotoViewModelFactory(provideBeforeAfterPhotoRepository(context),
                new LocalFileStorage(context), Injection.provideEventBus());
    }

    public static BeforeAfterPhotoRepository provideBeforeAfterPhotoRepository(Context context) {
        // The context is used here only to get the network-state provider; both data sources are
        // built without it.
        return new BeforeAfterPhotoRepositoryImpl(getBeforeAfterSQLiteDataSource(),
                getBeforeAfterRetrofitDataSource(), Injection.getNetworkStateProvider(context));
    }

    /**
     * @return Returns a SQLite implementation of the local DataSource for BeforeAfterPhotos
     */
    private static LocalDataSource<BeforeAfterPhoto> getBeforeAfterSQLiteDataSource() {
        return new BeforeAfterPhotoSQLiteDataSource(Injection.getSqLiteDatabase(),
                new BeforeAfterCursorMapper(), new BeforeAfterContentValuesMapper());
    }

    /**
     * @return Returns a Retrofit implementation of the remote DataSource for BeforeAfterPhotos
     */
    private static RemoteDataSource<BeforeAfterPhoto> getBeforeAfterRetrofitDataSource() {
        // The entity mapper given here turns every API response into the domain BeforeAfterPhoto.
        return new BeforeAfterPhotoRetrofitDataSource(Injection.getBribedorApi(),
                new BeforeAfterPhotoEntityMapper());
    }
}
