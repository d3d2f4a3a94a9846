/*
 * Cache row keyed by key and user. Unlike its siblings it has no static forUser; the user match
 * exists only inside buildKeyGroup, read through SettingCacheAdapter.
 */
package app.cache;

import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

import cache.SettingCacheAdapter;

/**
 * Cached response per key and item id (the user column).
 */
public class KeyedCache extends BaseCache {
    /**
     * Set by the three-argument constructor and read by buildKeyGroup; the no-argument constructor
     * leaves it null.
     */
    public String user;

    public KeyedCache() {
    }

    public KeyedCache(String key, String response, String user) {
        super(key, response);
        this.user = user;
    }

    /** A row is the same entry when key and user both match; the row limit counts by key alone. */
    @Override
    public OperatorGroup buildKeyGroup() {
        return super.buildKeyGroup().and(SettingCacheAdapter.userProperty.is(user));
    }
}
