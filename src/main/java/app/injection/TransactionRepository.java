package app.injection;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.CheckoutResponse2;
import com.elbelia.core.data.model.response.PaymentTokenResponse;
import com.elbelia.core.data.model.response.ValueResponse;

import func.ErrorAction;

import java.util.List;

import javax.inject.Inject;

import app.model.Payload;
import model.PaymentStatusRequest;
import model.Product;

import app.repository.PaymentRepository;

import rx.c_2;

/**
 * Every method forwards its arguments unchanged to one PaymentRepository call and applies
 * i(scheduler.get()). Behavior is set by that call, not by this method's name.
 */
public class TransactionRepository {

    private final PaymentRepository api;
    private final SchedulerProvider<ErrorAction<Throwable>> scheduler;

    @Inject
    public TransactionRepository(PaymentRepository api, SchedulerProvider<ErrorAction<Throwable>> scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    /**
     * Both Strings go to requestPayment in this order, and swapping them would still compile.
     */
    public c_2<BaseResponse> updateTransaction(String transactionVoucherAddForm,
                                               String deadlineDate,
                                               boolean usePoint) {
        return api.requestPayment(transactionVoucherAddForm, deadlineDate, usePoint).i(scheduler.get());
    }

    public c_2<CheckoutResponse2> getTransactionSummary(Product product) {
        return api.fetchShipment(product).i(scheduler.get());
    }

    public c_2<CheckoutResponse2> getTransactionDetail(Payload payload) {
        return api.fetchInvoice(payload).i(scheduler.get());
    }

    public c_2<PaymentTokenResponse> getTransactionList() {
        return api.getPaymentToken().i(scheduler.get());
    }

    public c_2<List<Long>> getTransactionIds() {
        return api.loadTips().i(scheduler.get());
    }

    public c_2<BaseResponse> cancelTransaction(String transactionId,
                                               String editReason) {
        return api.fetchOrderStatus(transactionId, editReason).i(scheduler.get());
    }

    public c_2<BaseResponse> submitTransaction(PaymentStatusRequest paymentStatusRequest) {
        return api.fetchPaymentStatus(paymentStatusRequest).i(scheduler.get());
    }

    /**
     * All four values go to checkVoucher unchanged and in this order. Nothing here builds or
     * checks the signature.
     */
    public c_2<ValueResponse> getTransactionStatus(String paymentLogId,
                                                   long paymentNumber,
                                                   String paymentMode,
                                                   String signature) {
        return api.checkVoucher(paymentLogId, paymentNumber, paymentMode, signature).i(scheduler.get());
    }
}
