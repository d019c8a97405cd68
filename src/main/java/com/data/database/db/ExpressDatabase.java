/*
 * Process-wide SQLite helper for express.db at version 1: getInstance builds it once on the
 * application context, onCreate makes the record table on first open, and its one RecordDao reads
 * through this same helper.
 */
package com.data.database.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database: one table, "record", of notification records.
 */
public class ExpressDatabase extends SQLiteOpenHelper {

    private static ExpressDatabase instance;
    private final RecordDao recordDao = new RecordDao(this);

    private ExpressDatabase(Context context) {
        super(context, "express.db", null, 1);
    }

    /**
     * synchronized so two threads calling at once cannot build two helpers; taking the application
     * context keeps the static instance from holding an activity.
     */
    public static synchronized ExpressDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new ExpressDatabase(context.getApplicationContext());
        }
        return instance;
    }

    public RecordDao getRecordDao() {
        return recordDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE record (_id INTEGER PRIMARY KEY AUTOINCREMENT, package_name TEXT, title TEXT, content TEXT, post_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
