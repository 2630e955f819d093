/*
 * Supplies a ViewPager with a fixed list of fragments, one per page, and optional tab titles that
 * are set separately.
 */
package com.callelia.fitness.qingplus.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面适配器：一页一个 Fragment，标题由 setTitles 给出（没有时为空）。
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private String[] titles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Keeps the caller's list by reference, not as a copy, so later changes to that list show
        // up in the adapter.
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns null when no titles were set or the position has no title, for example position
        // 3 with only three titles.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
