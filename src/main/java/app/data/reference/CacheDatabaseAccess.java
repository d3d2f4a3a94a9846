package app.data.reference;

import com.elbelia.core.enums.ProfileSection;

import java.util.List;

/**
 * Cached JSON responses in the "Cache" database. Each pair of save and read shares one table; the
 * id (or user) tells rows of one key apart, and "my" stands for the signed-in user. The trailing
 * int of a save is the row limit of its key: saving one more row drops the oldest.
 */
public interface CacheDatabaseAccess {
    String read(String key);

    void write(String key, String json, int limit);

    String read(String key, String id);

    void saveDetailWithId(String key, String json, String id, int limit);

    String readById(String key, String id);

    void writeById(String key, String json, String id, int limit);

    void saveMessageWithId(String key, String json, String id, int limit);

    String readWithSections(String key, String user, List<ProfileSection> sections);

    void writeWithSections(String key, String json, String user, List<ProfileSection> sections, int limit);

    String getValue(String key);

    void putValue(String key, String json, int limit);

    String getItem(String key, String id);

    void putItem(String key, String json, String id, int limit);

    String getEntry(String key);

    void putEntry(String key, String json, int limit);

    String load(String key, String id);

    void saveWithId(String key, String json, String id, int limit);

    String loadEntity(String key, String id);

    void saveEntity(String key, String json, String id, int limit);

    String loadFjbEntity(String key, String id);

    void saveFjbEntity(String key, String json, String id, int limit);

    String readKey(String key);

    void saveKeyWithLimit(String key, String json, int limit);

    String readAll(String key);

    void saveWithLimit(String key, String json, int limit);

    String lookupValueByIdentifier(String key, String code);

    void saveEntryAlt2(String key, String json, String code, int limit);

    /** Oldest save time (seconds) of the key's rows for this user, or 0 when there is none. */
    long getTimestamp(String key, String user);

    /** Drops the key's rows for this user. */
    void invalidate(String key, String user);

    void putString(String key, String user);

    /** Drops the key's expiry rows older than time (seconds); true when any went. */
    boolean updateVersion(long time, String key);

    /** Drops the key's expiry rows; true when any went. */
    boolean setStale(String key);

    void clear();
}
