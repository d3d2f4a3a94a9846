/*
 * Exposes an app.data.repository.BankAccountRepository as the "CLOUD" BankAccountApi2 by passing
 * the provider's value through RepositoryModule.provideCloudBankAccountApi. That module method
 * returns its argument unchanged, so object identity depends entirely on how the upstream provider
 * creates or shares the repository.
 */
package app.di2;

import api.BankAccountApi2;
import app.data.repository.BankAccountRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CloudRepositoryFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<BankAccountRepository> provider;

  public CloudRepositoryFactory(RepositoryModule module,
      Provider<BankAccountRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override public BankAccountApi2 get() {
    return provideCloudRepository(module, provider.get());
  }

  public static CloudRepositoryFactory create(RepositoryModule module,
      Provider<BankAccountRepository> provider) {
    return new CloudRepositoryFactory(module, provider);
  }

  public static BankAccountApi2 provideCloudRepository(RepositoryModule instance,
      BankAccountRepository repository) {
    // A null coming from the provider or the module fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideCloudBankAccountApi(repository));
  }
}
