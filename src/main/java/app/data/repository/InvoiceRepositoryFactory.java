/*
 * Builds TransactionRepository instances from a provider of FjbInvoicesApi, either through get()
 * on a factory made by create() or directly through the static newTransactionRepository.
 */
package app.data.repository;

import com.elbelia.core.data.api.FjbInvoicesApi;

import javax.inject.Provider;

public final class InvoiceRepositoryFactory implements Provider {
  private final Provider<FjbInvoicesApi> invoicesApiProvider;

  public InvoiceRepositoryFactory(Provider<FjbInvoicesApi> invoicesApiProvider) {
    this.invoicesApiProvider = invoicesApiProvider;
  }

  @Override
  public TransactionRepository get() {
    // A new TransactionRepository is constructed on each call, around whatever API the provider
    // returns at that moment.
    return newTransactionRepository(invoicesApiProvider.get());
  }

  public static InvoiceRepositoryFactory create(
      Provider<FjbInvoicesApi> invoicesApiProvider) {
    return new InvoiceRepositoryFactory(invoicesApiProvider);
  }

  public static TransactionRepository newTransactionRepository(
      FjbInvoicesApi invoicesApi) {
    return new TransactionRepository(invoicesApi);
  }
}
