/*
 * Stores search history strings in the tab_history table of the database that DBController opens.
 * The constructor opens one writable connection that lasts for the object's life, and add, both
 * delete methods, query and queryTheCursor all use it. closeDB must therefore be called last,
 * because SQLite calls on a closed database throw.
 */
package com.fenlanex.zfand.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenlanex.zfand.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryController {
    private DBController helper;
    private SQLiteDatabase db;

    public SearchHistoryController(Context context) {
        helper = new DBController(context);
        // 因为getWritableDatabase内部调用了mContext.openOrCreateDatabase(mName, 0, mFactory);
        // 所以要确保context已初始化,可以把实例化DBController步骤放在Activity的onCreate里
        db = helper.getWritableDatabase();
    }
    public void add(String historyStr) {
        // Inserts two values by position, null first and the text second, so the table must have
        // exactly two columns. Nothing checks for an existing entry, so repeated searches are
        // stored again.
        db.execSQL("INSERT INTO tab_history VALUES( ?,?)", new Object[]{null, historyStr});
    }
    public void delete() {
        try{
            // An empty where clause removes every row. Failures are logged and swallowed, so a
            // caller cannot tell a failed clear from a successful one.
            db.delete("tab_history", "", new String[]{});
        }catch (Exception e){
            LogUtils.logi("删除异常","");
        }
    }
    public void delete(String name){
        // Matches rows whose tab_history column equals name exactly, which also removes every
        // duplicate of that string.
        db.delete("tab_history", "tab_history=?", new String[]{name});
    }
    public List<String> query() {
        ArrayList<String> list = new ArrayList<String>();
        Cursor c = queryTheCursor();
        while (c.moveToNext()) {
            // getColumnIndex returns -1 when no column is named tab_history, and getString would
            // then fail, so the table needs a column with the same name as the table.
            String name = c.getString(c.getColumnIndex("tab_history"));
            list.add(name);
        }
        c.close();
        return list;
    }
    public Cursor queryTheCursor() {
        // Returns an open cursor that the caller owns and must close, as query does. There is no
        // ORDER BY, so rows come back in whatever order SQLite returns.
        return db.rawQuery("SELECT * FROM tab_history", null);
    }
    public void closeDB() {
        db.close();
    }
}
