/*
 * Builds a photo repository by handing PhotoRepositoryImpl a SQLite-backed local source, a
 * BribedorApi-backed remote source and the network state provider for the given Context. Every
 * call creates new data sources and mappers, while the database handle and API client come from
 * Injection.
 */
package com.app.bribedor.framework.photo;

import android.content.Context;

import com.app.bribedor.Injection;
import com.app.bribedor.framework.photo.network.PhotoEntityMapper;
import com.app.bribedor.framework.photo.network.PhotoRetrofitDataSource;
import com.app.bribedor.framework.photo.persistence.PhotoContentValuesMapper;
import com.app.bribedor.framework.photo.persistence.PhotoCursorMapper;
import com.app.bribedor.framework.photo.persistence.PhotoSQLDataSource;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.photo.PhotoRepository;
import com.bribedor.data.photo.PhotoRepositoryImpl;
import com.bribedor.domain.photo.Photo;

public class PhotoInjection {

    private PhotoInjection() {
    }

    /**
     * A new repository is built on each call, so callers that need one shared instance must keep
     * the returned object themselves.
     */
    public static PhotoRepository providePhotoRepository(Context context) {
        return new PhotoRepositoryImpl(getLocalDataSource(), getRemoteDataSource(), Injection.getNetworkStateProvider(context));
    }

    private static LocalDataSource<Photo> getLocalDataSource() {
        return new PhotoSQLDataSource(Injection.getSqLiteDatabase(), new PhotoCursorMapper(), new PhotoContentValuesMapper());
    }

    private static RemoteDataSource<Photo> getRemoteDataSource() {
        return new PhotoRetrofitDataSource(Injection.getBribedorApi(), new PhotoEntityMapper());
    }
}
