/*
 * Pages a fixed list of pre-built Views in a ViewPager. Each page object is the View itself: it is
 * added to the container when instantiated and removed when destroyed, so isViewFromObject is a
 * plain reference comparison.
 */
package com.drarebex.senssuncloud.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class SportViewPagerAdapter extends PagerAdapter {
    private List<View> datas;


    public SportViewPagerAdapter(List<View> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = datas.get(position) ;
        container.addView(view);
        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position from the list, not by the passed object, so the list must not change
        // while pages are live.
        container.removeView(datas.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object ;
    }


}
