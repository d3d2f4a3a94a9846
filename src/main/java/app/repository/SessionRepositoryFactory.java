/*
 * Supplies NegotiationRepository instances built from a single NegotiationApi2 provider.
 */
package app.repository;

import api.NegotiationApi2;

import javax.inject.Provider;

/**
 * Each get() resolves the provider again and returns a new NegotiationRepository. newInstance does
 * the same from a ready api, without a provider.
 */
public final class SessionRepositoryFactory implements Provider {
    private final Provider<NegotiationApi2> provider;

    public SessionRepositoryFactory(Provider<NegotiationApi2> provider) {
        this.provider = provider;
    }

    public static SessionRepositoryFactory create(Provider<NegotiationApi2> provider) {
        return new SessionRepositoryFactory(provider);
    }

    public static NegotiationRepository newInstance(NegotiationApi2 sessionApi) {
        return new NegotiationRepository(sessionApi);
    }

    @Override
    public NegotiationRepository get() {
        return newInstance(provider.get());
    }
}
