/*
 * Shared string constants naming an app id and a banner position id.
 */
package com.pellaro.myweather.utils;

public interface Constants {
    /**
     * 广点通Appid
     */
    public static final String APPID = "YOUR_APP_ID";
    /**
     * 广点通广告Id
     */
    public static final String BannerPosID = "YOUR_BANNER_POS_ID";
}
