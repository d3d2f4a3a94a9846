/*
 * Holds one invoice: money amounts, dates, delivery details and status, layered on ActivityItem,
 * filled through InvoiceBuilder and serialized by Gson under two-letter keys. The builder collects
 * values in its own fields, and build calls the private constructor. That constructor hands the
 * builder to the ActivityItem constructor first, then copies each Invoice field across. Several
 * getters return a field under a second meaning, as their comments state, so one stored number can
 * surface under two names. getStatus3 derives a display status instead of returning the stored
 * one. equals and hashCode each cover only part of the fields.
 */
package app.feed;

import app.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;
import com.elbelia.core.data.model.PaymentMethod;
import com.elbelia.core.enums.TransactionStatus;

import java.util.List;

public class Invoice extends ActivityItem {

    /**
     * Stored status. getStatusCode reads it raw and getStatus3 adjusts it; the builder fills it
     * from status5 through withStatus.
     */
    @SerializedName("aa")       private TransactionStatus status4;
    @SerializedName("ab")       private long totalAmount;
    /**
     * These keys are out of alphabetical order with the fields around them. Only the key, not the
     * field's position, decides its JSON name.
     */
    @SerializedName("as")       private long shippingFee;
    @SerializedName("at")       private long deadline;
    @SerializedName("ac")       private long subtotal;
    @SerializedName("ad")       private PaymentMethod paymentMethod;
    @SerializedName("ae")       private long discount;
    @SerializedName("af")       private long tax;
    @SerializedName("ag")       private int quantity;
    @SerializedName("ah")       private List<TransactionHistory> items;
    /**
     * Filled from the builder's note3, which withNote sets.
     */
    @SerializedName("ai")       private String note2;
    @SerializedName("aj")       private String address;
    @SerializedName("ak")       private long refundAmount;
    @SerializedName("al")       private long fee;
    @SerializedName("am")       private String receiptUrl;
    @SerializedName("an")       private long insuranceFee;
    @SerializedName("ao")       private long handlingFee;
    @SerializedName("ap")       private boolean paid;
    @SerializedName("aq")       private long rebate;
    @SerializedName("ar")       private String trackingNumber;
    @SerializedName("au")       private boolean urgent;
    @SerializedName("av")       private Inquiry delivery;
    @SerializedName("aw")       private String invoiceNumber;
    @SerializedName("ax")       private long completedDate;
    @SerializedName("ay")       private long cancelledDate;
    @SerializedName("az")       private long confirmedDate;
    @SerializedName("ba")       private String cancelReason;
    @SerializedName("bb")       private long serviceFee;

    /**
     * Use {@link InvoiceBuilder} to construct new instance.
     */
    private Invoice(InvoiceBuilder builder) {
        // Lets the parent consume the builder first. The lines after it copy only the
        // Invoice-level fields.
        super(builder);
        this.status4 = builder.status5;
        this.totalAmount = builder.totalAmount;
        this.shippingFee = builder.shippingFee;
        this.deadline = builder.deadline;
        this.subtotal = builder.subtotal;
        this.paymentMethod = builder.paymentMethod;
        this.discount = builder.discount;
        this.tax = builder.tax;
        this.quantity = builder.quantity;
        // Keeps the list passed to withItems by reference. Later changes to that list show through
        // getItems on every invoice built with it.
        this.items = builder.items;
        this.note2 = builder.note3;
        this.address = builder.address;
        this.refundAmount = builder.refundAmount;
        this.fee = builder.fee;
        this.receiptUrl = builder.receiptUrl;
        this.insuranceFee = builder.insuranceFee;
        this.handlingFee = builder.handlingFee;
        this.paid = builder.paid;
        this.rebate = builder.rebate;
        this.trackingNumber = builder.trackingNumber;
        this.urgent = builder.urgent;
        this.delivery = builder.delivery;
        this.invoiceNumber = builder.invoiceNumber;
        this.completedDate = builder.completedDate;
        this.cancelledDate = builder.cancelledDate;
        this.confirmedDate = builder.confirmedDate;
        this.cancelReason = builder.cancelReason;
        this.serviceFee = builder.serviceFee;
    }

    /**
     * getVoucher reads this same insuranceFee field.
     */
    public long getInsuranceFee() {
        return insuranceFee;
    }

    /** The mapper keeps the voucher's value here. */
    public long getVoucher() {
        return insuranceFee;
    }

    /** The invoice number people see; getId is the id the server's paths take. */
    public String getInvoiceId() {
        return invoiceNumber;
    }

    public String getTransactionId() {
        // Delegates to the inherited getId, so this is another name for that id rather than a
        // field of its own.
        return getId();
    }

    /** The buyer's tips, which the mapper keeps as the service fee. */
    public long getTipsWallet() {
        return serviceFee;
    }

    /** The unique transfer code, which the mapper keeps as the handling fee. */
    public long getTransferCode() {
        return handlingFee;
    }

    /**
     * Every with method here returns InvoiceBuilder, so Invoice-level values can be set in any
     * order. Nothing is required before build, and an unset field stays 0, false or null.
     */
    public static final class InvoiceBuilder extends Builder<InvoiceBuilder> {

