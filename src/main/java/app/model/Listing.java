/*
 * Groups the details of a purchase on a listing: offer price, quantity, delivery address and
 * shipping agent, buyer name and phone, map location, message and an insurance flag. All values
 * are set through ListingBuilder and read through getters; Listing itself has no setters. It
 * defines no equals or hashCode, so two listings holding the same values are still unequal.
 */
package app.model;

public class Listing {

    private String mapName;

    private String addressId;

    private String shippingAgent;

    /**
     * Boxed so that a missing coordinate can be null, apart from 0.0; ListingBuilder's setters
     * accept null too.
     */
    private Double latitude;

    private Double longitude;

    private String buyerName;

    private String buyerPhone;

    private int quantity;

    private String message;

    /**
     * A long with no unit in the code; a builder that never sets it yields 0.
     */
    private long offerPrice;

    private boolean insurance;

    /**
     * Public, so any ListingBuilder passed in directly also works; each builder field is copied
     * once here.
     */
    public Listing(ListingBuilder builder) {
        this.offerPrice = builder.offerPrice;
        this.quantity = builder.quantity;
        this.addressId = builder.addressId;
        this.shippingAgent = builder.shippingAgent;
        this.insurance = builder.insurance;
        this.message = builder.message;
        this.buyerPhone = builder.buyerPhone;
        this.buyerName = builder.buyerName;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.mapName = builder.mapName;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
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

    public long getOfferPrice() {
        return offerPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getShippingAgent() {
        return shippingAgent;
    }

    /**
     * true returns 1 and false returns 0; there is no boolean getter for this field.
     */
    public int getInsurance() {
        return insurance ? 1 : 0;
    }

    /**
     * Unset builder fields: offerPrice and quantity default to 0, insurance to false, and the rest to
     * null.
     */
    @SuppressWarnings("unused")
    public static class ListingBuilder {
        private String addressId;
        private String buyerName;
        private String buyerPhone;
        private boolean insurance;
        private Double latitude;
        private Double longitude;
        private String mapName;
        private String message;
        private long offerPrice;
        private int quantity;
        private String shippingAgent;

        /**
         * Can be called more than once; each call makes a new Listing from the builder's current
         * values.
         */
        public Listing build() {
            return new Listing(this);
        }

        public ListingBuilder setAddressId(String addressId) {
            this.addressId = addressId;
            return this;
        }

        public ListingBuilder setBuyerName(String buyerName) {
            this.buyerName = buyerName;
            return this;
        }

        public ListingBuilder setBuyerPhone(String buyerPhone) {
            this.buyerPhone = buyerPhone;
            return this;
        }

        public ListingBuilder setInsurance(boolean insurance) {
            this.insurance = insurance;
            return this;
        }

        /**
         * Accepts null, which clears a previously set latitude.
         */
        public ListingBuilder setLatitude(Double latitude) {
            this.latitude = latitude;
            return this;
        }

        public ListingBuilder setLongitude(Double longitude) {
            this.longitude = longitude;
            return this;
        }

        public ListingBuilder setMapName(String mapName) {
            this.mapName = mapName;
            return this;
        }

        public ListingBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * No range check: negative or zero prices pass through unchanged.
         */
        public ListingBuilder setOfferPrice(long offerPrice) {
            this.offerPrice = offerPrice;
            return this;
        }

        /**
         * No range check: zero or negative quantities pass through unchanged.
         */
        public ListingBuilder setQuantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        public ListingBuilder setShippingAgent(String shippingAgent) {
            this.shippingAgent = shippingAgent;
            return this;
        }
    }
}
