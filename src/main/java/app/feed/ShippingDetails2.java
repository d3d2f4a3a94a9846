/*
 * Carries one shipment's details, serialized with Gson under short SerializedName keys, on top of
 * the locations and shipping method held by ShippingLocations. ShippingDetailsBuilder extends the
 * parent's builder, so one builder collects both levels. The private constructor first passes that
 * builder to super, which copies the three locations and the method, and then copies this class's
 * twelve fields. equals and hashCode cover only the fields declared here, so two instances that
 * differ just in locations or shipping method still compare equal.
 */
package app.feed;

import app.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;
import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.MapLocation;
import com.elbelia.core.data.model.viewmodel.PickupInformation;

import javax.annotation.Nullable;

/**
 * Shipping details on top of ShippingLocations: shipping and tracking dates, insurance cost,
 * recipient and street address, the number of edits left and optional extras. Built only through
 * ShippingDetailsBuilder.
 */
public class ShippingDetails2 extends ShippingLocations {

    /**
     * Held as a long, while trackingDate is a nullable String; neither is parsed or checked in
     * this class.
     */
    @SerializedName("aa")
    private long shippingDate;

    @SerializedName("ab")
    private String trackingNumber;

    @SerializedName("ac")
    private String recipientName;

    @SerializedName("ad")
    private String recipientPhone;

    @SerializedName("ae")
    private String streetAddress;

    @SerializedName("af")
    private int remainingEdits;

    @SerializedName("ag")
    private long insuranceCost;

    /**
     * A single pair of strings, not a list; it is null when the builder never sets it.
     */
    @SerializedName("ah")
    @Nullable
    private Pair<String, String> customFields;

    @SerializedName("ai")
    @Nullable
    private String trackingDate;

    /**
     * Held alongside address and streetAddress; the class does not check that these agree with
     * each other.
     */
    @SerializedName("aj")
    @Nullable
    private MapLocation mapLocation;

    @SerializedName("ak")
    @Nullable
    private Address address;

    /**
     * Optional like the three fields above it; getPickupInformation returns it or null.
     */
    @SerializedName("al")
    @Nullable
    private PickupInformation pickupInfo;



    /**
     * Private, so outside code creates instances only through ShippingDetailsBuilder.build().
     * super(builder) must run first; it reads the location fields from the same builder.
     */
    private ShippingDetails2(ShippingDetailsBuilder builder) {
        super(builder);
        this.shippingDate = builder.shippingDate;
        this.trackingNumber = builder.trackingNumber;
        this.recipientName = builder.recipientName;
        this.recipientPhone = builder.recipientPhone;
        this.streetAddress = builder.streetAddress;
        this.remainingEdits = builder.remainingEdits;
        this.insuranceCost = builder.insuranceCost;
        this.customFields = builder.customFields;
        this.trackingDate = builder.trackingDate;
        this.mapLocation = builder.mapLocation;
        this.address = builder.address;
        this.pickupInfo = builder.pickupInfo;
    }

    /**
     * A plain string, separate from the structured Address returned by getAddress; both may be set
     * at once.
     */
    public String getStreetAddress() {
        return streetAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check rejects subclasses, which keeps equals symmetric.
        if (o == null || ShippingDetails2.class != o.getClass()) return false;
        if (!(o instanceof ShippingDetails2)) return false;

        ShippingDetails2 that = (ShippingDetails2) o;

        // Primitives are compared before the nullable references, so most mismatches end early.
        if (shippingDate != that.shippingDate) return false;
        if (remainingEdits != that.remainingEdits) return false;
        if (insuranceCost != that.insuranceCost) return false;
        if (!ObjectUtils.safeEquals(trackingNumber, that.trackingNumber)) return false;
        if (!ObjectUtils.safeEquals(recipientName, that.recipientName)) return false;
        if (!ObjectUtils.safeEquals(recipientPhone, that.recipientPhone)) return false;
        if (!ObjectUtils.safeEquals(streetAddress, that.streetAddress)) return false;
        if (!ObjectUtils.safeEquals(customFields, that.customFields)) return false;
        if (!ObjectUtils.safeEquals(mapLocation, that.mapLocation)) return false;
        if (!ObjectUtils.safeEquals(address, that.address)) return false;
        if (!ObjectUtils.safeEquals(trackingDate, that.trackingDate)) return false;
        return ObjectUtils.safeEquals(pickupInfo, that.pickupInfo);
    }

