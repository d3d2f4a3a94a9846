/*
 * Supplies the "CLOUD" UserAccountApi: each get() fetches a UserRepositoryImpl and routes it
 * through RepositoryModule.provideCloudUserAccountApi, which hands it back unchanged.
 */
package app.di2;

import api.UserAccountApi;
import app.data.repository.UserRepositoryImpl;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CloudThreadFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<UserRepositoryImpl> provider;

  public CloudThreadFactory(RepositoryModule module,
      Provider<UserRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override public UserAccountApi get() {
    return provideCloudThread(module, provider.get());
  }

  public static CloudThreadFactory create(RepositoryModule module,
      Provider<UserRepositoryImpl> provider) {
    return new CloudThreadFactory(module, provider);
  }

  public static UserAccountApi provideCloudThread(RepositoryModule instance,
      UserRepositoryImpl repository) {
    // The module call is only an upcast, so this check is what rejects a null repository from the
    // provider, with NullPointerException.
    return Preconditions.checkNotNull(instance.provideCloudUserAccountApi(repository));
  }
}
