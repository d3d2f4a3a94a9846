package api;

import model.PaymentRequest;
import app.model.Payload;
import model.Product;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.CheckoutResponse2;
import com.elbelia.core.data.model.response.PaymentTokenResponse;
import com.elbelia.core.data.model.response.ValueResponse;

import java.util.List;

import rx.c_2;

public interface PaymentApi {
    
    public c_2<CheckoutResponse2> getPaymentMethods(final Product product);

    public c_2<BaseResponse> confirmPayment(final String invoiceId, final String transactionId);
    
    /**
     * Takes the List<Long> type that getTips emits.
     */
    public void setTips(final List<Long> getTips);
    
    public c_2<BaseResponse> submitPayment(final PaymentRequest paymentRequest);
    
    public c_2<CheckoutResponse2> getPaymentOptions(final Payload payload);
    
    public c_2<PaymentTokenResponse> getBrankasPaymentToken();
    
    public c_2<List<Long>> getTips();
    
    /**
     * All payment parameters travel as one String, and the primitive isSuccess cannot be null.
     */
    public c_2<BaseResponse> updatePaymentStatus(final String invoiceId,
            final String paymentParameters, final boolean isSuccess);
    
    /**
     * totalAmount is a long, while shippingCost and methodList are Strings.
     */
    public c_2<ValueResponse> validateVoucher(final String voucherCode,
            final long totalAmount, final String methodList, final String shippingCost);
            
}
