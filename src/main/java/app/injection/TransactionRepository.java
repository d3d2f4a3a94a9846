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
     * Both Strings go to requestPayment in this order, and swapping them would still compile.
     */
    public Observable<BaseResponse> updateTransaction(String transactionVoucherAddForm,
                                               String deadlineDate,
                                               boolean usePoint) {
        return api.requestPayment(transactionVoucherAddForm, deadlineDate, usePoint).doOnError(scheduler.get());
    }

    public Observable<CheckoutResponse2> getTransactionSummary(Product product) {
        return api.fetchShipment(product).doOnError(scheduler.get());
    }

    public Observable<CheckoutResponse2> getTransactionDetail(Payload payload) {
        return api.fetchInvoice(payload).doOnError(scheduler.get());
    }

    public Observable<PaymentTokenResponse> getTransactionList() {
        return api.getPaymentToken().doOnError(scheduler.get());
    }

    public Observable<List<Long>> getTransactionIds() {
        return api.loadTips().doOnError(scheduler.get());
    }

    public Observable<BaseResponse> cancelTransaction(String transactionId,
                                               String editReason) {
        return api.fetchOrderStatus(transactionId, editReason).doOnError(scheduler.get());
    }

    public Observable<BaseResponse> submitTransaction(TransferConfirmation paymentStatusRequest) {
        return api.fetchPaymentStatus(paymentStatusRequest).doOnError(scheduler.get());
    }

    /**
     * All four values go to checkVoucher unchanged and in this order. Nothing here builds or
     * checks the signature.
     */
    public Observable<ValueResponse> getTransactionStatus(String paymentLogId,
                                                   long paymentNumber,
                                                   String paymentMode,
                                                   String signature) {
        return api.checkVoucher(paymentLogId, paymentNumber, paymentMode, signature).doOnError(scheduler.get());
    }
}
