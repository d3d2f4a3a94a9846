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
 * Builds a new CreateProductPresenter on every get(); nothing is cached. Field names do not follow
 * the types they provide: schedulerProvider supplies the CategoryRepository and schedulersProvider
 * supplies the TransformerFactory.
 */
public final class CreateProductPresenter_Factory implements Provider {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<PhonePostRepository> repositoryProvider;

  private final Provider<LapakPostRepository> categoryServiceProvider;

  private final Provider<ImageUploader> pictureRepositoryProvider;

  private final Provider<CategoryRepository> schedulerProvider;

  private final Provider<GeneralDataService> productServiceProvider;

  private final Provider<PostRepository> categoryRepositoryProvider;

  private final Provider<UserSettingsContract> userSettingsProvider;

  public CreateProductPresenter_Factory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PhonePostRepository> repositoryProvider,
      Provider<LapakPostRepository> categoryServiceProvider,
      Provider<ImageUploader> pictureRepositoryProvider,
      Provider<CategoryRepository> schedulerProvider,
      Provider<GeneralDataService> productServiceProvider,
      Provider<PostRepository> categoryRepositoryProvider,
      Provider<UserSettingsContract> userSettingsProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
    this.categoryServiceProvider = categoryServiceProvider;
    this.pictureRepositoryProvider = pictureRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.productServiceProvider = productServiceProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public CreateProductPresenter get() {
    return newCreateProductPresenter(
        schedulersProvider.get(),
        repositoryProvider.get(),
        categoryServiceProvider.get(),
        pictureRepositoryProvider.get(),
        schedulerProvider.get(),
        productServiceProvider.get(),
        categoryRepositoryProvider.get(),
        userSettingsProvider.get());
  }

  public static CreateProductPresenter_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PhonePostRepository> repositoryProvider,
      Provider<LapakPostRepository> categoryServiceProvider,
      Provider<ImageUploader> pictureRepositoryProvider,
      Provider<CategoryRepository> schedulerProvider,
      Provider<GeneralDataService> productServiceProvider,
      Provider<PostRepository> categoryRepositoryProvider,
      Provider<UserSettingsContract> userSettingsProvider) {
    return new CreateProductPresenter_Factory(schedulersProvider, repositoryProvider, categoryServiceProvider, pictureRepositoryProvider, schedulerProvider, productServiceProvider, categoryRepositoryProvider, userSettingsProvider);
  }

  /**
   * Argument order must match the presenter constructor exactly: CategoryRepository comes fifth
   * and GeneralDataService sixth. Swapping two providers of different types will not compile, but
   * the names here give no help in keeping the order. Each call creates an independent presenter
   * with its own subscriptions.
   */
  public static CreateProductPresenter newCreateProductPresenter(
      TransformerFactory schedulers,
      PhonePostRepository repository,
      LapakPostRepository categoryService,
      ImageUploader pictureRepository,
      CategoryRepository schedulerProvider,
      GeneralDataService productService,
      PostRepository categoryRepository,
      UserSettingsContract userSettings) {
    return new CreateProductPresenter(schedulers, repository, categoryService, pictureRepository, schedulerProvider, productService, categoryRepository, userSettings);
  }
}
