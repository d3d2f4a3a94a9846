/*
 * Each static method writes one argument straight into the matching field of the given service;
 * the class must stay in the service's package for that field access to compile. Nothing is
 * null-checked, so a null argument leaves the field null.
 */
package com.elbelia.fjb.service.fcm;

import app.core.CacheManager;
import app.core.UserPreferences;
import app.injection.UserSession;

/**
 * Sets the service's package-private fields; used by the components' injectFirebaseMessagingService.
 */
public final class FjbFirebaseMessagingServiceInjector {
    public static void injectCacheManager(FjbFirebaseMessagingService instance, CacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }

    public static void injectUserPreferences(FjbFirebaseMessagingService instance, UserPreferences userPreferences) {
        instance.userPreferences = userPreferences;
    }

    public static void injectUserSession(FjbFirebaseMessagingService instance, UserSession userSession) {
        instance.userSession = userSession;
    }
}
