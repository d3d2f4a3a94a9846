/*
 * Carries out marketplace payment actions against remote apis as the api-backed implementation of
 * PaymentApi. Buy-now checkout, approval and rejection go to the buy-now api, and offer checkout
 * goes to the checkout api. Tips, voucher checks, transfer confirmations and payment tokens go to
 * the general fjb api. Most methods forward their arguments and return the api's Observable
 * unchanged. getTips is the only one that reshapes the response, and setTips always throws.
 */
package app.data.repository;

import com.elbelia.core.data.api.FjbApi;
import com.elbelia.core.data.api.FjbBuyNowApi;
import com.elbelia.core.data.api.FjbCheckoutApi;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.CheckoutResponse2;
import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.PaymentTokenResponse;
import com.elbelia.core.data.model.response.PriceResponse;
import com.elbelia.core.data.model.response.ValueResponse;

import app.model.Payload;
import app.model.Product;
import app.model.TransferConfirmation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import api.PaymentApi;
import rx.functions.Func1;
import rx.Observable;

public class FjbRepository implements PaymentApi {

    /**
     * These are three separate api clients, and each method that makes a request uses exactly one
     * of them.
     */
    private final FjbApi fjbApi;
    private final FjbCheckoutApi fjbCheckoutApi;
    private final FjbBuyNowApi fjbBuyNowApi;

    @Inject
    public FjbRepository(FjbApi fjbApi, FjbCheckoutApi fjbCheckoutApi, FjbBuyNowApi fjbBuyNowApi) {
        this.fjbApi = fjbApi;
        this.fjbCheckoutApi = fjbCheckoutApi;
        this.fjbBuyNowApi = fjbBuyNowApi;
    }

    @Override
    public Observable<CheckoutResponse2> checkoutBuyNow(Product product) {
        // Thirteen Product fields are passed by position, so their order must match the buy-now
        // api's checkout signature. A new Product field is not sent unless it is also added here.
        return fjbBuyNowApi.checkout( product.getThreadId(),
                product.getQuantity(),
                product.getBuyerName(),
                product.getBuyerPhone(),
                product.getAddressId(),
                product.getShippingAgent(),
                product.getInsurance(),
                product.getTips(),
                product.getMessage(),
                product.getVoucherCode(),
                product.getLatitude(),
                product.getLongitude(),
                product.getMapName());
    }

    @Override
    public Observable<BaseResponse> rejectBuyNow(String invoiceId, String message) {
        // The invoice id and message are forwarded untouched, and the result comes back through
        // the returned Observable.
        return fjbBuyNowApi.reject(invoiceId,message);
    }

    @Override
    public void setTips(List<Long> tips) {
        // This source cannot store tips, so the call always fails with
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

    @Override
    public Observable<BaseResponse> sendTransferConfirmation(TransferConfirmation transferConfirmation) {
        // Passed by position, so this order must match sendTransferConfirmation's parameter list.
        return fjbApi.sendTransferConfirmation(transferConfirmation.getTransactionId(),
                transferConfirmation.getAccountHolder(),
                transferConfirmation.getDestinationBank(),
                transferConfirmation.getOriginBank(),
                transferConfirmation.getAccountNumber(),
                transferConfirmation.getTransferDate(),
                transferConfirmation.getImageUrl());
    }

    @Override
    public Observable<CheckoutResponse2> checkoutOffer(Payload payload) {
        // Only the payload's offer id, buyer name and phone, tips and voucher code are sent, in
        // this order.
        return fjbCheckoutApi.checkout(payload.getOfferId(),
                payload.getBuyerName(),
                payload.getBuyerPhone(),
                payload.getTips(),
                payload.getVoucherCode());
    }

    @Override
    public Observable<PaymentTokenResponse> getBrankasPaymentToken() {
        // The token request takes no arguments, and its response is returned without mapping.
        return fjbApi.getBrankasPaymentToken();
    }

    @Override
    public Observable<List<Long>> getTips() {
        // The list response is turned into plain longs. Each PriceResponse adds its price through
        // Long.valueOf, in response order, so an empty data list gives an empty list.
        return fjbApi.getTips().map(new Func1<ListResponse<PriceResponse>, List<Long>>() {
            @Override
            public List<Long> call(ListResponse<PriceResponse> tipResponses) {
                List<Long> tips = new ArrayList<>();
                for (PriceResponse tipResponse : tipResponses.getData()) {
                    tips.add(Long.valueOf(tipResponse.getPrice()));
                }
                return tips;
            }
        });
    }

    @Override
    public Observable<BaseResponse> approveBuyNow(String invoiceId, String message, boolean markAsSold) {
       // The markAsSold flag travels with the invoice id and message in the same request.
       return fjbBuyNowApi.approve(invoiceId,message,markAsSold);
    }

    @Override
    public Observable<ValueResponse> validateVoucher(String voucherCode, long price, String threadId, String shippingAgent) {
        // The price is passed through as a long, with no rounding or conversion here.
        return fjbApi.validateVoucher(voucherCode,price,threadId,shippingAgent);
    }
}
