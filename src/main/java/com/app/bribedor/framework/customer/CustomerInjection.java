/*
 * Assembles the customer feature's objects by hand: a view model factory wired to the customer
 * repository, the property and note repositories, local file storage, the event bus and the cached
 * user. The customer repository joins a SQLite local source and a Retrofit remote source with a
 * network state provider. Each call builds new repository, data source and mapper instances rather
 * than reusing earlier ones.
 */
package com.app.bribedor.framework.customer;

import android.content.Context;

import com.app.framework.scheduler.DefaultSchedulerProvider;
import com.app.bribedor.Injection;
import com.app.bribedor.BribedorApp;
import com.app.bribedor.framework.customer.network.CustomerEntityMapper;
import com.app.bribedor.framework.customer.network.CustomerRetrofitDataSource;
import com.app.bribedor.framework.customer.persistence.CustomerContentValuesMapper;
import com.app.bribedor.framework.customer.persistence.CustomerCursorMapper;
import com.app.bribedor.framework.customer.persistence.CustomerSQLiteDataSource;
import com.app.bribedor.framework.note.NoteInjection;
import com.app.bribedor.framework.property.PropertyInjection;
import com.app.bribedor.framework.shared.persistence.LocalFileStorage;
import com.app.bribedor.presentation.customer.viewmodel.CustomerViewModelFactory;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.customer.CustomerRepositoryImpl;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.user.model.User;

public final class CustomerInjection {

    private CustomerInjection() {
        // Class should not be instanciated
    }

    /**
     * The user is read from the app's cache once, when the factory is built, so a user cached
     * later is not seen by this factory.
     */
    public static CustomerViewModelFactory provideViewModelFactory(Context context) {

        // When BribedorApp has no user, null is passed, so the factory can receive a missing user.
        return new CustomerViewModelFactory(
                new DefaultSchedulerProvider(),
                getCustomerRepository(context),
                PropertyInjection.provideRepository(context),
                NoteInjection.getNoteRepository(context),
                new LocalFileStorage(context),
                Injection.provideEventBus(),
                (User) BribedorApp.getInstance().getCachedUser().orElse(null));
    }

    public static CustomerRepository getCustomerRepository(Context context) {
        // Here the context is used only to obtain the network state provider; the two data sources
        // are built without it.
        return new CustomerRepositoryImpl(getCustomerSQLiteDataSource(),
                getCustomerRetrofitDataSource(),
                Injection.getNetworkStateProvider(context));
    }

    private static LocalDataSource<Customer> getCustomerSQLiteDataSource() {
        // A fresh cursor mapper and content-values mapper are created together with each data
        // source.
        return new CustomerSQLiteDataSource(
                Injection.getSqLiteDatabase(),
                new CustomerCursorMapper(),
                new CustomerContentValuesMapper());
    }

    private static RemoteDataSource<Customer> getCustomerRetrofitDataSource() {
        return new CustomerRetrofitDataSource(
                Injection.getBribedorApi(),
                new CustomerEntityMapper());
    }
}
