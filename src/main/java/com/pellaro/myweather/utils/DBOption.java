/*
 * Wraps one SQLiteDatabase handle, opened from MyDBHelper in the constructor, and runs every
 * insert, delete, update and query against the single table weainfo. The two readers map the
 * columns cityname, weatherdata and lasttime into DBWeatherBean objects, so the table must have
 * those columns under those names.
 */
package com.pellaro.myweather.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.pellaro.myweather.bean.DBWeatherBean;

import java.util.ArrayList;
import java.util.List;

/***
 * 操作数据库的工具类
 *
 */

public class DBOption {
    private MyDBHelper dbHelper;
    private SQLiteDatabase db;
    private String tableName = "weainfo";
    /**
     * 打开数据库，写入失败时以只读方式打开
     */
    public DBOption(Context context) {
        dbHelper = new MyDBHelper(context);
        try {
            db = dbHelper.getWritableDatabase();
        } catch (Exception e) {
            Log.e("db","db Exception "+e);
            // Fallback when a writable handle can't be opened; the write methods below then run on
            // this handle too.
            db = dbHelper.getReadableDatabase();
        }
    }

    /**
     * 根据ContentValues对象 往数据库中插入数据
     */
    public void insertData(ContentValues contentValues, String columnHack) {
        // columnHack is SQLite's null-column hack, naming a column set to NULL when contentValues
        // is empty; the new row id or -1 is discarded.
        db.insert(tableName, columnHack, contentValues);
    }

    /**
     * 根据where 和 whereargs 往数据库中删除数据
     */
    public void deleteData(String where,String[] whereArgs) {
        // A null where removes every row of the table.
        db.delete(tableName,where,whereArgs);
    }

    /**
     * 根据ContentValues对象 往数据库中修改数据
     */
    public void updateData(ContentValues contentValues,String where,String[] whereargs) {
        db.update(tableName, contentValues, where, whereargs);
    }

    /**
     * 查询数据库中所有数据
     */
    public List<DBWeatherBean> selectAllData() {
        List<DBWeatherBean> datas = new ArrayList<>();
        // Columns are found by name, so their order in the table doesn't matter; an empty table
        // gives an empty list.
        Cursor cursor = db.rawQuery("select * from " + tableName, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                DBWeatherBean dbWeatherBean = new DBWeatherBean();
                String cityname = cursor.getString(cursor.getColumnIndex("cityname"));
                String weatherdata = cursor.getString(cursor.getColumnIndex("weatherdata"));
                String lasttime = cursor.getString(cursor.getColumnIndex("lasttime"));
                dbWeatherBean.setCityName(cityname);
                dbWeatherBean.setWeatherData(weatherdata);
                dbWeatherBean.setLastTime(lasttime);
                datas.add(dbWeatherBean);
            }
            cursor.close();
        }
        return datas;
    }

    /**
     * 根据参数 查询数据库中的一条数据（有多条时返回最后一条）
     */
    public DBWeatherBean selectOneData(String[] columns,String selection,String[]  selectionArgs ) {
        // columns must include the three columns read below (null selects all), since
        // getColumnIndex returns -1 for an absent one.
        Cursor cursor = db.query(tableName, columns, selection, selectionArgs, null, null, null);
        DBWeatherBean dbWeatherBean = null;
        if (cursor != null) {
            // Each row replaces the previous bean, so with two matches the second one wins; no
            // match returns null.
            while (cursor.moveToNext()) {
                dbWeatherBean = new DBWeatherBean();
                String cityname = cursor.getString(cursor.getColumnIndex("cityname"));
                String weatherdata = cursor.getString(cursor.getColumnIndex("weatherdata"));
                String lasttime = cursor.getString(cursor.getColumnIndex("lasttime"));
                dbWeatherBean.setCityName(cityname);
                dbWeatherBean.setWeatherData(weatherdata);
                dbWeatherBean.setLastTime(lasttime);
            }
            cursor.close();
        }
        return dbWeatherBean;
    }
}
