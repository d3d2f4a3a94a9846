package app.data.reference;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.store.PushNotification;
import fjbdatabase.FjbDatabase;

/** The app's databases as FlowManager opens them from the app's holders. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        FlowManager.destroy();
    }

    /** A database file left at an older version, with the tables and rows it had then. */
    private void createOldDatabase(String name, int version, String... statements) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String statement : statements) {
                    db.execSQL(statement);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        helper.getWritableDatabase();
        helper.close();
    }

    @Test
    public void olderDatabaseUpgradesThroughItsMigrations() {
        // "Fjb" at version 2 had no notificationUniqueId column; its migration to 3 adds it.
        createOldDatabase("Fjb.db", 2,
                "CREATE TABLE `PushNotificationCache`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `notificationId` TEXT, `actionId` TEXT, `actionTitle` TEXT, `dataId` TEXT, `dataTitle` TEXT, `type` TEXT, `text` TEXT)",
                "INSERT INTO `PushNotificationCache`(`notificationId`, `text`) VALUES ('old', 'kept')");

        FlowManager.init(new FlowConfig.Builder(context).addDatabaseHolder(GeneratedDatabaseHolder.class).build());
        assertEquals(3, FlowManager.getWritableDatabase(FjbDatabase.class).getVersion());

        new PushNotification("n1", "a1", "Open", "d1", "Thread", "thread", "hello", 7).save();
        List<PushNotification> found = PushNotification.findByUniqueId(7);
        assertEquals(1, found.size());
        assertEquals("hello", found.get(0).getText());
        // The row stored before the upgrade is still there, next to the new one.
        assertEquals(2, SQLite.selectCountOf().from(PushNotification.class).count());
    }
}
