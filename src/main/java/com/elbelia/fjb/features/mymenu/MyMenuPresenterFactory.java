/*
 * Supplies MyMenuPresenterImpl instances for injection: get() pulls a TransformerFactory and a
 * PhonePostRepository from its providers and builds a new presenter on each call. create wraps the
 * two providers, and newMyMenuPresenterImpl builds a presenter directly from ready dependencies.
 */
package com.elbelia.fjb.features.mymenu;

import app.injection.PhonePostRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class MyMenuPresenterFactory implements Provider<MyMenuPresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<PhonePostRepository> repositoryProvider;

  public MyMenuPresenterFactory(Provider<TransformerFactory> schedulersProvider, Provider<PhonePostRepository> repositoryProvider) {  
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyMenuPresenterImpl get() {  
    // Both providers are asked on every call, so each result is a separate presenter with its own
    // subscription state.
    return newMyMenuPresenterImpl(schedulersProvider.get(), repositoryProvider.get());
  }

  public static MyMenuPresenterFactory create(Provider<TransformerFactory> schedulersProvider, Provider<PhonePostRepository> repositoryProvider) {  
    return new MyMenuPresenterFactory(schedulersProvider, repositoryProvider);
  }

  public static MyMenuPresenterImpl newMyMenuPresenterImpl(TransformerFactory schedulers, PhonePostRepository repository) {  
    return new MyMenuPresenterImpl(schedulers, repository);
  }
}
