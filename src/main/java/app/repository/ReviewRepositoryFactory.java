package app.repository;

import api.ReportApi;

import javax.inject.Provider;

/**
 * get() returns a new ReportRepository built from provider.get(), and nothing is cached in this
 * factory.
 */
public final class ReviewRepositoryFactory implements Provider {
    private final Provider<ReportApi> provider;

    public ReviewRepositoryFactory(Provider<ReportApi> provider) {
        this.provider = provider;
    }

    public static ReviewRepositoryFactory create(Provider<ReportApi> provider) {
        return new ReviewRepositoryFactory(provider);
    }

    public static ReportRepository newInstance(ReportApi reportApi) {
        return new ReportRepository(reportApi);
    }

    @Override
    public ReportRepository get() {
        return newInstance(provider.get());
    }
}
