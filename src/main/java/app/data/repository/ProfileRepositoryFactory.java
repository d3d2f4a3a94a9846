/*
 * Supplies UserRepositoryImpl instances through javax.inject Provider. The constructor or create
 * stores seven providers, and every get call reads each one once, in constructor order, and hands
 * the values to newInstance. newInstance passes them to the UserRepositoryImpl constructor and
 * also lets callers that already hold the apis build a repository without providers.
 */
package app.data.repository;

import com.elbelia.core.data.api.BanApi;
import com.elbelia.core.data.api.BlocklistApi;
import com.elbelia.core.data.api.LivePostingApi;
import com.elbelia.core.data.api.NotificationApi;
import com.elbelia.core.data.api.ReputationApi;
import com.elbelia.core.data.api.UserApi;

import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Provider<UserRepositoryImpl> {
  private final Provider<UserApi> userApiProvider;

  private final Provider<ReputationApi> reputationApiProvider;

  private final Provider<LivePostingApi> livePostingApiProvider;

  private final Provider<NotificationApi> notificationApiProvider;

  private final Provider<BanApi> banApiProvider;

  private final Provider<BlocklistApi> blocklistApiProvider;

  /**
   * Despite its name, this provider yields the HttpExceptionMapper, which reaches
   * UserRepositoryImpl as the exceptionMapper argument; AuthenticationRepositoryFactory uses a
   * field of the same name for the same type.
   */
  private final Provider<HttpExceptionMapper> profileDependencyProvider;

  public ProfileRepositoryFactory(Provider<UserApi> userApiProvider,
      Provider<ReputationApi> reputationApiProvider,
      Provider<LivePostingApi> livePostingApiProvider,
      Provider<NotificationApi> notificationApiProvider, Provider<BanApi> banApiProvider,
      Provider<BlocklistApi> blocklistApiProvider,
      Provider<HttpExceptionMapper> profileDependencyProvider) {
    this.userApiProvider = userApiProvider;
    this.reputationApiProvider = reputationApiProvider;
    this.livePostingApiProvider = livePostingApiProvider;
    this.notificationApiProvider = notificationApiProvider;
    this.banApiProvider = banApiProvider;
    this.blocklistApiProvider = blocklistApiProvider;
    this.profileDependencyProvider = profileDependencyProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // A new repository is built on every call, so any sharing depends on what the providers
    // return.
    return newInstance(userApiProvider.get(), reputationApiProvider.get(), livePostingApiProvider.get(), notificationApiProvider.get(), banApiProvider.get(), blocklistApiProvider.get(), profileDependencyProvider.get());
  }

  public static ProfileRepositoryFactory create(Provider<UserApi> userApiProvider,
      Provider<ReputationApi> reputationApiProvider,
      Provider<LivePostingApi> livePostingApiProvider,
      Provider<NotificationApi> notificationApiProvider, Provider<BanApi> banApiProvider,
      Provider<BlocklistApi> blocklistApiProvider,
      Provider<HttpExceptionMapper> profileDependencyProvider) {
    // Static counterpart of the constructor with identical parameter order; no provider is read
    // yet.
    return new ProfileRepositoryFactory(userApiProvider, reputationApiProvider, livePostingApiProvider, notificationApiProvider, banApiProvider, blocklistApiProvider, profileDependencyProvider);
  }

  public static UserRepositoryImpl newInstance(UserApi userApi, ReputationApi reputationApi,
      LivePostingApi livePostingApi, NotificationApi notificationApi, BanApi banApi,
      BlocklistApi blocklistApi, HttpExceptionMapper exceptionMapper) {
    // Arguments are forwarded unchanged, with the exception mapper last.
    return new UserRepositoryImpl(userApi, reputationApi, livePostingApi, notificationApi, banApi, blocklistApi, exceptionMapper);
  }
}
