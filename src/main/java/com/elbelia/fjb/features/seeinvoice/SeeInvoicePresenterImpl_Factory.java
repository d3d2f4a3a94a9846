/*
 * Supplies SeeInvoicePresenterImpl as a javax.inject Provider. On each get, it pulls a
 * TransformerFactory and a PostCategoryRepository from the two held providers and builds a new
 * presenter, so nothing is cached here. create wraps the providers, and newInstance calls the
 * constructor directly.
 */
package com.elbelia.fjb.features.seeinvoice;

import app.injection.PostCategoryRepository;

import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class SeeInvoicePresenterImpl_Factory implements Provider<SeeInvoicePresenterImpl> {
  private final Provider<TransformerFactory> schedulerProviderProvider;

  private final Provider<PostCategoryRepository> invoiceRepositoryProvider;

  public SeeInvoicePresenterImpl_Factory(Provider<TransformerFactory> schedulerProviderProvider,
      Provider<PostCategoryRepository> invoiceRepositoryProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  /**
   * Each call returns a new presenter; any reuse depends on whoever holds this provider.
   */
  @Override
  public SeeInvoicePresenterImpl get() {
    return newInstance(schedulerProviderProvider.get(), invoiceRepositoryProvider.get());
  }

  public static SeeInvoicePresenterImpl_Factory create(Provider<TransformerFactory> schedulerProviderProvider,
      Provider<PostCategoryRepository> invoiceRepositoryProvider) {
    return new SeeInvoicePresenterImpl_Factory(schedulerProviderProvider, invoiceRepositoryProvider);
  }

  public static SeeInvoicePresenterImpl newInstance(TransformerFactory schedulerProvider,
      PostCategoryRepository invoiceRepository) {
    return new SeeInvoicePresenterImpl(schedulerProvider, invoiceRepository);
  }
}
