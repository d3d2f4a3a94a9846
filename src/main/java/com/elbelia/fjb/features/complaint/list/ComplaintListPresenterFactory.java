/*
 * Provides ComplaintListPresenterImpl instances from a scheduler-transformer provider and a
 * repository provider. get pulls a fresh value from both providers each time and passes them to
 * newInstance. So each call builds a new presenter, and whether the dependencies are shared
 * depends on the providers given. create only wraps the two providers; newInstance builds directly
 * from concrete dependencies.
 */
package com.elbelia.fjb.features.complaint.list;

import app.injection.ProfileRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class ComplaintListPresenterFactory implements Provider<ComplaintListPresenterImpl> {
  private final Provider<TransformerFactory> schedulerProvider;
  private final Provider<ProfileRepository> repositoryProvider;

  public ComplaintListPresenterFactory(
      Provider<TransformerFactory> schedulerProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ComplaintListPresenterImpl get() {
    // Both providers are read on every call, in constructor order.
    return newInstance(schedulerProvider.get(), repositoryProvider.get());
  }

  public static ComplaintListPresenterFactory create(
      Provider<TransformerFactory> schedulerProvider,
      Provider<ProfileRepository> repositoryProvider) {
    return new ComplaintListPresenterFactory(schedulerProvider, repositoryProvider);
  }

  public static ComplaintListPresenterImpl newInstance(TransformerFactory schedulerProvider,
      ProfileRepository repository) {
    return new ComplaintListPresenterImpl(schedulerProvider, repository);
  }
}
