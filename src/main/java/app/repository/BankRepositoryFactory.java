/*
 * Provider for BankRepository that takes two api.BankRepository providers, passed in order as the
 * cloud source and the disk source.
 */
package app.repository;

import javax.inject.Provider;

public final class BankRepositoryFactory implements Provider
{
	private final Provider<api.BankRepository> cloudSource;
	private final Provider<api.BankRepository> diskSource;

    public BankRepositoryFactory(Provider<api.BankRepository> provider, Provider<api.BankRepository> provider1)
    {
        cloudSource = provider;
        diskSource = provider1;
    }

    public static BankRepositoryFactory create(Provider<api.BankRepository> provider, Provider<api.BankRepository> provider1)
    {
        return new BankRepositoryFactory(provider, provider1);
    }

    public static BankRepository newInstance(api.BankRepository bankrepository, api.BankRepository bankrepository1)
    {
        return new BankRepository(bankrepository, bankrepository1);
    }

    @Override
    public BankRepository get()
    {
        // Both providers are queried on every call, giving a new BankRepository each time;
        // swapping them would make the cloud source the one read first and written to.
        return newInstance(cloudSource.get(), diskSource.get());
    }

}
