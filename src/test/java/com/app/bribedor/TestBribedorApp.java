package com.app.bribedor;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.app.bribedor.di.Injector;
import com.app.bribedor.framework.job.CurrentRoute;
import com.app.bribedor.models.managers.ReviewDialogHandler;
import com.app.bribedor.models.managers.TimeClockLocationDetector;
import com.app.bribedor.sync.SyncManager;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTimeZone;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TimeZone;

/**
 * The app under Robolectric: each test gets a fresh process, so the process-wide singletons the
 * previous test left behind are cleared before the real BribedorApp starts, and WorkManager is
 * set up the way its test helper does (the startup provider does not run here).
 */
public class TestBribedorApp extends BribedorApp {

    @Override
    public void onCreate() {
        // the device's zone, whatever zone a previous test's sync switched to
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        DateTimeZone.setDefault(DateTimeZone.UTC);
        clear(Injector.getInstance(), "appComponent", "jobComponent");
        clear(CurrentRoute.getInstance(), "route");
        clear(null, EventBus.class, "defaultInstance");
        // BribedorApp's field took the previous default bus before this cleared it.
        set(this, BribedorApp.class, "eventBus", EventBus.getDefault());
        clear(null, LocalBroadcastManager.class, "mInstance");
        clear(null, SyncManager.class, "instance");
        clear(null, ReviewDialogHandler.class, "instance");
        clear(null, TimeClockLocationDetector.class, "instance");
        // FileProvider's roots of the previous test's files directory
        clear(null, FileProvider.class, "sCache");
        Configuration configuration = new Configuration.Builder()
                .setDefaultProcessName(getPackageName())
                .setExecutor(new SynchronousExecutor())
                .build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(this, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        // Retrofit hands enqueue callbacks to the main looper only on Dalvik, as on a device.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        super.onCreate();
    }

    private static void clear(Object target, String... names) {
        for (String name : names) {
            clear(target, target.getClass(), name);
        }
    }

    private static void clear(Object target, Class<?> type, String name) {
        set(target, type, name, null);
    }

    private static void set(Object target, Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            if (value == null && field.get(target) instanceof Map) {
                ((Map<?, ?>) field.get(target)).clear();
            } else {
                field.set(target, value);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
