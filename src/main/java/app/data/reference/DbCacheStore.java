/*
 * Stores and reads cached JSON responses through DBFlow tables: each save passes a BaseCache row
 * to SchemaHelper.cacheRow, and its matching read runs a single-row Select on the same table by
 * key plus, for most, a user, id or tag clause, returning the stored response. Several methods
 * first pass their user or id argument through SchemaHelper.normalizeUserName with the session, so
 * the signed-in user's id and "my" land on the same rows. ExpiryCache rows are never written in
 * this class, only deleted by updateVersion and setStale. clear empties every table listed in
 * SchemaHelper.
 */
package app.data.reference;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import app.cache.AltCache;
import app.cache.BankAccountCache;
import app.cache.BaseCache;
import app.cache.BaseCacheAdapter;
import app.cache.CacheEntry;
import app.cache.ColumnHolder;
import app.cache.ContentRecord;
import app.cache.ExpiryCache;
import app.cache.KeyedCache;
import app.cache.LinkCache;
import app.cache.SuffixCache;
import app.cache.TempFiles;
import app.cache.ValueCache;
import app.cache.WalletCache;
import app.prefs.SessionStore;
import app.util.StringUtils;

import com.elbelia.core.enums.ProfileSection;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class DbCacheStore implements CacheDatabaseAccess {

    /**
     * Read only by the normalizeUserName calls, where its user id decides which names are stored
     * and looked up as "my".
     */
    private final SessionStore session;

    public DbCacheStore(final SessionStore pref) {
        session = pref;
    }

    /**
     * querySingle yields null when no row matches, so every read here returns null on a miss
     * instead of throwing; otherwise the found row's stored JSON comes back.
     */
    private String responseOf(final BaseCache cache) {
        return cache == null ? null : cache.getResponse();
    }

    @Override
    public String load(final String method, final String cacheKey) {
        // With a session user id of "42", load(m, "42") and load(m, "my") both look up user "my",
        // so either finds what saveWithId stored under either name.
        final String key = SchemaHelper.normalizeUserName(session, cacheKey);
        BaseCache entry = new Select().from(CacheEntry.class).where(BaseCache.keyCondition(method)).and(CacheEntry.forUser(key)).querySingle();
        return responseOf(entry);
    }

    @Override
    public void saveWithLimit(String source, String code, int maxRows) {
        // This writes the TempFiles table, which readAll reads by key alone.
        SchemaHelper.cacheRow(TempFiles.class, new TempFiles(source, code), maxRows);
    }

    @Override
    public String getItem(String codeType, String code) {
        BaseCache record = new Select().from(KeyedCache.class)
                .where(BaseCache.keyCondition(codeType))
                .and(AltCache.forUser(code))
                .querySingle();

        return responseOf(record);
    }

    @Override
    public String read(String code, String codeType) {
        BaseCache record = new Select().from(ValueCache.class)
                .where(BaseCache.keyCondition(code))
                .and(ValueCache.forUser(codeType))
                .querySingle();

        return responseOf(record);
    }

    @Override
    public boolean updateVersion(long expiry, String cacheKey) {
        // Only this key's rows stamped strictly before expiry are deleted: with expiry 1000 a row
        // stamped 999 goes and one stamped 1000 stays; the result is true only when the count is
        // above zero.
        long rowsAffected = SQLite.delete(ExpiryCache.class)
                .where(BaseCache.keyCondition(cacheKey), BaseCacheAdapter.timestampProperty.lessThan(expiry))
                .count();

        return rowsAffected > 0;
    }

    @Override
    public String lookupValueByIdentifier(String code, String type) {
        BaseCache record = new Select()
                .from(ValueCache.class)
                .where(BaseCache.keyCondition(code))
                .and(ValueCache.forCode(type))
                .querySingle();

        return responseOf(record);
    }

    @Override
    public String readById(String hashKey, String metadata) {
        final String uname = SchemaHelper.normalizeUserName(session, metadata);
        BaseCache record = new Select().from(ContentRecord.class).where(BaseCache.keyCondition(hashKey)).and(ContentRecord.forUser(uname)).querySingle();
        return responseOf(record);
    }

    @Override
    public void clear() {
        SchemaHelper.clearAllTables();
    }

    @Override
    public void writeById(String acctKey, String acctToken, String response, int limit) {
        // The third argument is normalised like a user name and stored in the record's user slot
        // beside an empty tag label; readById looks up the same key and normalised user.
        final String acct = SchemaHelper.normalizeUserName(session, response);
        SchemaHelper.cacheRow(ContentRecord.class, new ContentRecord(acctKey, acctToken, acct, ""), limit);
    }

    /** Stored like writeById, so readById finds it. */
    @Override
    public void saveMessageWithId(String key, String response, String id, int limit) {
        writeById(key, response, id, limit);
    }

    @Override
    public void writeWithSections(String code, String content, String locationType, List<ProfileSection> extraTags, int typeId) {
        final String uname = SchemaHelper.normalizeUserName(session, locationType);
        // tag keywords are stored sorted and comma-joined
        List<String> keywords = new ArrayList<>(extraTags.size());
        for (ProfileSection tag : extraTags) {
            keywords.add(tag.getKeyword());
        }
        // TreeSet sorts the keywords and drops duplicates, so [B, A, B] becomes "A,B".
        // readWithSections builds its label the same way, so both sides must keep this order.
        TreeSet<String> tags = new TreeSet<>(keywords);
        ContentRecord cache = new ContentRecord(code, content, uname, StringUtils.joinWith(tags, ","));
        // typeId is the row limit here: cacheRow updates the row with the same key group in place,
        // otherwise it inserts and first drops the key's oldest row once typeId rows exist.
        SchemaHelper.cacheRow(ContentRecord.class, cache, typeId);
    }

    @Override
    public String readAll(String key) {
        return responseOf(new Select().from(TempFiles.class).where(BaseCache.keyCondition(key)).querySingle());
    }

    @Override
    public void putEntry(String key, String response, int limit) {
        // ValueCache is also written by saveDetailWithId and saveEntryAlt2, and getEntry filters
        // on the key alone, so it returns whichever of that key's rows the query yields first.
        SchemaHelper.cacheRow(ValueCache.class, new ValueCache(key, response), limit);
    }

    @Override
    public void saveEntity(String classCode, String response, String typeId, int limit) {
        SchemaHelper.cacheRow(SuffixCache.class, new SuffixCache(classCode, response, typeId), limit);
    }

    @Override
    public void saveFjbEntity(String classId, String typeId, String respId, int limit) {
        SchemaHelper.cacheRow(AltCache.class, new AltCache(classId, typeId, respId), limit);
    }

    @Override
    public void saveDetailWithId(String typeName, String source, String typeCode, int limit) {
        // saveDetailWithId puts null in the last ValueCache slot, while saveEntryAlt2 puts null in
        // the third.
        SchemaHelper.cacheRow(ValueCache.class, new ValueCache(typeName, source, typeCode, null), limit);
    }

    @Override
    public String read(String key) {
        return responseOf(new Select().from(WalletCache.class).where(BaseCache.keyCondition(key)).querySingle());
    }

    @Override
    public void saveEntryAlt2(String key, String response, String signature, int limit) {
        SchemaHelper.cacheRow(ValueCache.class, new ValueCache(key, response, null, signature), limit);
    }

    @Override
    public long getTimestamp(String sKey, String key) {
        final String userKey = SchemaHelper.normalizeUserName(session, key);

        // The key group comes from a record holding only the key and normalised user, and
        // ascending timestamp order makes querySingle return the oldest match: rows stamped 100
        // and 200 yield 100.
        BaseCache cache = new Select().from(ContentRecord.class)
                .where(new ContentRecord(sKey, userKey).buildKeyGroup())
                .orderBy(ColumnHolder.timestamp, true)
                .querySingle();

        return cache != null ? cache.getTimestamp() : 0;
    }

    @Override
    public String loadFjbEntity(String sourceId, String targetKey) {
        // This reads the AltCache rows that saveFjbEntity writes.
        return responseOf(new Select().from(AltCache.class).where(BaseCache.keyCondition(sourceId)).and(AltCache.forUser(targetKey)).querySingle());
    }

    @Override
    public String readWithSections(String code, String acctKey, List<ProfileSection> keys) {
        final String acct = SchemaHelper.normalizeUserName(session, acctKey);

        // tag keywords are matched sorted and comma-joined
        List<String> keywords = new ArrayList<>(keys.size());
        for (ProfileSection key : keys) {
            keywords.add(key.getKeyword());
        }
        TreeSet<String> tags = new TreeSet<>(keywords);
        // Must match the label built in writeWithSections, or no row is found.
        final String tagLabel = StringUtils.joinWith(tags, ",");

        // Key, normalised user and tag label must all match, so a row saved with sections [A, B]
        // is found by [B, A] or [A, B, A] but not by [A], whose label is just "A".
        BaseCache entry = new Select().from(ContentRecord.class)
                .where(BaseCache.keyCondition(code))
                .and(ContentRecord.forUser(acct))
                .and(ContentRecord.withTags(tagLabel))
                .querySingle();

        return responseOf(entry);
    }

    @Override
    public void putItem(String userId, String profile, String token, int limit) {
        SchemaHelper.cacheRow(KeyedCache.class, new KeyedCache(userId, profile, token), limit);
    }

    @Override
    public String getEntry(String code) {
        return responseOf(new Select().from(ValueCache.class).where(BaseCache.keyCondition(code)).querySingle());
    }

    @Override
    public boolean setStale(String sessionId) {
        // Unlike updateVersion, no time bound applies: every ExpiryCache row of the key is
        // deleted.
        long count = SQLite.delete(ExpiryCache.class).where(BaseCache.keyCondition(sessionId)).count();
        return count > 0;
    }

    @Override
    public void invalidate(String key, String cacheKey) {
        final String name = SchemaHelper.normalizeUserName(session, cacheKey);
        // deleteRow matches the key group of a record built from only the key and the normalised
        // user, so the user's rows for that key are removed.
        SchemaHelper.deleteRow(ContentRecord.class, new ContentRecord(key, name));
    }

    /** Drops the key's rows for this user, like invalidate. */
    @Override
    public void putString(String key, String user) {
        invalidate(key, user);
    }

    @Override
    public void write(String userId, String response, int maxRows) {
        SchemaHelper.cacheRow(WalletCache.class, new WalletCache(userId, response), maxRows);
    }

    @Override
    public void saveKeyWithLimit(String classId, String response, int maxRows) {
        SchemaHelper.cacheRow(LinkCache.class, new LinkCache(classId, response), maxRows);
    }

    @Override
    public String getValue(String key) {
        // Reads BankAccountCache, which putValue writes. read reads the WalletCache
        // written by write, and readKey reads the LinkCache written by saveKeyWithLimit.
        return this.responseOf(new  Select().from(BankAccountCache.class).where(BaseCache.keyCondition(key)).querySingle());
    }

    @Override
    public String readKey(String key) {
        return this.responseOf(new  Select().from(LinkCache.class).where(BaseCache.keyCondition(key)).querySingle());
    }

    @Override
    public void saveWithId(String userId, String response, String cacheKey, int maxRows) {
        // Normalised like the user name used by load, which reads the same
        // CacheEntry table.
        final String norm = SchemaHelper.normalizeUserName(session, cacheKey);
        SchemaHelper.cacheRow(CacheEntry.class, new CacheEntry(userId, response, norm), maxRows);
    }

    @Override
    public String loadEntity(final String key, final String metaKey) {
        BaseCache entry = new Select().from(SuffixCache.class)
                .where(BaseCache.keyCondition(key))
                .and(AltCache.forUser(metaKey))
                .querySingle();
        return responseOf(entry);
    }

    @Override
    public void putValue(String key, String response, int maxRows) {
        SchemaHelper.cacheRow(BankAccountCache.class, new BankAccountCache(key, response), maxRows);
    }
}
