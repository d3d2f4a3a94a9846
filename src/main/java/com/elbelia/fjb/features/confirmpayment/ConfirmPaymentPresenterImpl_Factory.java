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
  private final Provider<TransformerFactory> schedulersProvider;
  private final Provider<TransactionRepository> paymentApiProvider;
  private final Provider<ImageUploader> imageUploaderProvider;

  public ConfirmPaymentPresenterImpl_Factory(Provider<TransformerFactory> schedulersProvider,
      Provider<TransactionRepository> paymentApiProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    this.schedulersProvider = schedulersProvider;
    this.paymentApiProvider = paymentApiProvider;
    this.imageUploaderProvider = imageUploaderProvider;
  }

  @Override
  public ConfirmPaymentPresenterImpl get() {
    return newConfirmPaymentPresenterImpl(
        schedulersProvider.get(), paymentApiProvider.get(), imageUploaderProvider.get());
  }

  public static ConfirmPaymentPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<TransactionRepository> paymentApiProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    return new ConfirmPaymentPresenterImpl_Factory(
        schedulersProvider, paymentApiProvider, imageUploaderProvider);
  }

  public static ConfirmPaymentPresenterImpl newConfirmPaymentPresenterImpl(
      TransformerFactory schedulers, TransactionRepository paymentApi, ImageUploader imageUploader) {
    return new ConfirmPaymentPresenterImpl(schedulers, paymentApi, imageUploader);
  }
}
