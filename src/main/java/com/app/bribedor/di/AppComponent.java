/*
 * Dagger singleton component built from ten modules. Its inject methods fill the @Inject members
 * of activities, fragments, a worker, the sync object, the app and other classes, and
 * plusJobComponent creates a job subcomponent. Bindings marked @Singleton in the modules get one
 * instance per component, shared by everything this component and its subcomponent inject.
 */
package com.app.bribedor.di;

import com.app.framework.di.CacheModule;
import com.app.framework.di.DatabaseModule;
import com.app.framework.di.NetworkModule;
import com.app.framework.di.PreferenceModule;
import com.app.framework.di.SchedulerProviderModule;
import com.app.bribedor.BribedorApp;
import com.app.bribedor.di.job.JobComponent;
import com.app.bribedor.models.managers.ReviewDialogHandler;
import com.app.bribedor.presentation.job.viewmodel.JobDetailViewModel;
import com.app.bribedor.presentation.login.LogInActivity;
import com.app.bribedor.presentation.login.ReloginActivity;
import com.app.bribedor.presentation.main.MainActivity;
import com.app.bribedor.presentation.shared.base.BaseActivity;
import com.app.bribedor.presentation.sync.SettingsFragment;
import com.app.bribedor.presentation.sync.SyncFragment;
import com.app.bribedor.presentation.timeclock.TimeClockFragment;
import com.app.bribedor.presentation.weather.WeatherFragment;
import com.app.bribedor.sync.SyncWorker;
import com.app.bribedor.sync.Synchronization;
import com.bribedor.data.di.RepositoryModule;
import com.bribedor.domain.di.InteractorModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class,
        BribedorApiModule.class,
        NetworkModule.class,
        SchedulerProviderModule.class,
        RepositoryModule.class,
        InteractorModule.class,
        CacheModule.class,
        PreferenceModule.class,
        LocalDataSourceModule.class,
        DatabaseModule.class
})
public interface AppComponent {

    /* ACTIVITIES */

    void inject(LogInActivity activity);

    // Members injection uses the declared parameter type, so only fields known to that type are
    // filled.
    void inject(ReloginActivity activity);

    void inject(MainActivity activity);

    /* FRAGMENTS */

    void inject(TimeClockFragment fragment);

    void inject(WeatherFragment fragment);

    /* WORKERS*/

    void inject(SyncWorker worker);

    /* SYNC */

    void inject(Synchronization synchronization);

    /* OTHER */

    void inject(BribedorApp app);

    void inject(ReviewDialogHandler handler);

    // A view model injected by hand through this component rather than by constructor injection.
    void inject(JobDetailViewModel viewModel);

    void inject(SettingsFragment settingsFragment);

    void inject(SyncFragment syncFragment);

    // Called with a subclass typed as BaseActivity, only the members visible from BaseActivity and
    // its supertypes are injected.
    void inject(BaseActivity baseActivity);

    // The returned subcomponent can use every binding of this component in addition to its own.
    JobComponent plusJobComponent();

}
