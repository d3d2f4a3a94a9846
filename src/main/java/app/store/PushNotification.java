/*
 * Keeps the fields of received push notifications as rows of the PushNotificationCache table
 * through DBFlow. Rows are grouped by notificationUniqueId, and the static helpers delete the
 * whole table, delete one group, or list one group. The full constructor fills every field except
 * id, which the database assigns when the row is first saved.
 */
package app.store;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class PushNotification extends BaseModel {

    /**
     * Database row id, 0 until the row is inserted. It is the only column that update, delete and
     * exists match on.
     */
    int id;

    String notificationId;

    String actionId;

    String actionTitle;

    String dataId;

    String dataTitle;

    String type;

    String text;

    /**
     * Grouping key shared by several rows. It is not unique in the table, despite its name.
     */
    int notificationUniqueId;

    public PushNotification() {
    }

    public static void deleteAll() {
        SQLite.delete(PushNotification.class).query();
    }

    /**
     * Removes every row in the group in one DELETE statement, which query() runs straight away.
     */
    public static void deleteByUniqueId(int notificationUniqueId) {
        SQLite.delete(PushNotification.class)
                .where(PushNotificationAdapter.NOTIFICATION_UNIQUE_ID.eq(notificationUniqueId))
                .query();
    }

    /**
     * Ordered by id descending, so the most recently inserted row in the group comes first.
     */
    public static List<PushNotification> findByUniqueId(int notificationUniqueId) {
        return SQLite.select()
                .from(PushNotification.class)
                .where(PushNotificationAdapter.NOTIFICATION_UNIQUE_ID.eq(notificationUniqueId))
                .orderBy(PushNotificationAdapter.ID, false)
                .queryList();
    }

    public String getActionId() {
        return actionId;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public String getDataId() {
        return dataId;
    }

    public String getDataTitle() {
        return dataTitle;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public int getNotificationUniqueId() {
        return notificationUniqueId;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    /**
     * Leaves id at 0, so the first save inserts a new row rather than updating one.
     */
    public PushNotification(String notificationId, String actionId, String actionTitle, String dataId, String dataTitle, String type, String text,int notificationUniqueId) {
        this.notificationId = notificationId;
        this.actionId = actionId;
        this.actionTitle = actionTitle;
        this.dataId = dataId;
        this.dataTitle = dataTitle;
        this.type = type;
        this.text = text;
        this.notificationUniqueId = notificationUniqueId;
    }
}
