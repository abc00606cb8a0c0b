/*
 * Looks up weather for a city the user typed: the name must match an entry of Citys.CITYS exactly,
 * otherwise a toast asks for another. A known name loses its last character when it contains 市, is
 * sent as the city parameter of a GET request through ApiStoreSDK, and the callback parses the
 * reply with Json.getDataList. Success wraps the beans in a new WeatherFragment, records the city
 * in the database once, and hands the fragment to the adapter; failure shows a toast.
 */
package com.pellaro.myweather.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.apistore.sdk.ApiCallBack;
import com.baidu.apistore.sdk.ApiStoreSDK;
import com.baidu.apistore.sdk.network.Parameters;
import com.pellaro.myweather.adapter.VpAdapter;
import com.pellaro.myweather.bean.DBWeatherBean;
import com.pellaro.myweather.bean.WeatherBean;
import com.pellaro.myweather.frag.WeatherFragment;
import com.pellaro.myweather.json.Json;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class GetData {
    public static void getWeatherData(final String cityName, final DBOption dbOption, final TextView noDataView, final VpAdapter adapter, final Activity activity){

        //city是否是city类中的，若不是就提示用户。若是则做其他事
        boolean knownCity = false;
        // Scans the whole array without stopping at a match; the comparison is exact and
        // case-sensitive.
        for (int i = 0; i < Citys.CITYS.length; i++) {
            if (cityName.equals(Citys.CITYS[i])) {
                knownCity = true;
            }
        }
        if (!knownCity) {
            Toast.makeText(activity, "没有该城市，请重新输入", Toast.LENGTH_LONG).show();
        } else {
            String cityNoSuffix = "";//api请求所需的数据是某市市区的天气所以要把city后的“市”给去掉
            // Only the last character is cut, e.g. "北京市" becomes "北京"; a name without 市 leaves
            // cityNoSuffix empty.
            if (!TextUtils.isEmpty(cityName) && cityName != null && cityName.contains("市")) {
                cityNoSuffix = cityName.substring(0, cityName.length() - 1);
            }
            Parameters para = new Parameters();//百度api数据所需
            String city = null;
            try {
                // The default-charset bytes are reread as ISO-8859-1, one char per byte; Java
                // always provides that charset, so city stays non-null.
                city = new String(cityNoSuffix.getBytes(), "iso-8859-1");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
            para.put("city", city);
            String url = "http://apis.baidu.com/heweather/weather/free";
            ApiStoreSDK.execute(
                    url,//请求的url
                    "GET",//请求的方式：GET POST
                    para,//请求的参数
                    new ApiCallBack(){//请求的回调
                        @Override
                        public void onSuccess(
                                int status,
                                String responseString) {
                            Log.e("response","response "+responseString);
                            // The no-data view is hidden on every success, even when the parsed
                            // list is empty or a single flagged bean.
                            noDataView.setVisibility(View.GONE);//网络请求成功后暂无数据的消失
                            //解析json数据
                            List<WeatherBean> datas = Json.getDataList(responseString);
                            //实例化fragment
                            WeatherFragment frag = new WeatherFragment();
                            Bundle bundle = new Bundle();
                            // The cast holds because Json.getDataList always builds an ArrayList.
                            bundle.putParcelableArrayList("datas", (ArrayList<? extends Parcelable>) datas);
                            frag.setArguments(bundle);//放入数据

                            //去比对数据库中的城市名
                            DBWeatherBean dbWeatherBean = dbOption.selectOneData(null, "cityname = ?", new String[]{cityName});
                            String storedCityName = "";
                            if (dbWeatherBean != null) {
                                storedCityName = dbWeatherBean.getCityName();//获取城市名
                            }
                            // Only the city name is inserted, and only when no row for it exists
                            // yet, so repeated searches keep one row per city; weatherdata and
                            // lasttime are left unset here.
                            if ("".equals(storedCityName) || storedCityName == null || !storedCityName.equals(cityName)) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("cityname", cityName);
                                dbOption.insertData(contentValues, "cityname");//如果以前没有查询过则存入数据库
                            }
                            // The fragment is handed over after the database step, whether or not
                            // the response parsed.
                            adapter.addFragsDatas(frag);//将这个fragment add 到vp中

                        }
                        @Override
                        public void onComplete() {
                            Log.i("sdkdemo", "onComplete");
                        }
                        @Override
                        public void onError(
                                int status,
                                String responseString,
                                Exception e) {
                            Log.i("sdkdemo", "onError, status: " + status);
                            Log.i("sdkdemo", "errMsg: " + (e == null ? "" : e.getMessage()));
                            // Every error status gets the same toast; the status and message only
                            // reach the log.
                            Toast.makeText(activity, "网络有问题\n或者系统正在升级", Toast.LENGTH_LONG).show();
                        }
                    });
        }
    }
}