        /**
         * Named status5 in the builder, but it ends up in the invoice's status4.
         */
        private TransactionStatus status5;
        private long totalAmount;
        private long subtotal;
        private PaymentMethod paymentMethod;
        private long discount;
        private long tax;
        private int quantity;
        private List<TransactionHistory> items;
        private String note3;
        private String address;
        private long refundAmount;
        private long fee;
        private long shippingFee;
        private long rebate;
        private String receiptUrl;
        private long insuranceFee;
        private long handlingFee;
        private String trackingNumber;
        private boolean paid;
        private long deadline;
        private boolean urgent;

        private Inquiry delivery;
        private String invoiceNumber;
        private long completedDate;
        private long cancelledDate;
        private long confirmedDate;
        private String cancelReason;
        private long serviceFee;

        /**
         * The id goes to the parent builder. Every Invoice-level field starts at its Java default.
         */
        public InvoiceBuilder(String invId) {
            super(invId);
        }

        /**
         * Each call creates a new Invoice from the builder's current values. Invoices built from
         * one builder share its items list.
         */
        public Invoice build() {
            return new Invoice(this);
        }

        public InvoiceBuilder withHandlingFee(long handlingFee) {
            this.handlingFee = handlingFee;
            return this;
        }

        public InvoiceBuilder withPaid(boolean paid) {
            this.paid = paid;
            return this;
        }

        public InvoiceBuilder withUrgent(boolean urgent) {
            this.urgent = urgent;
            return this;
        }

        public InvoiceBuilder withDeadline(long deadline) {
            this.deadline = deadline;
            return this;
        }

        public InvoiceBuilder withReceiptUrl(String receiptUrl) {
            this.receiptUrl = receiptUrl;
            return this;
        }

        public InvoiceBuilder withTrackingNumber(String trackingNumber) {
            this.trackingNumber = trackingNumber;
            return this;
        }

        public InvoiceBuilder withDelivery(Inquiry delivery) {
            this.delivery = delivery;
            return this;
        }

        public InvoiceBuilder withFee(long fee) {
            this.fee = fee;
            return this;
        }

        /**
         * Stores the note in note3, which the constructor moves to note2.
         */
        public InvoiceBuilder withNote(String note) {
            this.note3 = note;
            return this;
        }

        public InvoiceBuilder withTotalAmount(long totalAmount) {
            this.totalAmount = totalAmount;
            return this;
        }

        public InvoiceBuilder withPaymentMethod(PaymentMethod paymentMethod) {
            this.paymentMethod = paymentMethod;
            return this;
        }

        public InvoiceBuilder withSubtotal(long subtotal) {
            this.subtotal = subtotal;
            return this;
        }

        public InvoiceBuilder withDiscount(long discount) {
            this.discount = discount;
            return this;
        }

        public InvoiceBuilder withShippingFee(long shippingFee) {
            this.shippingFee = shippingFee;
            return this;
        }

        public InvoiceBuilder withRebate(long rebate) {
            this.rebate = rebate;
            return this;
        }

        public InvoiceBuilder withAddress(String address) {
            this.address = address;
            return this;
        }

        public InvoiceBuilder withStatus(TransactionStatus status) {
            this.status5 = status;
            return this;
        }

        public InvoiceBuilder withRefundAmount(long refundAmount) {
            this.refundAmount = refundAmount;
            return this;
        }

        /**
         * Stores the reference exactly as given, including null.
         */
        public InvoiceBuilder withItems(List<TransactionHistory> items) {
            this.items = items;
            return this;
        }

        public InvoiceBuilder withQuantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        public InvoiceBuilder withInsuranceFee(long insuranceFee) {
            this.insuranceFee = insuranceFee;
            return this;
        }

        public InvoiceBuilder withTax(long tax) {
            this.tax = tax;
            return this;
        }

        public InvoiceBuilder withInvoiceNumber(String invoiceNumber) {
            this.invoiceNumber = invoiceNumber;
            return this;
        }

        public InvoiceBuilder withCompletedDate(long completedDate) {
            this.completedDate = completedDate;
            return this;
        }

        public InvoiceBuilder withCancelledDate(long cancelledDate) {
            this.cancelledDate = cancelledDate;
            return this;
        }

        public InvoiceBuilder withConfirmedDate(long confirmedDate) {
            this.confirmedDate = confirmedDate;
            return this;
        }

        public InvoiceBuilder withCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
            return this;
        }

