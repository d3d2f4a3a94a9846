/*
 * Builds RemoteMarketRepository instances for dependency injection. get draws a Gson, a
 * ShowcaseKeys and a DiskCache from the three held providers and constructs a new repository from
 * them. create returns a new factory, and newRemoteMarketRepository builds a repository directly
 * from values, skipping the providers.
 */
package app.cache.disk;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.cache3.DiskCache;
import app.cache3.ShowcaseKeys;

public final class RemoteMarketRepositoryFactory implements Provider<RemoteMarketRepository> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ShowcaseKeys> requestBuilderProvider;

  private final Provider<DiskCache> clientProvider;

  public RemoteMarketRepositoryFactory(
      Provider<Gson> gsonProvider,
      Provider<ShowcaseKeys> requestBuilderProvider,
      Provider<DiskCache> clientProvider) {
    this.gsonProvider = gsonProvider;
    this.requestBuilderProvider = requestBuilderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public RemoteMarketRepository get() {
    // Each call builds a separate repository and asks all three providers again, in constructor
    // order.
    return new RemoteMarketRepository(
        gsonProvider.get(), requestBuilderProvider.get(), clientProvider.get());
  }

  public static RemoteMarketRepositoryFactory create(
      Provider<Gson> gsonProvider,
      Provider<ShowcaseKeys> requestBuilderProvider,
      Provider<DiskCache> clientProvider) {
    return new RemoteMarketRepositoryFactory(
        gsonProvider, requestBuilderProvider, clientProvider);
  }

  /** Proxies {@link RemoteMarketRepository#RemoteMarketRepository(Gson, ShowcaseKeys, DiskCache)}. */
  public static RemoteMarketRepository newRemoteMarketRepository(
      Gson gson, ShowcaseKeys requestBuilder, DiskCache client) {
    return new RemoteMarketRepository(gson, requestBuilder, client);
  }
}
