/*
 * Creates BankAccountListPresenterImpl for dependency injection by pulling a TransformerFactory
 * and a BankAccountRepository from their providers. get builds a new presenter on each call, while
 * the static helpers let callers create the factory or the presenter directly.
 */
package com.elbelia.fjb.features.bankaccount.list;

import app.injection.BankAccountRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class BankAccountListPresenter_Factory implements Provider<BankAccountListPresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<BankAccountRepository> repositoryProvider;

  public BankAccountListPresenter_Factory(Provider<TransformerFactory> schedulersProvider,
                                          Provider<BankAccountRepository> repositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BankAccountListPresenterImpl get() {
    // Both providers are asked on every get, so whether instances are shared depends on how they
    // are scoped.
    return newBankAccountListPresenterImpl(schedulersProvider.get(), repositoryProvider.get());
  }

  public static BankAccountListPresenter_Factory create(
     Provider<TransformerFactory> schedulersProvider,
     Provider<BankAccountRepository> repositoryProvider) {
    return new BankAccountListPresenter_Factory(schedulersProvider, repositoryProvider);
  }

  /**
   * Same construction as get, but with the dependencies passed in directly.
   */
  public static BankAccountListPresenterImpl newBankAccountListPresenterImpl(
      TransformerFactory schedulers, BankAccountRepository repository) {
    return new BankAccountListPresenterImpl(schedulers, repository);
  }
}
