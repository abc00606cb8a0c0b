/*
 * Main screen: a city field, a search button and a ViewPager whose pages come from VpAdapter. On
 * creation it replays a search for each row that DBOption returns. After that, each button click
 * searches the typed text. Every search first checks the network with NetWorkUtil; if that passes,
 * it hands the city, the shared DBOption, the no-data view and the adapter to
 * GetData.getWeatherData.
 */
package com.pellaro.myweather;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pellaro.myweather.adapter.VpAdapter;
import com.pellaro.myweather.bean.DBWeatherBean;
import com.pellaro.myweather.utils.DBOption;
import com.pellaro.myweather.utils.GetData;
import com.pellaro.myweather.utils.NetWorkUtil;

public class MainActivity extends FragmentActivity {
    private DBOption dbOption;
    private TextView noDataView;
    private VpAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final EditText cityText = (EditText) findViewById(R.id.city);
        noDataView = (TextView) findViewById(R.id.no_data);
        adapter = new VpAdapter(getSupportFragmentManager());
        ((ViewPager) findViewById(R.id.vp)).setAdapter(adapter);
        // Created before the replay loop below, because each search passes it on.
        dbOption = new DBOption(this);
        //以前查询过的城市
        for (DBWeatherBean dbWeatherBean : dbOption.selectAllData()) {
            search(dbWeatherBean.getCityName());
        }
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text goes on as typed, so an empty field is searched too.
                search(cityText.getText().toString());
            }
        });
    }

    private void search(String cityName) {
        // With no network nothing is asked and nothing is stored; the test offlineAsksNothing
        // relies on this.
        if (!NetWorkUtil.isGood(this)) {
            Toast.makeText(this, "网络不可用，请检查网络", Toast.LENGTH_LONG).show();
            return;
        }
        GetData.getWeatherData(cityName, dbOption, noDataView, adapter, this);
    }
}
