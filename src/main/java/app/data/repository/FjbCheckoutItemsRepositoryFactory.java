/*
 * Supplies FjbCheckoutItemsRepository objects. Each get() asks fjbCheckoutItemsApiProvider for an
 * API and builds a new repository around it through newInstance. The static create and newInstance
 * let callers build the factory or a repository directly, without an existing instance.
 */
package app.data.repository;

import com.elbelia.core.data.api.FjbCheckoutItemsApi;

import javax.inject.Provider;

public final class FjbCheckoutItemsRepositoryFactory implements Provider {
  private final Provider<FjbCheckoutItemsApi> fjbCheckoutItemsApiProvider;

  public FjbCheckoutItemsRepositoryFactory(
      Provider<FjbCheckoutItemsApi> fjbCheckoutItemsApiProvider) {
    this.fjbCheckoutItemsApiProvider = fjbCheckoutItemsApiProvider;
  }

  @Override
  public FjbCheckoutItemsRepository get() {
    return newInstance(fjbCheckoutItemsApiProvider.get());
  }

  public static FjbCheckoutItemsRepositoryFactory create(
      Provider<FjbCheckoutItemsApi> fjbCheckoutItemsApiProvider) {
    return new FjbCheckoutItemsRepositoryFactory(fjbCheckoutItemsApiProvider);
  }

  public static FjbCheckoutItemsRepository newInstance(FjbCheckoutItemsApi fjbCheckoutItemsApi) {
    return new FjbCheckoutItemsRepository(fjbCheckoutItemsApi);
  }
}
