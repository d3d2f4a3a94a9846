/*
 * Holds one cached response string under a lookup key, with a creation time in seconds and a
 * database row id, and builds the key-equality clause used to find entries. DBFlow persists it
 * through BaseModel and the generated adapters.
 */
package app.cache;

import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.structure.BaseModel;

import app.util.TimeUtils;

import java.util.Locale;

public class BaseCache extends BaseModel {
    public long id;

    public String key;
    public String response;
    public long timestamp;

    public BaseCache() {
    }

    /**
     * Condition comparing the key column with the given value, built from BaseCacheAdapter's
     * column property.
     */
    public static Operator<String> keyCondition(String key) {
        return BaseCacheAdapter.keyProperty.is(key);
    }

    /**
     * Both clause builders produce the same single condition on this entry's current key.
     */
    public OperatorGroup buildKeyClause() {
        return OperatorGroup.clause()
                .and(keyCondition(key));
    }

    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getResponse() {
        return response;
    }

    public OperatorGroup buildKeyGroup() {
        return OperatorGroup.clause()
                .and(keyCondition(key));
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "BaseCache{id=%d key='%s', timestamp=%d}", id, key, timestamp);
    }

    /**
     * The timestamp is taken when the object is built, not when it is saved; the no-argument
     * constructor leaves it 0, and loadFromCursor fills it later.
     */
    public BaseCache(String key, String response) {
        this.key = key;
        this.response = response;
        this.timestamp = TimeUtils.currentTimeSeconds();
    }
}
