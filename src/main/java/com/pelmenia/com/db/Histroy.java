/*
 * Search history row with a name and a data string. Each of save, listAll and deleteAll opens its
 * own DbHelper on the Application context, runs one operation and closes the helper in finally, so
 * no connection outlives the call. The table is created the first time any of them opens the
 * database file.
 */
package com.pelmenia.com.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelmenia.com.datas.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录，保存在本机SQLite
 */
public class Histroy {

    private String histroyName;
    private String histroyData;

    public Histroy() {
    }

    public Histroy(String histroyName, String histroyData) {
        this.histroyName = histroyName;
        this.histroyData = histroyData;
    }

    public String getHistroyData() {
        return histroyData;
    }

    /**
     * Appends a new row on every call; nothing checks for an equal existing entry, so saving the
     * same search twice gives two rows.
     */
    public void save() {
        ContentValues values = new ContentValues();
        values.put("histroy_name", histroyName);
        values.put("histroy_data", histroyData);
        // Uses the static Application, so this works only after MyApplication.onCreate has set it.
        DbHelper helper = new DbHelper(MyApplication.getApp());
        try {
            helper.getWritableDatabase().insert(DbHelper.TABLE, null, values);
        } finally {
            helper.close();
        }
    }

    public static List<Histroy> listAll(Class<Histroy> type) {
        List<Histroy> list = new ArrayList<>();
        DbHelper helper = new DbHelper(MyApplication.getApp());
        try {
            Cursor cursor = helper.getReadableDatabase().query(DbHelper.TABLE,
                    new String[]{"histroy_name", "histroy_data"}, null, null, null, null, "id");
            while (cursor.moveToNext()) {
                list.add(new Histroy(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        } finally {
            helper.close();
        }
        return list;
    }

    public static void deleteAll(Class<Histroy> type) {
        DbHelper helper = new DbHelper(MyApplication.getApp());
        try {
            helper.getWritableDatabase().delete(DbHelper.TABLE, null, null);
        } finally {
            helper.close();
        }
    }

    private static class DbHelper extends SQLiteOpenHelper {

        /**
         * Table name shared by onCreate, insert, query and delete.
         */
        static final String TABLE = "histroy";

        DbHelper(Context context) {
            // Database file name and schema version 1. Raising the version calls onUpgrade, which
            // leaves the table as it is.
            super(context, "histroy.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // id gives rows their order for listAll; histroy_name and histroy_data are the only
            // columns the other methods read or write.
            db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, histroy_name TEXT, histroy_data TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
