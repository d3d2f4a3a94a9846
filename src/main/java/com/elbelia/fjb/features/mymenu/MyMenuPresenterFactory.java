package com.elbelia.fjb.features.mymenu;

import app.injection.PhonePostRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Provider that builds a new MyMenuPresenterImpl on every get(), taking dependencies from the two
 * providers.
 */
public final class MyMenuPresenterFactory implements Provider<MyMenuPresenterImpl> {
  private final Provider<TransformerFactory> apiProvider;

  private final Provider<PhonePostRepository> repositoryProvider;

  public MyMenuPresenterFactory(Provider<TransformerFactory> apiProvider, Provider<PhonePostRepository> repositoryProvider) {  
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyMenuPresenterImpl get() {  
    return newMyMenuPresenterImpl(apiProvider.get(), repositoryProvider.get());
  }

  public static MyMenuPresenterFactory create(Provider<TransformerFactory> apiProvider, Provider<PhonePostRepository> repositoryProvider) {  
    return new MyMenuPresenterFactory(apiProvider, repositoryProvider);
  }

  /**
   * Static construction path that needs no factory instance.
   */
  public static MyMenuPresenterImpl newMyMenuPresenterImpl(TransformerFactory api, PhonePostRepository repository) {  
    return new MyMenuPresenterImpl(api, repository);
  }
}
