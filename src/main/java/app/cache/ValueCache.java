/*
 * Cache row under a key with two optional qualifiers, user and code. Each static operator tests
 * one column through PaymentCacheAdapter. buildKeyGroup adds only the qualifiers that are
 * non-null, so which columns separate entries depends on what each row was built with.
 */
package app.cache;

import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

import cache.PaymentCacheAdapter;

/**
 * Cached response per key, told apart further by a user or by a code when one is given.
 */
public class ValueCache extends BaseCache {
    public String user;
    public String code;

    public ValueCache() {
    }

    /**
     * Leaves user and code null, so buildKeyGroup matches on the key alone.
     */
    public ValueCache(String key, String response) {
        super(key, response);
    }

    public ValueCache(String key, String response, String user, String code) {
        super(key, response);
        this.user = user;
        this.code = code;
    }

    public static Operator<String> forUser(String user) {
        return PaymentCacheAdapter.userProperty.is(user);
    }

    public static Operator<String> forCode(String code) {
        return PaymentCacheAdapter.codeProperty.is(code);
    }

    /** Key, plus the user and the code that are set. */
    @Override
    public OperatorGroup buildKeyGroup() {
        // Example: with user "u" and code null, the group holds only key and user, so rows under
        // that key and user match whatever their code.
        OperatorGroup group = super.buildKeyGroup();
        if (user != null) {
            group.and(forUser(user));
        }
        if (code != null) {
            group.and(forCode(code));
        }
        return group;
    }
}
