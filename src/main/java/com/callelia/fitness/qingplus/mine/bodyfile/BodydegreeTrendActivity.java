/*
 * Shows a tabbed screen of body-measurement trends, one page per measurement type. launchActivity
 * puts a parcelable BodyDegreeDto and a starting tab index into the intent, and init reads them
 * back in initData. initTabAndFragments then builds one BodyDegreeTrendFragment per type, handing
 * each the same dto, and gives the titles and fragments to the sliding tab layout that drives the
 * pager. The starting tab is selected only after the tab layout has been attached to the pager and
 * its pages.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeDataTypeEnums;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeDto;
import com.callelia.fitness.qingplus.mine.bodyfile.fragment.BodyDegreeTrendFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-体围-身体信息记录
 */
public class BodydegreeTrendActivity extends BaseActivity {

    @BindView(R.id.bodydegree_trend_root_layout)
    LinearLayout bodydegree_trend_root_layout;

    @BindView(R.id.bodydegree_trend_tablayout)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.bodydegree_trend_viewpager)
    ViewPager mViewPager;

    /**
     * Above this many titles, each tab gets a fixed width of a quarter of the screen, so the other
     * tabs scroll. For example, a 1080 px wide screen gives 270 px, which is converted to dp
     * before it is set.
     */
    static final int TAB_MAX_NUM = 4;

    private ArrayList<Fragment> mFragments;

    private BodyDegreeDto bodyDegreeDto;

    /**
     * Index of the page opened first. It stays 0 when the intent carries no extras or no
     * "tabIndex" key.
     */
    private int tabIndex;

    /**
     * The bundle keys here must match the ones read back in initData.
     */
    public static void launchActivity(Activity activity, BodyDegreeDto bodyDegreeDto, int tabIndex) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bodyDegreeDto",bodyDegreeDto);
        bundle.putInt("tabIndex",tabIndex);
        intent.putExtras(bundle);
        intent.setClass(activity, BodydegreeTrendActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bodydegree_trend;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的围度");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initData();
    }

    private void initData() {

        // With no extras, tabIndex stays 0 and the dto stays null. A null dto is then replaced by
        // an empty one, so every fragment is created with a non-null dto.
        Bundle args = getIntent().getExtras();
        if (args != null) {
            bodyDegreeDto = args.getParcelable("bodyDegreeDto");
            tabIndex = args.getInt("tabIndex");
        }
        if (bodyDegreeDto == null) {
            bodyDegreeDto = new BodyDegreeDto();
        }

        // The order of this list fixes the tab order and so the meaning of tabIndex; for example,
        // tabIndex 2 opens the chest page.
        List<BodyDegreeDataTypeEnums> list = new ArrayList<>();
        list.add(BodyDegreeDataTypeEnums.DataType_Height);
        list.add(BodyDegreeDataTypeEnums.DataType_Arm);
        list.add(BodyDegreeDataTypeEnums.DataType_Chest);
        list.add(BodyDegreeDataTypeEnums.DataType_Waist);
        list.add(BodyDegreeDataTypeEnums.DataType_Hipline);
        list.add(BodyDegreeDataTypeEnums.DataType_Crus);
        list.add(BodyDegreeDataTypeEnums.DataType_Thigh);

        initTabAndFragments(list);
    }

    private void initTabAndFragments(List<BodyDegreeDataTypeEnums> list){

        final int fragmentSize = list.size();
        ArrayList<String> titlesArray = new ArrayList<>(fragmentSize);
        mFragments = new ArrayList<>(fragmentSize);
        for (int i = 0; i < fragmentSize; ++i) {

            BodyDegreeDataTypeEnums bodyDegreeDataTypeEnums = list.get(i);
            titlesArray.add(bodyDegreeDataTypeEnums.getName());

            // Titles and fragments are appended in the same loop, so title i always labels
            // fragment i.
            mFragments.add(BodyDegreeTrendFragment.newInstance(bodyDegreeDataTypeEnums,bodyDegreeDto));
        }

        // The list built in initData has seven entries, which is more than four, so the fixed tab
        // width is set on this screen.
        if (titlesArray.size() > TAB_MAX_NUM) {
            mTabLayout.setTabWidth(SizeUtils.px2dp(applicationEx.getWidthPixels() / TAB_MAX_NUM));
        }
        // The title array and the fragment list are passed in matching order; if they differ in
        // length, labels and pages no longer line up.
        mTabLayout.setViewPager(mViewPager, titlesArray.toArray(new String[titlesArray.size()]), this, mFragments);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This runs after setViewPager, so the index refers to tabs that already exist. An index
        // outside 0..6 does not match any of the seven pages.
        mTabLayout.setCurrentTab(tabIndex);
    }

}
