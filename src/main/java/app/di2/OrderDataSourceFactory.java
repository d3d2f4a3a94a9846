package app.di2;

import api.PaymentApi;
import app.data.repository.FjbRepository;
import util.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PaymentApi from a FjbRepository. NotificationDataSourceFactory feeds providePaymentApi
 * a DiskTipDataSource instead, so the static argument type picks the method used.
 */
public final class OrderDataSourceFactory implements Provider<PaymentApi> {
    private final ApiModule2 module;
    private final Provider<FjbRepository> provider;

    public OrderDataSourceFactory(ApiModule2 module, Provider<FjbRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static OrderDataSourceFactory create(ApiModule2 module, Provider<FjbRepository> provider) {
        return new OrderDataSourceFactory(module, provider);
    }

    public static PaymentApi provideOrderDataSource(ApiModule2 module, FjbRepository fjbRepository) {
        return Preconditions.checkNotNull(module.providePaymentApi(fjbRepository));
    }

    @Override // javax.inject.Provider
    public PaymentApi get() {
        return provideOrderDataSource(this.module, this.provider.get());
    }
}
