/*
 * Supplies api.PaymentApi by passing a DiskTipDataSource to
 * RepositoryModule.provideDiskPaymentApi. OrderDataSourceFactory yields PaymentApi too, through
 * provideCloudPaymentApi from an FjbRepository.
 */
package app.di2;

import api.PaymentApi;
import app.cache.disk.DiskTipDataSource;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationDataSourceFactory implements Provider<PaymentApi> {
    private final RepositoryModule module;
    private final Provider<DiskTipDataSource> provider;

    /**
     * Only stores its arguments; nothing is checked or built here.
     */
    public NotificationDataSourceFactory(RepositoryModule module, Provider<DiskTipDataSource> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static NotificationDataSourceFactory create(RepositoryModule module, Provider<DiskTipDataSource> provider) {
        return new NotificationDataSourceFactory(module, provider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException if the module returns null.
     */
    public static PaymentApi provideNotificationDataSource(RepositoryModule module, DiskTipDataSource diskTipDataSource) {
        return Preconditions.checkNotNull(module.provideDiskPaymentApi(diskTipDataSource));
    }

    @Override // javax.inject.Provider
    public PaymentApi get() {
        // No PaymentApi is cached; each call fetches the data source and asks the module again.
        return provideNotificationDataSource(this.module, this.provider.get());
    }
}
