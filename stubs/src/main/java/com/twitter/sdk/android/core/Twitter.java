// Stand-in for Twitter Kit (served by no registry here): holds the configuration the app starts it with.
package com.twitter.sdk.android.core;

public class Twitter {
    private static Twitter instance;

    private final TwitterConfig config;

    private Twitter(TwitterConfig config) {
        this.config = config;
    }

    public static void initialize(TwitterConfig config) {
        // Each call replaces the instance here, whereas Twitter Kit keeps the first one and
        // ignores later calls.
        instance = new Twitter(config);
        if (config.debug && config.logger != null) {
            config.logger.d("Twitter", "initialized");
        }
    }

    public static Twitter getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Must initialize Twitter before using getInstance()");
        }
        return instance;
    }

    public TwitterAuthConfig getTwitterAuthConfig() {
        return config.authConfig;
    }
}
