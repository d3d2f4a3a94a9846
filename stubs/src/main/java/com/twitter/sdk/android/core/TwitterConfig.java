// Stand-in for Twitter Kit (served by no registry here): what Twitter.initialize is given.
package com.twitter.sdk.android.core;

import android.content.Context;

public class TwitterConfig {
    final Context context;
    final boolean debug;
    final TwitterAuthConfig authConfig;
    final Logger logger;

    TwitterConfig(Builder builder) {
        context = builder.context;
        debug = builder.debug;
        authConfig = builder.authConfig;
        logger = builder.logger;
    }

    public static class Builder {
        private final Context context;
        private boolean debug;
        private TwitterAuthConfig authConfig;
        private Logger logger;

        public Builder(Context context) {
            // A null context fails here with NullPointerException, where Twitter Kit throws
            // IllegalArgumentException; this stub also keeps a null logger or auth config that
            // Twitter Kit rejects.
            this.context = context.getApplicationContext();
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            this.authConfig = authConfig;
            return this;
        }

        public Builder logger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(this);
        }
    }
}
