package app.injection;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.CheckoutResponse2;
import com.elbelia.core.data.model.response.PaymentTokenResponse;
import com.elbelia.core.data.model.response.ValueResponse;

import rx.functions.Action1;

import java.util.List;

import javax.inject.Inject;

import app.model.Payload;
import app.model.TransferConfirmation;
import app.model.Product;

import app.repository.PaymentRepository;

import rx.Observable;

/**
 * Every method forwards its arguments unchanged to one PaymentRepository call and applies
 * doOnError(scheduler.get()). Behavior is set by that call, not by this method's name.
 */
public class TransactionRepository {

    private final PaymentRepository api;
    private final SchedulerProvider<Action1<Throwable>> scheduler;

    @Inject
    public TransactionRepository(PaymentRepository api, SchedulerProvider<Action1<Throwable>> scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    /**
     * Both Strings go to approveBuyNow in this order, and swapping them would still compile.
     */
    public Observable<BaseResponse> approveBuyNow(String invoiceId,
                                               String message,
                                               boolean markAsSold) {
        return api.approveBuyNow(invoiceId, message, markAsSold).doOnError(scheduler.get());
    }

    public Observable<CheckoutResponse2> checkoutBuyNow(Product product) {
        return api.checkoutBuyNow(product).doOnError(scheduler.get());
    }

    public Observable<CheckoutResponse2> checkoutOffer(Payload payload) {
        return api.checkoutOffer(payload).doOnError(scheduler.get());
    }

    public Observable<PaymentTokenResponse> getBrankasPaymentToken() {
        return api.getPaymentToken().doOnError(scheduler.get());
    }

    public Observable<List<Long>> getTips() {
        return api.loadTips().doOnError(scheduler.get());
    }

    public Observable<BaseResponse> rejectBuyNow(String invoiceId,
                                               String message) {
        return api.rejectBuyNow(invoiceId, message).doOnError(scheduler.get());
    }

    public Observable<BaseResponse> sendTransferConfirmation(TransferConfirmation transferConfirmation) {
        return api.sendTransferConfirmation(transferConfirmation).doOnError(scheduler.get());
    }

    /**
     * All four values go to checkVoucher unchanged and in this order.
     */
    public Observable<ValueResponse> validateVoucher(String voucherCode,
                                                   long price,
                                                   String threadId,
                                                   String shippingAgent) {
        return api.checkVoucher(voucherCode, price, threadId, shippingAgent).doOnError(scheduler.get());
    }
}
