/*
 * Holds two unrelated bindings. Instances wrap a LapakThreadRepositoryImpl provider and turn each
 * value into the cloud LapakApi2 through RepositoryModule. The static create and
 * provideLapakPostRepository overloads that take a DomainModule instead build a
 * LapakPostRepository from five values. Java picks the overload from the argument types, so the
 * module type passed decides which binding a caller gets.
 */
package app.di2;

import app.data.repository.LapakThreadRepositoryImpl;
import app.feed.ShopItem;
import app.injection.LapakPostRepository;
import app.injection.RxSessionErrorHandler;
import app.repository.AddressNotificationRepository;
import app.repository.MasterDataRepository;
import app.repository.ShippingRepository;
import app.repository.ThreadRepository;

import com.elbelia.core.data.model.form.LapakPostForm;

import api.LapakApi2;

import javax.inject.Provider;

/**
 * Supplies LapakApi2<ShopItem, LapakPostForm> from provideCloudLapakThreadApi over
 * LapakThreadRepositoryImpl. LapakPostFormFactory yields the same type from the disk data source.
 */
public final class LapakPostRepositoryFactory implements Provider {
  private final RepositoryModule module;

  /**
   * Source of the cloud repository implementation, queried on every get().
   */
  private final Provider<LapakThreadRepositoryImpl> provider;

  public LapakPostRepositoryFactory(RepositoryModule module,
      Provider<LapakThreadRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LapakApi2<ShopItem, LapakPostForm> get() {
    // Resolves the repository implementation per call; the result is not cached here.
    return provideLapakPostRepository(module, provider.get());
  }

  public static LapakPostRepositoryFactory create(RepositoryModule module,
      Provider<LapakThreadRepositoryImpl> provider) {
    return new LapakPostRepositoryFactory(module, provider);
  }

  public static LapakApi2<ShopItem, LapakPostForm> provideLapakPostRepository(RepositoryModule instance,
      LapakThreadRepositoryImpl lapakThreadRepositoryImpl) {
    // A null from provideCloudLapakThreadApi becomes a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCloudLapakThreadApi(lapakThreadRepositoryImpl));
  }

  /**
   * The DomainModule binding under the same name: builds LapakPostRepository from four
   * repositories and an RxSessionErrorHandler. All five providers are resolved on every get(),
   * in argument order.
   */
  public static Provider<LapakPostRepository> create(
      DomainModule module,
      Provider<ThreadRepository> sourceProvider,
      Provider<MasterDataRepository> secondSourceProvider,
      Provider<AddressNotificationRepository> thirdSourceProvider,
      Provider<ShippingRepository> fourthSourceProvider,
      Provider<RxSessionErrorHandler> fifthSourceProvider) {
    // The lambda captures the module and all five providers but stores no result, so every get()
    // reaches newLapakPostRepository again. If one provider throws, the providers after it are not
    // queried.
    return () -> provideLapakPostRepository(module, sourceProvider.get(), secondSourceProvider.get(),
        thirdSourceProvider.get(), fourthSourceProvider.get(), fifthSourceProvider.get());
  }

  /** Proxies {@link DomainModule#newLapakPostRepository(ThreadRepository, MasterDataRepository, AddressNotificationRepository, ShippingRepository, RxSessionErrorHandler)}. */
  public static LapakPostRepository provideLapakPostRepository(DomainModule instance, ThreadRepository refDataRep, MasterDataRepository postStatusRep, AddressNotificationRepository addressRep, ShippingRepository model, RxSessionErrorHandler errorHandler) {
    // Arguments are forwarded in their declared order; a null LapakPostRepository from the module
    // throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.newLapakPostRepository(refDataRep, postStatusRep, addressRep, model, errorHandler));
  }
}
