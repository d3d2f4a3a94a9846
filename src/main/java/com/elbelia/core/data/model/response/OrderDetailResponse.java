/*
 * Holds the full detail of one order as read from JSON: its id, status and quantity, a set of date
 * and time-left values, prices and fees, buyer and seller summaries, the listed item, the payment
 * method, shipping info and tracking history, case and feedback flags, and cancellation data.
 * Values are set only by deserialization and read through getters, since the class has no setters.
 * Two static nested classes, AdditionalFee and PaymentMethod2, model the fee breakdown and the
 * chosen payment method.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetailResponse {
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Every date and time-left field is a raw long with no unit or time zone applied here, and a
     * missing key yields 0, which cannot be told apart from an explicit 0.
     */
    @Expose
    @SerializedName("date")
    private long date;
    /**
     * Here status is an int code, while OrderResponse stores status as a String, so the two cannot
     * be compared directly.
     */
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("quantity")
    private int quantity;
    @Expose
    @SerializedName("payment_date")
    private long paymentDate;
    @Expose
    @SerializedName("product_confirm_date")
    private long productConfirmDate;
    @Expose
    @SerializedName("case_closed_date")
    private long caseClosedDate;
    @Expose
    @SerializedName("payment_time_left")
    private long paymentTimeLeft;
    @Expose
    @SerializedName("seller_confirmation_time_left")
    private long sellerConfirmationTimeLeft;
    @Expose
    @SerializedName("input_shipping_expired_date")
    private long inputShippingExpiredDate;
    /**
     * price and totalPrice are read as separate values; no code here derives one from the other or
     * from quantity.
     */
    @Expose
    @SerializedName("price")
    private long price;
    @Expose
    @SerializedName("total_price")
    private long totalPrice;
    @Expose
    @SerializedName("buyer_message")
    private String buyerMessage;
    @Expose
    @SerializedName("seller_message")
    private String sellerMessage;
    @Expose
    @SerializedName("payment")
    private PaymentMethod2 payment;
    @Expose
    @SerializedName("buyer")
    private UserSummary buyer;
    @Expose
    @SerializedName("seller")
    private UserSummary seller;
    @Expose
    @SerializedName("item")
    private ListingItem item;
    @Expose
    @SerializedName("additional_fee")
    private AdditionalFee additionalFee;
    @Expose
    @SerializedName("shipping")
    private ShippingTrackingInfo shipping;
    /**
     * histories is null, not an empty list, when the JSON omits the key, and getHistories returns
     * this same list object rather than a copy.
     */
    @Expose
    @SerializedName("histories")
    private List<ShipmentTracking> histories;
    @Expose
    @SerializedName("checkout_url")
    private String checkoutUrl;
    @Expose
    @SerializedName("case_id")
    private String caseId;
    /**
     * Both flags default to false when their keys are absent, so a missing key reads the same as
     * an explicit false.
     */
    @Expose
    @SerializedName("can_create_case")
    private boolean canCreateCase;
    @Expose
    @SerializedName("can_give_feedback")
    private boolean canGiveFeedback;
    /**
     * Feedback reuses MessageResponse, so it carries a sender, receiver and text like any message;
     * it is null when the key is absent.
     */
    @Expose
    @SerializedName("feedback")
    private MessageResponse feedback;
    @Expose
    @SerializedName("invoice_number")
    private String invoiceNumber;
    @Expose
    @SerializedName("completed_date")
    private long completedDate;
    @Expose
    @SerializedName("cancelled_date")
    private long cancelledDate;
    @Expose
    @SerializedName("cancel_reason")
    private String cancelReason;

    /**
     * The getters below return fields as stored; none of them convert, default or validate values.
     */
    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public long getCompletedDate() {
        return completedDate;
    }

    public long getCancelledDate() {
        return cancelledDate;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    /**
     * The boolean getters use the is prefix and return false for a missing key.
     */
    public boolean isCanCreateCase() {
        return canCreateCase;
    }

    public boolean isCanGiveFeedback() {
        return canGiveFeedback;
    }

    public AdditionalFee getAdditionalFee() {
        return additionalFee;
    }

    public UserSummary getBuyer() {
        return buyer;
    }

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public long getCaseClosedDate() {
        return caseClosedDate;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public String getCaseId() {
        return caseId;
    }

    public MessageResponse getFeedback() {
        return feedback;
    }

    public long getInputShippingExpiredDate() {
        return inputShippingExpiredDate;
    }

    public long getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public ListingItem getItem() {
        return item;
    }

    public PaymentMethod2 getPayment() {
        return payment;
    }

    public long getPaymentDate() {
        return paymentDate;
    }

    public long getPaymentTimeLeft() {
        return paymentTimeLeft;
    }

    public long getPrice() {
        return price;
    }

    public long getProductConfirmDate() {
        return productConfirmDate;
    }

    public int getQuantity() {
        return quantity;
    }

    public UserSummary getSeller() {
        return seller;
    }

    public long getSellerConfirmationTimeLeft() {
        return sellerConfirmationTimeLeft;
    }

    public String getSellerMessage() {
        return sellerMessage;
    }

    public ShippingTrackingInfo getShipping() {
        return shipping;
    }

    public long getTotalPrice() {
        return totalPrice;
    }

    public List<ShipmentTracking> getHistories() {
        return histories;
    }

    /**
     * Static, so Gson can create it without an enclosing OrderDetailResponse. It holds the fee
     * parts as separate longs plus an int uniquePriceCode, and computes no total here.
     */
    public static class AdditionalFee {
        @Expose
        @SerializedName("bank_fee")
        private long bankFee;
        @Expose
        @SerializedName("elbelia_fee")
        private long elbeliaFee;
        @Expose
        @SerializedName("unique_price_code")
        private int uniquePriceCode;
        @Expose
        @SerializedName("voucher_value")
        private long voucherValue;

        public long getBankFee() {
            return bankFee;
        }

        public long getElbeliaFee() {
            return elbeliaFee;
        }

        public int getUniquePriceCode() {
            return uniquePriceCode;
        }

        public long getVoucherValue() {
            return voucherValue;
        }
    }

    /**
     * Static nested model of the payment method: codes, ids, display name, thumbnail and note, all
     * strings that stay null when absent.
     */
    public static class PaymentMethod2 {
        @Expose
        @SerializedName("code")
        private String code;
        @Expose
        @SerializedName("klikbca_id")
        private String klikbcaId;
        @Expose
        @SerializedName("method_id")
        private String methodId;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("thumbnail")
        private String thumbnail;
        @Expose
        @SerializedName("note")
        private String note;

        public String getNote() {
            return note;
        }

        public String getCode() {
            return code;
        }

        public String getKlikbcaId() {
            return klikbcaId;
        }

        public String getMethodId() {
            return methodId;
        }

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
