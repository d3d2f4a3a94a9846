/*
 * Key-only cache row, separate from the app.core TempFiles file helper.
 */
package app.cache;

/**
 * Cached response under a key alone.
 */
public class TempFiles extends BaseCache {
    public TempFiles() {
    }

    public TempFiles(String key, String response) {
        super(key, response);
    }
}
