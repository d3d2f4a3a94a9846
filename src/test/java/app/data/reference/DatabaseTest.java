/*
 * Robolectric tests against real SQLite files. Each test initializes FlowManager with
 * ElbeliaCoreGeneratedDatabaseHolder and GeneratedDatabaseHolder, and tearDown destroys
 * FlowManager so the next test starts over. The first test saves history records of different ages
 * and reads back what the trigger left. The second writes a version 6 Cache.db by hand, lets
 * FlowManager open and upgrade it, then checks the schema and writes through the cache store.
 */
package app.data.reference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.config.ElbeliaCoreGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Trigger;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.cache2.ThreadHistoryCacheAdapter;
import app.cache2.TimedRecord;
import app.prefs.SessionPreferences;
import database.CacheDatabase;

/** The app's databases as FlowManager opens them from the app's two holders. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Without destroy, FlowManager's static state would carry the opened databases into the
        // next test.
        FlowManager.destroy();
    }

    private void initDatabases() {
        // Each holder is registered with its own init call; the tests open tables only after both
        // calls have run.
        FlowManager.init(new FlowConfig.Builder(context).addDatabaseHolder(ElbeliaCoreGeneratedDatabaseHolder.class).build());
        FlowManager.init(new FlowConfig.Builder(context).addDatabaseHolder(GeneratedDatabaseHolder.class).build());
    }

    /**
     * Builds an unsaved record. url is the value the assertions collect, and timestamp is the age
     * the trigger checks.
     */
    private static TimedRecord history(String name, String url, long timestamp) {
        TimedRecord record = new TimedRecord();
        record.name = name;
        record.url = url;
        record.setTimestamp(timestamp);
        return record;
    }

    @Test
    public void historyTriggerDropsRowsOlderThanThirtyDaysOnInsert() {
        initDatabases();
        // A single clock reading anchors all three ages, so 40 days is always past the 30-day cut
        // and 2 days is always inside it, whenever the test runs.
        long now = System.currentTimeMillis();
        // The application installed the trigger at start (ElbeliaApplication.deleteOldHistory).
        history("old", "thread-1", now - TimeUnit.DAYS.toMillis(40)).save();
        history("recent", "thread-2", now - TimeUnit.DAYS.toMillis(2)).save();
        // Each save is an insert, which is the event the trigger reacts to.
        history("new", "thread-3", now).save();

        List<String> left = new ArrayList<>();
        // Sorted ascending by timestamp, so the expected list starts with the oldest surviving
        // row.
        for (TimedRecord record : new Select().from(TimedRecord.class)
                .orderBy(ThreadHistoryCacheAdapter.timestampColumn, true).queryList()) {
            left.add(record.url);
        }
        // thread-1, at 40 days old, is gone; thread-2 at 2 days and thread-3 at now remain, in
        // that order.
        assertEquals(List.of("thread-2", "thread-3"), left);
    }

    @Test
    public void olderDatabaseUpgradesThroughItsMigrations() {
        // "Cache" at version 6: ContentRecord had no tags column yet, and ForumThreadCache still
        // existed.
        SQLiteOpenHelper old = new SQLiteOpenHelper(context, "Cache.db", null, 6) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE `ContentRecord`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT, `response` TEXT, `timestamp` INTEGER, `user` TEXT)");
                // A row for key user and user my, later read back to show that the upgrade did not
                // keep it.
                db.execSQL("INSERT INTO `ContentRecord`(`key`, `response`, `timestamp`, `user`) VALUES ('user', '{\"v\":1}', 1, 'my')");
                // Present only so that the test can see the upgrade remove it.
                db.execSQL("CREATE TABLE `ForumThreadCache`(`id` INTEGER PRIMARY KEY, `response` TEXT)");
            }

            // Empty, because this helper only ever creates the file at version 6.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // getWritableDatabase runs onCreate and writes the file; close releases it before
        // FlowManager opens the same file.
        old.getWritableDatabase();
        old.close();

        initDatabases();
        // Opening the database through FlowManager is what runs the upgrade from version 6.
        DatabaseWrapper database = FlowManager.getWritableDatabase(CacheDatabase.class);
        // The upgrade has to reach 28, not stop at an intermediate version.
        assertEquals(28, database.getVersion());
        Cursor columns = database.getDatabase().rawQuery("PRAGMA table_info(`ContentRecord`)", null);
        List<String> names = new ArrayList<>();
        while (columns.moveToNext()) {
            names.add(columns.getString(columns.getColumnIndexOrThrow("name")));
        }
        columns.close();
        assertTrue(names.contains("tags"));
        // sqlite_master has no row for a dropped table, so an empty cursor proves the drop
        // happened.
        Cursor dropped = database.getDatabase().rawQuery("SELECT name FROM sqlite_master WHERE name = 'ForumThreadCache'", null);
        assertFalse(dropped.moveToFirst());
        dropped.close();

        // The rebuilds emptied the cached responses; the upgraded table takes new ones.
        CacheDatabaseAccess cache = new DbCacheStore(new SessionPreferences(context));
        // Returns null even though the key and user match the row inserted at version 6.
        assertNull(cache.readById("user", "my"));
        // A fresh write followed by a read shows that the upgraded table stores and returns rows.
        cache.writeById("user", "{\"v\":2}", "my", 1);
        assertEquals("{\"v\":2}", cache.readById("user", "my"));
    }
}
