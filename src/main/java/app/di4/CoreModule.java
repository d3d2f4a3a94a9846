package app.di4;

import dagger.Module;
import dagger.Provides;

/**
 * Core services. Neither method is scoped, so each request builds a new instance.
 */
@Module
public class CoreModule {

    @Provides core.SearchTracker provideSearchTracker() {
        return new core.SearchTrackerImpl();
    }

    @Provides core.CacheManager provideCacheManager() {
        return new core.CacheManagerImpl();
    }
}
