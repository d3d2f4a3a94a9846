/*
 * Builds BankAccountFormPresenterImpl instances for the dependency injection graph from providers
 * of the scheduler transformer factory and the bank account repository.
 */
package com.elbelia.fjb.features.bankaccount.form;

import app.injection.BankAccountRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Holds the two providers and asks both for a value each time get is called.
 */
public final class BankAccountFormPresenterImpl_Factory implements Provider {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<BankAccountRepository> bankAccountRepositoryProvider;

  public BankAccountFormPresenterImpl_Factory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<BankAccountRepository> bankAccountRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.bankAccountRepositoryProvider = bankAccountRepositoryProvider;
  }

  @Override
  public BankAccountFormPresenterImpl get() {
    // Each call produces a new presenter built from the providers' current values.
    return newBankAccountFormPresenterImpl(schedulersProvider.get(), bankAccountRepositoryProvider.get());
  }

  public static BankAccountFormPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<BankAccountRepository> bankAccountRepositoryProvider) {
    return new BankAccountFormPresenterImpl_Factory(schedulersProvider, bankAccountRepositoryProvider);
  }

  /**
   * The argument order is schedulers first, then repository, matching the constructor.
   */
  public static BankAccountFormPresenterImpl newBankAccountFormPresenterImpl(
      TransformerFactory schedulers, BankAccountRepository bankAccountRepository) {
    return new BankAccountFormPresenterImpl(schedulers, bankAccountRepository);
  }
}
