/*
 * Key-only cache row that adds no fields or conditions to BaseCache.
 */
package app.cache;

/**
 * Rows under a key that are dropped once stale or older than a given time.
 */
public class ExpiryCache extends BaseCache {
    public ExpiryCache() {
    }

    public ExpiryCache(String key, String response) {
        super(key, response);
    }
}
