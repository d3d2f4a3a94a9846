package com.elbelia.fjb.features.comment.detail;

import app.injection.CategoryRepository;
import app.injection.PostRepository;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Builds the presenter from providers. Every get asks each provider again, so each presenter
 * receives whatever those providers return at that moment.
 */
public final class CommentDetailPresenterImpl_Factory implements Provider {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<PostRepository> commentRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<UserSettingsContract> appConfigProvider;

  public CommentDetailPresenterImpl_Factory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PostRepository> commentRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<UserSettingsContract> appConfigProvider) {
    this.schedulersProvider = schedulersProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public CommentDetailPresenterImpl get() {
    // Argument order must match the constructor: schedulers, post repository, category repository,
    // settings.
    return newInstance(
        schedulersProvider.get(),
        commentRepositoryProvider.get(),
        categoryRepositoryProvider.get(),
        appConfigProvider.get());
  }

  /**
   * Static creator equivalent to calling the constructor with the same four providers.
   */
  public static CommentDetailPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PostRepository> commentRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<UserSettingsContract> appConfigProvider) {
    return new CommentDetailPresenterImpl_Factory(schedulersProvider, commentRepositoryProvider, categoryRepositoryProvider, appConfigProvider);
  }

  /**
   * Builds a presenter straight from already resolved dependencies, with no providers involved.
   */
  public static CommentDetailPresenterImpl newInstance(TransformerFactory schedulers,
      PostRepository commentRepository, CategoryRepository categoryRepository,
      UserSettingsContract appConfig) {
    return new CommentDetailPresenterImpl(schedulers, commentRepository, categoryRepository, appConfig);
  }
}