        public InvoiceBuilder withServiceFee(long serviceFee) {
            this.serviceFee = serviceFee;
            return this;
        }
    }

    public long getFee() {
        return fee;
    }

    public long getTax() {
        return tax;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    /** The mapper keeps the payment date (seconds) in totalAmount. */
    public long getPaymentDate() {
        return totalAmount;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public long getSubtotal() {
        return subtotal;
    }

    /** The mapper keeps the order's total price in refundAmount, as the detail reads it. */
    public long getTotalPrice() {
        return refundAmount;
    }

    /** Price of one item, from the listing the invoice was made for. */
    public long getItemPrice() {
        // Returns 0 when there is no category, otherwise the category's discounted price. The
        // result is for one item; nothing here multiplies it by quantity.
        return getCategory() != null ? getCategory().getDiscountedPrice() : 0;
    }

    public long getDiscount() {
        return discount;
    }

    public long getShippingFee() {
        return shippingFee;
    }

    public long getRebate() {
        return rebate;
    }

    public String getAddress() {
        return address;
    }

    // Unpaid statuses are reported as expired once the subtotal is no longer positive
    public TransactionStatus getStatus3() {
        // Example: UNPAID with a subtotal of 0 or -50 gives EXPIRED, while UNPAID with a subtotal
        // of 1200 stays UNPAID. Any other stored status, including null, is returned unchanged
        // whatever the subtotal.
        return (status4 == TransactionStatus.UNPAID || status4 == TransactionStatus.BUY_NOW_UNPAID) && subtotal <= 0L
                ? TransactionStatus.EXPIRED : status4;
    }

    public int getStatusCode() {
        // Falls back to 0 when no status is stored; otherwise it returns the status's own id.
        return status4 != null ? status4.getId() : 0;
    }

    public long getRefundAmount() {
        return refundAmount;
    }

    public List<TransactionHistory> getItems() {
        return items;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Reads the same quantity field as getQuantity.
     */
    public int getItemCount() {
        return quantity;
    }

    public long getDeadline() {
        return deadline;
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public Inquiry getDelivery() {
        return delivery;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isUrgent() {
        return urgent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Matches the class exactly, so a subclass instance never equals an Invoice. super.equals
        // then checks the ActivityItem part.
        if (o == null || Invoice.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        Invoice invoice = (Invoice) o;

        // Only some fields count. Two invoices that differ only in invoiceNumber, completedDate,
        // cancelledDate, confirmedDate, cancelReason or serviceFee compare equal.
        if (totalAmount != invoice.totalAmount) return false;
        if (shippingFee != invoice.shippingFee) return false;
        if (deadline != invoice.deadline) return false;
        if (subtotal != invoice.subtotal) return false;
        if (discount != invoice.discount) return false;
        if (tax != invoice.tax) return false;
        if (quantity != invoice.quantity) return false;
        if (refundAmount != invoice.refundAmount) return false;
        if (fee != invoice.fee) return false;
        if (insuranceFee != invoice.insuranceFee) return false;
        if (handlingFee != invoice.handlingFee) return false;
        if (!ObjectUtils.safeEquals(status4, invoice.status4)) return false;
        if (!ObjectUtils.safeEquals(paymentMethod, invoice.paymentMethod)) return false;
        if (!ObjectUtils.safeEquals(items, invoice.items)) return false;
        if (!ObjectUtils.safeEquals(address, invoice.address)) return false;
        if (!ObjectUtils.safeEquals(receiptUrl, invoice.receiptUrl)) return false;
        if (!ObjectUtils.safeEquals(trackingNumber, invoice.trackingNumber)) return false;
        if (paid != invoice.paid) return false;
        if (!ObjectUtils.safeEquals(rebate, invoice.rebate)) return false;
        if (!ObjectUtils.safeEquals(delivery, invoice.delivery)) return false;
        if (urgent != invoice.urgent) return false;
        return ObjectUtils.safeEquals(note2, invoice.note2);

    }

    @Override
    public int hashCode() {
        // Starts from the parent hash and mixes in a subset of the fields equals compares;
        // delivery and urgent are among those left out. Equal invoices therefore still hash alike.
        int result = super.hashCode();
        result = 31 * result + (status4 != null ? status4.hashCode() : 0);
        // Folds each long to an int by XORing its high 32 bits into its low 32. For totalAmount =
        // 5 the high half is 0, so the value 5 passes through unchanged.
        result = 31 * result + (int) (totalAmount ^ (totalAmount >>> 32));
        result = 31 * result + (int) (shippingFee ^ (shippingFee >>> 32));
        result = 31 * result + (int) (deadline ^ (deadline >>> 32));
        result = 31 * result + (int) (subtotal ^ (subtotal >>> 32));
        result = 31 * result + (paymentMethod != null ? paymentMethod.hashCode() : 0);
        result = 31 * result + (int) (discount ^ (discount >>> 32));
        result = 31 * result + (int) (tax ^ (tax >>> 32));
        result = 31 * result + quantity;
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (note2 != null ? note2.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (int) (refundAmount ^ (refundAmount >>> 32));
        result = 31 * result + (int) (fee ^ (fee >>> 32));
        result = 31 * result + (receiptUrl != null ? receiptUrl.hashCode() : 0);
        result = 31 * result + (int) (insuranceFee ^ (insuranceFee >>> 32));
        result = 31 * result + (int) (handlingFee ^ (handlingFee >>> 32));
        result = 31 * result + (paid ? 1 : 0);
        result = 31 * result + (int) (rebate ^ (rebate >>> 32));
        result = 31 * result + (trackingNumber != null ? trackingNumber.hashCode() : 0);
        return result;
    }
}
