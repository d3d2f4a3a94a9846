/*
 * Builds an AddressRepository by passing an AddressNotificationRepository, a MasterDataRepository
 * and an RxSessionErrorHandler to DomainModule.newAddressRepository. Instances come from get(),
 * which draws each input from its own provider on every call and keeps nothing between calls. The
 * static provideAddressRepository does the same for a caller that already holds the three objects.
 */
package app.di2;

import app.injection.AddressRepository;
import app.injection.RxSessionErrorHandler;
import app.repository.AddressNotificationRepository;
import app.repository.MasterDataRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddressRepositoryFactory implements Provider<AddressRepository> {
  private final DomainModule module;

  private final Provider<AddressNotificationRepository> sourceProvider;

  private final Provider<MasterDataRepository> secondSourceProvider;

  private final Provider<RxSessionErrorHandler> thirdSourceProvider;

  /**
   * Only stores the module and the providers. Nothing is resolved until get().
   */
  public AddressRepositoryFactory(
      DomainModule module,
      Provider<AddressNotificationRepository> sourceProvider,
      Provider<MasterDataRepository> secondSourceProvider,
      Provider<RxSessionErrorHandler> thirdSourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.secondSourceProvider = secondSourceProvider;
    this.thirdSourceProvider = thirdSourceProvider;
  }

  @Override public AddressRepository get() {
    // The providers are read in the module's parameter order: notification source, master data,
    // error handler. Each has a distinct type, so a mismatch would fail type checking. A null
    // result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.newAddressRepository(sourceProvider.get(), secondSourceProvider.get(), thirdSourceProvider.get()));
  }

  public static AddressRepositoryFactory create(
      DomainModule module,
      Provider<AddressNotificationRepository> sourceProvider,
      Provider<MasterDataRepository> secondSourceProvider,
      Provider<RxSessionErrorHandler> thirdSourceProvider) {
    return new AddressRepositoryFactory(module, sourceProvider, secondSourceProvider, thirdSourceProvider);
  }

  /** Proxies {@link DomainModule#newAddressRepository(AddressNotificationRepository, MasterDataRepository, RxSessionErrorHandler)}. */
  public static AddressRepository provideAddressRepository(DomainModule instance, AddressNotificationRepository source, MasterDataRepository cacheSource, RxSessionErrorHandler errorHandler) {
    // Rejects null in the same way as get(), with no provider lookups.
    return Preconditions.checkNotNullFromProvides(instance.newAddressRepository(source, cacheSource, errorHandler));
  }
}
