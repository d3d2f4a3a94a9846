/*
 * Supplies SettingsPresenterImpl objects through the javax.inject Provider interface, holding one
 * provider per constructor argument. get() reads each provider and builds a new presenter. The
 * static create and newInstance methods give the same construction, with or without providers.
 */
package com.elbelia.fjb.features.settings;

import app.injection.AuthRepository;
import app.injection.PhonePostRepository;
import app.core.TopicSubscriber;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class SettingsPresenterImpl_Factory implements Provider<SettingsPresenterImpl> {
  /**
   * The four providers are kept and queried on every get(), not resolved at construction time.
   */
  private final Provider<TransformerFactory> schedulerProvider;

  private final Provider<PhonePostRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<TopicSubscriber> topicSubscriberProvider;

  public SettingsPresenterImpl_Factory(Provider<TransformerFactory> schedulerProvider,
      Provider<PhonePostRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<TopicSubscriber> topicSubscriberProvider) {
    this.schedulerProvider = schedulerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.topicSubscriberProvider = topicSubscriberProvider;
  }

  @Override
  public SettingsPresenterImpl get() {
    // Arguments follow the constructor's order: scheduler transformer, user repository, auth
    // repository, topic subscriber. Each provider is read once per call, so each call builds a
    // fresh presenter.
    return newInstance(schedulerProvider.get(), userRepositoryProvider.get(), authRepositoryProvider.get(), topicSubscriberProvider.get());
  }

  public static SettingsPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulerProvider,
      Provider<PhonePostRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<TopicSubscriber> topicSubscriberProvider) {
    return new SettingsPresenterImpl_Factory(schedulerProvider, userRepositoryProvider, authRepositoryProvider, topicSubscriberProvider);
  }

  /**
   * Direct construction from ready dependencies, used by get().
   */
  public static SettingsPresenterImpl newInstance(TransformerFactory schedulerProvider,
      PhonePostRepository userRepository, AuthRepository authRepository, TopicSubscriber topicSubscriber) {
    return new SettingsPresenterImpl(schedulerProvider, userRepository, authRepository, topicSubscriber);
  }
}
