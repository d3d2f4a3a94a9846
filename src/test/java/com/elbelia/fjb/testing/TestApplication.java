package com.elbelia.fjb.testing;

import com.elbelia.fjb.ElbeliaFjbApplication;

import app.feed.AppConfig;

/**
 * The real application, run by the tests and the start command. Only createApiConfig() differs:
 * the client key hidden in R.drawable.default_fjb can't be had (README, "The start command"), so this returns
 * what the method's no-secure-keys branch returns: empty key and secret, the code's own URL. The
 * API client is pointed at the stand-in server through the elbelia.api.url system property.
 */
public class TestApplication extends ElbeliaFjbApplication {
    @Override
    protected AppConfig createApiConfig() {
        return new AppConfig("", "", "https://www.marketplace.example/api/oauth/");
    }
}
