/*
 * Converts a seller's shipping profile into ShippingDetails by combining three parts: the default
 * address from AddressMapper, the agent methods from ShippingMethodMapper, and the type names
 * collected here.
 */
package app.mapper;

import app.feed.ShippingDetails;
import com.elbelia.core.data.model.response.IdNamePair;
import com.elbelia.core.data.model.response.ShippingProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the seller's shipping profile into {@link ShippingDetails}.
 */
public final class ShippingDetailsMapper {

    /**
     * Null in gives null out. Only the names of the shipping types are kept.
     */
    public static ShippingDetails toShippingDetails(ShippingProfile profile) {
        if (profile == null) {
            return null;
        }

        // The names list is never null. It stays empty when the profile has no types, and null
        // types are skipped.
        List<String> typeNames = new ArrayList<>();
        if (profile.getShippingTypes() != null) {
            for (IdNamePair type : profile.getShippingTypes()) {
                if (type != null) {
                    typeNames.add(type.getName());
                }
            }
        }
        // A missing default address gives a null address, because AddressMapper returns null for
        // null input.
        return new ShippingDetails(AddressMapper.toAddress(profile.getDefaultAddress()),
                ShippingMethodMapper.toMethodList(profile.getShippingAgentsMethods()), typeNames);
    }
}
