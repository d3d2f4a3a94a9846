/*
 * Builds lookup maps keyed by id from master-data id-name lists, with one method for locations and
 * one for banks. Both share the same shape: a null response gives null, null data gives an empty
 * map, and null entries are skipped.
 */
package app.mapper;

import com.elbelia.core.data.model.Bank;
import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.response.IdNamePair;
import com.elbelia.core.data.model.response.ListResponse;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps id-name lists of the master data (provinces, cities, areas, banks) into maps keyed by id.
 */
public final class LocationCollectionMapper {

    /**
     * Locations keyed by id, in response order. Null in gives null out; null entries are skipped.
     */
    public static Map<String, Location> transformToLocations(ListResponse<IdNamePair> response) {
        if (response == null) {
            return null;
        }

        // LinkedHashMap keeps response order. For a repeated id, the entry keeps its first
        // position but holds the last value.
        Map<String, Location> locations = new LinkedHashMap<>();
        if (response.getData() != null) {
            for (IdNamePair pair : response.getData()) {
                if (pair != null) {
                    // The map key and the Location's id are the same getId() value. LinkedHashMap
                    // also accepts a null id as a key.
                    locations.put(pair.getId(), new Location(pair.getId(), pair.getName()));
                }
            }
        }
        return locations;
    }

    /**
     * Banks keyed by their id, in response order, each built as the cache mappers build it
     * (app.mapper2.BankMapper): new Bank(id, name). Null in gives null out; null
     * entries are skipped.
     */
    public static Map<String, Bank> toBankMap(ListResponse<IdNamePair> response) {
        if (response == null) {
            return null;
        }

        Map<String, Bank> banks = new LinkedHashMap<>();
        if (response.getData() != null) {
            for (IdNamePair pair : response.getData()) {
                if (pair != null) {
                    // Each Bank is built the same way as the locations above, from the pair's id
                    // and name.
                    banks.put(pair.getId(), new Bank(pair.getId(), pair.getName()));
                }
            }
        }
        return banks;
    }
}
