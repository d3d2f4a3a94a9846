/*
 * Produces PrivateMessageComposePresenter values per request. get resolves a
 * PrivateMessageComposePresenterImpl from the stored provider and hands it to the static proxy,
 * which calls FeatureModule.bindPmCompose and rejects a null result.
 */
package app.di4;

import javax.inject.Provider;

/**
 * Provider for PrivateMessageComposePresenter that delegates to FeatureModule.bindPmCompose.
 */
public final class PmComposeFactory implements Provider<com.elbelia.fjb.features.pm.compose.PrivateMessageComposePresenter> {
  private final FeatureModule module;

  /**
   * Stored rather than resolved in the constructor, so each get call consults the implementation
   * binding anew.
   */
  private final Provider<com.elbelia.fjb.features.pm.compose.PrivateMessageComposePresenterImpl> presenterProvider;

  public PmComposeFactory(FeatureModule module,
      Provider<com.elbelia.fjb.features.pm.compose.PrivateMessageComposePresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Neither this method nor the constructor checks its arguments, so a null module or provider
   * shows up only as a NullPointerException on the first get call.
   */
  public static PmComposeFactory create(FeatureModule module,
      Provider<com.elbelia.fjb.features.pm.compose.PrivateMessageComposePresenterImpl> presenterProvider) {
    return new PmComposeFactory(module, presenterProvider);
  }

  /**
   * Takes the implementation directly, so it can be called without a factory instance. The result
   * passes through dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static com.elbelia.fjb.features.pm.compose.PrivateMessageComposePresenter proxyBindPmCompose(
      FeatureModule instance,
      com.elbelia.fjb.features.pm.compose.PrivateMessageComposePresenterImpl presenterImpl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindPmCompose(presenterImpl));
  }

  @Override
  public com.elbelia.fjb.features.pm.compose.PrivateMessageComposePresenter get() {
    // Fetching the implementation comes first; if that throws, bindPmCompose is not reached.
    return proxyBindPmCompose(module, presenterProvider.get());
  }
}
