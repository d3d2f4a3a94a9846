/*
 * Declares payment calls: two checkout paths, approving or rejecting a buy-now invoice, confirming
 * a transfer, fetching a payment token and validating a voucher. It also loads a tips list, which
 * the setter accepts back in the same List<Long> form.
 */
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
    
    public Observable<CheckoutResponse2> checkoutBuyNow(final Product product);

    /**
     * Rejection needs only the invoice id and a message, whereas approveBuyNow also takes
     * markAsSold.
     */
    public Observable<BaseResponse> rejectBuyNow(final String invoiceId, final String message);
    
    public void setTips(final List<Long> getTips);
    
    public Observable<BaseResponse> sendTransferConfirmation(final TransferConfirmation transferConfirmation);
    
    /**
     * Both checkouts emit CheckoutResponse2, but a buy-now checkout takes a Product and an offer
     * checkout takes a Payload.
     */
    public Observable<CheckoutResponse2> checkoutOffer(final Payload payload);
    
    public Observable<PaymentTokenResponse> getBrankasPaymentToken();
    
    public Observable<List<Long>> getTips();
    
    /**
     * The primitive markAsSold cannot be null.
     */
    public Observable<BaseResponse> approveBuyNow(final String invoiceId,
            final String message, final boolean markAsSold);
    
    /**
     * price is a long, while threadId and shippingAgent are Strings.
     */
    public Observable<ValueResponse> validateVoucher(final String voucherCode,
            final long price, final String threadId, final String shippingAgent);
            
}
