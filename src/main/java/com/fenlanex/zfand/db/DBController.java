package com.fenlanex.zfand.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 搜索历史数据库。tab_history has two columns, in this order: the auto id and the search text
 * (a column also called tab_history), as SearchHistoryController's positional insert expects.
 */
public class DBController extends SQLiteOpenHelper {

    private static final String DB_NAME = "zfand_search.db";

    private static final int DB_VERSION = 1;

    public DBController(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS tab_history (id INTEGER PRIMARY KEY AUTOINCREMENT, tab_history TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS tab_history");
        onCreate(db);
    }
}
