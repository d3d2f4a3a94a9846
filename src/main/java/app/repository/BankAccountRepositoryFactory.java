/*
 * Provider that builds a BankAccountRepository from two BankAccountApi2 providers, the first
 * becoming the cloud source and the second the disk source.
 */
package app.repository;

import api.BankAccountApi2;

import javax.inject.Provider;

public final class BankAccountRepositoryFactory implements Provider
{
	private final Provider<BankAccountApi2> cloudSource;
	private final Provider<BankAccountApi2> diskSource;

	public BankAccountRepositoryFactory(Provider<BankAccountApi2> factory, Provider<BankAccountApi2> factory1)
	{
		cloudSource = factory;
		diskSource = factory1;
	}

	@Override
	public BankAccountRepository get()
	{
		// Builds a new repository per call and queries both providers again; since the two
		// arguments share a type, swapping them would silently swap the cloud and disk roles.
		return newInstance(cloudSource.get(), diskSource.get());
	}

	public static BankAccountRepositoryFactory create(Provider<BankAccountApi2> provider, Provider<BankAccountApi2> provider1)
	{
		return new BankAccountRepositoryFactory(provider, provider1);
	}
	
	public static BankAccountRepository newInstance(BankAccountApi2 factory, BankAccountApi2 factory1) {
		return new BankAccountRepository(factory, factory1);
	}
	
}
