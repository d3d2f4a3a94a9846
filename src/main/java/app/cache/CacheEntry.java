/*
 * Cache row told apart by key and user. Both the static forUser filter and buildKeyGroup reach the
 * user column through TransactionCacheAdapter's userProperty, so the two always test the same
 * column.
 */
package app.cache;

import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

import cache.TransactionCacheAdapter;

/**
 * Cached response per key and user; rows of one key count together against the row limit.
 */
public class CacheEntry extends BaseCache {
    /**
     * Set by the three-argument constructor and left null by the no-argument one; buildKeyGroup
     * reads it as it stands on this instance.
     */
    public String user;

    public CacheEntry() {
    }

    public CacheEntry(String key, String response, String user) {
        super(key, response);
        this.user = user;
    }

    /** Matches rows stored for this user (or item id). */
    public static Operator<String> forUser(String user) {
        return TransactionCacheAdapter.userProperty.is(user);
    }

    /** A row is the same entry when key and user both match; the row limit counts by key alone. */
    @Override
    public OperatorGroup buildKeyGroup() {
        return super.buildKeyGroup().and(TransactionCacheAdapter.userProperty.is(user));
    }
}
