/*
 * Key-only cache row that adds no fields or conditions to BaseCache.
 */
package app.cache;

/**
 * Cached response under a key alone; only ever cleared.
 */
public class ExtraCache extends BaseCache {
    public ExtraCache() {
    }

    public ExtraCache(String key, String response) {
        super(key, response);
    }
}
