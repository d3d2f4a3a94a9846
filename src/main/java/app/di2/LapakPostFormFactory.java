/*
 * Supplies the disk-backed LapakApi2<ShopItem, LapakPostForm> by passing a
 * DiskLapakThreadDataSource to RepositoryModule.provideDiskLapakThreadApi.
 * LapakPostRepositoryFactory returns the same type over a cloud repository.
 */
package app.di2;

import app.cache.disk.DiskLapakThreadDataSource;
import app.feed.ShopItem;

import com.elbelia.core.data.model.form.LapakPostForm;

import api.LapakApi2;

import javax.inject.Provider;

public final class LapakPostFormFactory implements Provider {
    private final RepositoryModule module;

    private final Provider<DiskLapakThreadDataSource> provider;
    public LapakPostFormFactory(RepositoryModule module, Provider<DiskLapakThreadDataSource> provider) {
        this.module = module;

        this.provider = provider;
    }

    @Override
    public LapakApi2<ShopItem, LapakPostForm> get() {
        // Resolves the disk data source on every call and keeps no result.
        return provideLapakPostForm(module, provider.get());
    }

    public static LapakPostFormFactory create(RepositoryModule module, Provider<DiskLapakThreadDataSource> provider) {
        return new LapakPostFormFactory(module, provider);
    }

    public static LapakApi2<ShopItem, LapakPostForm> provideLapakPostForm(RepositoryModule instance, DiskLapakThreadDataSource diskLapakThreadDataSource) {
        // If provideDiskLapakThreadApi returns null, checkNotNullFromProvides throws
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDiskLapakThreadApi(diskLapakThreadDataSource));
    }

}
