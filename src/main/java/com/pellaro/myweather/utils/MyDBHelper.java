/*
 * Opens weather.db at schema version 1 through SQLiteOpenHelper. onCreate runs only when the
 * database does not yet exist; it makes the weainfo table of three text columns.
 */
package com.pellaro.myweather.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDBHelper extends SQLiteOpenHelper {
    public MyDBHelper(Context context) {
        super(context, "weather.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table weainfo (cityname text, weatherdata text, lasttime text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
