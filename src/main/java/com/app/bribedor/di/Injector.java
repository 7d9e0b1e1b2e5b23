/*
 * Process-wide holder for the Dagger graph. install builds the AppComponent once and injects the
 * application. The JobComponent is created lazily from that AppComponent and reused until it is
 * cleared.
 */
package com.app.bribedor.di;

import com.app.bribedor.BribedorApp;
import com.app.bribedor.di.job.JobComponent;

public class Injector {

    private static final Injector instance = new Injector();

    private AppComponent appComponent;

    private JobComponent jobComponent;

    public static Injector getInstance() {
        return instance;
    }

    private Injector() {

    }

    /**
     * Later calls are ignored, so the graph keeps the context of the first application passed in.
     */
    public void install(BribedorApp application) {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder().appModule(new AppModule(application.getApplicationContext()))
                    .build();
            appComponent.inject(application);
        }
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public JobComponent getJobComponent() {
        if (jobComponent == null) {
            jobComponent = appComponent.plusJobComponent();
        }
        return jobComponent;
    }


    /**
     * The next getJobComponent call builds a fresh subcomponent.
     */
    public void clearJobComponent() {
        this.jobComponent = null;
    }
}
