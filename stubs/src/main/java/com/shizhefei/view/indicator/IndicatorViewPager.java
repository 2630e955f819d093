// Stand-in for shizhefei's IndicatorViewPager (com.shizhefei, not served by the registry): joins a
// ScrollIndicatorView to a ViewPager; its adapter gives each page's tab view and fragment, a tab
// tap pages the pager and a page change selects the tab.
package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * In this stub the tab views are made once, when the adapter is set, and nothing rebuilds them
 * when the adapter's count changes, unlike the library, whose adapter can be told to refresh with
 * notifyDataSetChanged.
 */
public class IndicatorViewPager {
    private final ScrollIndicatorView indicator;
    private final ViewPager viewPager;

    public IndicatorViewPager(ScrollIndicatorView indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        indicator.onTabClick = new ScrollIndicatorView.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                setCurrentItem(position, true);
            }
        };
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                IndicatorViewPager.this.indicator.select(position);
            }
        });
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        viewPager.setAdapter(adapter.pagerAdapter);
        View[] tabs = new View[adapter.getCount()];
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = adapter.getViewForTab(i, null, indicator);
        }
        indicator.setTabs(tabs);
    }

    public void setCurrentItem(int item, boolean anim) {
        viewPager.setCurrentItem(item, anim);
        indicator.select(item);
    }

    /** Gives each page's tab view and fragment. */
    public abstract static class IndicatorFragmentPagerAdapter {
        final PagerAdapter pagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public int getItemPosition(Object object) {
                    return IndicatorFragmentPagerAdapter.this.getItemPosition(object);
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }
    }
}
