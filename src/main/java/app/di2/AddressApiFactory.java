package app.di2;

import api.AddressApi;
import app.data.repository.MyItemsRepository;
import c5.b_2;
import javax.inject.Provider;

/**
 * The AddressApi comes from RepositoryModule.provideAddressApi, fed with a MyItemsRepository. Each
 * get() repeats both the provider lookup and the module call.
 */
public final class AddressApiFactory implements Provider<AddressApi> {
  private final RepositoryModule module;

  private final Provider<MyItemsRepository> sourceProvider;

  public AddressApiFactory(RepositoryModule module, Provider<MyItemsRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public AddressApi get() {
    return b_2.e(module.provideAddressApi(sourceProvider.get()));
  }

  public static AddressApiFactory create(RepositoryModule module, Provider<MyItemsRepository> sourceProvider) {
    return new AddressApiFactory(module, sourceProvider);
  }

  /** Proxies {@link RepositoryModule#provideAddressApi(MyItemsRepository)}. */
  public static AddressApi provideAddressApi(RepositoryModule instance, MyItemsRepository myItemsRepository) {
    // Same call as get(), but with a MyItemsRepository supplied by the caller instead of a
    // provider.
    return b_2.e(instance.provideAddressApi(myItemsRepository));
  }
}
