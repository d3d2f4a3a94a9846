/*
 * Provider that builds a new CommentListPresenterImpl on every get, resolving each of the four
 * dependencies from its own Provider at that moment. create wraps four providers into a factory,
 * and newInstance builds a presenter straight from dependencies that are already resolved.
 */
package com.elbelia.fjb.features.comment.list;

import app.injection.CategoryRepository;
import app.injection.PostRepository;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class CommentListPresenterImpl_Factory implements Provider<CommentListPresenterImpl> {
  /**
   * Providers are stored unresolved, so nothing is created until get is called.
   */
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<UserSettingsContract> userSettingsProvider;

  public CommentListPresenterImpl_Factory(Provider<TransformerFactory> schedulersProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<UserSettingsContract> userSettingsProvider) {
    this.schedulersProvider = schedulersProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public CommentListPresenterImpl get() {
    // No instance is cached here, so each call yields a separate presenter with freshly provided
    // dependencies.
    return newInstance(schedulersProvider.get(), postRepositoryProvider.get(), categoryRepositoryProvider.get(), userSettingsProvider.get());
  }

  public static CommentListPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<UserSettingsContract> userSettingsProvider) {
    return new CommentListPresenterImpl_Factory(schedulersProvider, postRepositoryProvider, categoryRepositoryProvider, userSettingsProvider);
  }

  public static CommentListPresenterImpl newInstance(TransformerFactory schedulers,
      PostRepository postRepository, CategoryRepository categoryRepository,
      UserSettingsContract userSettings) {
    return new CommentListPresenterImpl(schedulers, postRepository, categoryRepository, userSettings);
  }
}
