/*
 * Wires the job feature by hand. getJobRepository joins a SQLite data source on the app's shared
 * database, a Retrofit remote source and a network-state provider. provideJobViewModelFactory adds
 * repositories from the other feature injection classes and passes them all to
 * JobViewModelFactory. The API client uses a Gson with ZonedDateTime adapters and an OkHttp chain
 * of three interceptors. Callers must wait until BribedorApp.onCreate has finished, since the
 * database and cached user come from the app instance.
 */
package com.app.bribedor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.app.framework.datasource.local.secure.SecuredStorageImpl;
import com.app.framework.scheduler.DefaultSchedulerProvider;
import com.app.bribedor.framework.beforeafter.BeforeAfterInjection;
import com.app.bribedor.framework.customer.CustomerInjection;
import com.app.bribedor.framework.expense.ExpenseInjection;
import com.app.bribedor.framework.job.JobInjection;
import com.app.bribedor.framework.job.mapper.JobContentValuesMapper;
import com.app.bribedor.framework.job.mapper.JobCursorMapper;
import com.app.bribedor.framework.job.mapper.JobEntityMapper;
import com.app.bribedor.framework.job.network.JobRetrofitRemoteDataSource;
import com.app.bribedor.framework.job.persistence.sqlite.JobFilterLocalDataSource;
import com.app.bribedor.framework.job.persistence.sqlite.JobSQLiteDataSource;
import com.app.bribedor.framework.note.NoteInjection;
import com.app.bribedor.framework.property.PropertyInjection;
import com.app.bribedor.framework.route.RouteInjection;
import com.app.bribedor.framework.shared.network.NetworkStateProviderImpl;
import com.app.bribedor.framework.shared.network.BribedorApi;
import com.app.bribedor.framework.shared.network.directions.GoogleDirectionsApi;
import com.app.bribedor.framework.shared.network.gson.ZonedDateTimeJsonDeserializer;
import com.app.bribedor.framework.shared.network.gson.ZonedDateTimeJsonSerializer;
import com.app.bribedor.framework.shared.persistence.LocalFileStorage;
import com.app.bribedor.framework.timeclock.TimeClockInjection;
import com.app.bribedor.presentation.job.viewmodel.JobViewModelFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.common.retrofit.ExtendedHttpRequestInterceptor;
import com.bribedor.data.common.retrofit.UnauthorizedInterceptor;
import com.bribedor.data.job.JobFilterRepositoryImpl;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.job.JobRepositoryImpl;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.scheduler.SchedulerProvider;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.threeten.bp.ZonedDateTime;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Static locator: every call builds fresh objects and nothing is cached. For example, each
 * getBribedorApi() call creates a new OkHttpClient and Retrofit.
 */
public class Injection {

    /**
     * Only static methods are offered, so instances are never created.
     */
    private Injection() {}

    /* Scheduler Provider */

    public static SchedulerProvider provideSchedulerProvider() {
        // A new DefaultSchedulerProvider is returned on each call, not a shared one.
        return new DefaultSchedulerProvider();
    }

    public static EventBus provideEventBus() {
        // Returns one process-wide bus, so the bus UnauthorizedInterceptor is given is the same
        // one BribedorApp holds.
        return EventBus.getDefault();
    }

    public static SQLiteDatabase getSqLiteDatabase() {
        // Valid only after BribedorApp.onCreate has run; before that, getInstance() is null, and
        // getDatabase() is null until the helper opens it.
        return BribedorApp.getInstance().getDatabase();
    }

    /**
     * Each call builds a new repository with new data sources, including a new OkHttpClient and
     * Retrofit. A caller that needs the repository repeatedly should keep the returned object.
     */
    public static JobRepository getJobRepository(Context context) {
        return new JobRepositoryImpl(
                getJobSQLiteDataSource(),
                getRetrofitDataSource(),
                getNetworkStateProvider(context)
        );
    }

