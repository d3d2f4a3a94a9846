/*
 * Builds NegotiationRepository instances. get() fetches a NegotiationApi from
 * negotiationApiProvider and passes it to newInstance, which calls the constructor, so each call
 * gives a new repository. create is the static way to build the factory.
 */
package app.data.repository;

import com.elbelia.core.data.api.NegotiationApi;

import javax.inject.Provider;

public final class NegotiationRepositoryFactory implements Provider {
  private final Provider<NegotiationApi> negotiationApiProvider;

  public NegotiationRepositoryFactory(Provider<NegotiationApi> negotiationApiProvider) {
    this.negotiationApiProvider = negotiationApiProvider;
  }

  @Override
  public NegotiationRepository get() {
    return newInstance(negotiationApiProvider.get());
  }

  public static NegotiationRepositoryFactory create(
      Provider<NegotiationApi> negotiationApiProvider) {
    return new NegotiationRepositoryFactory(negotiationApiProvider);
  }

  public static NegotiationRepository newInstance(NegotiationApi negotiationApi) {
    return new NegotiationRepository(negotiationApi);
  }
}
