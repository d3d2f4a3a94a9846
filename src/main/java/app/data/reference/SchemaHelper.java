/*
 * Static helpers behind the cache store. cacheRow inserts a row into a BaseCache table or, when a
 * row with the same key group exists, refreshes it through updateRow; on insert it keeps the key's
 * row count within the limit by deleting the oldest row first. deleteRow removes rows by key
 * group, clearAllTables and rebuildSchema empty the listed tables on the default database or a
 * given wrapper, and normalizeUserName maps the session user's id to "my" so reads and writes
 * agree on one stored name.
 */
package app.data.reference;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Update;
import com.raizlabs.android.dbflow.sql.queriable.Queriable;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import app.cache.AltCache;
import app.cache.BankAccountCache;
import app.cache.BaseCache;
import app.cache.BaseCacheAdapter;
import app.cache.CacheEntry;
import app.cache.ContentRecord;
import app.cache.ExpiryCache;
import app.cache.ExtraCache;
import app.cache.KeyedCache;
import app.cache.LinkCache;
import app.cache.SuffixCache;
import app.cache.TempFiles;
import app.cache.ValueCache;
import app.cache.WalletCache;
import app.prefs.SessionStore;
import app.util.TimeUtils;
import logging.Logger;

import java.util.Arrays;
import java.util.List;

public final class SchemaHelper {
    private static final String LOG_TAG = "r2.c";

    /**
     * Both clearAllTables and rebuildSchema wipe exactly these tables. A BaseCache table left out
     * of this list keeps its rows.
     */
    private static final List<Class<? extends BaseCache>> CACHED_CLASSES = Arrays.asList(
            BankAccountCache.class,
            ExtraCache.class,
            SuffixCache.class,
            ExpiryCache.class,
            KeyedCache.class,
            CacheEntry.class,
            ValueCache.class,
            TempFiles.class,
            AltCache.class,
            LinkCache.class,
            ContentRecord.class,
            WalletCache.class
    );

    /**
     * deleteAllRows passes a null wrapper, so each delete runs on the default database.
     */
    public static void clearAllTables() {
        for (Class<? extends BaseCache> cls : CACHED_CLASSES) {
            deleteAllRows(cls);
        }
    }

    /**
     * Empties the same tables through the given wrapper; a null wrapper falls back to the default
     * database, as in clearAllTables.
     */
    public static void rebuildSchema(DatabaseWrapper database) {
        for (Class<? extends BaseCache> cls : CACHED_CLASSES) {
            deleteRows(database, cls);
        }
    }

    private static <T extends BaseCache> void deleteRows(DatabaseWrapper databaseWrapper, Class<T> cls) {
        Queriable delete = new Delete().from(cls);
        if (databaseWrapper != null) {
            delete.query(databaseWrapper);
        } else {
            delete.query();
        }
    }


    private static <T extends BaseCache> void deleteAllRows(Class<T> classType) {
        deleteRows(null, classType);
    }

    public static <T extends BaseCache> void deleteRow(Class<T> clazz, T obj) {
        SQLite.delete(clazz).where(obj.buildKeyGroup()).execute();
    }

    /**
     * Removes the single row with this id; cacheRow uses it to evict the key's oldest row.
     */
    private static <T extends BaseCache> void deleteRowById(Class<T> clazz, long id) {
        Logger.log("Row with ID %d deleted", id);
        Delete.table(clazz, BaseCacheAdapter.idProperty.is(id));
    }

    /**
     * Worked case with limit 3: if a row with obj's key group exists, its response and timestamp
     * are replaced and the count stays the same; if not, and the key holds rows stamped 10, 20 and
     * 30, the one stamped 10 is deleted before obj is saved, leaving 20, 30 and the new row. Both
     * branches return true.
     */
    public static <T extends BaseCache> boolean cacheRow(Class<T> clazz, T obj, int limit) {
        T exist = new Select().from(clazz).where(obj.buildKeyGroup()).querySingle();
        if (exist == null) {
            From<T> select = new Select().from(clazz);
            // buildKeyClause selects the rows that share the limit, and ascending timestamp order
            // puts the oldest at index 0.
            List<T> list = select.where(obj.buildKeyClause()).orderBy(BaseCacheAdapter.timestampProperty, true).queryList();
            // drop the oldest row once the limit is reached
            if (list.size() >= limit) {
                deleteRowById(clazz, list.get(0).getId());
            }

            Logger.log(LOG_TAG + " Cache inserted " + obj);
            obj.save();
            return true;
        } else {
            updateRow(clazz, exist.getId(), obj.getResponse());
            return true;
        }
    }

    /**
     * The timestamp is reset to the current time in seconds, so an updated row becomes the newest
     * and is the last one cacheRow evicts for its key.
     */
    public static <T extends BaseCache> void updateRow(Class<T> clazz, long id, String dataJson) {
        Logger.debug("Row with ID %d, response updated", id);
        Update<T> update = SQLite.update(clazz);

        update.set(
                BaseCacheAdapter.responseProperty.eq(dataJson),
                BaseCacheAdapter.timestampProperty.eq(TimeUtils.currentTimeSeconds())
        ).where(BaseCacheAdapter.idProperty.is(id)).execute();
    }

    // the signed-in user's own name is stored as "my"
    public static String normalizeUserName(final SessionStore pref, final String userName) {
        if ("my".equals(userName)) {
            return "my";
        }

        // With a session user id of "42", "42" becomes "my" while "7" is returned unchanged.
        if (pref.getUserId().equals(userName)) {
            return "my";
        }
        return userName;
    }
}
