/*
 * One row of the weainfo table as three strings. Of them only the city name can be read back,
 * which is what MainActivity uses to replay searches.
 */
package com.pellaro.myweather.bean;

public class DBWeatherBean {
    private String cityName;
    private String weatherData;
    private String lastTime;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setWeatherData(String weatherData) {
        this.weatherData = weatherData;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }
}
