/*
 * Supplies the ForumPostApi<ForumThread, PostForm> named "CLOUD_THREAD" by fetching a
 * ThreadRepository on every get() and returning it through
 * RepositoryModule.provideCloudThreadPostApi. The result is the very object the ThreadRepository
 * provider gave, so any reuse comes from that provider.
 */
package app.di2;

import api.ForumPostApi;
import app.data.repository.ThreadRepository;
import app.feed.ForumThread;
import com.elbelia.core.data.model.form.PostForm;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ThreadFormRepositoryFactory
    implements Provider {
  private final RepositoryModule module;

  private final Provider<ThreadRepository> provider;

  public ThreadFormRepositoryFactory(RepositoryModule module,
      Provider<ThreadRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The class implements raw Provider, so this parameterised return type is a covariant override
   * of Object get(); code holding it as a raw Provider gets Object and must cast.
   */
  @Override public ForumPostApi<ForumThread, PostForm> get() {
    return provideThreadFormRepository(module, provider.get());
  }

  public static ThreadFormRepositoryFactory create(RepositoryModule module,
      Provider<ThreadRepository> provider) {
    return new ThreadFormRepositoryFactory(module, provider);
  }

  public static ForumPostApi<ForumThread, PostForm> provideThreadFormRepository(
      RepositoryModule instance, ThreadRepository threadRepository) {
    // checkNotNull throws NullPointerException if the provider yielded null, since the module only
    // returns its argument.
    return Preconditions.checkNotNull(instance.provideCloudThreadPostApi(threadRepository));
  }
}
