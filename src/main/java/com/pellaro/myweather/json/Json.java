/*
 * Turns the weather service's JSON text into a list of WeatherBean, one per entry of the first
 * result's daily_forecast array, each carrying labelled display strings and the shared city name.
 * A status other than ok yields a single bean flagged false, and any JSONException yields an empty
 * list, so callers tell the three outcomes apart by list size and flag.
 */
package com.pellaro.myweather.json;

import android.util.Log;

import com.pellaro.myweather.bean.WeatherBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 解析json数据的工具类
 *
 */

public class Json {
    /***
     * 返回数据的信息解析
     */
    public static List<WeatherBean> getDataList(String strResult) {
        // Returned in every handled case: filled with forecasts, holding one flag bean, or emptied
        // after a parse error.
        List<WeatherBean> datalst = new ArrayList<>();
        try {
            JSONObject data = new JSONObject(strResult);
            if (data == null) {
                return  datalst;
            }
            //取出接口返回的数据数组
            JSONArray returnval = data.getJSONArray("HeWeather data service 3.0");
             //返回的天气数据在Array的第一个位置
            JSONObject weatherData = returnval.getJSONObject(0);
            //结果码为ok表示数据正常
            String status = weatherData.optString("status");
            // Case-insensitive check, so "OK" passes; a missing status reads as "" and returns a
            // list of one bean with flag false.
            if (!"ok".equalsIgnoreCase(status)) {
                WeatherBean bean = new WeatherBean();
                bean.setFlag(false);
                datalst.add(bean);
                return datalst;
            }
            // The city is read once here and copied into every bean below.
            JSONObject basic = weatherData.optJSONObject("basic");
            String city = basic.optString("city");
            //得到接口——daily_forecast（天气预报）的JSON
            JSONArray array = weatherData.getJSONArray("daily_forecast");
            for (int i = 0; i < array.length(); i++) {
                JSONObject forecast = array.getJSONObject(i);
                WeatherBean bean = new WeatherBean();
                String date = forecast.optString("date");
                //日期
                // tmp, cond and wind are read back as strings and parsed again; a missing field
                // gives "" and makes the constructor throw, which ends the loop and empties the list.
                JSONObject tmpJO = new JSONObject(forecast.optString("tmp"));
                String max = tmpJO.optString("max");
                String min = tmpJO.optString("min");
                //最高温度 -最低温度
                JSONObject condJO = new JSONObject(forecast.optString("cond"));
                String txt_d = condJO.optString("txt_d");
                String txt_n = condJO.optString("txt_n");
                //白天的天气-晚上的天气
                JSONObject windJO = new JSONObject(forecast.optString("wind"));
                String sc = windJO.optString("sc");
                //风力
                bean.setDate("日期：" + date);
                bean.setDay_weather("白天：" + txt_d);
                bean.setNight_weather("晚上：" + txt_n);
                bean.setWind("风力：" + sc);
                bean.setMax("最高温度：" + max);
                bean.setMin("最低温度：" + min);
                bean.setCity(city);
                datalst.add(bean);
            }
        } catch (JSONException e) {
            Log.i("json","json e "+e);
            // Clearing drops beans built before the failing entry, so a partly parsed forecast is
            // never returned.
            datalst.clear();
        }
       return datalst;
    }
}