    private static LocalDataSource<Job> getJobSQLiteDataSource() {
        return new JobSQLiteDataSource(
                getSqLiteDatabase(),
                new JobCursorMapper(),
                new JobContentValuesMapper()
        );
    }

    private static RemoteDataSource<Job> getRetrofitDataSource() {
        return new JobRetrofitRemoteDataSource(
                getBribedorApi(),
                new JobEntityMapper()
        );
    }

    public static NetworkStateProvider getNetworkStateProvider(Context context) {
        return new NetworkStateProviderImpl(context);
    }

    /**
     * Arguments are passed by position, so their order must match JobViewModelFactory's
     * constructor. When no user is cached, the factory receives null for the user. The
     * AppPreferences built here reads the same default store as the injected one, so job filters
     * saved through it are shared.
     */
    public static JobViewModelFactory provideJobViewModelFactory(Context context) {
        return new JobViewModelFactory(
                getJobRepository(context),
                PropertyInjection.provideRepository(context),
                CustomerInjection.getCustomerRepository(context),
                NoteInjection.getNoteRepository(context),
                ExpenseInjection.getExpenseRepository(context),
                BeforeAfterInjection.provideBeforeAfterPhotoRepository(context),
                RouteInjection.getRouteRepository(context),
                RouteInjection.getRouteItemRepository(context),
                new JobFilterRepositoryImpl(new JobFilterLocalDataSource(new AppPreferences(context))),
                JobInjection.provideJobBackupSqlDataSource(),
                TimeClockInjection.getTimesheetRepository(context),
                BribedorApp.getInstance().getCachedUser().orElse(null),
                new LocalFileStorage(context),
                provideEventBus()
        );
    }

    /* Networks */

    public static BribedorApi getBribedorApi() {
        // The client, the Gson and the Retrofit instance are all rebuilt on every call.
        // SecuredStorageImpl inside the client gets yet another Gson of its own.
        OkHttpClient client = createOkHttpClient();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(getGson());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(com.bribedor.data.common.Api.baseUrl("https://api.service.example/"))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(converterFactory)
                .build();
        return retrofit.create(BribedorApi.class);
    }

    private static Gson getGson() {

        // Serializer and deserializer are registered separately for ZonedDateTime, so both
        // outgoing request bodies and parsed responses use the custom handling.
        return new GsonBuilder()
                .registerTypeAdapter(ZonedDateTime.class, new ZonedDateTimeJsonSerializer())
                .registerTypeAdapter(ZonedDateTime.class, new ZonedDateTimeJsonDeserializer())
                .create();
    }

    private static OkHttpClient createOkHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Request and response bodies may carry credentials, so they are only logged in debug builds
        httpLoggingInterceptor.setLevel(BuildConfig.DEBUG
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);
        // OkHttp runs interceptors in the order they are added. The logger sees a request before
        // the two later interceptors change it, and sees the response after they have handled it.
        // callTimeout caps the whole call at 30 seconds, from connecting through reading the
        // response.
        return new OkHttpClient()
                .newBuilder()
                .callTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new ExtendedHttpRequestInterceptor(new SecuredStorageImpl(getGson()), BuildConfig.VERSION_CODE))
                .addInterceptor(new UnauthorizedInterceptor(provideEventBus()))
                .build();
    }

    /**
     * Builds a separate client with none of the app's interceptors or its 30-second limit, so it
     * uses OkHttp's default timeouts. Its Gson is a plain one, so the ZonedDateTime adapters do
     * not apply to directions responses.
     */
    public static GoogleDirectionsApi getGoogleDirectionsApi() {
        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .addInterceptor(
                        chain -> {
                            Request request = chain.request();
                            return chain.proceed(request);
                        }
                )
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(com.bribedor.data.common.Api.baseUrl("https://maps.googleapis.com/maps/api/"))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(GoogleDirectionsApi.class);
    }
}
