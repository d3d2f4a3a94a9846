/*
 * Each get() call takes a fresh value from every provider and constructs a new presenter, so
 * nothing is cached between calls. create builds the factory from providers.
 * newConfirmPaymentPresenterImpl builds a presenter directly from ready instances.
 */
package com.elbelia.fjb.features.confirmpayment;

import app.injection.TransactionRepository;
import app.repo.TransformerFactory;
import upload.ImageUploader;

import javax.inject.Provider;

/**
 * Provider that builds a new ConfirmPaymentPresenterImpl from three providers. schedulersProvider
 * supplies the TransformerFactory.
 */
public final class ConfirmPaymentPresenterImpl_Factory implements Provider {
  /**
   * Each provider is queried on every get(), in constructor order: scheduler, repository,
   * uploader.
   */
  private final Provider<TransformerFactory> schedulersProvider;
  private final Provider<TransactionRepository> transactionRepositoryProvider;
  private final Provider<ImageUploader> imageUploaderProvider;

  public ConfirmPaymentPresenterImpl_Factory(Provider<TransformerFactory> schedulersProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    this.schedulersProvider = schedulersProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.imageUploaderProvider = imageUploaderProvider;
  }

  @Override
  public ConfirmPaymentPresenterImpl get() {
    return newConfirmPaymentPresenterImpl(
        schedulersProvider.get(), transactionRepositoryProvider.get(), imageUploaderProvider.get());
  }

  public static ConfirmPaymentPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    return new ConfirmPaymentPresenterImpl_Factory(
        schedulersProvider, transactionRepositoryProvider, imageUploaderProvider);
  }

  /**
   * The argument order matches the ConfirmPaymentPresenterImpl constructor: transformer factory,
   * repository, uploader.
   */
  public static ConfirmPaymentPresenterImpl newConfirmPaymentPresenterImpl(
      TransformerFactory schedulers, TransactionRepository transactionRepository, ImageUploader imageUploader) {
    return new ConfirmPaymentPresenterImpl(schedulers, transactionRepository, imageUploader);
  }
}
