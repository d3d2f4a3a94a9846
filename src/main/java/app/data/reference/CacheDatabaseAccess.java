package app.data.reference;

import com.elbelia.core.enums.ProfileSection;

import java.util.List;

/**
 * Argument roles should be checked against the implementation, because names differ by position.
 * In DbCacheStore, lookupValueForUser treats its second argument as the user name.
 */
public interface CacheDatabaseAccess {
    String lookupValueForUser(String cacheKey, String principal);

    /**
     * DbCacheStore passes the trailing int of each save method to SchemaHelper.cacheRow as the row
     * limit for that key.
     */
    void saveValueForUser(String cacheKey, String principal, int config);

    String lookupValueByKey(String cacheKey, String principal);

    String lookupSecondaryValue(String principal, String cacheKey);

    /**
     * DbCacheStore returns true when at least one row was deleted.
     */
    boolean deleteExpiredBefore(long cacheDays, String principal);

    String lookupValueByIdentifier(String cacheKey, String principal);

    String lookupHashedValue(String cacheKey, String principal);

    void clear();

    void storeValue(String cacheKey, String source, String value, int principal);

    void storeValuesWithTags(String cacheKey, String value, String principal, List<ProfileSection> source, int config);

    String getLatestValue(String code);

    void saveEntry(String principal, String cacheKey, int expires);

    void saveEntryWithSuffix(String cacheKey, String suffix, String sourceName, int expires);

    void saveEntryAlt(String value, String cacheKey, String sourceName, int expires);

    void saveEntryNoExtra(String cacheKey, String sourceName, String value, int expires);

    String getValueByName(String key);

    void saveEntryAlt2(String cacheKey, String sourceName, String value, int expires);

    /**
     * DbCacheStore returns 0 when no row matches.
     */
    long getLatestTimestamp(String cacheKey, String principal);

    String getKeyedValue(String cacheKey, String principal);

    String lookupValueWithTags(String cacheKey, String value, List<ProfileSection> principal);

    void saveEntryByKind(String cacheKey, String message, String extra, int code);

    String getValueByCode(String key);

    boolean deleteByKey(String cacheKey);

    void deleteByKeyAndSource(String cacheKey, String principal);

    void saveEntryA(String sourceName, String cacheKey, int expires);

    void saveEntryB(String sourceName, String cacheKey, int expires);

    String getValueA(String key);

    String getValueB(String key);

    void saveEntryC(String cacheKey, String sourceName, String value, int expires);

    String getValueC(String source, String cacheKey);

    void saveEntryD(String sourceName, String cacheKey, int expires);
}
