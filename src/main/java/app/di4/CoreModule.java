/*
 * Dagger module whose two provider methods each construct a new core implementation per call, with
 * no scope annotation to cache them.
 */
package app.di4;

import dagger.Module;
import dagger.Provides;

@Module
public class CoreModule {

    @Provides app.core.SearchTracker provideSearchTracker() {
        return new app.core.SearchTrackerImpl();
    }

    @Provides app.core.CacheManager provideCacheManager() {
        return new app.core.CacheManagerImpl();
    }
}
