package com.elbelia.fjb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.elbelia.core.ui.activity.ElbeliaApplication;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder;
import com.twitter.sdk.android.core.TwitterAuthConfig;

import component.DaggerServiceComponent;
import app.di.ServiceComponent;
import app.feed.AppConfig;
import app.core.AppUtils;
import app.di3.AppComponent;
import app.di3.DaggerAppComponent;
import app.lifecycle.ActivityLifecycleTracker;
import app.di2.AppModule;
import app.util.CodeDecoder;
import app.util.StringUtils;

import pl.droidsonroids.gif.LibraryLoader;

public class ElbeliaFjbApplication extends ElbeliaApplication {

    private static class CrashReportingTree extends w7.a_2.c_2 {
        @Override
        protected void k(int priority, String tag, String message, Throwable t) {
            if (priority < Log.WARN) {
                return;
            }

            FirebaseCrashlytics.getInstance().log(message);
            if (t != null) {
                FirebaseCrashlytics.getInstance().recordException(t);
            }
        }
    }

    private AppComponent appComponent2;

    // Recovers the client key from data embedded in the pixels of the default image.
    private String buildClientKey(Context context) {
        String encodedKey = "";
        if (context != null) {
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_fjb);
            int[] intArray = new int[bmp.getWidth()*bmp.getHeight()];
            bmp.getPixels(intArray, 0, bmp.getWidth(), 0, 0,
                    bmp.getWidth(), bmp.getHeight());
            byte[] origData = new byte[0];
            try {
                origData = CodeDecoder.intsToBytes(intArray);
            } catch(OutOfMemoryError e) {
                e.printStackTrace();
            }
            encodedKey = CodeDecoder.decodeMessage(origData, bmp.getWidth(), bmp.getHeight());
        }

        return StringUtils.decryptWithKey(encodedKey) + StringUtils.reverseTail(encodedKey);
    }

    private String buildClientSecret() {
        byte [] key = "".getBytes();
        byte [] codedKey = "".getBytes();
        byte [] realKey = StringUtils.xorBytes(codedKey, key);
        return new String(realKey);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    protected AppConfig createApiConfig() {
        String clientKey = "";
        String clientSecret = "";

        if (useSecureKeys()) {
            clientKey = buildClientKey(this);
            clientSecret =  buildClientSecret();
        }

        return new AppConfig(clientKey, clientSecret, "https://www.marketplace.example/api/oauth/");
    }

    private boolean useSecureKeys() {
        return true;
    }

    @Override
    protected String getUserAgent() {
        return String.format("Marketplace Android App %s", "2.16.7");
    }

    public AppComponent getAppComponent2() {
        return appComponent2;
    }

    @Override
    public void onCreate() {
        isDebug = false;
        super.onCreate();

        FlowManager.init(new FlowConfig.Builder(this).addDatabaseHolder(GeneratedDatabaseHolder.class).build());

        if (isEmulator() && !AppUtils.isEmulatorAllowed()) {
            System.exit(1);
        }

        LibraryLoader.initialize(this);

        String userAgent = String.format("Marketplace Android App %s", "2.16.7");

        ServiceComponent serviceComponent = DaggerServiceComponent.builder()
                .appComponent(getAppComponent())
                .appModule(new AppModule(this, createApiConfig(), userAgent))
                .build();

        appComponent2 = DaggerAppComponent.builder()
                .serviceComponent(serviceComponent)
                .build();

        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        w7.a_2.h(isDebug ? new w7.a_2.a_3() : new CrashReportingTree());

        FirebaseCrashlytics.getInstance().setUserId(accountManager.getAccount().getUserId());

        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        AppEventsLogger.activateApp(this);

        v4.t_2.b_2 builder = new v4.t_2.b_2(this)
                .b(isDebug)
                .d(new TwitterAuthConfig("", ""));
        if (isDebug) {
            builder.c(new v4.c_2(Log.DEBUG));
        }
        v4.r_2.j(builder.a());
    }

}
