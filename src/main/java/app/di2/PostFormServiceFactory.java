/*
 * Provides a ForumPostApi typed on ForumThread and PostForm, built from a DiskPostRepository by
 * RepositoryModule.provideDiskThreadPostApi. Both get() and the static providePostFormService
 * return exactly ForumPostApi<ForumThread, PostForm>, because the type arguments are fixed by this
 * class.
 */
package app.di2;

import api.ForumPostApi;
import app.cache.disk.DiskPostRepository;
import app.feed.ForumThread;
import dagger.internal.Preconditions;
import com.elbelia.core.data.model.form.PostForm;
import javax.inject.Provider;

public final class PostFormServiceFactory implements Provider<ForumPostApi<ForumThread, PostForm>> {
  private final RepositoryModule module;

  private final Provider<DiskPostRepository> sourceProvider;

  public PostFormServiceFactory(RepositoryModule module, Provider<DiskPostRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public ForumPostApi<ForumThread, PostForm> get() {
    // The DiskPostRepository is fetched on each call. A null result from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDiskThreadPostApi(sourceProvider.get()));
  }

  public static PostFormServiceFactory create(RepositoryModule module, Provider<DiskPostRepository> sourceProvider) {
    return new PostFormServiceFactory(module, sourceProvider);
  }

  /** Proxies {@link RepositoryModule#provideDiskThreadPostApi(DiskPostRepository)}. */
  public static ForumPostApi<ForumThread, PostForm> providePostFormService(RepositoryModule instance, DiskPostRepository repo) {
    // Direct variant for a caller that already holds the repository.
    return Preconditions.checkNotNullFromProvides(instance.provideDiskThreadPostApi(repo));
  }
}
