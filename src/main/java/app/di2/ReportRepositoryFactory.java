/*
 * Produces a ReportRepository by passing a ReportApi to RepositoryModule.provideReportRepository.
 * get() asks the ReportApi provider on every call and keeps no result. provideReportRepository
 * does the same with an API the caller supplies.
 */
package app.di2;

import api.ReportRepository;
import dagger.internal.Preconditions;
import com.elbelia.core.data.api.ReportApi;
import javax.inject.Provider;

public final class ReportRepositoryFactory implements Provider<ReportRepository> {
  private final RepositoryModule module;

  private final Provider<ReportApi> sourceProvider;

  public ReportRepositoryFactory(RepositoryModule module, Provider<ReportApi> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public ReportRepository get() {
    // Throws a NullPointerException instead of returning a null repository.
    return Preconditions.checkNotNullFromProvides(module.provideReportRepository(sourceProvider.get()));
  }

  public static ReportRepositoryFactory create(RepositoryModule module, Provider<ReportApi> sourceProvider) {
    return new ReportRepositoryFactory(module, sourceProvider);
  }

  /** Proxies {@link RepositoryModule#provideReportRepository(ReportApi)}. */
  public static ReportRepository provideReportRepository(RepositoryModule instance, ReportApi reportApi) {
    // Direct path with the same null rejection and no provider lookup.
    return Preconditions.checkNotNullFromProvides(instance.provideReportRepository(reportApi));
  }
}
