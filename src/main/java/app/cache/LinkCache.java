/*
 * Key-only cache row that adds no fields or conditions to BaseCache.
 */
package app.cache;

/**
 * Cached response under a key alone.
 */
public class LinkCache extends BaseCache {
    public LinkCache() {
    }

    public LinkCache(String key, String response) {
        super(key, response);
    }
}
