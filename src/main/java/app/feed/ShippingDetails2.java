package app.feed;

import app.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;
import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.MapLocation;
import com.elbelia.core.data.model.viewmodel.PickupInformation;

import javax.annotation.Nullable;

/**
 * Shipping details on top of ShippingLocations: costs, recipient, courier, package count and
 * optional extras. Built only through ShippingDetailsBuilder.
 */
public class ShippingDetails2 extends ShippingLocations {

    @SerializedName("aa")
    private long cost;

    @SerializedName("ab")
    private String trackingNumber;

    @SerializedName("ac")
    private String recipientName;

    @SerializedName("ad")
    private String recipientPhone;

    @SerializedName("ae")
    private String courierCode;

    @SerializedName("af")
    private int packageCount;

    @SerializedName("ag")
    private long shippingCost;

    @SerializedName("ah")
    @Nullable
    private Pair<String, String> customFields;

    @SerializedName("ai")
    @Nullable
    private String note;

    @SerializedName("aj")
    @Nullable
    private MapLocation mapLocation;

    @SerializedName("ak")
    @Nullable
    private Address address;

    @SerializedName("al")
    @Nullable
    private PickupInformation pickupInfo;



    private ShippingDetails2(ShippingDetailsBuilder builder) {
        // The parent constructor takes the three locations and the shipping method from the same
        // builder.
        super(builder);
        this.cost = builder.cost;
        this.trackingNumber = builder.trackingNumber;
        this.recipientName = builder.recipientName;
        this.recipientPhone = builder.recipientPhone;
        this.courierCode = builder.courierCode;
        this.packageCount = builder.packageCount;
        this.shippingCost = builder.shippingCost;
        this.customFields = builder.customFields;
        this.note = builder.note;
        this.mapLocation = builder.mapLocation;
        this.address = builder.address;
        this.pickupInfo = builder.pickupInfo;
    }

    public String getCourierCode() {
        return courierCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a subclass never equals this type. Only fields declared here are
        // compared; the locations and shipping method from ShippingLocations take no part in
        // equals or hashCode.
        if (o == null || ShippingDetails2.class != o.getClass()) return false;
        if (!(o instanceof ShippingDetails2)) return false;

        ShippingDetails2 that = (ShippingDetails2) o;

        if (cost != that.cost) return false;
        if (packageCount != that.packageCount) return false;
        if (shippingCost != that.shippingCost) return false;
        if (!ObjectUtils.safeEquals(trackingNumber, that.trackingNumber)) return false;
        if (!ObjectUtils.safeEquals(recipientName, that.recipientName)) return false;
        if (!ObjectUtils.safeEquals(recipientPhone, that.recipientPhone)) return false;
        if (!ObjectUtils.safeEquals(courierCode, that.courierCode)) return false;
        if (!ObjectUtils.safeEquals(customFields, that.customFields)) return false;
        if (!ObjectUtils.safeEquals(mapLocation, that.mapLocation)) return false;
        if (!ObjectUtils.safeEquals(address, that.address)) return false;
        if (!ObjectUtils.safeEquals(note, that.note)) return false;
        return ObjectUtils.safeEquals(pickupInfo, that.pickupInfo);
    }

    @Override
    public int hashCode() {
        // Must cover the same fields as equals. Longs fold their high and low halves, e.g. cost
        // 4294967297 gives 1 ^ 1 = 0.
        int result = (int) (cost ^ (cost >>> 32));
        result = 31 * result + (trackingNumber != null ? trackingNumber.hashCode() : 0);
        result = 31 * result + (recipientName != null ? recipientName.hashCode() : 0);
        result = 31 * result + (recipientPhone != null ? recipientPhone.hashCode() : 0);
        result = 31 * result + (courierCode != null ? courierCode.hashCode() : 0);
        result = (31 * result) + packageCount;
        result = 31 * result + ((int) (shippingCost ^ (shippingCost >>> 32)));
        result = 31 * result + (customFields != null ? customFields.hashCode() : 0);
        result = 31 * result + (note != null ? note.hashCode() : 0);
        result = 31 * result + (mapLocation != null ? mapLocation.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (pickupInfo != null ? pickupInfo.hashCode() : 0);
        return result;
    }

    public long getCost() {
        return cost;
    }

    public int getPackageCount() {
        return packageCount;
    }

    public long getShippingCost() {
        return shippingCost;
    }

    @Nullable
    public Address getAddress(){
        return address;
    }

    @Nullable
    public PickupInformation getPickupInformation() {
        return pickupInfo;
    }

    /**
     * Fee of the selected shipping method, separate from cost and shippingCost. Returns 0 when no
     * method is set.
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

    @Nullable
    public String getNote() {
        return note;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    /**
     * Only a strictly positive value counts; 0 or a negative cost reports false.
     */
    public boolean hasShippingCost(){
        return shippingCost > 0;
    }

    /**
     * Binds T to itself, so location setters from ShippingLocationsBuilder return this type and
     * chaining can continue with cost or recipient calls. No fields are required: unset numbers
     * are 0 and references null.
     */
    public static final class ShippingDetailsBuilder extends ShippingLocationsBuilder<ShippingDetailsBuilder> {
        private long cost;
        private String trackingNumber;
        private String recipientName;
        private String recipientPhone;
        private String courierCode;
        private int packageCount;
        private long shippingCost;
        private Pair<String, String> customFields;
        private String note;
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

        public ShippingDetailsBuilder withCustomFields(Pair<String, String> customFields) {
            this.customFields = customFields;
            return this;
        }

        public ShippingDetailsBuilder withNote(String note) {
            this.note = note;
            return this;
        }

        public ShippingDetailsBuilder withTrackingNumber(String trackingNumber) {
            this.trackingNumber = trackingNumber;
            return this;
        }

        /**
         * Each call makes a new instance from the current builder state, so the builder can be
         * reused.
         */
        public ShippingDetails2 build() {
            return new ShippingDetails2(this);
        }

        public ShippingDetailsBuilder withCourierCode(String courierCode) {
            this.courierCode = courierCode;
            return this;
        }

        public ShippingDetailsBuilder withCost(long cost) {
            this.cost = cost;
            return this;
        }

        public ShippingDetailsBuilder withPackageCount(int packageCount) {
            this.packageCount = packageCount;
            return this;
        }

        public ShippingDetailsBuilder withShippingCost(long shippingCost) {
            this.shippingCost = shippingCost;
            return this;
        }

        public ShippingDetailsBuilder withAddress(Address address) {
            this.address = address;
            return this;
        }
    }
}
