/*
 * Supplies SearchRepository instances from a single UserSearchApi provider.
 */
package app.repository;

import api.UserSearchApi;

import javax.inject.Provider;

/**
 * get() resolves the provider on every call and wraps the result in a new SearchRepository; no
 * instance is kept.
 */
public final class SearchRepositoryFactory implements Provider {
    private final Provider<UserSearchApi> provider;

    public SearchRepositoryFactory(Provider<UserSearchApi> provider) {
        this.provider = provider;
    }

    public static SearchRepositoryFactory create(Provider<UserSearchApi> provider) {
        return new SearchRepositoryFactory(provider);
    }

    public static SearchRepository newInstance(UserSearchApi searchApi) {
        return new SearchRepository(searchApi);
    }

    @Override
    public SearchRepository get() {
        return newInstance(provider.get());
    }
}
