/*
 * Assigns SplashActivity's three injected fields directly. Those fields are package-private, so
 * this helper must stay in the same package, and each setter overwrites any earlier value.
 */
package com.elbelia.fjb.features.splash;

import app.core.TopicSubscriber;
import app.core.UserPreferences;

public final class SplashInjector {
    public static void setTopicSubscriber(SplashActivity instance, TopicSubscriber topicSubscriber) {
        instance.topicSubscriber = topicSubscriber;
    }

    public static void setPreferences(SplashActivity instance, UserPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void setPresenter(SplashActivity instance, SplashPresenter presenter) {
        instance.presenter = presenter;
    }
}
