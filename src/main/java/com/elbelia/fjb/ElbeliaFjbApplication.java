/*
 * Sets up the app-wide services before any activity runs. onCreate first initialises the database
 * layer and ends the process on an emulator unless AppUtils allows it. It then builds a
 * ServiceComponent from the parent's getAppComponent() and an AppModule. That module carries the
 * API configuration from createApiConfig and the user agent. The ServiceComponent is wrapped in
 * the component that activities read through getAppComponent2. The API client key comes from pixel
 * data of a bundled drawable and the secret from buildClientSecret. Crash reporting, logging,
 * lifecycle tracking and the Facebook and Twitter SDKs are started afterwards, in that order.
 */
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
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import component.DaggerServiceComponent;
import app.di.ServiceComponent;
import app.feed.AppConfig;
import app.core.AppUtils;
import app.di3.AppComponent;
import app.di3.DaggerAppComponent2;
import app.injection.UserSession;
import app.lifecycle.ActivityLifecycleTracker;
import app.di2.AppModule;
import app.util.CodeDecoder;
import app.util.StringUtils;

import pl.droidsonroids.gif.LibraryLoader;

import timber.log.Timber;

public class ElbeliaFjbApplication extends ElbeliaApplication {

    /**
     * Timber tree that sends only WARN and higher to Crashlytics. The message is added to the
     * crash log, and a throwable, when present, is also recorded as a non-fatal exception.
     */
    private static class CrashReportingTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // Android priorities rise from VERBOSE through DEBUG and INFO to WARN, ERROR and
            // ASSERT, so this drops everything below WARN.
            if (priority < Log.WARN) {
                return;
            }

            FirebaseCrashlytics.getInstance().log(message);
            if (t != null) {
                FirebaseCrashlytics.getInstance().recordException(t);
            }
        }
    }

    /**
     * Assigned once in onCreate and null until then, so getAppComponent2 gives nothing useful
     * before the application has been created.
     */
    private AppComponent appComponent2;
    /**
     * Session taken from the service component; its user id tags later Crashlytics reports.
     */
    private UserSession accountManager;

    // Recovers the client key from data embedded in the pixels of the default image.
    private String buildClientKey(Context context) {
        // When no context is given, the pixel decoding is skipped and the returned key is built
        // from this initial value.
        String encodedKey = "";
        if (context != null) {
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_fjb);
            // One ARGB int per pixel, copied row by row with the bitmap width as the stride.
            int[] intArray = new int[bmp.getWidth()*bmp.getHeight()];
            bmp.getPixels(intArray, 0, bmp.getWidth(), 0, 0,
                    bmp.getWidth(), bmp.getHeight());
            // If converting the pixels runs out of memory, the error is printed and this empty
            // array is passed to decodeMessage instead.
            byte[] origData = new byte[0];
            try {
                origData = CodeDecoder.intsToBytes(intArray);
            } catch(OutOfMemoryError e) {
                e.printStackTrace();
            }
            encodedKey = CodeDecoder.decodeMessage(origData, bmp.getWidth(), bmp.getHeight());
        }

        // The result joins two different transforms of the same decoded string, decryptWithKey
        // first and reverseTail second.
        return StringUtils.decryptWithKey(encodedKey) + StringUtils.reverseTail(encodedKey);
    }

    private String buildClientSecret() {
        byte [] key = "".getBytes();
        byte [] codedKey = "".getBytes();
        // The secret is the byte-wise XOR of the two arrays, turned back into a String with the
        // platform default charset.
        byte [] realKey = StringUtils.xorBytes(codedKey, key);
        return new String(realKey);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, right after the base context is attached and before
        // classes from secondary dex files are loaded.
        MultiDex.install(this);
    }

    @Override
    protected AppConfig createApiConfig() {
        String clientKey = "";
        String clientSecret = "";

        // useSecureKeys returns true in every case, so both credentials are derived on each call.
        if (useSecureKeys()) {
            clientKey = buildClientKey(this);
            clientSecret =  buildClientSecret();
        }

        // The client credentials and the OAuth base URL together form the configuration passed
        // into AppModule.
        return new AppConfig(clientKey, clientSecret, "https://www.marketplace.example/api/oauth/");
    }

    private boolean useSecureKeys() {
        return true;
    }

    @Override
    protected String getUserAgent() {
        // Produces the same string that onCreate builds separately for AppModule.
        return String.format("Marketplace Android App %s", "2.16.7");
    }

    public AppComponent getAppComponent2() {
        return appComponent2;
    }

    @Override
    public void onCreate() {
        // Set before the rest of startup reads it: false here selects CrashReportingTree below and
        // turns off Twitter debug logging.
        isDebug = false;
        super.onCreate();

        // The database layer is initialised first, before the emulator check and before any
        // component exists.
        FlowManager.init(new FlowConfig.Builder(this).addDatabaseHolder(GeneratedDatabaseHolder.class).build());

        // Exits with status 1 before any component or SDK is set up.
        if (isEmulator() && !AppUtils.isEmulatorAllowed()) {
            System.exit(1);
        }

        LibraryLoader.initialize(this);

        String userAgent = String.format("Marketplace Android App %s", "2.16.7");

        // createApiConfig runs while this builder is filled, so the pixel decoding of the client
        // key happens during onCreate.
        ServiceComponent serviceComponent = DaggerServiceComponent.builder()
                .appComponent(getAppComponent())
                .appModule(new AppModule(this, createApiConfig(), userAgent))
                .build();

        // BaseActivity builds each activity's component on top of this one.
        appComponent2 = DaggerAppComponent2.builder()
                .serviceComponent(serviceComponent)
                .build();
        accountManager = serviceComponent.getUserSession();

        // Firebase is initialised before the Crashlytics calls below and before the tree that logs
        // to Crashlytics is planted.
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        Timber.plant(isDebug ? new Timber.DebugTree() : new CrashReportingTree());

        // Needs the session fetched above; crash reports from here on carry the current user id.
        FirebaseCrashlytics.getInstance().setUserId(accountManager.getUserId());

        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());

        // Installs a VM policy built with no detections, replacing any VM policy set before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        AppEventsLogger.activateApp(this);

        TwitterConfig.Builder builder = new TwitterConfig.Builder(this)
                .debug(isDebug)
                .twitterAuthConfig(new TwitterAuthConfig("", ""));
        // A debug logger is attached to the Twitter SDK only in debug mode.
        if (isDebug) {
            builder.logger(new DefaultLogger(Log.DEBUG));
        }
        Twitter.initialize(builder.build());
    }

}
