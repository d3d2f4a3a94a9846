/*
 * Cache row keyed by key, user and, optionally, tags. forUser and withTags each build a condition
 * on one column through ProfileCacheAdapter, and buildKeyGroup combines them. Rows with different
 * tags under the same key and user therefore stay separate entries.
 */
package app.cache;

import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

import cache.ProfileCacheAdapter;

/**
 * Cached response per key and user, with the comma-joined sections (tags) it holds.
 */
public class ContentRecord extends BaseCache {
    public String user;
    /**
     * When this is null, buildKeyGroup leaves out the tags condition and matches every tags value
     * for the key and user.
     */
    public String tags;

    public ContentRecord() {
    }

    /** Names the rows of one key and user, whatever their tags. */
    public ContentRecord(String key, String user) {
        // Only key and user are set and tags stays null, so buildKeyGroup on this object matches
        // the key and user alone.
        this.key = key;
        this.user = user;
    }

    public ContentRecord(String key, String response, String user, String tags) {
        super(key, response);
        this.user = user;
        this.tags = tags;
    }

    public static Operator<String> forUser(String user) {
        return ProfileCacheAdapter.userProperty.is(user);
    }

    public static Operator<String> withTags(String tags) {
        return ProfileCacheAdapter.tagsProperty.is(tags);
    }

    /** Key and user, and the tags when they are set. */
    @Override
    public OperatorGroup buildKeyGroup() {
        OperatorGroup group = super.buildKeyGroup().and(forUser(user));
        if (tags != null) {
            group.and(withTags(tags));
        }
        return group;
    }
}
