/*
 * Supplies ReportProvider: get() pulls an app.repository.ReportRepository and calls
 * DomainModule.newUseCaseX through the static provideZ. Because newUseCaseX constructs with new,
 * each get() yields a separate ReportProvider even when the repository is shared.
 */
package app.di2;

import app.injection.ReportProvider;
import app.repository.ReportRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ModuleZFactory implements Provider {
  private final DomainModule module;

  private final Provider<ReportRepository> provider;

  public ModuleZFactory(DomainModule module, Provider<ReportRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override public ReportProvider get() {
    return provideZ(module, provider.get());
  }

  public static ModuleZFactory create(DomainModule module,
      Provider<ReportRepository> provider) {
    return new ModuleZFactory(module, provider);
  }

  public static ReportProvider provideZ(DomainModule instance,
      ReportRepository reportRepository) {
    // checkNotNull throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.newUseCaseX(reportRepository));
  }
}
