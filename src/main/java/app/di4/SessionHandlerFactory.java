/*
 * Adapts ApiModule.provideTopicSubscriber to a Provider: get() resolves the UserSession and passes
 * it to the module method, whose result is null-checked.
 */
package app.di4;

import app.core.TopicSubscriber;
import app.injection.UserSession;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * TopicSubscriber from ApiModule.provideTopicSubscriber, given the UserSession.
 */
public final class SessionHandlerFactory implements Provider<TopicSubscriber> {
  private final ApiModule module;

  private final Provider<UserSession> sourceProvider;

  public SessionHandlerFactory(ApiModule module, Provider<UserSession> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public TopicSubscriber get() {
    return provideTopicSubscriber(module, sourceProvider.get());
  }

  public static SessionHandlerFactory create(ApiModule module, Provider<UserSession> sourceProvider) {
    return new SessionHandlerFactory(module, sourceProvider);
  }

  public static TopicSubscriber provideTopicSubscriber(ApiModule instance, UserSession userSession) {
    // The result is always a new FirebaseTopicSubscriber, because that is what the module method
    // constructs.
    return Preconditions.checkNotNullFromProvides(instance.provideTopicSubscriber(userSession));
  }
}
