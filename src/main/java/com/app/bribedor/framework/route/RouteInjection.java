/*
 * Builds the route and route-item object graphs by hand. Each repository combines an SQLite-backed
 * local source and a Retrofit-backed remote source with the network-state provider from Injection.
 * The view-model factory sits on top of a route repository and the event bus. Nothing is cached
 * here, so every call creates new repository, data-source and mapper instances, while the database
 * handle, API client and event bus are obtained from Injection.
 */
package com.app.bribedor.framework.route;

import android.content.Context;

import com.app.bribedor.Injection;
import com.app.bribedor.framework.route.network.RouteEntityMapper;
import com.app.bribedor.framework.route.network.RouteItemEntityMapper;
import com.app.bribedor.framework.route.network.RouteItemRetrofitDataSource;
import com.app.bribedor.framework.route.network.RouteRetrofitDataSource;
import com.app.bribedor.framework.route.persistence.RouteContentValuesMapper;
import com.app.bribedor.framework.route.persistence.RouteCursorMapper;
import com.app.bribedor.framework.route.persistence.RouteItemContentValuesMapper;
import com.app.bribedor.framework.route.persistence.RouteItemCursorMapper;
import com.app.bribedor.framework.route.persistence.RouteItemSQLDataSource;
import com.app.bribedor.framework.route.persistence.RouteSQLDataSource;
import com.app.bribedor.presentation.route.viewmodel.RouteViewModelFactory;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.route.RouteItemRepository;
import com.bribedor.data.route.RouteItemRepositoryImpl;
import com.bribedor.data.route.RouteRepository;
import com.bribedor.data.route.RouteRepositoryImpl;
import com.bribedor.domain.route.Route;
import com.bribedor.domain.route.RouteItem;

public final class RouteInjection {

    /**
     * Only a route repository is handed to the factory; route items are not wired into it here.
     */
    public static RouteViewModelFactory getRouteViewModelFactory(Context context) {
        return new RouteViewModelFactory(getRouteRepository(context), Injection.provideEventBus());
    }

    /**
     * The context is needed only for the network-state provider; neither data source takes it.
     */
    public static RouteRepository getRouteRepository(Context context) {
        return new RouteRepositoryImpl(getRouteSQLDataSource(), getRouteRetrofitDataSource(), Injection.getNetworkStateProvider(context));
    }

    public static RouteItemRepository getRouteItemRepository(Context context) {
        return new RouteItemRepositoryImpl(getRouteItemLocalDataSource(), getRouteItemRemoteDataSource(), Injection.getNetworkStateProvider(context));
    }

    /**
     * Reads use the cursor mapper and writes use the ContentValues mapper; both use the column
     * names of the routes table.
     */
    private static LocalDataSource<Route> getRouteSQLDataSource() {
        return new RouteSQLDataSource(Injection.getSqLiteDatabase(), new RouteCursorMapper(), new RouteContentValuesMapper());
    }

    private static RemoteDataSource<Route> getRouteRetrofitDataSource() {
        return new RouteRetrofitDataSource(Injection.getBribedorApi(), new RouteEntityMapper());
    }

    private static LocalDataSource<RouteItem> getRouteItemLocalDataSource() {
        return new RouteItemSQLDataSource(Injection.getSqLiteDatabase(), new RouteItemCursorMapper(), new RouteItemContentValuesMapper());
    }

    /**
     * Remote route items are fetched through the same API getter as routes, with their own entity
     * mapper.
     */
    private static RemoteDataSource<RouteItem> getRouteItemRemoteDataSource() {
        return new RouteItemRetrofitDataSource(Injection.getBribedorApi(), new RouteItemEntityMapper());
    }

    private RouteInjection() {
    }

}
