/*
 * Supplies EmailStatusPresenterImpl instances for dependency injection by pulling its three
 * constructor dependencies from their providers. create builds the factory from providers, and
 * newInstance builds a presenter from dependencies already in hand.
 */
package com.elbelia.fjb.features.email.status;

import app.injection.AuthRepository;
import app.injection.PhonePostRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class EmailStatusPresenterImpl_Factory implements Provider {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<PhonePostRepository> repositoryProvider;

  private final Provider<AuthRepository> userRepositoryProvider;

  public EmailStatusPresenterImpl_Factory(Provider<TransformerFactory> schedulersProvider,
      Provider<PhonePostRepository> repositoryProvider,
      Provider<AuthRepository> userRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public EmailStatusPresenterImpl get() {
    // Each get call reads every provider again and constructs a new presenter.
    return newInstance(schedulersProvider.get(), repositoryProvider.get(), userRepositoryProvider.get());
  }

  public static EmailStatusPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PhonePostRepository> repositoryProvider,
      Provider<AuthRepository> userRepositoryProvider) {
    return new EmailStatusPresenterImpl_Factory(schedulersProvider, repositoryProvider, userRepositoryProvider);
  }

  public static EmailStatusPresenterImpl newInstance(TransformerFactory schedulers,
      PhonePostRepository repository, AuthRepository userRepository) {
    return new EmailStatusPresenterImpl(schedulers, repository, userRepository);
  }
}
