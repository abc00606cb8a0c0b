/*
 * Pager adapter over a list of fragments that only grows, one page per addFragsDatas call. getItem
 * and getCount read that list, so a position must be below the count.
 */
package com.pellaro.myweather.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VpAdapter extends FragmentPagerAdapter {
    private List<Fragment> frags = new ArrayList<>();

    public VpAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 添加一页并刷新ViewPager
     */
    public void addFragsDatas(Fragment frag) {
        frags.add(frag);
        // Without this the ViewPager would not learn of the new page.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return frags.get(position);
    }

    @Override
    public int getCount() {
        return frags.size();
    }
}
