/*
 * Cache row told apart by key and user. The static forUser builds a user-column condition for
 * queries, and buildKeyGroup adds the same user match to the key condition inherited from
 * BaseCache.
 */
package app.cache;

import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

import cache.UserCacheAdapter;

/**
 * Cached response per key and item id (the user column).
 */
public class AltCache extends BaseCache {
    /**
     * Set by the three-argument constructor and read by buildKeyGroup; the no-argument constructor
     * leaves it null.
     */
    public String user;

    public AltCache() {
    }

    public AltCache(String key, String response, String user) {
        super(key, response);
        this.user = user;
    }

    /** Matches rows stored for this user (or item id). */
    public static Operator<String> forUser(String user) {
        return UserCacheAdapter.userProperty.is(user);
    }

    /** A row is the same entry when key and user both match; the row limit counts by key alone. */
    @Override
    public OperatorGroup buildKeyGroup() {
        return super.buildKeyGroup().and(UserCacheAdapter.userProperty.is(user));
    }
}
