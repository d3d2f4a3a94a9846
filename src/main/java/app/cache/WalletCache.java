/*
 * Cache entry type reusing all of its parent's fields and constructors unchanged.
 */
package app.cache;

public class WalletCache extends BaseCache {
    public WalletCache() {
    }

    public WalletCache(String key, String response) {
        super(key, response);
    }
}
