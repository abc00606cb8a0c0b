/*
 * Exercises DBOption on the Robolectric application's database: three inserts, an update, two
 * single-row selects and a delete. Each step is checked by row count or city name.
 */
package com.pellaro.myweather.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBOptionTest {
    @Test
    public void insertsSelectsUpdatesAndDeletes() {
        DBOption dbOption = new DBOption(RuntimeEnvironment.getApplication());
        ContentValues row = new ContentValues();
        // The same ContentValues is reused. Duplicate city names give separate rows, three in all.
        for (String city : new String[]{"北京市", "上海市", "北京市"}) {
            row.put("cityname", city);
            dbOption.insertData(row, "cityname");
        }
        assertEquals(3, dbOption.selectAllData().size());

        row.put("cityname", "天津市");
        // Renames the Shanghai row, so it can no longer be found by its old name.
        dbOption.updateData(row, "cityname = ?", new String[]{"上海市"});
        assertNull(dbOption.selectOneData(null, "cityname = ?", new String[]{"上海市"}));
        // rows 1 and 2 match: the last wins
        assertEquals("天津市", dbOption.selectOneData(null, "rowid < ?", new String[]{"3"}).getCityName());

        // Both Beijing rows go, leaving only the Tianjin row.
        dbOption.deleteData("cityname = ?", new String[]{"北京市"});
        assertEquals(1, dbOption.selectAllData().size());
    }
}
