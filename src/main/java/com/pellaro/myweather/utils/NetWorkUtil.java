/*
 * Reports whether any network listed by ConnectivityManager is both available and connected; every
 * entry is checked, null entries are skipped, and an empty list gives false.
 */
package com.pellaro.myweather.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtil {
	public static boolean isGood(Activity act) {
		ConnectivityManager connectivity = (ConnectivityManager) act
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		boolean good = false;
		NetworkInfo[] netWorkInfos = connectivity.getAllNetworkInfo();
		for (NetworkInfo netWorkInfo : netWorkInfos) {
			if (netWorkInfo != null) {
				if (netWorkInfo.isAvailable()
						&& netWorkInfo.isConnected()) {
					good = true;
				}
			}
		}
		return good;
	}
}
