/*
 * Supplies FjbRepository objects to injection code from three api providers. get() resolves the
 * general, checkout and buy-now apis in that order and builds a fresh repository on each call.
 * newFjbRepository builds one from apis the caller already has.
 */
package app.data.repository;

import com.elbelia.core.data.api.FjbApi;
import com.elbelia.core.data.api.FjbBuyNowApi;
import com.elbelia.core.data.api.FjbCheckoutApi;

import javax.inject.Provider;

/**
 * <p>This is a factory class for {@link FjbRepository}</p>
 */
public final class FjbRepositoryFactory implements Provider<FjbRepository> {
  /**
   * The providers stay unresolved until get() runs, and the factory stores nothing else.
   */
  private final Provider<FjbApi> fjbApiProvider;
  private final Provider<FjbCheckoutApi> fjbCheckoutApiProvider;
  private final Provider<FjbBuyNowApi> fjbBuyNowApiProvider;

  public FjbRepositoryFactory(
      Provider<FjbApi> fjbApiProvider,
      Provider<FjbCheckoutApi> fjbCheckoutApiProvider,
      Provider<FjbBuyNowApi> fjbBuyNowApiProvider) {
    this.fjbApiProvider = fjbApiProvider;
    this.fjbCheckoutApiProvider = fjbCheckoutApiProvider;
    this.fjbBuyNowApiProvider = fjbBuyNowApiProvider;
  }

  @Override
  public FjbRepository get() {
    // The argument order must match the FjbRepository constructor. All three types differ, so a
    // swap fails to compile.
    return new FjbRepository(
        fjbApiProvider.get(), fjbCheckoutApiProvider.get(), fjbBuyNowApiProvider.get());
  }

  public static FjbRepositoryFactory create(
      Provider<FjbApi> fjbApiProvider,
      Provider<FjbCheckoutApi> fjbCheckoutApiProvider,
      Provider<FjbBuyNowApi> fjbBuyNowApiProvider) {
    // This is equivalent to calling the constructor.
    return new FjbRepositoryFactory(fjbApiProvider, fjbCheckoutApiProvider, fjbBuyNowApiProvider);
  }

  /** Proxies {@link FjbRepository#FjbRepository(FjbApi, FjbCheckoutApi, FjbBuyNowApi)}. */
  public static FjbRepository newFjbRepository(
      FjbApi fjbApi, FjbCheckoutApi fjbCheckoutApi, FjbBuyNowApi fjbBuyNowApi) {
    return new FjbRepository(fjbApi, fjbCheckoutApi, fjbBuyNowApi);
  }
}
