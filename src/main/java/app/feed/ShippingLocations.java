/*
 * Holds up to three Locations and one ShippingMethod, read from JSON under the Gson keys a to d.
 * The protected constructor copies them from a ShippingLocationsBuilder, so subclasses such as
 * ShippingDetails2 pass their own builder up. After construction the locations can be replaced
 * through setters, but the shipping method has no setter.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.ShippingMethod;

public class ShippingLocations {

    @SerializedName("a")
    private Location firstLocation;

    @SerializedName("b")
    private Location secondLocation;

    @SerializedName("c")
    private Location thirdLocation;

    @SerializedName("d")
    private ShippingMethod shippingMethod;

    /**
     * Takes the raw builder type because only its four fields are read; nested access allows this
     * even though they are private.
     */
    protected ShippingLocations(ShippingLocationsBuilder builder) {
        this.firstLocation = builder.firstLocation;
        this.secondLocation = builder.secondLocation;
        this.thirdLocation = builder.thirdLocation;
        this.shippingMethod = builder.shippingMethod;
    }

    public Location getThirdLocation() {
        return thirdLocation;
    }

    public Location getSecondLocation() {
        return secondLocation;
    }

    public Location getFirstLocation() {
        return firstLocation;
    }

    /**
     * Null when the builder never set a method; ShippingDetails2.getShippingMethodFee treats that
     * as a fee of 0.
     */
    public ShippingMethod getShippingMethod() {
        return shippingMethod;
    }

    public void setThirdLocation(Location thirdLocation) {
        this.thirdLocation = thirdLocation;
    }

    public void setSecondLocation(Location secondLocation) {
        this.secondLocation = secondLocation;
    }

    public void setFirstLocation(Location firstLocation) {
        this.firstLocation = firstLocation;
    }

    /**
     * Self-typed builder: T is the concrete subclass, so inherited with* calls keep returning it,
     * e.g. ShippingDetailsBuilder.withFirstLocation(...).withShippingDate(...). The unchecked cast
     * holds only if a subclass names itself as T.
     */
    public static class ShippingLocationsBuilder<T extends ShippingLocationsBuilder<T>> {
        /**
         * All four start null and stay null unless the matching with* method is called.
         */
        private Location firstLocation;
        private Location secondLocation;
        private Location thirdLocation;
        private ShippingMethod shippingMethod;

        public T withThirdLocation(Location thirdLocation) {
            this.thirdLocation = thirdLocation;
            return (T) this;
        }

        public T withSecondLocation(Location secondLocation) {
            this.secondLocation = secondLocation;
            return (T) this;
        }

        public T withFirstLocation(Location firstLocation) {
            this.firstLocation = firstLocation;
            return (T) this;
        }

        public T withShippingMethod(ShippingMethod shippingMethod) {
            this.shippingMethod = shippingMethod;
            return (T) this;
        }
    }
}
