package app.repository;

import api.CacheGateway;
import app.prefs.SessionStore;

import javax.inject.Provider;

/**
 * get() returns a ChannelRepository, whatever this factory's name says. Each call builds a new one
 * from fresh cloud, disk and SessionStore values, in that argument order.
 */
public final class ConfigRepositoryFactory implements Provider {
    private final Provider<CacheGateway> cloudProvider;
    private final Provider<CacheGateway> diskProvider;
    private final Provider<SessionStore> preferencesProvider;

    public ConfigRepositoryFactory(Provider<CacheGateway> cloudProvider, Provider<CacheGateway> diskProvider, Provider<SessionStore> preferencesProvider) {
        this.cloudProvider = cloudProvider;
        this.diskProvider = diskProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ConfigRepositoryFactory create(Provider<CacheGateway> cloudProvider, Provider<CacheGateway> diskProvider, Provider<SessionStore> preferencesProvider) {
        return new ConfigRepositoryFactory(cloudProvider, diskProvider, preferencesProvider);
    }

    public static ChannelRepository newInstance(CacheGateway cloudSource, CacheGateway diskSource, SessionStore preferences) {
        return new ChannelRepository(cloudSource, diskSource, preferences);
    }

    @Override
    public ChannelRepository get() {
        return newInstance(cloudProvider.get(), diskProvider.get(), preferencesProvider.get());
    }
}
