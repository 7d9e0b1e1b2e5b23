/*
 * Builds and holds the app's shared object graph: Builder gathers module instances, fills in a
 * default for every module except AppModule, and passes all ten to the constructor, whose
 * initialize step stores a memoizing provider for each field in dependency order. Each inject
 * method reads from those shared providers and writes the values into the target through its
 * members injector, so all targets injected by one component instance share the same preferences,
 * interactors, services and database objects. Two Retrofit instances share one OkHttpClient and
 * one converter factory. plusJobComponent returns an inner subcomponent that reads the same
 * providers instead of building its own.
 */
package com.app.bribedor.di;

import android.content.Context;

import com.app.framework.datasource.local.database.InfoItemDao;
import com.app.framework.datasource.local.database.InfoItemLocalMapper;
import com.app.framework.datasource.local.database.YardbookRoomDatabase;
import com.app.framework.datasource.network.InfoItemResponseMapper;
import com.app.framework.datasource.network.InfoItemRetrofitService;
import com.app.framework.di.CacheModule;
import com.app.framework.di.CacheModule_ProvideCache1Factory;
import com.app.framework.di.CacheModule_ProvideMapperFactory;
import com.app.framework.di.DatabaseModule;
import com.app.framework.di.DatabaseModule_ProvideDao1Factory;
import com.app.framework.di.DatabaseModule_ProvideDatabaseFactory;
import com.app.framework.di.NetworkModule;
import com.app.framework.di.NetworkModule_ProvideBackend1Factory;
import com.app.framework.di.NetworkModule_ProvideBackendFactory;
import com.app.framework.di.NetworkModule_ProvideMapperFactory;
import com.app.framework.di.NetworkModule_ProvideRetrofitFactory;
import com.app.framework.di.PreferenceModule;
import com.app.framework.di.PreferenceModule_ProvideStorage1Factory;
import com.app.framework.scheduler.DefaultSchedulerProvider_Factory;
import com.app.bribedor.AppPreferences;
import com.app.bribedor.BribedorApp;
import com.app.bribedor.BribedorApp_MembersInjector;
import com.app.bribedor.di.job.JobComponent;
import com.app.bribedor.framework.shared.network.BribedorApi;
import com.app.bribedor.models.managers.ReviewDialogHandler;
import com.app.bribedor.models.managers.ReviewDialogHandler_MembersInjector;
import com.app.bribedor.presentation.job.BaseJobsViewFragment;
import com.app.bribedor.presentation.job.BaseJobsViewFragment_MembersInjector;
import com.app.bribedor.presentation.job.JobDetailActivity;
import com.app.bribedor.presentation.job.JobDetailActivity_MembersInjector;
import com.app.bribedor.presentation.job.JobFilterBottomSheetDialogFragment;
import com.app.bribedor.presentation.job.JobFilterBottomSheetDialogFragment_MembersInjector;
import com.app.bribedor.presentation.job.JobsFragment;
import com.app.bribedor.presentation.job.viewmodel.JobDetailViewModel;
import com.app.bribedor.presentation.job.viewmodel.JobDetailViewModel_MembersInjector;
import com.app.bribedor.presentation.job.viewmodel.JobsViewModel;
import com.app.bribedor.presentation.job.viewmodel.JobsViewModel_MembersInjector;
import com.app.bribedor.presentation.login.LogInActivity;
import com.app.bribedor.presentation.login.LogInActivity_MembersInjector;
import com.app.bribedor.presentation.login.ReloginActivity;
import com.app.bribedor.presentation.login.ReloginActivity_MembersInjector;
import com.app.bribedor.presentation.main.MainActivity;
import com.app.bribedor.presentation.main.MainActivity_MembersInjector;
import com.app.bribedor.presentation.shared.base.BaseActivity;
import com.app.bribedor.presentation.shared.base.BaseActivity_MembersInjector;
import com.app.bribedor.presentation.sync.SettingsFragment;
import com.app.bribedor.presentation.sync.SettingsFragment_MembersInjector;
import com.app.bribedor.presentation.sync.SyncFragment;
import com.app.bribedor.presentation.sync.SyncFragment_MembersInjector;
import com.app.bribedor.presentation.timeclock.TimeClockFragment;
import com.app.bribedor.presentation.timeclock.TimeClockFragment_MembersInjector;
import com.app.bribedor.presentation.weather.WeatherFragment;
import com.app.bribedor.presentation.weather.WeatherFragment_MembersInjector;
import com.app.bribedor.sync.SyncWorker;
import com.app.bribedor.sync.SyncWorker_MembersInjector;
import com.app.bribedor.sync.Synchronization;
import com.app.bribedor.sync.Synchronization_MembersInjector;
import com.google.gson.Gson;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.datasource.local.InfoItemCache;
import com.bribedor.data.datasource.network.Backend;
import com.bribedor.data.di.RepositoryModule;
import com.bribedor.data.di.RepositoryModule_Provide1Factory;
import com.bribedor.data.di.RepositoryModule_ProvideRepository1Factory;
import com.bribedor.data.di.RepositoryModule_ProvideRepository2Factory;
import com.bribedor.data.di.RetrofitModule;
import com.bribedor.data.di.RetrofitModule_ProvideGsonConverterFactoryFactory;
import com.bribedor.data.di.RetrofitModule_ProvideGsonFactory;
import com.bribedor.data.di.RetrofitModule_ProvideOkHttpClientFactory;
import com.bribedor.data.di.RetrofitModule_ProvideRetrofitFactory;
import com.bribedor.data.di.RetrofitModule_ProvideService1Factory;
import com.bribedor.data.job.JobFilterRepository;
import com.bribedor.data.user.backend.RetrofitUserService;
import com.bribedor.data.user.mapper.UserNetToDomainMapper_Factory;
import com.bribedor.domain.di.InteractorModule;
import com.bribedor.domain.di.InteractorModule_Provide1Factory;
import com.bribedor.domain.di.InteractorModule_ProvideInteractorFactory;
import com.bribedor.domain.interactor.InfoItemInteractor;
import com.bribedor.domain.job.JobFilter;
import com.bribedor.domain.model.DateTimeProvider;
import com.bribedor.domain.model.TimezoneMapper;
import com.bribedor.domain.repository.InfoItemRepository;
import com.bribedor.domain.scheduler.SchedulerProvider;
import com.bribedor.domain.storage.SecuredStorage;
import com.bribedor.domain.user.interactor.UserInteractor;
import com.bribedor.domain.user.repository.UserRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each field holds a DoubleCheck-wrapped provider, so its object is created at most once per
 * component instance, on the first get(), and every later get() returns that same object;
 * assigning the fields creates nothing.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  private Provider<AppPreferences> provideAppPreferencesProvider;

  private Provider<Context> provideContextProvider;

  /**
   * Built from the shared Gson; the OkHttpClient and the user repository both receive this one
   * instance.
   */
  private Provider<SecuredStorage> securedStorageProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Boxed Integer because Provider needs a reference type; its only consumer here is the
   * OkHttpClient factory.
   */
  private Provider<Integer> provideVersionCodeProvider;

  /**
   * No target is injected with this bus directly; it reaches the rest of the graph only as an
   * input to the OkHttpClient factory.
   */
  private Provider<EventBus> provideEventBusProvider;

  /**
   * One client serves both Retrofit instances, so anything configured on it applies to the user
   * service, BribedorApi and the info item service alike.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  /**
   * The RetrofitModule instance, used only for the user service; networkRetrofitProvider is the
   * second one.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<RetrofitUserService> retrofitUserServiceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserInteractor> userInteractorProvider;

  private Provider<TimezoneMapper> provideTimezoneMapperProvider;

  private Provider<DateTimeProvider> provideDateTimeProvider;

  private Provider<SchedulerProvider> provideSchedulerProvider;

  private Provider<Retrofit> networkRetrofitProvider;

  private Provider<BribedorApi> provideBribedorApiProvider;

  private Provider<InfoItemRetrofitService> infoItemRetrofitServiceProvider;

  private Provider<InfoItemResponseMapper> infoItemResponseMapperProvider;

  /**
   * Wraps the info item Retrofit service and the response mapper; the info item repository reads
   * remote data through it.
   */
  private Provider<Backend> backendProvider;

  private Provider<YardbookRoomDatabase> provideDatabaseProvider;

  /**
   * Taken from the single memoized database, so every DAO user shares that database instance.
   */
  private Provider<InfoItemDao> infoItemDaoProvider;

  private Provider<InfoItemLocalMapper> infoItemLocalMapperProvider;

  /**
   * Pairs the DAO with the local mapper; it is the repository's local side.
   */
  private Provider<InfoItemCache> infoItemCacheProvider;

  /**
   * Shared by the info item repository and JobDetailViewModel, which both receive this same
   * instance.
   */
  private Provider<NetworkStateProvider> provideNetworkStateProvider;

  /**
   * Combines the backend, the cache and the network state provider.
   */
  private Provider<InfoItemRepository> infoItemRepositoryProvider;

  private Provider<InfoItemInteractor> provideInteractorProvider;

  /**
   * Built from AppPreferences; the job filter repository is its only consumer.
   */
  private Provider<LocalDataSource<JobFilter>> provideJobFilterLocalDataSourceProvider;

  /**
   * Only JobComponentImpl reads this provider; no target of the outer component is injected with
   * it.
   */
  private Provider<JobFilterRepository> jobFilterRepositoryProvider;

  /**
   * Private so that instances come only from Builder.build, which ensures that no module argument
   * is null by the time initialize runs.
   */
  private DaggerAppComponent(
      AppModule appModuleParam,
      InteractorModule interactorModuleParam,
      RepositoryModule repositoryModuleParam,
      PreferenceModule preferenceModuleParam,
      RetrofitModule retrofitModuleParam,
      BribedorApiModule bribedorApiModuleParam,
      NetworkModule networkModuleParam,
      CacheModule cacheModuleParam,
      DatabaseModule databaseModuleParam,
      LocalDataSourceModule localDataSourceModuleParam) {

    // Once this returns, every provider field is set but no dependency exists yet; the first
    // inject call or get() starts the actual construction.
    initialize(
        appModuleParam,
        interactorModuleParam,
        repositoryModuleParam,
        preferenceModuleParam,
        retrofitModuleParam,
        bribedorApiModuleParam,
        networkModuleParam,
        cacheModuleParam,
        databaseModuleParam,
        localDataSourceModuleParam);
  }

  /**
   * Callers must set appModule before build(); every other module may be left unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each factory's create receives the provider
   * fields it needs at that moment; moving an assignment below a factory that takes it would hand
   * that factory a null provider. For example, provideGsonProvider must precede both
   * securedStorageProvider and provideGsonConverterFactoryProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppModule appModuleParam,
      final InteractorModule interactorModuleParam,
      final RepositoryModule repositoryModuleParam,
      final PreferenceModule preferenceModuleParam,
      final RetrofitModule retrofitModuleParam,
      final BribedorApiModule bribedorApiModuleParam,
      final NetworkModule networkModuleParam,
      final CacheModule cacheModuleParam,
      final DatabaseModule databaseModuleParam,
      final LocalDataSourceModule localDataSourceModuleParam) {
    // Assigned first because preferences, the database and the network state provider all take it.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    // AppPreferences depends only on the module and the Context provider; it is injected into most
    // targets and also feeds the job filter local data source.
    this.provideAppPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppPreferencesFactory.create(
                appModuleParam, provideContextProvider));
    this.provideGsonProvider =
        DoubleCheck.provider(RetrofitModule_ProvideGsonFactory.create(retrofitModuleParam));
    // Needs Gson, which is why Gson is assigned before it.
    this.securedStorageProvider =
        DoubleCheck.provider(
            PreferenceModule_ProvideStorage1Factory.create(
                preferenceModuleParam, provideGsonProvider));
    this.provideVersionCodeProvider =
        DoubleCheck.provider(AppModule_ProvideVersionCodeFactory.create(appModuleParam));
    this.provideEventBusProvider =
        DoubleCheck.provider(AppModule_ProvideEventBusFactory.create(appModuleParam));
    // Receives three providers rather than values, so the storage, version code and event bus are
    // first built when the client itself is first built, which happens on the first request for
    // either Retrofit instance.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideOkHttpClientFactory.create(
                retrofitModuleParam,
                securedStorageProvider,
                provideVersionCodeProvider,
                provideEventBusProvider));
    // A single converter factory, built from the shared Gson, is passed to both Retrofit
    // instances, so both parse JSON with the same Gson.
    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideGsonConverterFactoryFactory.create(
                retrofitModuleParam, provideGsonProvider));
    // Feeds only the user service. Changing this builder does not affect BribedorApi or the info
    // item backend, which use networkRetrofitProvider.
    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideRetrofitFactory.create(
                retrofitModuleParam, provideOkHttpClientProvider, provideGsonConverterFactoryProvider));
    // Derived from retrofitProvider; this is the only consumer of that Retrofit instance.
    this.retrofitUserServiceProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideService1Factory.create(retrofitModuleParam, retrofitProvider));
    // The user mapper factory is passed without DoubleCheck, so it would make a new mapper on each
    // get(); since the repository itself is memoized, it is asked only once per component.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_Provide1Factory.create(
                repositoryModuleParam,
                securedStorageProvider,
                retrofitUserServiceProvider,
                UserNetToDomainMapper_Factory.create()));
    // The interactor wraps the memoized user repository; BribedorApp, every activity injected here
    // and Synchronization receive this one instance.
    this.userInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_Provide1Factory.create(interactorModuleParam, userRepositoryProvider));
    this.provideTimezoneMapperProvider =
        DoubleCheck.provider(AppModule_ProvideTimezoneMapperFactory.create(appModuleParam));
    // Takes the timezone mapper provider, so asking for the date-time provider first also creates
    // the mapper.
    this.provideDateTimeProvider =
        DoubleCheck.provider(
            AppModule_ProvideDateTimeProviderFactory.create(appModuleParam, provideTimezoneMapperProvider));
    // This factory is created directly, without a module parameter, and memoized here;
    // LogInActivity, ReviewDialogHandler, Synchronization and the info item interactor therefore
    // share one scheduler provider.
    this.provideSchedulerProvider =
        DoubleCheck.provider((Provider) DefaultSchedulerProvider_Factory.create());
    // This is a second Retrofit instance, built by NetworkModule rather than RetrofitModule. It
    // reuses the same OkHttpClient and Gson converter factory, so headers, interceptors and JSON
    // handling match. The user service is built on retrofitProvider, while BribedorApi and the
    // info item service are built on this one.
    this.networkRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                networkModuleParam, provideOkHttpClientProvider, provideGsonConverterFactoryProvider));
    // Built on networkRetrofitProvider; ReviewDialogHandler and Synchronization are the targets
    // that receive it.
    this.provideBribedorApiProvider =
        DoubleCheck.provider(
            BribedorApiModule_ProvideBribedorApiFactory.create(
                bribedorApiModuleParam, networkRetrofitProvider));
    // Also built on networkRetrofitProvider, like BribedorApi.
    this.infoItemRetrofitServiceProvider =
        DoubleCheck.provider(NetworkModule_ProvideBackendFactory.create(networkModuleParam, networkRetrofitProvider));
    this.infoItemResponseMapperProvider =
        DoubleCheck.provider(NetworkModule_ProvideMapperFactory.create(networkModuleParam));
    // Combines the network service with the response mapper into the backend.
    this.backendProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideBackend1Factory.create(
                networkModuleParam, infoItemRetrofitServiceProvider, infoItemResponseMapperProvider));
    // Memoized, so the app opens one database object per component, created on the first DAO
    // request.
    this.provideDatabaseProvider =
        DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModuleParam, provideContextProvider));
    this.infoItemDaoProvider =
        DoubleCheck.provider(DatabaseModule_ProvideDao1Factory.create(databaseModuleParam, provideDatabaseProvider));
    this.infoItemLocalMapperProvider =
        DoubleCheck.provider(CacheModule_ProvideMapperFactory.create(cacheModuleParam));
    // Holds the DAO and the mapper; asking for the cache creates the database too if it does not
    // exist yet.
    this.infoItemCacheProvider =
        DoubleCheck.provider(
            CacheModule_ProvideCache1Factory.create(
                cacheModuleParam, infoItemDaoProvider, infoItemLocalMapperProvider));
    // Depends only on the Context, so it can be built before or without the repository.
    this.provideNetworkStateProvider =
        DoubleCheck.provider(AppModule_ProvideNetworkStateProviderFactory.create(appModuleParam, provideContextProvider));
    // The info item repository gets the backend, the cache and the network state provider; its
    // first get() builds the network stack, the database and the network state object, unless they
    // already exist.
    this.infoItemRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideRepository2Factory.create(
                repositoryModuleParam,
                backendProvider,
                infoItemCacheProvider,
                provideNetworkStateProvider));
    // The interactor pairs the repository with the shared scheduler provider; JobDetailViewModel
    // is its injection target here.
    this.provideInteractorProvider =
        DoubleCheck.provider(
            InteractorModule_ProvideInteractorFactory.create(
                interactorModuleParam, infoItemRepositoryProvider, provideSchedulerProvider));
    // The job filter local data source is backed by the same AppPreferences that activities and
    // fragments receive.
    this.provideJobFilterLocalDataSourceProvider =
        DoubleCheck.provider(
            LocalDataSourceModule_ProvideJobFilterLocalDataSourceFactory.create(
                localDataSourceModuleParam, provideAppPreferencesProvider));
    // Reached only through JobComponentImpl, so none of this chain is built until a job filter
    // sheet is injected.
    this.jobFilterRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideRepository1Factory.create(
                repositoryModuleParam, provideJobFilterLocalDataSourceProvider));
  }

  /**
   * Each public inject forwards to a private helper that sets fields on the given object; the
   * returned instance is ignored. Injecting the same object twice sets the same memoized instances
   * again.
   */
  @Override
  public void inject(BribedorApp bribedorApp) {
    injectBribedorApp(bribedorApp);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(LogInActivity logInActivity) {
    injectLogInActivity(logInActivity);
  }

  @Override
  public void inject(SyncFragment syncFragment) {
    injectSyncFragment(syncFragment);
  }

  @Override
  public void inject(ReviewDialogHandler reviewDialogHandler) {
    injectReviewDialogHandler(reviewDialogHandler);
  }

  @Override
  public void inject(TimeClockFragment timeClockFragment) {
    injectTimeClockFragment(timeClockFragment);
  }

  @Override
  public void inject(WeatherFragment weatherFragment) {
    injectWeatherFragment(weatherFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(Synchronization synchronization) {
    injectSynchronization(synchronization);
  }

  @Override
  public void inject(SyncWorker syncWorker) {
    injectSyncWorker(syncWorker);
  }

  @Override
  public void inject(JobDetailViewModel jobDetailViewModel) {
    injectJobDetailViewModel(jobDetailViewModel);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(ReloginActivity reloginActivity) {
    injectReloginActivity(reloginActivity);
  }

  /**
   * Each call returns a new JobComponentImpl, but it holds no state of its own, so every instance
   * reads the parent's providers and gets the same objects.
   */
  @Override
  public JobComponent plusJobComponent(){
    return new JobComponentImpl();
  }

  /**
   * Three fields; the user interactor get() here is what first builds the user stack and therefore
   * the OkHttpClient.
   */
  private BribedorApp injectBribedorApp(BribedorApp instance) {
    BribedorApp_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
    BribedorApp_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    BribedorApp_MembersInjector.injectDateTimeProvider(instance, provideDateTimeProvider.get());
    return instance;
  }

  /**
   * The BaseActivity injector runs first for the superclass field, then MainActivity's own fields;
   * both user interactor values are the same memoized object.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    MainActivity_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
    MainActivity_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    return instance;
  }

  /**
   * Same superclass step as MainActivity, plus the shared scheduler provider.
   */
  private LogInActivity injectLogInActivity(LogInActivity instance) {
    BaseActivity_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    LogInActivity_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
    LogInActivity_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    LogInActivity_MembersInjector.injectSchedulerProvider(instance, provideSchedulerProvider.get());
    return instance;
  }

  private SyncFragment injectSyncFragment(SyncFragment instance) {
    SyncFragment_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
    return instance;
  }

  /**
   * The API comes from the network Retrofit instance, while preferences and scheduler are the same
   * objects the other targets get.
   */
  private ReviewDialogHandler injectReviewDialogHandler(ReviewDialogHandler instance) {
    ReviewDialogHandler_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
    ReviewDialogHandler_MembersInjector.injectBribedorApi(instance, provideBribedorApiProvider.get());
    ReviewDialogHandler_MembersInjector.injectSchedulerProvider(instance, provideSchedulerProvider.get());
    return instance;
  }

  private TimeClockFragment injectTimeClockFragment(TimeClockFragment instance) {
    TimeClockFragment_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
    return instance;
  }

  private WeatherFragment injectWeatherFragment(WeatherFragment instance) {
    WeatherFragment_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
    return instance;
  }

  /**
   * BribedorApi here comes from networkRetrofitProvider. The user interactor depends on the other
   * Retrofit instance.
   */
  private Synchronization injectSynchronization(Synchronization instance) {
    // The user interactor and BribedorApi come from different Retrofit instances but share one
    // OkHttpClient.
    Synchronization_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    Synchronization_MembersInjector.injectBribedorApi(instance, provideBribedorApiProvider.get());
    Synchronization_MembersInjector.injectSchedulerProvider(instance, provideSchedulerProvider.get());
    return instance;
  }

  /**
   * Receives the same date-time provider as BribedorApp and JobsViewModel.
   */
  private SyncWorker injectSyncWorker(SyncWorker instance) {
    SyncWorker_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
    SyncWorker_MembersInjector.injectDateTimeProvider(instance, provideDateTimeProvider.get());
    return instance;
  }

  /**
   * The network state provider arrives both directly and, through the interactor, inside the
   * repository; both references point to one instance.
   */
  private JobDetailViewModel injectJobDetailViewModel(JobDetailViewModel instance) {
    JobDetailViewModel_MembersInjector.injectInfoItemInteractor(instance, provideInteractorProvider.get());
    JobDetailViewModel_MembersInjector.injectNetworkStateProvider(instance, provideNetworkStateProvider.get());
    return instance;
  }

  /**
   * Sets only the superclass field; subclasses injected through their own methods repeat this step
   * themselves.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    return instance;
  }

  /**
   * Superclass step first, then ReloginActivity's own field; both get the same user interactor.
   */
  private ReloginActivity injectReloginActivity(ReloginActivity instance) {
    BaseActivity_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    ReloginActivity_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    return instance;
  }

  /**
   * Non-static, so it reads the enclosing component's provider fields directly; it can be obtained
   * only through plusJobComponent and defines no providers of its own.
   */
  private final class JobComponentImpl implements JobComponent {
    private JobComponentImpl() {
    }

    @Override
    public void inject(BaseJobsViewFragment baseJobsViewFragment) {
      injectBaseJobsViewFragment(baseJobsViewFragment);
    }

    @Override
    public void inject(JobDetailActivity jobDetailActivity) {
      injectJobDetailActivity(jobDetailActivity);
    }

    @Override
    public void inject(JobFilterBottomSheetDialogFragment jobFilterBottomSheetDialogFragment) {
      injectJobFilterBottomSheetDialogFragment(jobFilterBottomSheetDialogFragment);
    }

    @Override
    public void inject(JobsFragment jobsFragment) {
    }

    @Override
    public void inject(JobsViewModel jobsViewModel) {
      injectJobsViewModel(jobsViewModel);
    }

    /**
     * Sets only the preferences field, from the parent's memoized provider.
     */
    private BaseJobsViewFragment injectBaseJobsViewFragment(BaseJobsViewFragment instance) {
      BaseJobsViewFragment_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
      return instance;
    }

    /**
     * Runs the BaseActivity injector before JobDetailActivity's own, as the outer activity helpers
     * do.
     */
    private JobDetailActivity injectJobDetailActivity(JobDetailActivity instance) {
      BaseActivity_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      JobDetailActivity_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
      return instance;
    }

    /**
     * The first call builds the job filter local data source and, if not already present,
     * AppPreferences.
     */
    private JobFilterBottomSheetDialogFragment injectJobFilterBottomSheetDialogFragment(JobFilterBottomSheetDialogFragment instance) {
      JobFilterBottomSheetDialogFragment_MembersInjector.injectJobFilterRepository(instance, jobFilterRepositoryProvider.get());
      return instance;
    }

    /**
     * Receives the parent's date-time provider, so job lists and the sync worker use the same
     * instance.
     */
    private JobsViewModel injectJobsViewModel(JobsViewModel instance) {
      JobsViewModel_MembersInjector.injectDateTimeProvider(instance, provideDateTimeProvider.get());
      return instance;
    }
  }

  /**
   * Setters reject null at once through Preconditions.checkNotNull; build replaces every unset
   * module other than AppModule with a no-argument instance.
   */
  public static final class Builder {
    private AppModule appModule;

    private BribedorApiModule bribedorApiModule;

    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private RetrofitModule retrofitModule;

    private InteractorModule interactorModule;

    private CacheModule cacheModule;

    private PreferenceModule preferenceModule;

    private LocalDataSourceModule localDataSourceModule;

    private DatabaseModule databaseModule;

    private Builder() {
    }

    /**
     * Setters may be called in any order and more than once; the last value passed wins.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder bribedorApiModule(BribedorApiModule bribedorApiModule) {
      this.bribedorApiModule = Preconditions.checkNotNull(bribedorApiModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder interactorModule(InteractorModule interactorModule) {
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    public Builder cacheModule(CacheModule cacheModule) {
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }

    public Builder preferenceModule(PreferenceModule preferenceModule) {
      this.preferenceModule = Preconditions.checkNotNull(preferenceModule);
      return this;
    }

    public Builder localDataSourceModule(LocalDataSourceModule localDataSourceModule) {
      this.localDataSourceModule = Preconditions.checkNotNull(localDataSourceModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * AppModule has no default, so build fails with an IllegalStateException from
     * checkBuilderRequirement if it was never set.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Each unset module is created here with its no-argument constructor, so a caller needs to
      // supply a module only to replace its default.
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (preferenceModule == null) {
        this.preferenceModule = new PreferenceModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (bribedorApiModule == null) {
        this.bribedorApiModule = new BribedorApiModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (localDataSourceModule == null) {
        this.localDataSourceModule = new LocalDataSourceModule();
      }
      // The argument order matches the constructor's parameters; because every module type
      // differs, a swapped pair would not compile.
      return new DaggerAppComponent(appModule, interactorModule, repositoryModule, preferenceModule, retrofitModule, bribedorApiModule, networkModule, cacheModule, databaseModule, localDataSourceModule);
    }
  }
}
