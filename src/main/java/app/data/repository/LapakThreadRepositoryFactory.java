/*
 * Builds LapakThreadRepositoryImpl instances from two providers, one for LapakThreadApi and one
 * for FjbApi. create() wraps the providers in a factory whose get() resolves both, while the
 * static newLapakThreadRepositoryImpl takes APIs that are already resolved.
 */
package app.data.repository;

import com.elbelia.core.data.api.FjbApi;
import com.elbelia.core.data.api.LapakThreadApi;

import javax.inject.Provider;

public final class LapakThreadRepositoryFactory
    implements Provider {
  private final Provider<LapakThreadApi> threadApiProvider;
  private final Provider<FjbApi> fjbApiProvider;

  public LapakThreadRepositoryFactory(
      Provider<LapakThreadApi> threadApiProvider, Provider<FjbApi> fjbApiProvider) {
    this.threadApiProvider = threadApiProvider;
    this.fjbApiProvider = fjbApiProvider;
  }

  @Override
  public LapakThreadRepositoryImpl get() {
    // Both providers are queried on every call and a new repository is returned each time; the
    // argument order matches the constructor, with the thread API first.
    return newLapakThreadRepositoryImpl(threadApiProvider.get(), fjbApiProvider.get());
  }

  public static LapakThreadRepositoryFactory create(
      Provider<LapakThreadApi> threadApiProvider, Provider<FjbApi> fjbApiProvider) {
    return new LapakThreadRepositoryFactory(threadApiProvider, fjbApiProvider);
  }

  public static LapakThreadRepositoryImpl newLapakThreadRepositoryImpl(
      LapakThreadApi threadApi, FjbApi fjbApi) {
    return new LapakThreadRepositoryImpl(threadApi, fjbApi);
  }
}
