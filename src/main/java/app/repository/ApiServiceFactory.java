/*
 * Builds ComplaintRepository instances for dependency injection: get() pulls a fresh ComplaintApi
 * from the wrapped provider on each call and passes it to newInstance, while create and
 * newInstance let callers skip the provider.
 */
package app.repository;

import api.ComplaintApi;

import javax.inject.Provider;

public final class ApiServiceFactory implements Provider {
    private final Provider<ComplaintApi> apiProvider;
    
    public ApiServiceFactory(Provider<ComplaintApi> apiProvider) {
        this.apiProvider = apiProvider;
    }
    
    @Override
    public ComplaintRepository get() {
        return newInstance(apiProvider.get());
    }

    public static ApiServiceFactory create(
            Provider<ComplaintApi> apiProvider) {
        return new ApiServiceFactory(apiProvider);
    }

    public static ComplaintRepository newInstance(ComplaintApi api) {
        return new ComplaintRepository(api);
    }
}
