/*
 * Supplies ReportRepository instances built from a single api.ReportRepository provider.
 */
package app.repository;


import javax.inject.Provider;

/**
 * With one source there is no cloud/disk order to keep. get() resolves the provider and constructs
 * a new repository on each call.
 */
public final class ReviewRepositoryFactory implements Provider {
    private final Provider<api.ReportRepository> provider;

    public ReviewRepositoryFactory(Provider<api.ReportRepository> provider) {
        this.provider = provider;
    }

    public static ReviewRepositoryFactory create(Provider<api.ReportRepository> provider) {
        return new ReviewRepositoryFactory(provider);
    }

    public static ReportRepository newInstance(api.ReportRepository reportApi) {
        return new ReportRepository(reportApi);
    }

    @Override
    public ReportRepository get() {
        return newInstance(provider.get());
    }
}
