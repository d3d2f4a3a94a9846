/*
 * Flattens listing attribute entries into (name, value) string pairs for display, through one
 * static method that keeps no state.
 */
package app.mapper;

import app.feed.Pair;
import com.elbelia.core.data.model.response.AttributeValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the extra attributes of a listing (name and value) into pairs.
 */
public final class ExtraAttributeMapper {

    /**
     * One pair (attribute, value) per entry, in response order. Null in gives an empty list; null
     * entries are skipped.
     */
    public static List<Pair<String, String>> toExtraAttributes(List<AttributeValue> attributes) {
        // Unlike most mappers here, this returns an empty list for null input instead of null, so
        // callers can iterate the result without checking it.
        List<Pair<String, String>> pairs = new ArrayList<>();
        if (attributes != null) {
            for (AttributeValue attribute : attributes) {
                if (attribute != null) {
                    pairs.add(new Pair<>(attribute.getAttribute(), attribute.getValue()));
                }
            }
        }
        return pairs;
    }
}
