/*
 * Page showing one city's forecast, built from the WeatherBean list stored in its arguments under
 * the key datas. The arguments must be set before the view is created.
 */
package com.pellaro.myweather.frag;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellaro.myweather.R;
import com.pellaro.myweather.bean.WeatherBean;

import java.util.List;

public class WeatherFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weather, container, false);
        TextView cityName = (TextView) view.findViewById(R.id.city_name);
        TextView days = (TextView) view.findViewById(R.id.days);
        List<WeatherBean> datas = getArguments().getParcelableArrayList("datas");
        //flag为false时没有数据，不能读取其他字段
        if (datas.isEmpty() || !datas.get(0).isFlag()) {
            days.setText("暂无数据");
            return view;
        }
        cityName.setText(datas.get(0).getCity());
        StringBuilder text = new StringBuilder();
        for (WeatherBean bean : datas) {
            // Each day gives six lines and then a blank line, so two days give fourteen lines.
            text.append(bean.getDate()).append('\n')
                    .append(bean.getDay_weather()).append('\n')
                    .append(bean.getNight_weather()).append('\n')
                    .append(bean.getWind()).append('\n')
                    .append(bean.getMax()).append('\n')
                    .append(bean.getMin()).append("\n\n");
        }
        days.setText(text);
        return view;
    }
}
