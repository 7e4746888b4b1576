package com.dravadex.yunduoketang.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a downloaded question-bank database file (an absolute path) as it is: the file brings its
 * own tables, so nothing is created, upgraded or downgraded here.
 */
public class YunduoSubjectOpenHelper extends SQLiteOpenHelper {

    private static final int VERSION = 1;

    public YunduoSubjectOpenHelper(Context context, String dbPath) {
        super(context, dbPath, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
