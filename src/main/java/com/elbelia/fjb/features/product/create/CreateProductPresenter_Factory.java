/*
 * Supplies CreateProductPresenter instances for dependency injection. It holds one Provider per
 * constructor dependency and, on each get(), reads a value from every provider and passes them to
 * newCreateProductPresenter; create() builds the factory from the same eight providers.
 */
package com.elbelia.fjb.features.product.create;

import app.injection.CategoryRepository;
import app.injection.GeneralDataService;
import app.injection.LapakPostRepository;
import app.injection.PhonePostRepository;
import app.injection.PostRepository;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;
import upload.ImageUploader;

import javax.inject.Provider;

/**
 * Builds a new CreateProductPresenter on every get(); nothing is cached.
 */
public final class CreateProductPresenter_Factory implements Provider {
  /**
   * Each provider is read again on every get(), so whether dependencies are shared between
   * presenters depends on the providers passed in.
   */
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<PhonePostRepository> phonePostRepositoryProvider;

  private final Provider<LapakPostRepository> lapakPostRepositoryProvider;

  private final Provider<ImageUploader> imageUploaderProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<GeneralDataService> generalDataServiceProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<UserSettingsContract> userSettingsProvider;

  /**
   * Only stores the providers; none is read until get() runs.
   */
  public CreateProductPresenter_Factory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PhonePostRepository> phonePostRepositoryProvider,
      Provider<LapakPostRepository> lapakPostRepositoryProvider,
      Provider<ImageUploader> imageUploaderProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<GeneralDataService> generalDataServiceProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<UserSettingsContract> userSettingsProvider) {
    this.schedulersProvider = schedulersProvider;
    this.phonePostRepositoryProvider = phonePostRepositoryProvider;
    this.lapakPostRepositoryProvider = lapakPostRepositoryProvider;
    this.imageUploaderProvider = imageUploaderProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.generalDataServiceProvider = generalDataServiceProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  /**
   * The providers are read in constructor order and their values passed straight through.
   */
  @Override
  public CreateProductPresenter get() {
    return newCreateProductPresenter(
        schedulersProvider.get(),
        phonePostRepositoryProvider.get(),
        lapakPostRepositoryProvider.get(),
        imageUploaderProvider.get(),
        categoryRepositoryProvider.get(),
        generalDataServiceProvider.get(),
        postRepositoryProvider.get(),
        userSettingsProvider.get());
  }

  /**
   * Same as the constructor; it gives callers a static way to build the factory.
   */
  public static CreateProductPresenter_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PhonePostRepository> phonePostRepositoryProvider,
      Provider<LapakPostRepository> lapakPostRepositoryProvider,
      Provider<ImageUploader> imageUploaderProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<GeneralDataService> generalDataServiceProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<UserSettingsContract> userSettingsProvider) {
    return new CreateProductPresenter_Factory(schedulersProvider, phonePostRepositoryProvider, lapakPostRepositoryProvider, imageUploaderProvider, categoryRepositoryProvider, generalDataServiceProvider, postRepositoryProvider, userSettingsProvider);
  }

  /**
   * Argument order must match the presenter constructor exactly: CategoryRepository comes fifth
   * and GeneralDataService sixth. Swapping two providers of different types will not compile. Each call creates an independent presenter
   * with its own subscriptions.
   */
  public static CreateProductPresenter newCreateProductPresenter(
      TransformerFactory schedulers,
      PhonePostRepository phonePostRepository,
      LapakPostRepository lapakPostRepository,
      ImageUploader imageUploader,
      CategoryRepository categoryRepository,
      GeneralDataService generalDataService,
      PostRepository postRepository,
      UserSettingsContract userSettings) {
    return new CreateProductPresenter(schedulers, phonePostRepository, lapakPostRepository, imageUploader, categoryRepository, generalDataService, postRepository, userSettings);
  }
}
