/*
 * Cache entry type that adds nothing to the fields and constructors it inherits.
 */
package app.cache;

public class BankAccountCache extends BaseCache {
    public BankAccountCache() {
    }

    public BankAccountCache(String key, String response) {
        super(key, response);
    }
}
