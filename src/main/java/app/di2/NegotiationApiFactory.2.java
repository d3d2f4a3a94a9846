package app.di2;

import api.NegotiationApi2;
import app.data.repository.NegotiationRepository;
import c5.b_2;
import javax.inject.Provider;

/**
 * Exposes NegotiationApi2, built from a NegotiationRepository by RepositoryModule. Each get()
 * fetches the repository again and keeps nothing.
 */
public final class NegotiationApiFactory implements Provider<NegotiationApi2> {
  private final RepositoryModule module;

  private final Provider<NegotiationRepository> sourceProvider;

  public NegotiationApiFactory(RepositoryModule module, Provider<NegotiationRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public NegotiationApi2 get() {
    return b_2.e(module.provideNegotiationApi(sourceProvider.get()));
  }

  public static NegotiationApiFactory create(RepositoryModule module, Provider<NegotiationRepository> sourceProvider) {
    return new NegotiationApiFactory(module, sourceProvider);
  }

  /** Proxies {@link RepositoryModule#provideNegotiationApi(NegotiationRepository)}. */
  public static NegotiationApi2 provideNegotiationApi(RepositoryModule instance, NegotiationRepository repo) {
    // Same module call as get(), with the repository passed in rather than looked up.
    return b_2.e(instance.provideNegotiationApi(repo));
  }
}
