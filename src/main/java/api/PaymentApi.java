package api;

import app.model.TransferConfirmation;
import app.model.Payload;
import app.model.Product;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.CheckoutResponse2;
import com.elbelia.core.data.model.response.PaymentTokenResponse;
import com.elbelia.core.data.model.response.ValueResponse;

import java.util.List;

import rx.Observable;

public interface PaymentApi {
    
    public Observable<CheckoutResponse2> getPaymentMethods(final Product product);

    public Observable<BaseResponse> confirmPayment(final String invoiceId, final String transactionId);
    
    /**
     * Takes the List<Long> type that getTips emits.
     */
    public void setTips(final List<Long> getTips);
    
    public Observable<BaseResponse> submitPayment(final TransferConfirmation paymentRequest);
    
    public Observable<CheckoutResponse2> getPaymentOptions(final Payload payload);
    
    public Observable<PaymentTokenResponse> getBrankasPaymentToken();
    
    public Observable<List<Long>> getTips();
    
    /**
     * All payment parameters travel as one String, and the primitive isSuccess cannot be null.
     */
    public Observable<BaseResponse> updatePaymentStatus(final String invoiceId,
            final String paymentParameters, final boolean isSuccess);
    
    /**
     * totalAmount is a long, while shippingCost and methodList are Strings.
     */
    public Observable<ValueResponse> validateVoucher(final String voucherCode,
            final long totalAmount, final String methodList, final String shippingCost);
            
}
