package app.di2;

import app.network.ApiClient;
import api.NegotiationApi2;
import app.data.repository.NegotiationRepository;
import com.elbelia.core.data.api.NegotiationApi;

import javax.inject.Provider;

/**
 * Supplies NegotiationApi from ApiModule.getNegotiationApi, given an ApiClient value.
 */
public final class NegotiationApiFactory implements Provider {
  private final ApiModule module;

  private final Provider<ApiClient> provider;

  public NegotiationApiFactory(ApiModule module, Provider<ApiClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The ApiClient provider is queried on every call, and nothing is cached here.
   */
  @Override
  public NegotiationApi get() {
    return provideNegotiationApi(module, provider.get());
  }

  public static NegotiationApiFactory create(ApiModule module, Provider<ApiClient> provider) {
    return new NegotiationApiFactory(module, provider);
  }

  public static NegotiationApi provideNegotiationApi(ApiModule instance, ApiClient retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getNegotiationApi(retrofit));
  }

  /**
   * The RepositoryModule binding under the same name: NegotiationApi2, built from a
   * NegotiationRepository. Each get() fetches the repository again and keeps nothing.
   */
  public static Provider<NegotiationApi2> create(RepositoryModule module,
      Provider<NegotiationRepository> sourceProvider) {
    return () -> provideNegotiationApi(module, sourceProvider.get());
  }

  /** Proxies {@link RepositoryModule#provideCloudNegotiationApi(NegotiationRepository)}. */
  public static NegotiationApi2 provideNegotiationApi(RepositoryModule instance, NegotiationRepository repo) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCloudNegotiationApi(repo));
  }
}
