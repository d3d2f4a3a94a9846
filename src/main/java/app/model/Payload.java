/*
 * Carries the values for acting on an offer: the offer id given to PayloadBuilder's constructor,
 * plus optional buyer name, buyer phone, tip amount and voucher code. Payload has only getters and
 * no equals or hashCode, so instances compare by identity.
 */
package app.model;

public class Payload {
    private String offerId;

    private String buyerName;

    private String buyerPhone;

    private long tips;

    private String voucherCode;

    /**
     * Public and copies every builder field once; setters called on the builder later don't reach
     * an already built Payload.
     */
    public Payload(PayloadBuilder builder) {
        this.offerId = builder.offerId;
        this.buyerName = builder.buyerName;
        this.buyerPhone = builder.buyerPhone;
        this.tips = builder.tips;
        this.voucherCode = builder.voucherCode;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public long getTips() {
        return tips;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    @SuppressWarnings("unused")
    public static class PayloadBuilder {
        private String offerId;
        private String buyerName;
        private String buyerPhone;
        /**
         * A long with no unit or range check; negative values are kept as given.
         */
        private long tips;
        private String voucherCode;

        /**
         * A builder needs an offer id to start. buyerName, buyerPhone and voucherCode stay null and
         * tips stays 0 unless set.
         */
        public PayloadBuilder(String offerId) {
            // No null check, so a null offer id is carried through to getOfferId.
            this.offerId = offerId;
        }

        public Payload build() {
            return new Payload(this);
        }

        public PayloadBuilder setBuyerName(String buyerName) {
            this.buyerName = buyerName;
            return this;
        }

        public PayloadBuilder setBuyerPhone(String buyerPhone) {
            this.buyerPhone = buyerPhone;
            return this;
        }

        public PayloadBuilder setTips(long tips) {
            this.tips = tips;
            return this;
        }

        /**
         * Stored as given, including null or empty codes.
         */
        public PayloadBuilder setVoucherCode(String voucherCode) {
            this.voucherCode = voucherCode;
            return this;
        }
    }
}
