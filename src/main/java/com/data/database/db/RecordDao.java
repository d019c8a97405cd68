/*
 * Counts the rows of the record table through the SQLiteOpenHelper handed in by ExpressDatabase.
 */
package com.data.database.db;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Reads the notification records of ExpressDatabase.
 */
public class RecordDao {

    private final SQLiteOpenHelper helper;

    RecordDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public int getDbCount() {
        // queryNumEntries returns a long, which is cut to int here.
        return (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "record");
    }
}
