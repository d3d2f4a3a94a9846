/*
 * Writes the injected UserPreferences straight into MainActivity's preferences field, which works
 * because that field is package-private and this class shares its package.
 */
package com.elbelia.fjb.features;

import app.core.UserPreferences;

/**
 * Sets MainActivity's package-private field; used by the activity component's inject(MainActivity).
 */
public final class MainActivityMembersInjector {
    public static void injectPreferences(MainActivity instance, UserPreferences preferences) {
        instance.preferences = preferences;
    }
}
