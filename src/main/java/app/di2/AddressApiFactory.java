/*
 * Supplies AddressApi instances for injection by handing a MyItemsRepository to
 * RepositoryModule.provideCloudAddressApi. A factory made with create() draws the repository from
 * its held provider. The static provideAddressApi takes a repository the caller already has.
 */
package app.di2;

import api.AddressApi;
import app.data.repository.MyItemsRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The AddressApi comes from RepositoryModule.provideCloudAddressApi, fed with a MyItemsRepository. Each
 * get() repeats both the provider lookup and the module call.
 */
public final class AddressApiFactory implements Provider<AddressApi> {
  private final RepositoryModule module;

  /**
   * Resolved once per get(), so the provider's own scoping decides whether the same repository is
   * reused.
   */
  private final Provider<MyItemsRepository> sourceProvider;

  public AddressApiFactory(RepositoryModule module, Provider<MyItemsRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public AddressApi get() {
    // A null from the module throws a NullPointerException here, so no null AddressApi reaches a
    // caller.
    return Preconditions.checkNotNullFromProvides(module.provideCloudAddressApi(sourceProvider.get()));
  }

  public static AddressApiFactory create(RepositoryModule module, Provider<MyItemsRepository> sourceProvider) {
    return new AddressApiFactory(module, sourceProvider);
  }

  /** Proxies {@link RepositoryModule#provideCloudAddressApi(MyItemsRepository)}. */
  public static AddressApi provideAddressApi(RepositoryModule instance, MyItemsRepository myItemsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCloudAddressApi(myItemsRepository));
  }
}
