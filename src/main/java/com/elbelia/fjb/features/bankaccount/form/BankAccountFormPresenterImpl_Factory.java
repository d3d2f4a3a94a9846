package com.elbelia.fjb.features.bankaccount.form;

import app.injection.BankAccountRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Each get call builds a new presenter, pulling both dependencies from their providers every time.
 */
public final class BankAccountFormPresenterImpl_Factory implements Provider {
  private final Provider<TransformerFactory> serviceProvider;

  private final Provider<BankAccountRepository> dataManagerProvider;

  public BankAccountFormPresenterImpl_Factory(
      Provider<TransformerFactory> serviceProvider,
      Provider<BankAccountRepository> dataManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BankAccountFormPresenterImpl get() {
    return newBankAccountFormPresenterImpl(serviceProvider.get(), dataManagerProvider.get());
  }

  public static BankAccountFormPresenterImpl_Factory create(
      Provider<TransformerFactory> serviceProvider,
      Provider<BankAccountRepository> dataManagerProvider) {
    return new BankAccountFormPresenterImpl_Factory(serviceProvider, dataManagerProvider);
  }

  /**
   * The argument order is service first, then repository, matching the constructor.
   */
  public static BankAccountFormPresenterImpl newBankAccountFormPresenterImpl(
      TransformerFactory service, BankAccountRepository dataManager) {
    return new BankAccountFormPresenterImpl(service, dataManager);
  }
}
