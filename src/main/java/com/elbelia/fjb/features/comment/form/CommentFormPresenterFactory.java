/*
 * Builds comment form presenters from five injected providers. The instance method get asks every
 * provider for a value at call time and hands the results to newInstance, so each call builds a
 * new presenter. create is a static way to reach the constructor, and newInstance builds a
 * presenter directly when the dependencies are already at hand. Arguments must keep the presenter
 * constructor's order: transformer factory, post repository, category repository, user settings,
 * then image uploader.
 */
package com.elbelia.fjb.features.comment.form;

import app.injection.CategoryRepository;
import app.injection.PostRepository;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;

import upload.ImageUploader;

import javax.inject.Provider;

public final class CommentFormPresenterFactory implements Provider{
    /**
     * Kept as providers rather than resolved values, so nothing is fetched until get is called.
     */
    private final Provider<TransformerFactory> schedulerProvider;
    private final Provider<PostRepository> commentRepositoryProvider;
    private final Provider<CategoryRepository> categoryRepositoryProvider;
    private final Provider<UserSettingsContract> userSettingsProvider;
    private final Provider<ImageUploader> imageUploaderProvider;

    public CommentFormPresenterFactory(Provider<TransformerFactory> schedulerProvider,
                                            Provider<PostRepository> commentRepositoryProvider,
                                            Provider<CategoryRepository> categoryRepositoryProvider,
                                            Provider<UserSettingsContract> userSettingsProvider,
                                            Provider<ImageUploader> imageUploaderProvider) {
        this.schedulerProvider = schedulerProvider;
        this.commentRepositoryProvider = commentRepositoryProvider;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.imageUploaderProvider = imageUploaderProvider;
    }

    /**
     * Queries each of the five providers once per call, in field order, and passes the results
     * straight through to newInstance.
     */
    @Override
    public CommentFormPresenterImpl get() {
        return newInstance(schedulerProvider.get(),
            commentRepositoryProvider.get(),
            categoryRepositoryProvider.get(),
            userSettingsProvider.get(),
            imageUploaderProvider.get());
    }

    public static CommentFormPresenterFactory create(
                                            Provider<TransformerFactory> schedulerProvider,
                                            Provider<PostRepository> commentRepositoryProvider,
                                            Provider<CategoryRepository> categoryRepositoryProvider,
                                            Provider<UserSettingsContract> userSettingsProvider,
                                            Provider<ImageUploader> imageUploaderProvider) {
        return new CommentFormPresenterFactory(schedulerProvider,
            commentRepositoryProvider,
            categoryRepositoryProvider,
            userSettingsProvider,
            imageUploaderProvider);
    }

    /**
     * The parameter named schedulerProvider is a TransformerFactory value, not a provider; it is
     * passed on unchanged as the first constructor argument.
     */
    public static CommentFormPresenterImpl newInstance(TransformerFactory schedulerProvider,
                                                         PostRepository commentRepository,
                                                         CategoryRepository categoryRepository,
                                                         UserSettingsContract userSettings,
                                                         ImageUploader imageUploader) {
        return new CommentFormPresenterImpl(schedulerProvider, commentRepository, categoryRepository,
            userSettings, imageUploader);
    }
}
