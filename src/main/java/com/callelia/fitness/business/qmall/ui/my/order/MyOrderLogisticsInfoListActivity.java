/*
 * Shows the shipment tracking for an order, one page per shipment. launchActivity packs a list of
 * ExpressVO and a purchase date into a bundle. init reads them back, builds a tab label per
 * shipment and hands the list to MyAdapter, which creates one OrderLogisticsInfoFragment per page.
 * The title bar's right text opens a confirm dialog that can dial a support number. MyAdapter
 * reads names, inflate and buyDate from the activity, so init must set them before setAdapter is
 * called.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.drarebex.senssuncloud.R;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.callelia.fitness.business.qmall.ui.my.order.vo.ExpressVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyOrderLogisticsInfoListActivity extends BaseActivity {

    @BindView(R.id.tab_indicator)
    ScrollIndicatorView indicator;
    @BindView(R.id.tab_viewPager)
    ViewPager viewPager;

    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;
    /**
     * Starts empty, so the adapter's page count is zero until init replaces it with one label per
     * shipment.
     */
    private String[] names = new String[]{};

    /**
     * Replaced in init by the list carried in the intent extras; the adapter keeps its own
     * reference to that same list.
     */
    List<ExpressVO> expressList = new ArrayList<ExpressVO>();
    private String buyDate;

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_my_order_logistics_info_list;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("物流状态");
        mTitleBar.setRightText("联系客服");
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedback();
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // The unchecked cast matches what launchActivity stores under the same key.
            this.expressList = (List<ExpressVO>) bundle.getSerializable("expressList");
            this.buyDate = bundle.getString("buyDate");
        }
        // The tab strip is shown only when there is more than one shipment. A single shipment
        // (size 1) hides it, since there is nothing to switch between; three shipments show it.
        if(expressList != null && expressList.size() > 1){
            indicator.setVisibility(View.VISIBLE);
        }else{
            indicator.setVisibility(View.GONE);
        }
        // Labels are numbered from one. For example, three shipments give 快件1, 快件2, 快件3.
        names = new String[expressList.size()];
        for (int i = 0; i < expressList.size(); i++) {
            names[i] = "快件" + (i + 1);
        }
        // Setting the offscreen limit to the page count keeps every shipment page alive once
        // created, so swiping back does not rebuild it.
        viewPager.setOffscreenPageLimit(names.length);
        indicator.setSplitAuto(true);
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        inflate = LayoutInflater.from(this);

        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager(), expressList));
        indicatorViewPager.setCurrentItem(0, true);
    }

    CommonTipsDialog mTipsDialog;

    /**
     * The dialog is built once on first use and reused. Both buttons dismiss it, and only the
     * confirm button goes on to dial.
     */
    private void feedback() {
        if (mTipsDialog == null) {
            mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示", "是否联系客服？", "是", "否", view -> {
                switch (view.getId()) {
                    case R.id.confirm_btn:
                        if (mTipsDialog != null) {
                            mTipsDialog.dismiss();
                            // The number dialed comes from applicationEx.
                            Utils.callTel(MyOrderLogisticsInfoListActivity.this, applicationEx.getCoachFeedBackTel());
                        }
                        break;
                    case R.id.cancle_btn:
                        if (mTipsDialog != null) {
                            mTipsDialog.dismiss();
                        }
                        break;
                }
            });
        }
        mTipsDialog.show();
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        List<ExpressVO> expressList;
        public MyAdapter(FragmentManager fragmentManager, List<ExpressVO> expressList) {
            super(fragmentManager);
            this.expressList = expressList;
        }

        @Override
        public int getCount() {
            // The count comes from names rather than from the adapter's list. Both are built from
            // the same list in init, so they agree.
            return names.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.qm_my_order_type_tab, container, false);
            }
            TextView textView = (TextView) convertView;
            // The modulo keeps the index in range. For a position below the count, such as 2 of 3,
            // it is just the position.
            textView.setText(names[position % names.length]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Each page gets its own shipment plus the purchase date that all pages share.
            return OrderLogisticsInfoFragment.newInstance(expressList.get(position), buyDate);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager treat every page as changed on a data
            // refresh, so its pages are rebuilt.
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static void launchActivity(Context context, List<ExpressVO> expressList, String buyDate) {
        Bundle bundle = new Bundle();
        // The cast succeeds only if the caller's list class implements Serializable, as ArrayList
        // does.
        bundle.putSerializable("expressList", (Serializable)expressList);
        bundle.putString("buyDate", buyDate);
        Utils.jumpNewTaskUI(context, MyOrderLogisticsInfoListActivity.class, bundle);
    }
}
