/*
 * Hosts the assets screen as three pages in a ViewPager (CashBackFragment, MyCouponFragment,
 * MyProfitFragment) with a CommonTabLayout kept in step both ways: selecting a tab moves the
 * pager, and changing the page moves the tab. The starting page comes from an int extra that
 * launchActivity writes and init reads, and it defaults to the account page. The title bar's right
 * text opens the customer service dialog.
 */
package com.callelia.fitness.business.property;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.qmall.ui.my.welfare.fragment.MyCouponFragment;
import com.callelia.fitness.business.qmall.ui.my.welfare.fragment.MyProfitFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.qingplus.widget.dialog.CustomServiceDialog;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的资产界面
 */
public class PropertyActivity extends BaseActivity{

    @BindView(R.id.my_property__viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    CommonTabLayout mTabs;

    /**
     * The page order matches the INDEX_ constants and the order of tabEntities. init adds all
     * three pages before it sets the adapter.
     */
    List<Fragment> fragments = new ArrayList<>();
    public static final int INDEX_ACCOUNT = 0;
    public static final int INDEX_COUPON = 1;
    public static final int INDEX_PROFIT = 2;

    private static final String TAG = "PropertyActivity";
    /**
     * Extra key shared by launchActivity, which writes it, and init, which reads it.
     */
    private static final String BUNDLEKEY_CURRENTINDEX = "currentIndex";

    private int currentIndex = INDEX_ACCOUNT;


    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>(3);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_property;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的资产");
        mTitleBar.setRightText("联系客服");
        mTitleBar.setOnRightTextClickListener(view -> feedback());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setSwipeBackEnable(false);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // A missing key falls back to INDEX_ACCOUNT. The value is passed to the pager without
            // a range check here.
            currentIndex = bundle.getInt(BUNDLEKEY_CURRENTINDEX,INDEX_ACCOUNT);
        }

        fragments.add(new CashBackFragment());
        fragments.add(MyCouponFragment.newInstance(-1));
        fragments.add(MyProfitFragment.newInstance());


        tabEntities.add(new TabEntity("挑战账户", 0, 0));
        tabEntities.add(new TabEntity("优惠券", 0, 0));
        tabEntities.add(new TabEntity("分红", 0, 0));


        mTabs.setTabData(tabEntities);
        mTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab to pager direction. The page-change listener below handles the reverse
                // direction.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Hides the soft keyboard on every page change, then moves the tab to match.
                Utils.hideInput(PropertyActivity.this);
                mTabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Runs after the adapter is set so the requested page exists.
        viewPager.setCurrentItem(currentIndex);

    }

    /**
     * 联系客服
     */
    private void feedback() {
        new CustomServiceDialog(this).show();
    }

    /**
     * 启动activity
     * @param context
     * @param index 显示页码
     */
    public static void launchActivity(Context context,int index){
        // For example, launchActivity(ctx, PropertyActivity.INDEX_COUPON) stores 1 under the
        // shared key, so the screen opens on the coupon page.
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLEKEY_CURRENTINDEX,index);
        Utils.jumpUI(context, PropertyActivity.class, bundle);
    }

    /**
     * getItem hands back the instance already built in the list for that position instead of
     * creating a new one, and the count is the list size.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        List<Fragment> fragments;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
