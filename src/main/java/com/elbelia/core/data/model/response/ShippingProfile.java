/*
 * A BaseResponse that also carries a default AddressEntry, a contact email and phone, shipping
 * agent methods and shipping types, so isSuccess from BaseResponse applies to it as well.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShippingProfile extends BaseResponse {

    /**
     * Deserialized as a full nested AddressEntry, or null when the key is absent.
     */
    @SerializedName("default_address")
    private AddressEntry defaultAddress;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("shipping_agents_methods")
    private List<ShippingMethod2> shippingAgentsMethods;

    @SerializedName("shipping_types")
    private List<IdNamePair> shippingTypes;

    public AddressEntry getDefaultAddress() {
        return defaultAddress;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public List<ShippingMethod2> getShippingAgentsMethods() {
        return shippingAgentsMethods;
    }

    public List<IdNamePair> getShippingTypes() {
        return shippingTypes;
    }
}
