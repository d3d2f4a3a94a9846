/*
 * Provider that builds an FjbPostRepository from two providers of FjbPostApi over FjbThread and
 * FjbPostForm.
 */
package app.repository;

import api.FjbPostApi;
import app.feed.FjbThread;
import com.elbelia.core.data.model.form.FjbPostForm;

import javax.inject.Provider;

public final class FjbPostRepositoryFactory implements Provider
{
	private final Provider<FjbPostApi<FjbThread, FjbPostForm>> firstApiSource;
	private final Provider<FjbPostApi<FjbThread, FjbPostForm>> secondApiSource;

	public FjbPostRepositoryFactory(Provider<FjbPostApi<FjbThread, FjbPostForm>> provider, Provider<FjbPostApi<FjbThread, FjbPostForm>> provider1)
	{
		firstApiSource = provider;
		secondApiSource = provider1;
	}

	@Override
	public FjbPostRepository get()
	{
		// Both providers are queried on each call; the first provider's value becomes the first
		// constructor argument and the second's the second, and because both have the same type, a
		// swap would not be caught by the compiler.
		return newInstance(firstApiSource.get(), secondApiSource.get());
	}

	public static FjbPostRepositoryFactory create(Provider<FjbPostApi<FjbThread, FjbPostForm>> provider, Provider<FjbPostApi<FjbThread, FjbPostForm>> provider1)
	{
		return new FjbPostRepositoryFactory(provider, provider1);
	}

	public static FjbPostRepository newInstance(FjbPostApi<FjbThread, FjbPostForm> fjbpostapi, FjbPostApi<FjbThread, FjbPostForm> fjbpostapi1)
	{
		return new FjbPostRepository(fjbpostapi, fjbpostapi1);
	}
}
