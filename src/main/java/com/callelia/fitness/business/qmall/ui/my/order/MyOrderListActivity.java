/*
 * Shows two order lists, camp orders and mall orders, as pages of a ViewPager under a two-tab bar;
 * tabs and pages share indexes 0 and 1. The "type" extra picks the first page shown. A tab
 * listener and a page listener keep the tab bar and the pager in step. The activity registers with
 * ClassConcrete as an observer for the life of the screen, and onDataUpdate closes the screen on
 * certain events. onDestroy unregisters it and clears ApplicationEx.isWeixinPaying.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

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
import com.callelia.fitness.business.qmall.ui.my.order.fragment.MyOrderCampFragment;
import com.callelia.fitness.business.qmall.ui.my.order.fragment.MyOrderFragment;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.qingplus.widget.dialog.CustomServiceDialog;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListActivity extends BaseActivity implements ClassObserver {
    /**
     * Tab titles; tab i must match fragment i in init.
     */
    private ArrayList<CustomTabEntity> tabEntityList = new ArrayList<>(2);

    @BindView(R.id.tab_layout)
    CommonTabLayout mTabs;
    @BindView(R.id.qm_my_order_list_tab_viewPager)
    ViewPager viewPager;

    /**
     * Only TYPE_ORDER_CAMP opens the camp tab; any other type, for example 5, opens the mall tab
     * at index 1.
     */
    public static final int TYPE_ORDER_CAMP = 0;
    public static final int TYPE_ORDER_PRODUCT = 1;

    public static final String TAG_EVENT_FINISH = "TAG_EVENT_FINISH";

    /**
     * Bundle.getInt returns 0 for a missing key, and the field also defaults to 0, so a missing
     * type opens the camp tab.
     */
    int campType;
    CommonTipsDialog mTipsDialog;

    /**
     * Serves a fixed list of fragments by position, with the list size as the count.
     */
    class OrderAdapter extends FragmentStatePagerAdapter {

        List<Fragment> fragments;

        public OrderAdapter(FragmentManager fm, List<Fragment> fragments) {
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

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("订单");
        mTitleBar.setRightText("联系客服");
        mTitleBar.setOnRightTextClickListener(v -> {  //联系客服
            feedback();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_my_order_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ClassConcrete.getInstance().addObserver(this);
        Bundle bundle = getIntent().getExtras();
        setSwipeBackEnable(false);
        if (bundle != null) {
            campType = bundle.getInt("type");
        }
        // The fragment order matches the tab order: camp orders first, mall orders second.
        List<Fragment> fragments = new ArrayList<>(2);
        fragments.add(MyOrderCampFragment.newInstance());
        fragments.add(MyOrderFragment.newInstance());

        tabEntityList.add(new TabEntity("专业服务订单", 0, 0));
        tabEntityList.add(new TabEntity("商城订单", 0, 0));

        mTabs.setTabData(tabEntityList);


        mTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.setAdapter(new OrderAdapter(
                getSupportFragmentManager(), fragments));

        // Example: type 1 sets tab 1 and pager page 1, which shows mall orders.
        if (campType == TYPE_ORDER_CAMP) {
            mTabs.setCurrentTab(0);
            viewPager.setCurrentItem(0, true);
        } else {
            mTabs.setCurrentTab(1);
            viewPager.setCurrentItem(1, true);
        }

        // Swiping the pager moves the tab indicator, mirroring the tab listener above.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mTabs.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void feedback()

    {
        new CustomServiceDialog(this).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ClassConcrete.getInstance().removeObserver(this);
        // The flag is reset whenever this screen is destroyed.
        ApplicationEx.isWeixinPaying = false;
    }

    @Override
    public boolean onDataUpdate(Object obj) {
        // obj must be an EventBean, and only events of type 2 are handled. The first two click ids
        // also post a new type 2 event with another click id. All three close this screen and
        // return the value carried in the event, which must be a boolean. For example, the event
        // (2, qmall_finish_activity_message, true) finishes the screen and returns true, and any
        // other event returns false.
        EventBean eventBean = (EventBean) obj;
        if (2 == eventBean.getType()) {
            boolean isFinish;
            switch (eventBean.getClickId()) {
                case R.id.qmall_order_list_finish_activity_check_tab_message:  //训练营
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.qmall_main_check_camp_tab, true));
                    isFinish = (boolean) eventBean.getObj();
                    finish();
                    return isFinish;
                case R.id.qmall_finish_activity_check_message: //积分商城
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.qmall_main_check_shop_tab, true));
                    isFinish = (boolean) eventBean.getObj();
                    finish();
                    return isFinish;
                case R.id.qmall_finish_activity_message:
                    isFinish = (boolean) eventBean.getObj();
                    finish();
                    return isFinish;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * This observer posts nothing itself.
     */
    @Override
    public void postDataUpdate(Object obj) {

    }

    public static void launchActivity(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // The screen is opened through jumpNewTaskUI, with the type in the bundle.
        Utils.jumpNewTaskUI(context, MyOrderListActivity.class, bundle);
    }
}
