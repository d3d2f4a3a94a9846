/*
 * Provider that builds a ThreadRepository from two LapakApi2 providers over ShopItem and
 * LapakPostForm, in cloud-then-disk order.
 */
package app.repository;

import api.LapakApi2;
import app.feed.ShopItem;
import com.elbelia.core.data.model.form.LapakPostForm;

import javax.inject.Provider;

public final class ThreadRepositoryFactory implements Provider
{
	private final Provider<LapakApi2<ShopItem, LapakPostForm>> cloudSource;
	private final Provider<LapakApi2<ShopItem, LapakPostForm>> diskSource;

	public ThreadRepositoryFactory(Provider<LapakApi2<ShopItem, LapakPostForm>> provider, Provider<LapakApi2<ShopItem, LapakPostForm>> provider1)
	{
		cloudSource = provider;
		diskSource = provider1;
	}

	@Override
	public ThreadRepository get()
	{
		// Builds a new repository per call, asking both providers again; the first value fills the
		// CLOUD_LAPAK parameter and the second the DISK_LAPAK one, and since the types match, a
		// swap would still compile.
		return newInstance(cloudSource.get(), diskSource.get());
	}

	public static ThreadRepositoryFactory create(Provider<LapakApi2<ShopItem, LapakPostForm>> provider, Provider<LapakApi2<ShopItem, LapakPostForm>> provider1)
	{
		return new ThreadRepositoryFactory(provider, provider1);
	}

	public static ThreadRepository newInstance(LapakApi2<ShopItem, LapakPostForm> lapakapi2, LapakApi2<ShopItem, LapakPostForm> lapakapi21)
	{
		return new ThreadRepository(lapakapi2, lapakapi21);
	}
}
