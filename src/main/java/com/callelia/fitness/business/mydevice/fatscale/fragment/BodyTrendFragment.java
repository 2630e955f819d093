/*
 * Hosts a tab strip and a ViewPager with one BodyTrendDataFragment per body measure, plus back and
 * history buttons. init calls initData, which lists eight measure types in tab order, and
 * initTabAndFragments turns each type into a tab title and a fragment. SlidingTabLayout then links
 * the titles and fragments to the ViewPager. When there are more than four tabs, each tab is set
 * to a quarter of the screen width so the strip scrolls.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleHistoryActivity;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;
import com.callelia.fitness.qingplus.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 体脂秤数据趋势界面
 */
public class BodyTrendFragment extends BaseFragment {

    @BindView(R.id.body_trend_tablayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.body_trend_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.body_trend_root_layout)
    LinearLayout body_trend_root_layout;
    /**
     * Same order as the tab titles: fragment i belongs to title i.
     */
    private ArrayList<Fragment> mFragments;

    /**
     * Above this many tabs, the tab width is fixed to a share of the screen.
     */
    static final int TAB_MAX_NUM = 4;

    public static BodyTrendFragment newInstance() {
        return new BodyTrendFragment();
    }

    @Override
    public void init() {
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);

        initData();
    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @OnClick({R.id.body_trend_title_back, R.id.body_trend_title_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.body_trend_title_back:
                // Back closes the host activity.
                getActivity().finish();
                break;
            case R.id.body_trend_title_history: {
                // Opens the measurement history screen, passing false as its flag.
                FatScaleHistoryActivity.launchActivity(getActivity(), false);
            }
            break;
        }
    }

    private void initData() {
        // Insertion order sets the tab order.
        List<FatScaleDataTypeEnums> scaleDataList = new ArrayList<>();
        scaleDataList.add(FatScaleDataTypeEnums.DataType_Weight);
        scaleDataList.add(FatScaleDataTypeEnums.DataType_BMI);
        scaleDataList.add(FatScaleDataTypeEnums.DataType_Fat);
        scaleDataList.add(FatScaleDataTypeEnums.DataType_Muscle);
        scaleDataList.add(FatScaleDataTypeEnums.DataType_Water);
        scaleDataList.add(FatScaleDataTypeEnums.DataType_Bone);
        scaleDataList.add(FatScaleDataTypeEnums.DataType_Viscera);
        scaleDataList.add(FatScaleDataTypeEnums.DataType_BMR);
        initTabAndFragments(scaleDataList);
    }

    private void initTabAndFragments(List<FatScaleDataTypeEnums> scaleDataList) {
        final int tabCount = scaleDataList.size();
        final ArrayList<String> mTitles = new ArrayList<>(tabCount);
        mFragments = new ArrayList<>(tabCount);

        for (int index = 0; index < tabCount; index++) {
            FatScaleDataTypeEnums dataTypeEnums = scaleDataList.get(index);
            mTitles.add(dataTypeEnums.getName());

            // Each fragment gets its type through newInstance, which also stores it in the
            // arguments so it survives recreation.
            BodyTrendDataFragment dataFragment = BodyTrendDataFragment.newInstance(dataTypeEnums);
            mFragments.add(dataFragment);
        }

        if (mTitles.size() > TAB_MAX_NUM) {
            // With eight tabs, a 1080 px screen gives 270 px per tab, converted to dp for
            // setTabWidth, so about four tabs show at once.
            mTabLayout.setTabWidth(SizeUtils.px2dp(applicationEx.getWidthPixels() / TAB_MAX_NUM));
        }
        // Titles and fragments are passed as parallel lists, so the two must keep the same length
        // and order.
        mTabLayout.setViewPager(mViewPager, mTitles.toArray(new String[mTitles.size()]), getActivity(), mFragments);

        //监听器
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            public void onTabSelect(int position) {

            }

            public void onTabReselect(int position) {

            }
        });

        // No page-change callback does anything.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_body_trend;
    }
}
