package com.elbelia.fjb.features.bankaccount.list;

import app.injection.BankAccountRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * get() builds a new presenter each time. The providers are read when get() is called, not when
 * the factory is constructed.
 */
public final class BankAccountListPresenter_Factory implements Provider<BankAccountListPresenterImpl> {
  private final Provider<TransformerFactory> apiProvider;

  private final Provider<BankAccountRepository> repositoryProvider;

  public BankAccountListPresenter_Factory(Provider<TransformerFactory> apiProvider,
                                          Provider<BankAccountRepository> repositoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BankAccountListPresenterImpl get() {
    return newBankAccountListPresenterImpl(apiProvider.get(), repositoryProvider.get());
  }

  public static BankAccountListPresenter_Factory create(
     Provider<TransformerFactory> apiProvider,
     Provider<BankAccountRepository> repositoryProvider) {
    return new BankAccountListPresenter_Factory(apiProvider, repositoryProvider);
  }

  /**
   * Builds the presenter from the given arguments directly, without consulting any Provider.
   */
  public static BankAccountListPresenterImpl newBankAccountListPresenterImpl(
      TransformerFactory api, BankAccountRepository repository) {
    return new BankAccountListPresenterImpl(api, repository);
  }
}
