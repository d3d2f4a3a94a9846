/*
 * Holds the list of tip amounts in a ReferenceDataSource and exposes it through the payment
 * interface: setTips writes the list to the store, and getTips reads it back when subscribed.
 * Every checkout, voucher, buy-now, transfer-confirmation and payment-token method throws
 * UnsupportedOperationException as soon as it is called, since only the tip list is kept here.
 */
package app.cache.disk;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.CheckoutResponse2;
import com.elbelia.core.data.model.response.PaymentTokenResponse;
import com.elbelia.core.data.model.response.ValueResponse;

import api.PaymentApi;
import rx.functions.Func0;
import app.model.Payload;
import app.model.TransferConfirmation;
import app.model.Product;
import app.data.reference.ReferenceDataSource;
import app.repo.CheckoutResolver;
import rx.Observable;

import java.util.List;

import javax.inject.Inject;

public class DiskTipDataSource implements PaymentApi {

    private final ReferenceDataSource dataStore;

    @Inject
    public DiskTipDataSource(ReferenceDataSource dataStore) {
        this.dataStore = dataStore;
    }

    @Override
    public Observable<List<Long>> getTips() {
        // Deferred, so a list set after this Observable is built is still seen at subscription;
        // the store value is wrapped by CheckoutResolver.justOrEmpty.
        return Observable.defer(new Func0<Observable<List<Long>>>() {
            @Override
            public Observable<List<Long>> call() {
                return CheckoutResolver.justOrEmpty(dataStore.getTips());
            }
        });
    }

    @Override
    public void setTips(List<Long> tips) {
        // Passes the list straight to the store; getTips reads it through the matching store
        // getter.
        this.dataStore.setTips(tips);
    }

    @Override
    public Observable<BaseResponse> approveBuyNow(String invoiceId, String message, boolean markAsSold) {
        // Throws on call, before any Observable exists, so payment actions must go to another
        // PaymentApi implementation.
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<CheckoutResponse2> checkoutOffer(Payload payload) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<ValueResponse> validateVoucher(String voucherCode, long price, String threadId, String shippingAgent) {
        // Voucher checks have no stored answer here and are refused the same way.
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<CheckoutResponse2> checkoutBuyNow(Product product) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<BaseResponse> rejectBuyNow(String invoiceId, String message) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<BaseResponse> sendTransferConfirmation(TransferConfirmation form) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<PaymentTokenResponse> getBrankasPaymentToken() {
        // The payment token is not cached either; the call throws like the other actions.
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }
}
