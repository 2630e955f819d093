/*
 * Hosts a paged screen for entering body measurements. It shows seven tabs (height, arm, chest,
 * waist, hip, calf and thigh girth), and each tab is backed by a BodyDegreeRecordFragment that
 * shares the single BodyDegreeDto passed in through the launch extras. launchActivity packs that
 * DTO and the starting tab index, and init injects dependencies, registers with RxBus and builds
 * the tabs and pages. After that, two RxBus events drive the screen:
 * TAG_EVENT_UPDATEDEGREETABLEVALUE rewrites one tab's value label, and TAG_EVENT_RECORDBODYDEGREE
 * saves the shared DTO through MineService, tells BodyFileActivity to refresh and closes the
 * screen.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeDto;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeTabItem;
import com.callelia.fitness.qingplus.mine.bodyfile.fragment.BodyDegreeRecordFragment;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.view.ScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BodyDegreeRecordActivity extends BaseActivity {

    @BindView(R.id.body_degree_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.body_degree_viewpager)
    ScrollViewPager mViewPager;

    /**
     * Pages in tab order: index i here matches index i in bodyDegreeTabList and tab i in
     * mTabLayout, and the loops in onRecordBodyDegree and initTabAndFragments depend on that
     * match.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<BodyDegreeTabItem> bodyDegreeTabList = new ArrayList<>();

    /**
     * The one DTO handed to every fragment and sent whole by saveBodyDegree; initData makes sure
     * it is not null.
     */
    private BodyDegreeDto bodyDegreeDto;

    @Inject
    MineService mineService;

    /**
     * Stays 0 when there are no extras, and Bundle.getInt also returns 0 when the key is absent,
     * so the first tab is the fallback.
     */
    private int tabIndex;   //首先显示的标签页，默认为第一个

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_body_degree_record;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        getActivityComponent().inject(this);

        // Needed for the @RxBusReact methods below to receive events; onDestroy undoes it so a
        // closed screen stops reacting.
        RxBus.getDefault().register(this);

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        RxBus.getDefault().unregister(this);
    }

    private void initData() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Reads the same keys that launchActivity writes.
            bodyDegreeDto = bundle.getParcelable("bodyDegreeDto");
            tabIndex = bundle.getInt("tabIndex");
        }

        // Falls back to an empty DTO so the fragments and the save request never receive null, for
        // example when the screen is started without extras.
        if (bodyDegreeDto == null) {
            bodyDegreeDto = new BodyDegreeDto();
        }

        // The third argument is the position onUpdateTableValue uses to find the tab, so it must
        // equal the insertion index; every value starts at 0, which the tab label shows as "--".
        bodyDegreeTabList.add(new BodyDegreeTabItem("身高", 0, 0));
        bodyDegreeTabList.add(new BodyDegreeTabItem("臂围", 0, 1));
        bodyDegreeTabList.add(new BodyDegreeTabItem("胸围", 0, 2));
        bodyDegreeTabList.add(new BodyDegreeTabItem("腰围", 0, 3));
        bodyDegreeTabList.add(new BodyDegreeTabItem("臀围", 0, 4));
        bodyDegreeTabList.add(new BodyDegreeTabItem("小腿围", 0, 5));
        bodyDegreeTabList.add(new BodyDegreeTabItem("大腿围", 0, 6));

        for (int i = 0; i < bodyDegreeTabList.size(); i++) {
            // Every fragment gets the same bodyDegreeDto instance, so what each page writes ends
            // up in the one object that gets saved.
            fragments.add(BodyDegreeRecordFragment.newInstance(bodyDegreeTabList.get(i), bodyDegreeDto));
        }

        initTabAndFragments(bodyDegreeTabList, fragments);

    }

    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_RECORDBODYDEGREE)
    public void onRecordBodyDegree(boolean flag, String tag) {
        // A false payload does nothing; only true starts a save.
        if (flag) {

            AppAnalytics.sharedInstance().recordEvent("5b32f320e137d56e85b7868a");

            // The dialog is dismissed in both the error and the success callback.
            showProgressDialog();
            mRxManager.add(mineService.saveBodyDegree(bodyDegreeDto).subscribe(new ResponseSubscriber<String>() {
                @Override
                public void responseOnError(int errorCode, String errorMsg) {
                    // The response can arrive after the screen is gone; returning early avoids
                    // touching its dialog and views.
                    if (isDestroy()) {
                        return;
                    }

                    dismissProgressDialog();

                    ToastUtils.showShort(errorMsg);
                }

                @Override
                public void responseOnNext(String response) {

                    if (isDestroy()) {
                        return;
                    }

                    dismissProgressDialog();

                    // Copies each item's current value from bodyDegreeTabList into the matching
                    // tab label, with 0 shown as "--".
                    for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                        TabLayout.Tab tab = mTabLayout.getTabAt(i);
                        if (tab != null && tab.getCustomView() != null) {
                            TextView valueTV = tab.getCustomView().findViewById(R.id.degree_tabitem_value_tv);
                            if (bodyDegreeTabList.get(i).getValue() == 0) {
                                valueTV.setText("--");
                            } else {
                                valueTV.setText("" + bodyDegreeTabList.get(i).getValue());
                            }
                        }
                    }

                    // Makes BodyFileActivity reload its data so it shows the newly saved
                    // measurements.
                    RxBus.getDefault().post(true, BodyFileActivity.TAG_EVENT_REFRESHBODYFILEDATA);

                    finish();
                    ToastUtils.showShort("记录成功");

                }
            }));
        }
    }

    /**
     * 更新Tab的Value
     *
     * @param item
     * @param tag
     */
    @RxBusReact(clazz = BodyDegreeTabItem.class, tag = TAG_EVENT_UPDATEDEGREETABLEVALUE)
    public void onUpdateTableValue(BodyDegreeTabItem item, String tag) {

        // The position was fixed when initData built the list, for example 3 for waist.
        int position = item.getPosition();

        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        if (tab != null && tab.getCustomView() != null) {
            // Searches the tab's container (the parent of the custom view) for the value label.
            TextView valueTV = ((View) (tab.getCustomView().getParent())).findViewById(R.id.degree_tabitem_value_tv);
            // A value of 0 is shown as "--"; any other value is shown as its number, for example
            // 72 becomes "72".
            if (item.getValue() == 0) {
                valueTV.setText("--");
            } else {
                valueTV.setText("" + item.getValue());
            }
        }

    }

    private void initTabAndFragments(List<BodyDegreeTabItem> tabItems, List<Fragment> fragments) {
        TabPageAdapter pageAdapter = new TabPageAdapter(this, fragments, tabItems);
        mViewPager.setAdapter(pageAdapter);

        // This creates one tab per page titled from getPageTitle, so the custom views can only be
        // attached after this call.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);    //可横向滚动

        //---设置TabItem的View
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pageAdapter.getTabView(i));

                if (tab.getCustomView() != null) {
                    ((View) (tab.getCustomView().getParent())).setTag(i);
                }
            }
        }

        // Keeps the name label bold and larger on the selected tab and normal and smaller on the
        // others.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mViewPager.setCurrentItem(tabIndex);
        // Styles the starting tab directly, because the listener does not fire when tabIndex is
        // already the current page (for example 0).
        updateTabView(mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()), true);

    }

    /**
     * 修改Tab Title的字体格式
     *
     * @param tab
     * @param isSelected
     */
    private void updateTabView(TabLayout.Tab tab, boolean isSelected) {
        // Expects the tab to have a custom view; it re-sets the name from the tab text, which is
        // the page title.
        if (isSelected) {
            TextView view = tab.getCustomView().findViewById(R.id.degree_tabitem_name_tv);
            view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            view.setTextSize(SizeUtils.sp2px(8F));
            view.setText(tab.getText());
        } else {
            TextView view = tab.getCustomView().findViewById(R.id.degree_tabitem_name_tv);
            view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            view.setTextSize(SizeUtils.sp2px(6F));
            view.setText(tab.getText());
        }
    }

    /**
     * Serves the shared fragment and tab-item lists to the ViewPager and builds the custom view
     * for each tab.
     */
    class TabPageAdapter extends FragmentPagerAdapter {

        private FragmentActivity activity;
        private List<Fragment> mFragments;
        private List<BodyDegreeTabItem> mListData;

        public TabPageAdapter(FragmentActivity activity, List<Fragment> fragmentList, List<BodyDegreeTabItem> listData) {
            super(activity.getSupportFragmentManager());
            this.activity = activity;
            this.mFragments = fragmentList;
            this.mListData = listData;
        }

        /**
         * Appends to the same lists the activity passed in, then refreshes the pager.
         */
        public void addTab(BodyDegreeTabItem tab, Fragment fragment) {
            mFragments.add(fragment);
            mListData.add(tab);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mListData.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {}

        public View getTabView(int position) {

            // Inflated without a parent; the view is later placed inside its tab by setCustomView.
            View tabView = LayoutInflater.from(activity).inflate(R.layout.view_body_degree_tab_item, null);

            TextView nameTV = tabView.findViewById(R.id.degree_tabitem_name_tv);
            nameTV.setTextSize(SizeUtils.sp2px(6F));
            nameTV.setText(mListData.get(position).getName());

            TextView valueTV = tabView.findViewById(R.id.degree_tabitem_value_tv);

            // Uses the same 0-to-"--" rule as the event handlers.
            if (mListData.get(position).getValue() == 0) {
                valueTV.setText("--");
            } else {
                valueTV.setText("" + mListData.get(position).getValue());
            }

            return tabView;

        }

    }

    /**
     * Event tag for one BodyDegreeTabItem whose tab label should show its new value.
     */
    public static final String TAG_EVENT_UPDATEDEGREETABLEVALUE = "TAG_EVENT_UPDATEDEGREETABLEVALUE";
    public static final String TAG_EVENT_RECORDBODYDEGREE = "TAG_EVENT_RECORDBODYDEGREE";   //记录身体围度数据标签

    /**
     * Packs the DTO and starting tab under the keys initData reads; tabIndex should be 0 to 6.
     */
    public static void launchActivity(Activity activity, BodyDegreeDto bodyDegreeDto, int tabIndex) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bodyDegreeDto", bodyDegreeDto);
        bundle.putInt("tabIndex", tabIndex);
        intent.putExtras(bundle);
        intent.setClass(activity, BodyDegreeRecordActivity.class);
        activity.startActivity(intent);
    }

}
