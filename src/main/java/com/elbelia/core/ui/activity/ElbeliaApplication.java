/*
 * Abstract Application base that sets up the local database and the dependency components before
 * other app code runs. onCreate initialises DBFlow with the generated database holder, installs a
 * trigger that prunes history rows on insert, starts Stetho only in debug, then builds the app
 * component followed by the service component that depends on it. Subclasses supply the API config
 * and user agent that the service component uses. Services read both components through the public
 * getters.
 */
package com.elbelia.core.ui.activity;

import android.app.Application;
import android.os.Build;

import com.facebook.stetho.Stetho;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.ElbeliaCoreGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Trigger;

import java.util.concurrent.TimeUnit;

import app.di.AppComponent;
import app.di.DaggerAppComponent;
import app.di.ServiceComponent;
import component.DaggerServiceComponent;

import app.di2.AppModule;
import app.di2.AppModule2;

import app.cache2.TimedRecord;
import app.cache2.ThreadHistoryCacheAdapter;

import app.feed.AppConfig;

public abstract class ElbeliaApplication extends Application {
    /**
     * Static and mutable. Stetho starts only if this is already true when onCreate runs, and the
     * messaging service reads it on every message to decide on its debug toast.
     */
    public static boolean isDebug = false;
    protected AppComponent appComponent;
    protected ServiceComponent serviceComponent;

    // Keeps history entries from the last 30 days whenever a new one is inserted
    private void deleteOldHistory() {
        // The cutoff is computed once, when this method runs, not at each insert: now minus
        // 2,592,000,000 ms (30 days). For example, a row stamped 31 days before that moment falls
        // below it.
        long oldTime = System.currentTimeMillis() - (TimeUnit.DAYS.toMillis(30));
        String oldTimeStr = TimedRecord.formatTime(oldTime);

        // After each TimedRecord insert, rows with a timestamp below the cutoff are deleted unless
        // their date column equals oldTimeStr, so rows carrying that formatted cutoff value
        // survive.
        Trigger.create("delete_history")
                .after()
                .insertOn(TimedRecord.class)
                .begin(new Delete()
                        .from(TimedRecord.class)
                        .where(ThreadHistoryCacheAdapter.timestampColumn.lessThan(oldTime))
                        .and(ThreadHistoryCacheAdapter.dateColumn.notEq(oldTimeStr)))
                .enable();
    }

    private void initAppComponent() {
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule2(this))
                .build();
    }

    private void initServiceComponent() {
        // Must run after initAppComponent, because the service component is built on
        // getAppComponent(); the AppModule also takes the subclass's createApiConfig() and
        // getUserAgent() results.
        serviceComponent = DaggerServiceComponent.builder()
                .appComponent(getAppComponent())
                .appModule(new AppModule(this, createApiConfig(), getUserAgent()))
                .build();
    }

    protected abstract AppConfig createApiConfig();

    protected abstract String getUserAgent();

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public ServiceComponent getServiceComponent() {
        return serviceComponent;
    }

    protected boolean isEmulator() {
        String mDeviceModel = Build.MODEL;
        String mDeviceProduct = Build.PRODUCT;
        // Only Build.PRODUCT decides the result: true when it is exactly "sdk" or contains "_sdk"
        // or "sdk_", for example "sdk_gphone_x86"; a null product gives false.
        return (mDeviceProduct != null && (
                mDeviceProduct.equals("sdk") ||
                        mDeviceProduct.contains("_sdk") ||
                        mDeviceProduct.contains("sdk_")));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FlowConfig.Builder builder = new FlowConfig.Builder(this);
        // add database holders
        builder.addDatabaseHolder(ElbeliaCoreGeneratedDatabaseHolder.class);

        // FlowManager has to be initialised before deleteOldHistory, which runs a trigger
        // statement against the database.
        FlowManager.init(builder.build());
        deleteOldHistory();
        if (isDebug) {
            Stetho.initializeWithDefaults(this);
        }
        initAppComponent();
        initServiceComponent();
    }

    @Override
    public void onTerminate() {
        FlowManager.destroy();
        super.onTerminate();
    }

}
