/*
 * Supplies api.PaymentApi by passing an FjbRepository to RepositoryModule.provideCloudPaymentApi;
 * NotificationDataSourceFactory builds the same type from a disk source through
 * provideDiskPaymentApi.
 */
package app.di2;

import api.PaymentApi;
import app.data.repository.FjbRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderDataSourceFactory implements Provider<PaymentApi> {
    private final RepositoryModule module;
    private final Provider<FjbRepository> provider;

    public OrderDataSourceFactory(RepositoryModule module, Provider<FjbRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static OrderDataSourceFactory create(RepositoryModule module, Provider<FjbRepository> provider) {
        return new OrderDataSourceFactory(module, provider);
    }

    /**
     * A null module result becomes NullPointerException via Preconditions.checkNotNull.
     */
    public static PaymentApi provideOrderDataSource(RepositoryModule module, FjbRepository fjbRepository) {
        return Preconditions.checkNotNull(module.provideCloudPaymentApi(fjbRepository));
    }

    @Override // javax.inject.Provider
    public PaymentApi get() {
        // Each get() pulls the repository and calls the module again; nothing is kept.
        return provideOrderDataSource(this.module, this.provider.get());
    }
}
