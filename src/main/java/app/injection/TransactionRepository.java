/*
 * Payment and buy-now operations backed by PaymentRepository. They check out a product or an
 * offer, approve or reject a buy-now request, confirm a bank transfer, validate a voucher, and
 * load a payment token and the tip amounts. Every stream carries the error action fetched from
 * errorActionProvider when the method is called. The action runs on failure, and the error then
 * reaches the subscriber.
 */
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
 * doOnError(errorActionProvider.get()). Behavior is set by that call, not by this method's name.
 */
public class TransactionRepository {

    private final PaymentRepository paymentRepository;
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public TransactionRepository(PaymentRepository paymentRepository, SchedulerProvider<Action1<Throwable>> errorActionProvider) {
        this.paymentRepository = paymentRepository;
        this.errorActionProvider = errorActionProvider;
    }

    /**
     * Both Strings go to approveBuyNow in this order, and swapping them would still compile.
     */
    public Observable<BaseResponse> approveBuyNow(String invoiceId,
                                               String message,
                                               boolean markAsSold) {
        // markAsSold is a primitive boolean, so it always carries a value, and its effect is
        // decided by approveBuyNow.
        return paymentRepository.approveBuyNow(invoiceId, message, markAsSold).doOnError(errorActionProvider.get());
    }

    /**
     * checkoutBuyNow and checkoutOffer both yield a CheckoutResponse2 but take different inputs, a
     * Product or a Payload.
     */
    public Observable<CheckoutResponse2> checkoutBuyNow(Product product) {
        return paymentRepository.checkoutBuyNow(product).doOnError(errorActionProvider.get());
    }

    public Observable<CheckoutResponse2> checkoutOffer(Payload payload) {
        return paymentRepository.checkoutOffer(payload).doOnError(errorActionProvider.get());
    }

    /**
     * The name differs from that of the delegate, getPaymentToken, which is the call that decides
     * the result.
     */
    public Observable<PaymentTokenResponse> getBrankasPaymentToken() {
        return paymentRepository.getPaymentToken().doOnError(errorActionProvider.get());
    }

    /**
     * The tip amounts arrive from loadTips as a list of Long values.
     */
    public Observable<List<Long>> getTips() {
        return paymentRepository.loadTips().doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> rejectBuyNow(String invoiceId,
                                               String message) {
        // Takes the same invoiceId and message as approveBuyNow, but no markAsSold flag.
        return paymentRepository.rejectBuyNow(invoiceId, message).doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> sendTransferConfirmation(TransferConfirmation transferConfirmation) {
        return paymentRepository.sendTransferConfirmation(transferConfirmation).doOnError(errorActionProvider.get());
    }

    /**
     * All four values go to checkVoucher unchanged and in this order.
     */
    public Observable<ValueResponse> validateVoucher(String voucherCode,
                                                   long price,
                                                   String threadId,
                                                   String shippingAgent) {
        return paymentRepository.checkVoucher(voucherCode, price, threadId, shippingAgent).doOnError(errorActionProvider.get());
    }
}
