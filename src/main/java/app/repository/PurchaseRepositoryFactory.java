/*
 * Provider that builds a PurchaseRepository from one ShippingInfoApi provider.
 */
package app.repository;

import api.ShippingInfoApi;

import javax.inject.Provider;

public final class PurchaseRepositoryFactory implements Provider
{
	private final Provider<ShippingInfoApi> cloudSource;

	public PurchaseRepositoryFactory(Provider<ShippingInfoApi> provider)
	{
		cloudSource = provider;
	}

	public static PurchaseRepositoryFactory create(Provider<ShippingInfoApi> provider)
	{
		return new PurchaseRepositoryFactory(provider);
	}

	@Override
	public PurchaseRepository get()
	{
		// Queries the provider on each call, so every get returns a new repository.
		return newInstance(cloudSource.get());
	}

	public static PurchaseRepository newInstance(ShippingInfoApi shippinginfoapi)
	{
		return new PurchaseRepository(shippinginfoapi);
	}
}
