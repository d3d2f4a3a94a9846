/*
 * Creates WalletRepository objects for injection. get reads the stored WalletApi provider once per
 * call and passes the value to newInstance, which callers already holding a WalletApi can also use
 * directly.
 */
package app.data.repository;

import com.elbelia.core.data.api.WalletApi;

import javax.inject.Provider;

public final class WalletRepositoryFactory implements Provider<WalletRepository> {
  private final Provider<WalletApi> walletApiProvider;

  public WalletRepositoryFactory(Provider<WalletApi> walletApiProvider) {
    this.walletApiProvider = walletApiProvider;
  }

  @Override
  public WalletRepository get() {
    return newInstance(walletApiProvider.get());
  }

  public static WalletRepositoryFactory create(Provider<WalletApi> walletApiProvider) {
    return new WalletRepositoryFactory(walletApiProvider);
  }

  public static WalletRepository newInstance(WalletApi walletApi) {
    return new WalletRepository(walletApi);
  }
}
