/*
 * Gathers the fields of a purchase tied to a thread id: quantity, buyer name and phone, delivery
 * address, shipping agent, insurance, tip, message, voucher code and map location. ProductBuilder
 * takes the thread id in its constructor and the rest through chained setters, then build passes
 * the builder to the protected constructor, which copies the values across. Product has getters
 * only and no equals or hashCode.
 */
package app.model;

public class Product {

    private String threadId;

    private long tips;

    private String message;

    private int quantity;

    private String buyerPhone;

    private String buyerName;

    private String addressId;

    private String shippingAgent;

    private String voucherCode;

    /**
     * Boxed; stays null when the builder never set a latitude, so readers must check for null
     * before unboxing or get a NullPointerException.
     */
    private Double latitude;

    private Double longitude;

    private String mapName;

    private boolean insurance;

    /**
     * Protected, so outside the package it is reached only through ProductBuilder.build or a
     * subclass; builder values are read once here, so changes after build don't carry over.
     */
    protected Product(ProductBuilder builder) {
        this.threadId = builder.threadId;
        this.quantity = builder.quantity;
        this.buyerName = builder.buyerName;
        this.buyerPhone = builder.buyerPhone;
        this.addressId = builder.addressId;
        this.shippingAgent = builder.shippingAgent;
        this.insurance = builder.insurance;
        this.tips = builder.tips;
        this.message = builder.message;
        // Read but never stored.
        boolean pendingFlag = builder.pendingFlag;
        this.voucherCode = builder.voucherCode;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.mapName = builder.mapName;
    }

    public String getAddressId() {
        return addressId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getMapName() {
        return mapName;
    }

    public String getMessage() {
        return message;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public String getShippingAgent() {
        return shippingAgent;
    }

    public String getThreadId() {
        return threadId;
    }

    public long getTips() {
        return tips;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    /**
     * Maps the flag to 1 for true and 0 for false.
     */
    public int getInsurance() {
        return insurance ? 1 : 0;
    }

    @SuppressWarnings("unused")
    public static class ProductBuilder {

        /**
         * Fixed by the constructor; the builder has no setter for the thread id.
         */
        private String threadId;
        private long tips;
        private String message;
        private int quantity;
        private String buyerPhone;
        private String buyerName;
        private String addressId;
        private String shippingAgent;
        private String voucherCode;
        private Double latitude;
        private Double longitude;
        private String mapName;
        private boolean insurance;
        private boolean pendingFlag;

        /**
         * Only the thread id is required up front. Quantity and tips default to 0, insurance to false,
         * and the rest to null.
         */
        public ProductBuilder(String threadId) {
            this.threadId = threadId;
        }

        /**
         * Null and empty codes are stored as given.
         */
        public ProductBuilder setVoucherCode(String voucherCode) {
            this.voucherCode = voucherCode;
            return this;
        }

        /**
         * Each call returns a new Product, so one builder can produce several products that differ
         * only by the setters called between builds.
         */
        public Product build() {
            return new Product(this);
        }

        public ProductBuilder setAddressId(String addressId) {
            this.addressId = addressId;
            return this;
        }

        public ProductBuilder setInsurance(boolean insurance) {
            this.insurance = insurance;
            return this;
        }

        /**
         * Takes a primitive, so once set the latitude cannot go back to null. A latitude that is
         * never set stays null.
         */
        public ProductBuilder setLatitude(double latitude) {
            // Autoboxing wraps the value in a Double on assignment, so setLatitude(0.0) gives
            // getLatitude() a non-null 0.0.
            this.latitude = latitude;
            return this;
        }

        /**
         * Same as latitude: the input is primitive, and the field is null only while never set.
         */
        public ProductBuilder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public ProductBuilder setMapName(String mapName) {
            this.mapName = mapName;
            return this;
        }

        /**
         * Stored as given, with no length limit here.
         */
        public ProductBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Accepts any int, including zero and negatives, without checks.
         */
        public ProductBuilder setQuantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        public ProductBuilder setBuyerName(String buyerName) {
            this.buyerName = buyerName;
            return this;
        }

        public ProductBuilder setBuyerPhone(String buyerPhone) {
            this.buyerPhone = buyerPhone;
            return this;
        }

        /**
         * Stored as given; a null agent reaches getShippingAgent unchanged.
         */
        public ProductBuilder setShippingAgent(String shippingAgent) {
            this.shippingAgent = shippingAgent;
            return this;
        }

        /**
         * Stored as given, with no range check on negative values.
         */
        public ProductBuilder setTips(long tips) {
            this.tips = tips;
            return this;
        }
    }
}
