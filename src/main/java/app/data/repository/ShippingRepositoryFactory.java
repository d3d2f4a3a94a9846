/*
 * Builds ShippingRepository objects. get() obtains an FjbShippingApi from fjbShippingApiProvider
 * and hands it to newInstance, which calls the constructor, so each call yields a new repository.
 * create is the static entry point for building this factory.
 */
package app.data.repository;

import com.elbelia.core.data.api.FjbShippingApi;

import javax.inject.Provider;

public final class ShippingRepositoryFactory implements Provider {
  private final Provider<FjbShippingApi> fjbShippingApiProvider;

  public ShippingRepositoryFactory(Provider<FjbShippingApi> fjbShippingApiProvider) {
    this.fjbShippingApiProvider = fjbShippingApiProvider;
  }

  @Override
  public ShippingRepository get() {
    return newInstance(fjbShippingApiProvider.get());
  }

  public static ShippingRepositoryFactory create(
      Provider<FjbShippingApi> fjbShippingApiProvider) {
    return new ShippingRepositoryFactory(fjbShippingApiProvider);
  }

  public static ShippingRepository newInstance(FjbShippingApi fjbShippingApi) {
    return new ShippingRepository(fjbShippingApi);
  }
}
