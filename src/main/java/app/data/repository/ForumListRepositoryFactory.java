/*
 * Creates ForumListRepository objects. get() takes a ForumListApi from the injected provider and
 * passes it to newInstance, so each call returns a new repository. create builds the factory
 * itself from that provider.
 */
package app.data.repository;

import com.elbelia.core.data.api.ForumListApi;

import javax.inject.Provider;

public final class ForumListRepositoryFactory implements Provider {
  private final Provider<ForumListApi> forumListApiProvider;

  public ForumListRepositoryFactory(Provider<ForumListApi> forumListApiProvider) {
    this.forumListApiProvider = forumListApiProvider;
  }

  @Override
  public ForumListRepository get() {
    return newInstance(forumListApiProvider.get());
  }

  public static ForumListRepositoryFactory create(Provider<ForumListApi> forumListApiProvider) {
    return new ForumListRepositoryFactory(forumListApiProvider);
  }

  public static ForumListRepository newInstance(ForumListApi forumListApi) {
    return new ForumListRepository(forumListApi);
  }
}
