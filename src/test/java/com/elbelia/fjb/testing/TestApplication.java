/*
 * Sets a fixed device id before the real application starts and hands it an API configuration with
 * an empty key and secret.
 */
package com.elbelia.fjb.testing;

import android.provider.Settings;

import com.elbelia.fjb.ElbeliaFjbApplication;

import app.feed.AppConfig;

/**
 * The real application, run by the tests and the start command. It gives the device an ANDROID_ID
 * before it starts, and createApiConfig() differs:
 * the client key hidden in R.drawable.default_fjb can't be had (README, "The start command"), so this returns
 * what the method's no-secure-keys branch returns: empty key and secret, the code's own URL. The
 * API client is pointed at the stand-in server through the elbelia.api.url system property.
 */
public class TestApplication extends ElbeliaFjbApplication {
    /** A phone has an ANDROID_ID, which the device id is made from; Robolectric's device has none until one is set. */
    @Override
    public void onCreate() {
        // This is set before super.onCreate(), so the application already finds an ANDROID_ID when
        // it starts, and every run gets the same value.
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "4c7f1e2a9b3d5e60");
        super.onCreate();
    }

    @Override
    protected AppConfig createApiConfig() {
        return new AppConfig("", "", "https://www.marketplace.example/api/oauth/");
    }
}
