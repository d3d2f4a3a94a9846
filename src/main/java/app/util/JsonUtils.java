/*
 * Builds a JSON array string from strings: each element is quoted and escaped by JSONObject.quote,
 * and the elements are joined with commas inside brackets, so an empty collection gives "[]".
 */
package app.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public final class JsonUtils {

    public static String toJsonArray(Collection<? extends String> collection) {
        List<String> quotedStrings = new ArrayList<>(collection.size());

        for (String item : collection) {
            quotedStrings.add(JSONObject.quote(item));
        }

        return "[" + TextUtils.join(",", quotedStrings) + "]";
    }
}
