/*
 * Holds an address and two privately owned lists, one of ShippingMethod and one of String, with
 * value equality over all three. The constructor copies both incoming lists, so later changes to
 * the caller's lists do not show here. Only the address can be replaced afterwards, through
 * setAddress.
 */
package app.feed;

import app.util.ObjectUtils;
import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.ShippingMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * The seller's shipping profile: the default address items ship from, the shipping methods the
 * seller offers and the names of the shipping types (options).
 */
public class ShippingDetails {
    private Address address;
    private List<ShippingMethod> shippingMethods;
    private List<String> options;

    /**
     * Lists are copied; null lists give empty ones.
     */
    public ShippingDetails(Address address, List<ShippingMethod> shippingMethods, List<String> options) {
        // The address is stored as given and may be null; equals, hashCode and toString all handle
        // null.
        this.address = address;
        this.shippingMethods = new ArrayList<>();
        this.options = new ArrayList<>();
        if (shippingMethods != null) {
            this.shippingMethods.addAll(shippingMethods);
        }
        if (options != null) {
            this.options.addAll(options);
        }
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * Returns the internal list, so additions made through it change this object's equality and
     * hash.
     */
    public List<ShippingMethod> getShippingMethods() {
        return shippingMethods;
    }

    public List<String> getOptions() {
        return options;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ShippingDetails.class != o.getClass()) return false;
        // Compares exact classes, so an instance of a subclass is never equal.
        ShippingDetails that = (ShippingDetails) o;
        return ObjectUtils.safeEquals(address, that.address)
                && ObjectUtils.safeEquals(shippingMethods, that.shippingMethods)
                && ObjectUtils.safeEquals(options, that.options);
    }

    @Override
    public int hashCode() {
        // A null address adds 0 to the hash.
        int result = address != null ? address.hashCode() : 0;
        result = 31 * result + (shippingMethods != null ? shippingMethods.hashCode() : 0);
        result = 31 * result + (options != null ? options.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ShippingDetails{address=" + address + ", shippingMethods=" + shippingMethods
                + ", options=" + options + "}";
    }
}
