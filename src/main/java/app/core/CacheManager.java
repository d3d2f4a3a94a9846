/*
 * Single call that empties the locally cached server data.
 */
package app.core;

/**
 * Clears the locally cached server data; SettingsFragment calls it on sign-out.
 */
public interface CacheManager {
    void clear();
}
