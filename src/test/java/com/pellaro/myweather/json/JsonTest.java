/*
 * Feeds Json.getDataList hand-built answers shaped like the weather service's reply. answer wraps
 * a status and a list of day objects, and DAY is one complete day.
 */
package com.pellaro.myweather.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pellaro.myweather.bean.WeatherBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsonTest {
    private static final String DAY = "{\"date\":\"2026-12-12\",\"tmp\":{\"max\":\"3\",\"min\":\"-7\"},"
            + "\"cond\":{\"txt_d\":\"晴\",\"txt_n\":\"多云\"},\"wind\":{\"sc\":\"3-4\"}}";

    private static String answer(String status, String days) {
        return "{\"HeWeather data service 3.0\":[{\"status\":\"" + status + "\",\"basic\":{\"city\":\"北京\"},"
                + "\"daily_forecast\":[" + days + "]}]}";
    }

    @Test
    public void readsEachDaysLabelledValuesAndNoneWhenADayLacksAField() {
        // Drops the wind object, so the second day lacks a field and the whole result is empty,
        // not just that day.
        String noWind = DAY.replace(",\"wind\":{\"sc\":\"3-4\"}", "");
        assertTrue(Json.getDataList(answer("ok", DAY + "," + noWind)).isEmpty());
        List<WeatherBean> datas = Json.getDataList(answer("ok", DAY + "," + DAY));
        assertEquals(2, datas.size());
        // The second of two identical days, to show that every day is read, not only the first.
        WeatherBean bean = datas.get(1);
        assertEquals("日期：2026-12-12", bean.getDate());
        assertEquals("白天：晴", bean.getDay_weather());
        assertEquals("晚上：多云", bean.getNight_weather());
        assertEquals("风力：3-4", bean.getWind());
        assertEquals("最高温度：3", bean.getMax());
        assertEquals("最低温度：-7", bean.getMin());
        assertEquals("北京", bean.getCity());
    }

    @Test
    public void statusOtherThanOkGivesOneBeanWithoutFlag() {
        // A status other than ok yields a single bean with flag false, even though a day is
        // present.
        List<WeatherBean> datas = Json.getDataList(answer("unknown city", DAY));
        assertEquals(1, datas.size());
        assertFalse(datas.get(0).isFlag());
    }
}