    @Override
    public int hashCode() {
        // Must cover the same fields as equals. Longs fold their high and low halves, e.g.
        // shippingDate 4294967297 gives 1 ^ 1 = 0.
        int result = (int) (shippingDate ^ (shippingDate >>> 32));
        result = 31 * result + (trackingNumber != null ? trackingNumber.hashCode() : 0);
        result = 31 * result + (recipientName != null ? recipientName.hashCode() : 0);
        result = 31 * result + (recipientPhone != null ? recipientPhone.hashCode() : 0);
        result = 31 * result + (streetAddress != null ? streetAddress.hashCode() : 0);
        // The int is added as it is, with no folding, e.g. result 10 and remainingEdits 3 give
        // 313.
        result = (31 * result) + remainingEdits;
        result = 31 * result + ((int) (insuranceCost ^ (insuranceCost >>> 32)));
        result = 31 * result + (customFields != null ? customFields.hashCode() : 0);
        result = 31 * result + (trackingDate != null ? trackingDate.hashCode() : 0);
        result = 31 * result + (mapLocation != null ? mapLocation.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (pickupInfo != null ? pickupInfo.hashCode() : 0);
        return result;
    }

    public long getShippingDate() {
        return shippingDate;
    }

    public int getRemainingEdits() {
        return remainingEdits;
    }

    public long getInsuranceCost() {
        return insuranceCost;
    }

    /**
     * Null when withAddress was never called or was given null, so callers must check.
     */
    @Nullable
    public Address getAddress(){
        return address;
    }

    @Nullable
    public PickupInformation getPickupInformation() {
        return pickupInfo;
    }

    /**
     * Fee of the selected shipping method, separate from insuranceCost. Returns 0 when no method is
     * set.
     */
    public long getShippingMethodFee(){
        return (getShippingMethod() == null)? 0 :getShippingMethod().getEstimatedCost();
    }

    @Nullable
    public MapLocation getMapLocation() {
        return mapLocation;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    @Nullable
    public Pair<String , String > getCustomFields(){
        return customFields;
    }

    /**
     * Kept as the String given to withTrackingDate; no date parsing happens here.
     */
    @Nullable
    public String getTrackingDate() {
        return trackingDate;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    /**
     * Only a strictly positive value counts; 0 or a negative insuranceCost reports false.
     */
    public boolean hasInsuranceCost(){
        return insuranceCost > 0;
    }

    /**
     * Binds T to itself, so location setters from ShippingLocationsBuilder return this type and
     * chaining can continue with date or recipient calls. No fields are required: unset numbers are
     * 0 and references null.
     */
    public static final class ShippingDetailsBuilder extends ShippingLocationsBuilder<ShippingDetailsBuilder> {
        private long shippingDate;
        private String trackingNumber;
        private String recipientName;
        private String recipientPhone;
        private String streetAddress;
        private int remainingEdits;
        private long insuranceCost;
        private Pair<String, String> customFields;
        private String trackingDate;
        private MapLocation mapLocation;
        private Address address;
        private PickupInformation pickupInfo;

        public ShippingDetailsBuilder withPickupInformation(PickupInformation pickupInfo) {
            this.pickupInfo = pickupInfo;
            return this;
        }

        public ShippingDetailsBuilder withMapLocation(MapLocation mapLocation) {
            this.mapLocation = mapLocation;
            return this;
        }

        public ShippingDetailsBuilder withRecipientName(String recipientName) {
            this.recipientName = recipientName;
            return this;
        }

        public ShippingDetailsBuilder withRecipientPhone(String recipientPhone) {
            this.recipientPhone = recipientPhone;
            return this;
        }

        /**
         * Stores the given Pair as it is, without a copy.
         */
        public ShippingDetailsBuilder withCustomFields(Pair<String, String> customFields) {
            this.customFields = customFields;
            return this;
        }

        public ShippingDetailsBuilder withTrackingDate(String trackingDate) {
            this.trackingDate = trackingDate;
            return this;
        }

        public ShippingDetailsBuilder withTrackingNumber(String trackingNumber) {
            this.trackingNumber = trackingNumber;
            return this;
        }

        /**
         * Each call returns a new instance, but object fields such as address, mapLocation and
         * customFields are the same references the builder holds, so later builds share them.
         */
        public ShippingDetails2 build() {
            return new ShippingDetails2(this);
        }

        public ShippingDetailsBuilder withStreetAddress(String streetAddress) {
            this.streetAddress = streetAddress;
            return this;
        }

        /**
         * Stored unchanged; this builder does not derive it from trackingDate or any other field.
         */
        public ShippingDetailsBuilder withShippingDate(long shippingDate) {
            this.shippingDate = shippingDate;
            return this;
        }

        /**
         * Any int is accepted, including 0 or a negative value; nothing here counts it down.
         */
        public ShippingDetailsBuilder withRemainingEdits(int remainingEdits) {
            this.remainingEdits = remainingEdits;
            return this;
        }

        /**
         * Any long is stored; a value of 0 or below makes hasInsuranceCost false on the built
         * instance.
         */
        public ShippingDetailsBuilder withInsuranceCost(long insuranceCost) {
            this.insuranceCost = insuranceCost;
            return this;
        }

        public ShippingDetailsBuilder withAddress(Address address) {
            this.address = address;
            return this;
        }
    }
}
