package app.di2;

import app.injection.LapakPostRepository;
import app.injection.RxSessionErrorHandler;
import app.repository.AddressNotificationRepository;
import app.repository.MasterDataRepository;
import app.repository.ShippingRepository;
import app.repository.ThreadRepository;
import c5.b_2;
import javax.inject.Provider;

/**
 * Builds LapakPostRepository from four repositories and an RxSessionErrorHandler through
 * DomainModule. All five providers are resolved on every get().
 */
public final class LapakPostRepositoryFactory implements Provider<LapakPostRepository> {
  private final DomainModule module;

  private final Provider<ThreadRepository> sourceProvider;

  private final Provider<MasterDataRepository> secondSourceProvider;

  private final Provider<AddressNotificationRepository> thirdSourceProvider;

  private final Provider<ShippingRepository> fourthSourceProvider;

  private final Provider<RxSessionErrorHandler> fifthSourceProvider;

  public LapakPostRepositoryFactory(
      DomainModule module,
      Provider<ThreadRepository> sourceProvider,
      Provider<MasterDataRepository> secondSourceProvider,
      Provider<AddressNotificationRepository> thirdSourceProvider,
      Provider<ShippingRepository> fourthSourceProvider,
      Provider<RxSessionErrorHandler> fifthSourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.secondSourceProvider = secondSourceProvider;
    this.thirdSourceProvider = thirdSourceProvider;
    this.fourthSourceProvider = fourthSourceProvider;
    this.fifthSourceProvider = fifthSourceProvider;
  }

  @Override public LapakPostRepository get() {
    // Arguments are evaluated left to right, so the providers are queried in field order. If one
    // throws, the later ones are never asked.
    return b_2.e(
        module.provideLapakPostRepository(
            sourceProvider.get(), 
            secondSourceProvider.get(), 
            thirdSourceProvider.get(), 
            fourthSourceProvider.get(), 
            fifthSourceProvider.get()));
  }

  public static LapakPostRepositoryFactory create(
      DomainModule module,
      Provider<ThreadRepository> sourceProvider,
      Provider<MasterDataRepository> secondSourceProvider,
      Provider<AddressNotificationRepository> thirdSourceProvider,
      Provider<ShippingRepository> fourthSourceProvider,
      Provider<RxSessionErrorHandler> fifthSourceProvider) {
    return new LapakPostRepositoryFactory(module, sourceProvider, secondSourceProvider, thirdSourceProvider, fourthSourceProvider, fifthSourceProvider);
  }

  /** Proxies {@link DomainModule#provideLapakPostRepository(ThreadRepository, MasterDataRepository, AddressNotificationRepository, ShippingRepository, RxSessionErrorHandler)}. */
  public static LapakPostRepository provideLapakPostRepository(DomainModule instance, ThreadRepository refDataRep, MasterDataRepository postStatusRep, AddressNotificationRepository addressRep, ShippingRepository model, RxSessionErrorHandler errorHandler) {
    // Only position and type tie these arguments to the module method, and the parameter names
    // play no part. All five types differ, so a swapped argument fails to compile.
    return b_2.e(instance.provideLapakPostRepository(refDataRep, postStatusRep, addressRep, model, errorHandler));
  }
}
