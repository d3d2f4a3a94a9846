/*
 * Builds a GeneralDataService on demand from five collaborators through
 * DomainModule.newGeneralDataService. The constructor only stores the providers, and get()
 * resolves them at call time and forwards them through providePaymentRepository. The static create
 * and providePaymentRepository offer the same wiring without the constructor or without providers.
 */
package app.di2;

import app.injection.GeneralDataService;
import app.injection.RxSessionErrorHandler;
import app.injection.SessionErrorHandler;
import app.network.headers.ApiHeaderInterceptor;
import app.prefs.UserSettingsStore;
import app.repository.MasterDataRepository;

import javax.inject.Provider;

/**
 * Supplies GeneralDataService from DomainModule.newGeneralDataService. It takes user settings,
 * the API header interceptor, master data and both session error handlers.
 */
public final class PaymentRepositoryFactory implements Provider {
  private final DomainModule module;

  /**
   * Provides the UserSettingsStore, the first value passed to newGeneralDataService.
   */
  private final Provider<UserSettingsStore> provider;

  /**
   * Provides the ApiHeaderInterceptor, the second module argument.
   */
  private final Provider<ApiHeaderInterceptor> apiHeaderInterceptorProvider;

  /**
   * Provides the MasterDataRepository, the third module argument.
   */
  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  private final Provider<RxSessionErrorHandler> rxSessionErrorHandlerProvider;

  private final Provider<SessionErrorHandler> sessionErrorHandlerProvider;

  public PaymentRepositoryFactory(DomainModule module,
      Provider<UserSettingsStore> provider,
      Provider<ApiHeaderInterceptor> apiHeaderInterceptorProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<RxSessionErrorHandler> rxSessionErrorHandlerProvider,
      Provider<SessionErrorHandler> sessionErrorHandlerProvider) {
    this.module = module;
    this.provider = provider;
    this.apiHeaderInterceptorProvider = apiHeaderInterceptorProvider;
    this.masterDataRepositoryProvider = masterDataRepositoryProvider;
    this.rxSessionErrorHandlerProvider = rxSessionErrorHandlerProvider;
    this.sessionErrorHandlerProvider = sessionErrorHandlerProvider;
  }

  @Override
  public GeneralDataService get() {
    // The five providers are resolved left to right, matching the module's parameter order. A
    // provider that throws stops the rest from being queried, and nothing is cached between calls.
    return providePaymentRepository(module, provider.get(), apiHeaderInterceptorProvider.get(),
        masterDataRepositoryProvider.get(), rxSessionErrorHandlerProvider.get(),
        sessionErrorHandlerProvider.get());
  }

  public static PaymentRepositoryFactory create(DomainModule module,
      Provider<UserSettingsStore> provider,
      Provider<ApiHeaderInterceptor> apiHeaderInterceptorProvider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<RxSessionErrorHandler> rxSessionErrorHandlerProvider,
      Provider<SessionErrorHandler> sessionErrorHandlerProvider) {
    return new PaymentRepositoryFactory(module, provider, apiHeaderInterceptorProvider, masterDataRepositoryProvider, rxSessionErrorHandlerProvider, sessionErrorHandlerProvider);
  }

  public static GeneralDataService providePaymentRepository(DomainModule instance,
      UserSettingsStore userSettingsStore, ApiHeaderInterceptor apiHeaderInterceptor,
      MasterDataRepository masterDataRepository, RxSessionErrorHandler rxSessionErrorHandler,
      SessionErrorHandler sessionErrorHandler) {
    // A null GeneralDataService from the module is turned into a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.newGeneralDataService(userSettingsStore, apiHeaderInterceptor, masterDataRepository, rxSessionErrorHandler, sessionErrorHandler));
  }

}
