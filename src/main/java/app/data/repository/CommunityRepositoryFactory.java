/*
 * Supplies CommunityRepositoryImpl objects to injection code. get() asks the stored CommunityApi
 * provider for an api and wraps it in a fresh repository, create() wraps a provider in this
 * factory, and newCommunityRepositoryImpl builds a repository without going through a provider.
 */
package app.data.repository;

import com.elbelia.core.data.api.CommunityApi;

import javax.inject.Provider;

public final class CommunityRepositoryFactory implements Provider<CommunityRepositoryImpl> {
  private final Provider<CommunityApi> communityApiProvider;

  public CommunityRepositoryFactory(Provider<CommunityApi> communityApiProvider) {
    this.communityApiProvider = communityApiProvider;
  }

  @Override
  public CommunityRepositoryImpl get() {
    // No instance is cached, so two get() calls give two separate repositories.
    return new CommunityRepositoryImpl(communityApiProvider.get());
  }

  public static CommunityRepositoryFactory create(
      Provider<CommunityApi> communityApiProvider) {
    return new CommunityRepositoryFactory(communityApiProvider);
  }

  /** Proxies {@link CommunityRepositoryImpl#CommunityRepositoryImpl(CommunityApi)}. */
  public static CommunityRepositoryImpl newCommunityRepositoryImpl(CommunityApi communityApi) {
    return new CommunityRepositoryImpl(communityApi);
  }
}
