/*
 * Drives MainActivity end to end under Robolectric against a local WeatherService on a loopback
 * port. Each test types a city, clicks search, then waits on the main looper for pages, toasts or
 * database rows. The helpers chain: start builds a shown activity, search fills the field and
 * clicks, idleUntil pumps the looper until a condition holds, and page joins the first page's two
 * text views.
 */
package com.pellaro.myweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pellaro.myweather.adapter.VpAdapter;
import com.pellaro.myweather.utils.DBOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import weatherservice.WeatherService;

// The app's start too: MainActivity under Robolectric, asking the stand-in weather service.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private WeatherService service;

    @Before
    public void startService() throws Exception {
        service = new WeatherService();
        // Set before any activity starts, since onCreate already searches the stored cities and
        // ApiStoreSDK reads this property at each request.
        System.setProperty("apistore.host", service.getHost());
    }

    @After
    public void stopService() {
        service.stop();
    }

    private static MainActivity start() {
        // setup runs create, start and resume; visible attaches the window so clicks reach the
        // views.
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    private static MainActivity search(MainActivity activity, String city) {
        ((EditText) activity.findViewById(R.id.city)).setText(city);
        activity.findViewById(R.id.search).performClick();
        return activity;
    }

    private static VpAdapter pages(MainActivity activity) {
        return (VpAdapter) ((ViewPager) activity.findViewById(R.id.vp)).getAdapter();
    }

    // The SDK posts its answer to the main looper from its own thread.
    private static void idleUntil(Callable<Boolean> done) throws Exception {
        // At most 500 rounds of 10 ms, about five seconds. Each round runs what has been posted so
        // far, and the final assert fails on timeout.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    private static String page(MainActivity activity) {
        View view = pages(activity).getItem(0).getView();
        return ((TextView) view.findViewById(R.id.city_name)).getText() + "\n"
                + ((TextView) view.findViewById(R.id.days)).getText();
    }

    @Test
    public void searchShowsTheForecastAndStoresTheCityOnce() throws Exception {
        MainActivity activity = search(start(), "北京市");
        idleUntil(() -> pages(activity).getCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.no_data).getVisibility());
        String page = page(activity);
        assertTrue(page, page.startsWith("北京\n日期：2026-12-12\n白天：晴\n晚上：多云\n风力：3-4\n最高温度：3\n最低温度：-7"));
        assertTrue(page, page.contains("日期：2026-12-13"));
        search(activity, "北京市");
        // A second search for the same city adds a second page, yet the database keeps a single
        // row for it.
        idleUntil(() -> pages(activity).getCount() == 2);
        assertEquals(1, new DBOption(activity).selectAllData().size());
    }

    @Test
    public void emptyOrUnknownNameIsRefused() {
        for (String city : new String[]{"", "纽约市"}) {
            ShadowToast.reset();
            // Checked without idling the looper, so the toast and the empty pager are expected as
            // soon as the click returns.
            assertEquals(0, pages(search(start(), city)).getCount());
            assertEquals("没有该城市，请重新输入", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void cityWithoutForecastShowsNoData() throws Exception {
        MainActivity activity = search(start(), "拉萨市");
        idleUntil(() -> pages(activity).getCount() == 1);
        // The leading newline is the empty city name, since the fragment leaves it unset when
        // there is no forecast.
        assertEquals("\n暂无数据", page(activity));
    }

    @Test
    public void serviceDownShowsTheNetworkProblem() throws Exception {
        // Stopped before the search, so the connection fails and the error path must show its
        // toast without adding a page.
        service.stop();
        MainActivity activity = search(start(), "北京市");
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络有问题\n或者系统正在升级", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pages(activity).getCount());
    }

    @Test
    public void storedCitiesComeBackOnStart() throws Exception {
        MainActivity first = search(start(), "上海市");
        idleUntil(() -> pages(first).getCount() == 1);
        // A new activity in the same test sees the row the first search stored, and searches that
        // city again on creation.
        MainActivity again = start();
        idleUntil(() -> pages(again).getCount() == 1);
        assertTrue(page(again).startsWith("上海\n日期：2026-12-12"));
    }

    @Test
    public void offlineAsksNothing() throws Exception {
        MainActivity activity = start();
        ConnectivityManager connectivityManager = activity.getApplicationContext().getSystemService(ConnectivityManager.class);
        shadowOf(connectivityManager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivityManager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        search(activity, "北京市");
        assertEquals("网络不可用，请检查网络", ShadowToast.getTextOfLatestToast());
        // Gives any request that still went out time to come back before checking that nothing was
        // stored.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, new DBOption(activity).selectAllData().size());
    }
}
