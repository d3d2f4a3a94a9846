package app.cache.disk;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.cache3.DiskCache;
import app.cache3.ShowcaseKeys;

/**
 * Builds MiscDiskCache instances for dependency injection through the Provider interface. get
 * draws a Gson, a ShowcaseKeys and a DiskCache from the three held providers and passes them to a
 * new MiscDiskCache. create returns a new factory, and newMiscDiskCache builds an instance
 * straight from ready values without providers.
 */
public final class RemotePrivateMessageRepositoryFactory implements Provider<MiscDiskCache> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ShowcaseKeys> requestBuilderProvider;

  private final Provider<DiskCache> clientProvider;

  public RemotePrivateMessageRepositoryFactory(
      Provider<Gson> gsonProvider,
      Provider<ShowcaseKeys> requestBuilderProvider,
      Provider<DiskCache> clientProvider) {
    this.gsonProvider = gsonProvider;
    this.requestBuilderProvider = requestBuilderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public MiscDiskCache get() {
    // A new MiscDiskCache is made on every call, with the three providers queried again in
    // constructor order.
    return new MiscDiskCache(
        gsonProvider.get(), requestBuilderProvider.get(), clientProvider.get());
  }

  public static RemotePrivateMessageRepositoryFactory create(
      Provider<Gson> gsonProvider,
      Provider<ShowcaseKeys> requestBuilderProvider,
      Provider<DiskCache> clientProvider) {
    return new RemotePrivateMessageRepositoryFactory(
        gsonProvider, requestBuilderProvider, clientProvider);
  }

  /** Proxies {@link MiscDiskCache#MiscDiskCache(Gson, ShowcaseKeys, DiskCache)}. */
  public static MiscDiskCache newMiscDiskCache(
      Gson gson, ShowcaseKeys requestBuilder, DiskCache client) {
    return new MiscDiskCache(gson, requestBuilder, client);
  }
}
