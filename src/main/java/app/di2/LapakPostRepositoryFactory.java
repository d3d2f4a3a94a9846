package app.di2;

import app.data.repository.LapakThreadRepositoryImpl;
import app.feed.ShopItem;

import com.elbelia.core.data.model.form.LapakPostForm;

import api.LapakApi2;

import javax.inject.Provider;

/**
 * Supplies LapakApi2<ShopItem, LapakPostForm> from provideLapakRepository over
 * LapakThreadRepositoryImpl. LapakPostFormFactory yields the same type from the disk data source.
 */
public final class LapakPostRepositoryFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<LapakThreadRepositoryImpl> provider;

  public LapakPostRepositoryFactory(RepositoryModule module,
      Provider<LapakThreadRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LapakApi2<ShopItem, LapakPostForm> get() {
    return provideLapakPostRepository(module, provider.get());
  }

  public static LapakPostRepositoryFactory create(RepositoryModule module,
      Provider<LapakThreadRepositoryImpl> provider) {
    return new LapakPostRepositoryFactory(module, provider);
  }

  /**
   * Static, so the module method can be called with an existing LapakThreadRepositoryImpl.
   */
  public static LapakApi2<ShopItem, LapakPostForm> provideLapakPostRepository(RepositoryModule instance,
      LapakThreadRepositoryImpl lapakThreadRepositoryImpl) {
    return c5.b_2.e(instance.provideLapakRepository(lapakThreadRepositoryImpl));
  }

}
