/*
 * Builds BankAccountRepository objects from a supplied BankAccountApi provider. get() asks the
 * provider for an API and hands it to newInstance, which calls the constructor, so each get()
 * yields a new repository.
 */
package app.data.repository;

import com.elbelia.core.data.api.BankAccountApi;

import javax.inject.Provider;

public final class BankAccountRepositoryFactory implements Provider {
  /**
   * The provider is stored rather than its value, so it is queried on every get() call instead of
   * once at construction.
   */
  private final Provider<BankAccountApi> bankAccountApiProvider;

  public BankAccountRepositoryFactory(Provider<BankAccountApi> bankAccountApiProvider) {
    this.bankAccountApiProvider = bankAccountApiProvider;
  }

  @Override
  public BankAccountRepository get() {
    return newInstance(bankAccountApiProvider.get());
  }

  public static BankAccountRepositoryFactory create(
      Provider<BankAccountApi> bankAccountApiProvider) {
    return new BankAccountRepositoryFactory(bankAccountApiProvider);
  }

  public static BankAccountRepository newInstance(BankAccountApi bankAccountApi) {
    return new BankAccountRepository(bankAccountApi);
  }
}
