/*
 * Records when a string key was last stamped, with one row per key, and answers whether that
 * record is missing, older than an age limit, or older than a given timestamp. recordKey stamps a
 * key with the current value of TimeUtils.currentTimeSeconds. isExpired and the two isStale
 * methods compare against the stored stamp. The delete methods remove keys by exact match or by
 * LIKE pattern. Any value passed in must use the same unit as that clock.
 */
package app.cache2;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import app.util.TimeUtils;

public class TimestampCache extends BaseModel {
  String key;

  long timestamp;

  public TimestampCache() {
  }

  public TimestampCache(String key) {
    this.key = key;
    // A keyed instance is stamped when it is built, not when it is saved.
    this.timestamp = TimeUtils.currentTimeSeconds();
  }

  public long getTimestamp() {
    return timestamp;
  }

  public static void deleteByKey(DatabaseWrapper database, String key) {
    new Delete()
          .from(TimestampCache.class)
          .where(TimestampCacheAdapter.keyColumn.is(key))
          .query(database);
  }

  /**
   * Usage: => key.like(abc_%)
   *
   * @param key LIKE pattern to match
   */
  public static void deleteByKeyLike(DatabaseWrapper database, String key) {
    new Delete()
          .from(TimestampCache.class)
          .where(TimestampCacheAdapter.keyColumn.like(key))
          .query(database);
  }

  public static boolean isExpired(DatabaseWrapper database, String key, long seconds) {
    TimestampCache cache = new Select()
                                 .from(TimestampCache.class)
                                 .where(TimestampCacheAdapter.keyColumn.is(key))
                                 .querySingle(database);

    // A key with no row counts as expired.
    if (cache == null) {
      return true;
    }

    // The comparison is strictly greater: a key stamped at 1000 with limit 60 is not expired at
    // 1060, because 60 > 60 is false, but it is expired at 1061.
    return (TimeUtils.currentTimeSeconds() - cache.getTimestamp()) > seconds;
  }

  public static boolean isStale(DatabaseWrapper database, String key, long timestamp) {
    TimestampCache cache = new Select()
                                 .from(TimestampCache.class)
                                 .where(TimestampCacheAdapter.keyColumn.eq(key))
                                 .orderBy(TimestampCacheAdapter.timestampColumn, true)
                                 .querySingle(database);
    // With no row the key is not stale, which is the opposite default from isExpired.
    if (cache == null) {
      return false;
    }

    // For example, a stored 500 against timestamp 600 is stale; an equal value is not.
    return timestamp > cache.getTimestamp();
  }

  /**
   * Usage: => key.like(abc_%)
   *
   * @param key LIKE pattern to match
   */
  public static boolean isStaleLike(DatabaseWrapper database, String key, long timestamp) {
    // LIKE can match several rows. Ascending order on timestamp makes querySingle take the oldest
    // match, so one old match is enough to give true. For example, rows stamped 100 and 300
    // checked against 200 compare with 100, so the result is true.
    TimestampCache cache = new Select()
                                 .from(TimestampCache.class)
                                 .where(TimestampCacheAdapter.keyColumn.like(key))
                                 .orderBy(TimestampCacheAdapter.timestampColumn, true)
                                 .querySingle(database);
    if (cache == null) {
      return false;
    }

    return timestamp > cache.getTimestamp();
  }

  public static TimestampCache recordKey(DatabaseWrapper database, String key) {
    TimestampCache cache = new TimestampCache(key);
    // Saving an existing key replaces its row, which refreshes the stamp.
    cache.save(database);
    return cache;
  }

}
