/*
 * Provider that builds an AddressNotificationRepository from two AddressApi providers, passing the
 * first as the cloud source and the second as the disk source.
 */
package app.repository;

import api.AddressApi;

import javax.inject.Provider;

public final class AddressNotificationRepositoryFactory implements Provider
{
	private final Provider<AddressApi> cloudSource;
	private final Provider<AddressApi> diskSource;

	public AddressNotificationRepositoryFactory(Provider<AddressApi> provider, Provider<AddressApi> provider1)
	{
		cloudSource = provider;
		diskSource = provider1;
	}

	@Override
	public AddressNotificationRepository get()
	{
		// Both providers are queried on every call, so each call builds a new repository; because
		// both arguments share a type, swapping them would swap the cloud and disk roles without a
		// compile error.
		return newInstance(cloudSource.get(), diskSource.get());
	}

	public static AddressNotificationRepositoryFactory create(Provider<AddressApi> provider, Provider<AddressApi> provider1)
	{
		return new AddressNotificationRepositoryFactory(provider, provider1);
	}

	public static AddressNotificationRepository newInstance(AddressApi cloudRepo, AddressApi diskRepo)
	{
		return new AddressNotificationRepository(cloudRepo, diskRepo);
	}
}
