/*
 * Provider that builds a CounterRepository from one WatchlistApi provider.
 */
package app.repository;

import api.WatchlistApi;

import javax.inject.Provider;

public final class CounterRepositoryFactory implements Provider
{
    private final Provider<WatchlistApi> cloudSource;

    public CounterRepositoryFactory(Provider<WatchlistApi> provider)
    {
    	cloudSource = provider;
    }

    public static CounterRepositoryFactory create(Provider<WatchlistApi> provider)
    {
        return new CounterRepositoryFactory(provider);
    }

    public static CounterRepository newInstance(WatchlistApi watchlistapi)
    {
        return new CounterRepository(watchlistapi);
    }

    @Override
    public CounterRepository get()
    {
        // Asks the provider for a value and builds a new repository on every call.
        return newInstance(cloudSource.get());
    }
}
