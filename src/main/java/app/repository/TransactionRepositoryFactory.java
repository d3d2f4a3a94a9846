/*
 * Provider that builds a TransactionRepository from two TransactionApi providers, the first for
 * the cloud source and the second for the disk source.
 */
package app.repository;

import api.TransactionApi;

import javax.inject.Provider;

public final class TransactionRepositoryFactory implements Provider
{
    private final Provider<TransactionApi> cloudSource;
    private final Provider<TransactionApi> diskSource;

    public TransactionRepositoryFactory(Provider<TransactionApi> provider, Provider<TransactionApi> provider1)
    {
        cloudSource = provider;
        diskSource = provider1;
    }

    public static TransactionRepositoryFactory create(Provider<TransactionApi> provider, Provider<TransactionApi> provider1)
    {
        return new TransactionRepositoryFactory(provider, provider1);
    }

    public static TransactionRepository newInstance(TransactionApi transactionapi, TransactionApi transactionapi1)
    {
        return new TransactionRepository(transactionapi, transactionapi1);
    }

    @Override
    public TransactionRepository get()
    {
        // Each call queries both providers and returns a new repository; since the types match, a
        // reversed order would make the summary loads read from the cloud source first and write
        // back to it.
        return newInstance(cloudSource.get(), diskSource.get());
    }

}
