/*
 * Converts server address entries into Address models, either singly or as a map keyed by id.
 * toAddressMap calls toAddress for each entry, and the map-location part is handed to
 * MapLocationMapper.
 */
package app.mapper;

import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.response.AddressEntry;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps address entries of the server into {@link Address} models.
 */
public final class AddressMapper {

    /**
     * Null in gives null out. Province, city and area carry only their ids; CheckoutResolver
     * later looks their names up in the master data.
     */
    public static Address toAddress(AddressEntry entry) {
        if (entry == null) {
            return null;
        }

        return new Address.AddressBuilder(entry.getAddressId())
                .withLabel(entry.getName())
                .withAddress(entry.getAddress())
                .withProvince(new Location(entry.getProvinceId()))
                .withCity(new Location(entry.getCityId()))
                .withArea(new Location(entry.getAreaId()))
                .withPrimary(entry.isDefault())
                .withOwnerName(entry.getOwnerName())
                .withOwnerPhone(entry.getOwnerPhone())
                .withMapLocation(MapLocationMapper.toMapLocation(entry.getMapLocation()))
                .build();
    }

    /**
     * Addresses keyed by id, in list order. Null in gives null out; null entries are skipped.
     */
    public static Map<String, Address> toAddressMap(List<AddressEntry> entries) {
        if (entries == null) {
            return null;
        }

        // LinkedHashMap keeps the first insertion position for a repeated id but stores the later
        // value. For entries A with id 1, B with id 2 and C with id 1, the result is {1: C, 2: B}.
        Map<String, Address> addresses = new LinkedHashMap<>();
        for (AddressEntry entry : entries) {
            Address address = toAddress(entry);
            if (address != null) {
                addresses.put(address.getId(), address);
            }
        }
        return addresses;
    }
}
