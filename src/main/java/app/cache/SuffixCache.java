/*
 * Cache row keyed by key and user. The user match exists only inside buildKeyGroup, read through
 * VenueCacheAdapter, with no static filter alongside it.
 */
package app.cache;

import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

import cache.VenueCacheAdapter;

/**
 * Cached response per key and item id (the user column).
 */
public class SuffixCache extends BaseCache {
    /**
     * Set by the three-argument constructor and read by buildKeyGroup; the no-argument constructor
     * leaves it null.
     */
    public String user;

    public SuffixCache() {
    }

    public SuffixCache(String key, String response, String user) {
        super(key, response);
        this.user = user;
    }

    /** A row is the same entry when key and user both match; the row limit counts by key alone. */
    @Override
    public OperatorGroup buildKeyGroup() {
        return super.buildKeyGroup().and(VenueCacheAdapter.userProperty.is(user));
    }
}
