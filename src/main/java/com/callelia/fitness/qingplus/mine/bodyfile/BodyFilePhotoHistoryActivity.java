/*
 * Shows the user's comparison-photo history as two swipeable pages, a list and a grid, under
 * icon-only tabs whose images change on selection. setupViewPager builds the two fragments,
 * attaches them through a FragmentPagerAdapter and then gives each tab a custom view that the
 * selection listener later updates. The add-photo area opens BodyFileAddPhotoActivity. The
 * activity registers with RxBus in init and unregisters in onDestroy.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.fragment.PhotoHistoryGridFragment;
import com.callelia.fitness.qingplus.mine.bodyfile.fragment.PhotoHistoryListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片历史列表
 */
public class BodyFilePhotoHistoryActivity extends BaseActivity {

    @BindView(R.id.photo_history_tablayout)
    TabLayout tabLayout;

    @BindView(R.id.photo_history_viewpager)
    ViewPager viewPager;

    /**
     * Page order is list then grid, so an index here equals the tab position that the icon methods
     * test.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private PhotoHistoryListFragment photoHistoryListFragment;
    private PhotoHistoryGridFragment photoHistoryGridFragment;

    //Tab 初始图标
    private int[] tabIcons = {R.mipmap.me_ic_unitem, R.mipmap.me_ic_album};

    /**
     * Starts the screen from the given activity with an explicit intent and no extras.
     */
    public static void launchActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, BodyFilePhotoHistoryActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的对比照");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);
        setupViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_body_file_photo_history;
    }

    private void setupViewPager() {
        // A new pair of fragments is created on each init.
        photoHistoryListFragment = PhotoHistoryListFragment.newInstance();
        photoHistoryGridFragment = PhotoHistoryGridFragment.newInstance();
        fragments.add(photoHistoryListFragment);
        fragments.add(photoHistoryGridFragment);


        tabLayout.setupWithViewPager(viewPager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        //设置默认显示 列表视图
        viewPager.setCurrentItem(0);

        // With the adapter set, this creates one tab per page, so tabs 0 and 1 exist for the
        // custom views below.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVerticalScrollbarPosition(0);
        // changeTabSelect and changeTabNormal read getCustomView, so each tab needs one before any
        // selection change.
        tabLayout.getTabAt(0).setCustomView(getTabView(0));
        tabLayout.getTabAt(1).setCustomView(getTabView(1));

        // The first tabIcons entries match the state with tab 0 selected. Switching to the grid
        // tab sets tab 1 to me_ic_unalbum and tab 0 to me_ic_item.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabSelect(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabNormal(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Only the add-photo area is wired to this handler, and it opens the add-photo screen.
     */
    @OnClick({R.id.photo_history_addphoto_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.photo_history_addphoto_layout:
                AppAnalytics.sharedInstance().recordEvent("5b32f2c40d754455d9c2211e");
                BodyFileAddPhotoActivity.launchActivity(this);
                break;
        }
    }

    /**
     * The pages are backed by the activity's fragment list, so getCount is 2 and position n
     * returns the nth fragment added.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragmentList;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> mFragmentList) {
            super(fm);
            this.mFragmentList = mFragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

    }

    /**
     * tab选中时切换为选中图标
     *
     * @param tab
     */
    private void changeTabSelect(TabLayout.Tab tab) {
        // The icon view is looked up inside the tab's custom view inflated by getTabView.
        // Positions other than 0 or 1 leave it unchanged.
        ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.img_imageview);
        if (0 == tab.getPosition()) {
            imageView.setImageResource(R.mipmap.me_ic_unitem);
        } else if (1 == tab.getPosition()) {
            imageView.setImageResource(R.mipmap.me_ic_unalbum);
        }

    }

    /**
     * tab取消选中时恢复默认图标
     *
     * @param tab
     */
    private void changeTabNormal(TabLayout.Tab tab) {
        // Restores the unselected icons; positions outside 0 and 1 are ignored.
        ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.img_imageview);
        if (0 == tab.getPosition()) {
            imageView.setImageResource(R.mipmap.me_ic_item);
        } else if (1 == tab.getPosition()) {
            imageView.setImageResource(R.mipmap.me_ic_album);
        }

    }

    /**
     * Inflates item_tab without a parent and shows tabIcons[position]; position must be 0 or 1,
     * the length of tabIcons.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        ImageView img = (ImageView) v.findViewById(R.id.img_imageview);
        img.setImageResource(tabIcons[position]);
        return v;
    }

}
