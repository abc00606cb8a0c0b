/*
 * One day's forecast as text fields, made Parcelable so a list of them can travel in a fragment's
 * arguments Bundle. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them. CREATOR is what Android calls to rebuild single beans and arrays from a Parcel.
 */
package com.pellaro.myweather.bean;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * 一天的天气数据，flag为false时表示没有数据
 *
 */

public class WeatherBean implements Parcelable {
    /**
     * Starts true. A bean with false carries no forecast, and WeatherFragment then reads no other
     * field.
     */
    private boolean flag = true;
    private String date;
    private String day_weather;
    private String night_weather;
    private String wind;
    /**
     * Like the other text fields, this holds a ready-labelled line, for example 最高温度：3 as JsonTest
     * expects.
     */
    private String max;
    private String min;
    private String city;

    public WeatherBean() {
    }

    protected WeatherBean(Parcel in) {
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        flag = in.readByte() != 0;
        // Same order as writeToParcel. A swapped pair would put, say, the night text into the wind
        // field without any error.
        date = in.readString();
        day_weather = in.readString();
        night_weather = in.readString();
        wind = in.readString();
        max = in.readString();
        min = in.readString();
        city = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (flag ? 1 : 0));
        dest.writeString(date);
        dest.writeString(day_weather);
        dest.writeString(night_weather);
        dest.writeString(wind);
        dest.writeString(max);
        dest.writeString(min);
        dest.writeString(city);
    }

    @Override
    public int describeContents() {
        // 0 because the bean holds no file descriptors.
        return 0;
    }

    public static final Creator<WeatherBean> CREATOR = new Creator<WeatherBean>() {
        @Override
        public WeatherBean createFromParcel(Parcel in) {
            return new WeatherBean(in);
        }

        @Override
        public WeatherBean[] newArray(int size) {
            return new WeatherBean[size];
        }
    };

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDay_weather() {
        return day_weather;
    }

    public void setDay_weather(String day_weather) {
        this.day_weather = day_weather;
    }

    public String getNight_weather() {
        return night_weather;
    }

    public void setNight_weather(String night_weather) {
        this.night_weather = night_weather;
    }

    public String getWind() {
        return wind;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
