/*
 * Maps TimedRecord objects to the `ThreadHistoryCache` table for DBFlow. The table has ten
 * columns. `timestamp` is stored as INTEGER and the rest as TEXT. The primary key is the pair of
 * `date` and `threadId`, so there is one row for each combination of the two. The model's field
 * names differ from the column names: name goes to date, url goes to threadId, and the other
 * fields follow in column order. The binders, loadFromCursor and the SQL strings must therefore
 * keep the same ten-slot order. The timestamp moves through getTimestamp and setTimestamp rather
 * than through a field.
 */
package app.cache2;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ThreadHistoryCacheAdapter extends ModelAdapter<TimedRecord> {
  /**
   * These handles carry the table's column names, not TimedRecord's field names, so queries must
   * use them rather than field names such as subject or body.
   */
  public static final Property<String> dateColumn = new Property(TimedRecord.class, "date");

  public static final Property<String> threadIdColumn = new Property(TimedRecord.class, "threadId");

  public static final Property<Long> timestampColumn = new Property(TimedRecord.class, "timestamp");

  public static final Property<String> titleColumn = new Property(TimedRecord.class, "title");

  public static final Property<String> userIdColumn = new Property(TimedRecord.class, "user_id");

  public static final Property<String> usernameColumn = new Property(TimedRecord.class, "username");

  public static final Property<String> categoryIdColumn = new Property(TimedRecord.class, "category_id");

  public static final Property<String> categoryNameColumn = new Property(TimedRecord.class, "category_name");

  public static final Property<String> shortUrlColumn = new Property(TimedRecord.class, "short_url");

  public static final Property<String> thumbnailCompactUrlColumn = new Property(TimedRecord.class, "thumbnail_compact_url");

  /**
   * Kept in the same order as the column list of the compiled insert.
   */
  public static final IProperty[] allColumnProperties = new IProperty[]{dateColumn,threadIdColumn,timestampColumn,titleColumn,userIdColumn,usernameColumn,categoryIdColumn,categoryNameColumn,shortUrlColumn,thumbnailCompactUrlColumn};

  public ThreadHistoryCacheAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      TimedRecord timedRecord) {
    // The delete query WHERE `date`=? AND `threadId`=? takes the two parts of the key in that
    // order, taken from name and url.
    databaseStatement.bindStringOrNull(1, timedRecord.name);
    databaseStatement.bindStringOrNull(2, timedRecord.url);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      TimedRecord timedRecord, int start) {
    // Slot order is: date=name, threadId=url, timestamp, title=type, user_id=subject,
    // username=body, category_id=summary, category_name=author, short_url=remark,
    // thumbnail_compact_url=tag. The start offset shifts all ten, so start 0 gives positions 1 to
    // 10.
    databaseStatement.bindStringOrNull(1 + start, timedRecord.name);
    databaseStatement.bindStringOrNull(2 + start, timedRecord.url);
    // Bound with bindLong to match the INTEGER column.
    databaseStatement.bindLong(3 + start, timedRecord.getTimestamp());
    databaseStatement.bindStringOrNull(4 + start, timedRecord.type);
    databaseStatement.bindStringOrNull(5 + start, timedRecord.subject);
    databaseStatement.bindStringOrNull(6 + start, timedRecord.body);
    databaseStatement.bindStringOrNull(7 + start, timedRecord.summary);
    databaseStatement.bindStringOrNull(8 + start, timedRecord.author);
    databaseStatement.bindStringOrNull(9 + start, timedRecord.remark);
    databaseStatement.bindStringOrNull(10 + start, timedRecord.tag);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, TimedRecord timedRecord) {
    // The keys are quoted column names and follow the same field-to-column mapping as the
    // statement binders.
    contentValues.put("`date`", timedRecord.name);
    contentValues.put("`threadId`", timedRecord.url);
    contentValues.put("`timestamp`", timedRecord.getTimestamp());
    contentValues.put("`title`", timedRecord.type);
    contentValues.put("`user_id`", timedRecord.subject);
    contentValues.put("`username`", timedRecord.body);
    contentValues.put("`category_id`", timedRecord.summary);
    contentValues.put("`category_name`", timedRecord.author);
    contentValues.put("`short_url`", timedRecord.remark);
    contentValues.put("`thumbnail_compact_url`", timedRecord.tag);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      TimedRecord timedRecord) {
    // Positions 1 to 10 fill the SET list in insert order and positions 11 and 12 fill the WHERE
    // on date and threadId. The update therefore hits the row keyed by the model's current name
    // and url.
    databaseStatement.bindStringOrNull(1, timedRecord.name);
    databaseStatement.bindStringOrNull(2, timedRecord.url);
    databaseStatement.bindLong(3, timedRecord.getTimestamp());
    databaseStatement.bindStringOrNull(4, timedRecord.type);
    databaseStatement.bindStringOrNull(5, timedRecord.subject);
    databaseStatement.bindStringOrNull(6, timedRecord.body);
    databaseStatement.bindStringOrNull(7, timedRecord.summary);
    databaseStatement.bindStringOrNull(8, timedRecord.author);
    databaseStatement.bindStringOrNull(9, timedRecord.remark);
    databaseStatement.bindStringOrNull(10, timedRecord.tag);
    databaseStatement.bindStringOrNull(11, timedRecord.name);
    databaseStatement.bindStringOrNull(12, timedRecord.url);
  }

  @Override
  public final boolean exists(TimedRecord timedRecord, DatabaseWrapper databaseWrapper) {
    // The result is true when a row with this date and threadId pair is already stored.
    return SQLite.selectCountOf()
        .from(TimedRecord.class)
        .where(getPrimaryConditionClause(timedRecord))
        .hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TimedRecord timedRecord) {
    final OperatorGroup clause = OperatorGroup.clause();
    // Both parts are joined with AND, so a row matches only when both are equal; the same threadId
    // under another date is a separate row.
    clause.and(dateColumn.eq(timedRecord.name));
    clause.and(threadIdColumn.eq(timedRecord.url));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TimedRecord timedRecord) {
    // Reverses the binders by reading each column back into the field it was written from; an
    // absent or null column falls back to the cursor's default.
    timedRecord.name = cursor.getStringOrDefault("date");
    timedRecord.url = cursor.getStringOrDefault("threadId");
    // The stored value goes back through setTimestamp; an absent value yields getLongOrDefault's
    // default.
    timedRecord.setTimestamp(cursor.getLongOrDefault("timestamp"));
    timedRecord.type = cursor.getStringOrDefault("title");
    timedRecord.subject = cursor.getStringOrDefault("user_id");
    timedRecord.body = cursor.getStringOrDefault("username");
    timedRecord.summary = cursor.getStringOrDefault("category_id");
    timedRecord.author = cursor.getStringOrDefault("category_name");
    timedRecord.remark = cursor.getStringOrDefault("short_url");
    timedRecord.tag = cursor.getStringOrDefault("thumbnail_compact_url");
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumnProperties;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // With INSERT OR REPLACE, saving again for the same date and threadId replaces the whole row,
    // including its timestamp.
    return ConflictAction.REPLACE;
  }

  @Override
  public final Class<TimedRecord> getModelClass() {
    return TimedRecord.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting lets "user_id" become "`user_id`" and return userIdColumn; a model field name such
    // as "subject" is not a column name and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`date`":{
        return dateColumn;
      }
      case "`threadId`":{
        return threadIdColumn;
      }
      case "`timestamp`":{
        return timestampColumn;
      }
      case "`title`":{
        return titleColumn;
      }
      case "`user_id`":{
        return userIdColumn;
      }
      case "`username`":{
        return usernameColumn;
      }
      case "`category_id`":{
        return categoryIdColumn;
      }
      case "`category_name`":{
        return categoryNameColumn;
      }
      case "`short_url`":{
        return shortUrlColumn;
      }
      case "`thumbnail_compact_url`":{
        return thumbnailCompactUrlColumn;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final TimedRecord newInstance() {
    return new TimedRecord();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `ThreadHistoryCache`(`date`,`threadId`,`timestamp`,`title`,`user_id`,`username`,`category_id`,`category_name`,`short_url`,`thumbnail_compact_url`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The composite PRIMARY KEY(`date`, `threadId`) is what the delete, update and exists paths
    // rely on to identify one row.
    return "CREATE TABLE IF NOT EXISTS `ThreadHistoryCache`(`date` TEXT, `threadId` TEXT, `timestamp` INTEGER, `title` TEXT, `user_id` TEXT, `username` TEXT, `category_id` TEXT, `category_name` TEXT, `short_url` TEXT, `thumbnail_compact_url` TEXT, PRIMARY KEY(`date`, `threadId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ThreadHistoryCache` WHERE `date`=? AND `threadId`=?";
  }

  @Override
  public final String getTableName() {
    return "`ThreadHistoryCache`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ThreadHistoryCache` SET `date`=?,`threadId`=?,`timestamp`=?,`title`=?,`user_id`=?,`username`=?,`category_id`=?,`category_name`=?,`short_url`=?,`thumbnail_compact_url`=? WHERE `date`=? AND `threadId`=?";
  }
}
