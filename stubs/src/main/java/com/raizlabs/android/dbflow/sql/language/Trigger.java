// Stand-in for DBFlow (served by no registry here): a SQLite trigger that runs a statement on a table event.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public final class Trigger {
    private final String name;
    private String timing = "AFTER";
    private String event;
    private Class<?> table;
    private Query body;

    private Trigger(String name) {
        this.name = name;
    }

    public static Trigger create(String triggerName) {
        return new Trigger(triggerName);
    }

    public Trigger after() {
        timing = "AFTER";
        return this;
    }

    public Trigger before() {
        timing = "BEFORE";
        return this;
    }

    /**
     * Only INSERT events exist here, and insertOn returns this Trigger, while DBFlow also has
     * updateOn and deleteOn, which return a TriggerMethod.
     */
    public Trigger insertOn(Class<?> onTable) {
        event = "INSERT";
        table = onTable;
        return this;
    }

    /**
     * DBFlow's begin returns a CompletedTrigger, which carries enable() and disable(), while here
     * they stay on Trigger.
     */
    public Trigger begin(Query statement) {
        body = statement;
        return this;
    }

    /**
     * Installs the trigger in the table's database, replacing one of the same name, so the
     * values of the latest definition apply.
     */
    public void enable() {
        DatabaseWrapper database = FlowManager.getWritableDatabaseForTable(table);
        String quotedName = QueryBuilder.quoteIfNeeded(name);
        database.execSQL("DROP TRIGGER IF EXISTS " + quotedName);
        database.execSQL("CREATE TRIGGER " + quotedName + " " + timing + " " + event + " ON "
                + FlowManager.getTableName(table) + " BEGIN " + bodySql() + "; END");
    }

    public void disable() {
        FlowManager.getWritableDatabaseForTable(table).execSQL("DROP TRIGGER IF EXISTS " + QueryBuilder.quoteIfNeeded(name));
    }

    /** SQLite takes no parameters in a trigger body, so each value is written as an escaped literal. */
    private String bodySql() {
        StringBuilder sql = new StringBuilder();
        List<Object> args = new ArrayList<>();
        body.appendTo(sql, args);
        StringBuilder out = new StringBuilder();
        int next = 0;
        boolean inName = false;
        for (int i = 0; i < sql.length(); i++) {
            char c = sql.charAt(i);
            if (c == '`') {
                inName = !inName;
            }
            if (c == '?' && !inName) {
                out.append(QueryBuilder.literal(args.get(next++)));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
