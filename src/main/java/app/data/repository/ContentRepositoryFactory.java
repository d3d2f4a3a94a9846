/*
 * Creates ContentRepository objects from five api providers for dependency injection. get() asks
 * each provider for an api in constructor order and builds a new repository every time. create()
 * only stores the providers, and newContentRepository builds a repository directly from apis the
 * caller already holds.
 */
package app.data.repository;

import com.elbelia.core.data.api.ContentApi;
import com.elbelia.core.data.api.FjbApi;
import com.elbelia.core.data.api.ForumApi;
import com.elbelia.core.data.api.HotThreadApi;
import com.elbelia.core.data.api.LatestProductsApi;

import javax.inject.Provider;

public final class ContentRepositoryFactory implements Provider<ContentRepository> {
  /**
   * The providers are held unresolved, and none is called until get() runs.
   */
  private final Provider<ContentApi> contentApiProvider;
  private final Provider<ForumApi> forumApiProvider;
  private final Provider<FjbApi> fjbApiProvider;
  private final Provider<LatestProductsApi> latestProductsApiProvider;
  private final Provider<HotThreadApi> hotThreadApiProvider;

  public ContentRepositoryFactory(
      Provider<ContentApi> contentApiProvider,
      Provider<ForumApi> forumApiProvider,
      Provider<FjbApi> fjbApiProvider,
      Provider<LatestProductsApi> latestProductsApiProvider,
      Provider<HotThreadApi> hotThreadApiProvider) {
    // There are no null checks here, so a null provider only fails when get() calls it.
    this.contentApiProvider = contentApiProvider;
    this.forumApiProvider = forumApiProvider;
    this.fjbApiProvider = fjbApiProvider;
    this.latestProductsApiProvider = latestProductsApiProvider;
    this.hotThreadApiProvider = hotThreadApiProvider;
  }

  @Override
  public ContentRepository get() {
    // The five apis are passed by position, so this list must keep the ContentRepository
    // constructor order: content, forum, fjb, latest products, hot thread.
    return new ContentRepository(
        contentApiProvider.get(),
        forumApiProvider.get(),
        fjbApiProvider.get(),
        latestProductsApiProvider.get(),
        hotThreadApiProvider.get());
  }

  public static ContentRepositoryFactory create(
      Provider<ContentApi> contentApiProvider,
      Provider<ForumApi> forumApiProvider,
      Provider<FjbApi> fjbApiProvider,
      Provider<LatestProductsApi> latestProductsApiProvider,
      Provider<HotThreadApi> hotThreadApiProvider) {
    // This is the same as calling the constructor. Both routes take identical arguments in the
    // same order.
    return new ContentRepositoryFactory(
        contentApiProvider,
        forumApiProvider,
        fjbApiProvider,
        latestProductsApiProvider,
        hotThreadApiProvider);
  }

  /**
   * Proxies {@link ContentRepository#ContentRepository(ContentApi, ForumApi, FjbApi,
   * LatestProductsApi, HotThreadApi)}.
   */
  public static ContentRepository newContentRepository(
      ContentApi contentApi,
      ForumApi forumApi,
      FjbApi fjbApi,
      LatestProductsApi latestProductsApi,
      HotThreadApi hotThreadApi) {
    return new ContentRepository(
        contentApi, forumApi, fjbApi, latestProductsApi, hotThreadApi);
  }
}
