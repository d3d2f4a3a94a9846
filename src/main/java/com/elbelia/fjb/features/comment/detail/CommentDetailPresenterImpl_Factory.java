/*
 * Builds CommentDetailPresenterImpl from four providers: a schedulers transformer, a post
 * repository, a category repository and user settings. create wraps the providers in a factory.
 * get takes one value from each provider and passes them through newInstance, which calls the
 * presenter constructor directly.
 */
package com.elbelia.fjb.features.comment.detail;

import app.injection.CategoryRepository;
import app.injection.PostRepository;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class CommentDetailPresenterImpl_Factory implements Provider {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<PostRepository> commentRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<UserSettingsContract> userSettingsProvider;

  public CommentDetailPresenterImpl_Factory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PostRepository> commentRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<UserSettingsContract> userSettingsProvider) {
    this.schedulersProvider = schedulersProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  /**
   * Every call asks each provider again and builds a new presenter, so this factory keeps no
   * instance of its own.
   */
  @Override
  public CommentDetailPresenterImpl get() {
    return newInstance(
        schedulersProvider.get(),
        commentRepositoryProvider.get(),
        categoryRepositoryProvider.get(),
        userSettingsProvider.get());
  }

  public static CommentDetailPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PostRepository> commentRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<UserSettingsContract> userSettingsProvider) {
    return new CommentDetailPresenterImpl_Factory(schedulersProvider, commentRepositoryProvider, categoryRepositoryProvider, userSettingsProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build a presenter without providers; the
   * arguments are passed in the constructor's order.
   */
  public static CommentDetailPresenterImpl newInstance(TransformerFactory schedulers,
      PostRepository commentRepository, CategoryRepository categoryRepository,
      UserSettingsContract userSettings) {
    return new CommentDetailPresenterImpl(schedulers, commentRepository, categoryRepository, userSettings);
  }
}
