/*
 * Exposes a RewardApi for injection. create() simply wraps the constructor, and the static
 * provideRewardApi gives the module's result for a WalletDisk already at hand.
 */
package app.di2;

import api.RewardApi;
import app.cache.disk.WalletDisk;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * RewardApi is built from a WalletDisk by RepositoryModule.provideDiskRewardApi. Every get() repeats
 * the WalletDisk lookup.
 */
public final class RewardApiFactory implements Provider<RewardApi> {
  private final RepositoryModule module;

  private final Provider<WalletDisk> sourceProvider;

  public RewardApiFactory(RepositoryModule module, Provider<WalletDisk> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public RewardApi get() {
    // A null RewardApi from the module raises a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideDiskRewardApi(sourceProvider.get()));
  }

  public static RewardApiFactory create(RepositoryModule module, Provider<WalletDisk> sourceProvider) {
    return new RewardApiFactory(module, sourceProvider);
  }

  /** Proxies {@link RepositoryModule#provideDiskRewardApi(WalletDisk)}. */
  public static RewardApi provideRewardApi(RepositoryModule instance, WalletDisk repo) {
    // Applies the same check as get(), with no provider lookup.
    return Preconditions.checkNotNullFromProvides(instance.provideDiskRewardApi(repo));
  }
}
