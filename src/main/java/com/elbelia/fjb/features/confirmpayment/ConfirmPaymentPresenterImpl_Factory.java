package com.elbelia.fjb.features.confirmpayment;

import app.injection.TransactionRepository;
import app.repo.TransformerFactory;
import upload.ImageUploader;

import javax.inject.Provider;

/**
 * Provider that builds a new ConfirmPaymentPresenterImpl from three providers. presenterProvider
 * supplies the TransformerFactory.
 */
public final class ConfirmPaymentPresenterImpl_Factory implements Provider {
  private final Provider<TransformerFactory> presenterProvider;
  private final Provider<TransactionRepository> paymentApiProvider;
  private final Provider<ImageUploader> imageUploaderProvider;

  public ConfirmPaymentPresenterImpl_Factory(Provider<TransformerFactory> presenterProvider,
      Provider<TransactionRepository> paymentApiProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    this.presenterProvider = presenterProvider;
    this.paymentApiProvider = paymentApiProvider;
    this.imageUploaderProvider = imageUploaderProvider;
  }

  @Override
  public ConfirmPaymentPresenterImpl get() {
    return newConfirmPaymentPresenterImpl(
        presenterProvider.get(), paymentApiProvider.get(), imageUploaderProvider.get());
  }

  public static ConfirmPaymentPresenterImpl_Factory create(
      Provider<TransformerFactory> presenterProvider,
      Provider<TransactionRepository> paymentApiProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    return new ConfirmPaymentPresenterImpl_Factory(
        presenterProvider, paymentApiProvider, imageUploaderProvider);
  }

  public static ConfirmPaymentPresenterImpl newConfirmPaymentPresenterImpl(
      TransformerFactory presenter, TransactionRepository paymentApi, ImageUploader imageUploader) {
    return new ConfirmPaymentPresenterImpl(presenter, paymentApi, imageUploader);
  }
}
