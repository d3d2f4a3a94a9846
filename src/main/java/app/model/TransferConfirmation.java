/*
 * An immutable value holding one transfer confirmation, which can only be made through its Builder
 * because the constructor is private. The Builder's constructor requires the transaction id and
 * keeps it final. Every other field is optional and stays null, or zero for the date, if its
 * setter is never called. build() copies the builder's current values, so one builder can produce
 * several confirmations.
 */
package app.model;

/**
 * A buyer's bank transfer confirmation for one invoice, as typed on the confirm-payment screen.
 * The transfer date is in seconds; the image url is that of the uploaded transfer evidence.
 */
public class TransferConfirmation {

    private String transactionId;

    private String accountNumber;

    private String accountHolder;

    private long transferDate;

    private String originBank;

    private String destinationBank;

    private String imageUrl;

    /**
     * Copies every field once, so later builder calls do not change a built confirmation.
     */
    private TransferConfirmation(Builder builder) {
        this.transactionId = builder.transactionId;
        this.accountNumber = builder.accountNumber;
        this.accountHolder = builder.accountHolder;
        this.transferDate = builder.transferDate;
        this.originBank = builder.originBank;
        this.destinationBank = builder.destinationBank;
        this.imageUrl = builder.imageUrl;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public long getTransferDate() {
        return transferDate;
    }

    public String getOriginBank() {
        return originBank;
    }

    public String getDestinationBank() {
        return destinationBank;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public static class Builder {
        /**
         * This is the only required field, and it cannot change after the builder is created.
         */
        private final String transactionId;
        private String accountNumber;
        private String accountHolder;
        private long transferDate;
        private String originBank;
        private String destinationBank;
        private String imageUrl;

        public Builder(String transactionId) {
            this.transactionId = transactionId;
        }

        /**
         * Each call returns a new instance built from the builder's values at that moment.
         */
        public TransferConfirmation build() {
            return new TransferConfirmation(this);
        }

        public Builder setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
            return this;
        }

        public Builder setAccountHolder(String accountHolder) {
            this.accountHolder = accountHolder;
            return this;
        }

        /**
         * The value is stored as given, with no unit conversion, so callers must already pass
         * seconds.
         */
        public Builder setTransferDate(long transferDate) {
            this.transferDate = transferDate;
            return this;
        }

        public Builder setOriginBank(String originBank) {
            this.originBank = originBank;
            return this;
        }

        public Builder setDestinationBank(String destinationBank) {
            this.destinationBank = destinationBank;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }
    }
}
