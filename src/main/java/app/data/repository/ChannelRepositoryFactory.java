/*
 * Builds ChannelRepositoryImpl instances for dependency injection, either through get(), which
 * asks the held ChannelApi provider for an api, or through the static helpers that start from a
 * provider or from an api already built.
 */
package app.data.repository;

import com.elbelia.core.data.api.ChannelApi;

import javax.inject.Provider;

public final class ChannelRepositoryFactory implements Provider<ChannelRepositoryImpl> {
  private final Provider<ChannelApi> channelApiProvider;

  public ChannelRepositoryFactory(Provider<ChannelApi> channelApiProvider) {
    this.channelApiProvider = channelApiProvider;
  }

  @Override
  public ChannelRepositoryImpl get() {
    // Each call makes a new repository and asks the provider again; nothing is cached.
    return new ChannelRepositoryImpl(channelApiProvider.get());
  }

  public static ChannelRepositoryFactory create(
      Provider<ChannelApi> channelApiProvider) {
    return new ChannelRepositoryFactory(channelApiProvider);
  }

  /** Proxies {@link ChannelRepositoryImpl#ChannelRepositoryImpl(ChannelApi)}. */
  public static ChannelRepositoryImpl newChannelRepositoryImpl(ChannelApi channelApi) {
    return new ChannelRepositoryImpl(channelApi);
  }
}
