/*
 * Supplies CreateFeedbackPresenter by pulling a CreateFeedbackPresenterImpl from the injected
 * provider and handing it to FeatureModule.bindFeedbackCreate, whose result is null-checked before
 * it is returned.
 */
package app.di4;

import javax.inject.Provider;

public final class FeedbackCreateFactory implements Provider<com.elbelia.fjb.features.feedback.create.CreateFeedbackPresenter> {
  private final FeatureModule module;

  private final Provider<com.elbelia.fjb.features.feedback.create.CreateFeedbackPresenterImpl> presenterProvider;

  public FeedbackCreateFactory(FeatureModule module,
      Provider<com.elbelia.fjb.features.feedback.create.CreateFeedbackPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static path equivalent to the constructor; both fields are final, so the module and provider
   * chosen here stay fixed for the factory's lifetime.
   */
  public static FeedbackCreateFactory create(FeatureModule module,
      Provider<com.elbelia.fjb.features.feedback.create.CreateFeedbackPresenterImpl> presenterProvider) {
    return new FeedbackCreateFactory(module, presenterProvider);
  }

  public static com.elbelia.fjb.features.feedback.create.CreateFeedbackPresenter proxyBindFeedbackCreate(
      FeatureModule instance,
      com.elbelia.fjb.features.feedback.create.CreateFeedbackPresenterImpl presenterImpl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindFeedbackCreate(presenterImpl));
  }

  @Override
  public com.elbelia.fjb.features.feedback.create.CreateFeedbackPresenter get() {
    // Each call asks presenterProvider again; whether that gives a fresh object depends on the
    // implementation's own binding, not on this factory.
    return proxyBindFeedbackCreate(module, presenterProvider.get());
  }
}
