// Stand-in for FlycoTabLayout's SlidingTabLayout (not served by the registry): a scrolling row of
// tabs joined to a ViewPager of fragments; a tap pages the pager, a page change selects the tab.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class SlidingTabLayout extends HorizontalScrollView {
    private final TabStrip strip;
    private ViewPager viewPager;
    private float tabWidthDp;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new TabStrip(context, null);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        strip.onUserSelect = new Runnable() {
            @Override
            public void run() {
                if (viewPager != null) viewPager.setCurrentItem(strip.currentTab);
            }
        };
    }

    /** Fixed width of each tab in dp; 0 shares the row. */
    public void setTabWidth(float tabWidthDp) {
        // In this stub the width only reaches tabs made by a later setViewPager; FlycoTabLayout
        // applies a new tab width to the tabs already shown.
        this.tabWidthDp = tabWidthDp;
    }

    /** Gives the pager an adapter over the fragments and makes a tab per title. */
    public void setViewPager(ViewPager vp, final String[] titles, FragmentActivity fa,
                             final ArrayList<Fragment> fragments) {
        if (vp == null) {
            throw new IllegalStateException("ViewPager can not be NULL !");
        }
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be EMPTY !");
        }
        viewPager = vp;
        vp.setAdapter(new FragmentPagerAdapter(fa.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectAndScroll(position);
            }
        });
        strip.removeAllViews();
        for (String title : titles) {
            // With no width set, the tabs here share the row equally; FlycoTabLayout by default
            // sizes each tab to its title and padding unless tl_tab_space_equal is set.
            strip.addTab(title, tabWidthDp > 0 ? strip.dp(tabWidthDp) : 0);
        }
        selectAndScroll(vp.getCurrentItem());
    }

    private void selectAndScroll(int position) {
        strip.selectTab(position);
        final android.view.View tab = strip.getChildAt(position);
        if (tab != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }

    public void setCurrentTab(int currentTab) {
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        } else {
            strip.selectTab(currentTab);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        strip.listener = listener;
    }
}
