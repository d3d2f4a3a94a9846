/*
 * Forwards payment operations to the cloud PaymentApi: approving, rejecting and checking out
 * buy-now orders, checking out offers, fetching a payment token, confirming transfers and
 * validating vouchers. Only the tip list uses the disk source. It acts as a cache that is filled
 * from the cloud when the disk read emits nothing.
 */
package app.repository;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.CheckoutResponse2;
import com.elbelia.core.data.model.response.PaymentTokenResponse;
import com.elbelia.core.data.model.response.ValueResponse;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import api.PaymentApi;
import app.model.Payload;
import app.model.TransferConfirmation;
import app.model.Product;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.Observable;

public class PaymentRepository {
    /**
     * These fields are not final, but only the constructor assigns them.
     */
    private PaymentApi cloudSource;
    private PaymentApi diskSource;

    @Inject
    public PaymentRepository(@Named("CLOUD") PaymentApi cloudSource, @Named("DISK") PaymentApi diskSource) {
        this.cloudSource = cloudSource;
        this.diskSource = diskSource;
    }

    public Observable<BaseResponse> approveBuyNow(String invoiceId, String message, boolean markAsSold) {
        return cloudSource.approveBuyNow(invoiceId, message, markAsSold);
    }

    public Observable<CheckoutResponse2> checkoutBuyNow(Product product) {
        return cloudSource.checkoutBuyNow(product);
    }

    public Observable<CheckoutResponse2> checkoutOffer(Payload payload) {
        return cloudSource.checkoutOffer(payload);
    }

    public Observable<PaymentTokenResponse> getPaymentToken() {
        return cloudSource.getBrankasPaymentToken();
    }

    public Observable<List<Long>> loadTips() {
        // The cloud is used only when the disk read completes without emitting; a disk error is
        // passed on instead of falling back.
        return diskSource.getTips()
                .switchIfEmpty(Observable.defer(new Func0<Observable<List<Long>>>() {
                    // defer delays the cloud call until the fallback is subscribed, so no request
                    // is made while tips are cached. Unlike loadCategories there is no second disk
                    // read and no take(1), so every cloud emission is saved and passed on.
                    @Override
                    public Observable<List<Long>> call() {
                        // Tips coming from the cloud are stored in the disk source
                        return cloudSource.getTips().doOnNext(new Action1<List<Long>>() {
                            @Override
                            public void call(List<Long> tipList) {
                                // doOnNext runs before the list reaches the subscriber, so the
                                // disk is written first.
                                diskSource.setTips(tipList);
                            }
                        });
                    }
                }));
    }

    public Observable<BaseResponse> rejectBuyNow(String invoiceId, String message) {
        return cloudSource.rejectBuyNow(invoiceId, message);
    }

    public Observable<BaseResponse> sendTransferConfirmation(TransferConfirmation request) {
        return cloudSource.sendTransferConfirmation(request);
    }

    /**
     * price is a long. All four values go to validateVoucher unchanged, and the api's
     * ValueResponse is returned as is.
     */
    public Observable<ValueResponse> checkVoucher(String voucherCode, long price, String threadId, String shippingAgent) {
        return cloudSource.validateVoucher(voucherCode, price, threadId, shippingAgent);
    }
}
