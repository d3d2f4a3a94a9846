/*
 * Builds FeedbackRepositoryImpl instances from a provider of FjbFeedbackApi, either through get()
 * on a factory made by create() or directly through the static newFeedbackRepositoryImpl.
 */
package app.data.repository;

import com.elbelia.core.data.api.FjbFeedbackApi;

import javax.inject.Provider;

public final class FeedbackRepositoryFactory implements Provider {
  private final Provider<FjbFeedbackApi> feedbackApiProvider;

  public FeedbackRepositoryFactory(Provider<FjbFeedbackApi> feedbackApiProvider) {
    this.feedbackApiProvider = feedbackApiProvider;
  }

  @Override
  public FeedbackRepositoryImpl get() {
    // Every call fetches an API from the provider and returns a new repository; nothing is cached
    // here.
    return newFeedbackRepositoryImpl(feedbackApiProvider.get());
  }

  public static FeedbackRepositoryFactory create(
      Provider<FjbFeedbackApi> feedbackApiProvider) {
    return new FeedbackRepositoryFactory(feedbackApiProvider);
  }

  public static FeedbackRepositoryImpl newFeedbackRepositoryImpl(FjbFeedbackApi feedbackApi) {
    return new FeedbackRepositoryImpl(feedbackApi);
  }
}
