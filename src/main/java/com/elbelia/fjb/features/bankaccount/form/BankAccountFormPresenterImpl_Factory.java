package com.elbelia.fjb.features.bankaccount.form;

import app.injection.BankAccountRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Each get call builds a new presenter, pulling both dependencies from their providers every time.
 */
public final class BankAccountFormPresenterImpl_Factory implements Provider {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<BankAccountRepository> dataManagerProvider;

  public BankAccountFormPresenterImpl_Factory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<BankAccountRepository> dataManagerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BankAccountFormPresenterImpl get() {
    return newBankAccountFormPresenterImpl(schedulersProvider.get(), dataManagerProvider.get());
  }

  public static BankAccountFormPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<BankAccountRepository> dataManagerProvider) {
    return new BankAccountFormPresenterImpl_Factory(schedulersProvider, dataManagerProvider);
  }

  /**
   * The argument order is schedulers first, then repository, matching the constructor.
   */
  public static BankAccountFormPresenterImpl newBankAccountFormPresenterImpl(
      TransformerFactory schedulers, BankAccountRepository dataManager) {
    return new BankAccountFormPresenterImpl(schedulers, dataManager);
  }
}
