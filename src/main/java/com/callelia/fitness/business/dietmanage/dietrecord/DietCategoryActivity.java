/*
 * Lets the user pick foods for a meal from three category tabs and logs each pick to the server.
 * Listeners on both sides keep the tab strip in step with a ViewPager of three
 * DietCategoryFragment instances. The activity registers with RxBus in init and unregisters in
 * onDestroy. In between, tagged events open a bottom popup for a chosen food, record that food
 * through DietService, or reload the favourites tab. Each successful record raises the count on a
 * title bar badge and posts refresh events, one of which DietRecordMainActivity uses to reload its
 * record list.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FoodUnitDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.dietmanage.dietrecord.fragment.DietCategoryFragment;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qingplus.widget.DietRecordView;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.popupwindow.CommonBottomUpPopwindow;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class DietCategoryActivity extends BaseActivity {

    public static final String TABNAME_0 = "我喜欢的";
    public static final String TABNAME_1 = "减脂餐单";
    public static final String TABNAME_2 = "常见食物";
    /**
     * Titles in tab order: index i here names the fragment at index i in fragments, and
     * ViewPagerAdapter.getPageTitle relies on that pairing.
     */
    String[] tabsText = new String[]{TABNAME_0, TABNAME_1, TABNAME_2};
    /**
     * Extra key for the meal time, read back in init with a default of 0 when absent.
     */
    public static final String BUNDLE_KEY_MEALTIME = "KEY_MEAL_TIME";

    /**
     * Stays 0 when the launch intent carries no extras, since init only reads it from a non-null
     * bundle.
     */
    private int mealTime;

    /**
     * Created lazily, together with dietRecordView, on the first show_diet_record_popwindow event
     * and reused after that; closed in onDestroy.
     */
    private CommonBottomUpPopwindow commonBottomUpPopwindow;
    private DietRecordView dietRecordView;

    @BindView(R.id.tabs)
    CommonTabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private DietCategoryFragment favoriteCategoryFragment;
    private DietCategoryFragment fatCategoryFragment;
    private DietCategoryFragment commonCategoryFragment;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Filled once in setupViewPager in TABNAME_0, TABNAME_1, TABNAME_2 order;
     * refreshUserLikeFoodList reads index 0 as the favourites tab.
     */
    private List<Fragment> fragments = new ArrayList<>(3);

    @Inject
    DietService dietService;

    private Badge addFoodBadge;
    /**
     * Holds each food recorded successfully on this screen; only its size is read, as the badge
     * number.
     */
    private List<FitNutrientV4VO> addFoodList = new ArrayList<>();
    private int currentPosition;


    public static void launchActivity(Context context) {
        Utils.jumpUI(context, DietCategoryActivity.class);
    }

    /**
     * Passes the meal time in a Bundle under BUNDLE_KEY_MEALTIME so that init can read it back.
     */
    public static void launchActivityWithMealTime(Context context, int mealTime) {
        Intent intent = new Intent(context, DietCategoryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_MEALTIME, mealTime);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setActionPadding(30);
        mTitleBar.setDividerVisible(false);
        View titlebarView = LayoutInflater.from(this).inflate(R.layout.titlebar_action_search_button, null);
        TitleBarView.ViewAction imgAction = mTitleBar.new ViewAction(titlebarView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        Button imgTitlebarButton = (Button) titlebarView.findViewById(R.id.titlebar_action_search_button);
        imgTitlebarButton.setHint("搜索食物");
        // The lambda reads mealTime at click time, not when it is built, so the search screen gets
        // the value init stored.
        imgTitlebarButton.setOnClickListener(v -> {
            AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a049330d");
            FoodRecordActivity.launchActivityWithMealTime(this,mealTime);
        });

        mTitleBar.addCenterAction(imgAction);

        mTitleBar.setRightTextDrawable(R.mipmap.common_nav_icn_wan);
        // The right-hand action only closes the screen, because each food was already sent to the
        // server when it was added.
        mTitleBar.setOnRightTextClickListener(v -> {
            finish();
        });

        // The badge is bound to a title bar text view; recordDiet sets its number to the count of
        // successful records.
        addFoodBadge = new QBadgeView(this).bindTarget(mTitleBar.getTextView(5))
                .setBadgeGravity(Gravity.TOP | Gravity.END)
                .setGravityOffset(0, true)
                .setBadgePadding(5, true)
                .setBadgeBackgroundColor(getResources().getColor(com.alveren.stcore.R.color.colorPrimary));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diet_category;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Subscribes the @RxBusReact methods below; the matching unregister in onDestroy stops
        // events from reaching this activity after it ends.
        RxBus.getDefault().register(this);
        setSwipeBackEnable(false);
        getActivityComponent().inject(this);
        Bundle bundle = getIntent().getExtras();
        // Extras may be absent, in which case mealTime keeps its default of 0.
        if (bundle != null) {
            mealTime = bundle.getInt(BUNDLE_KEY_MEALTIME, 0);
        }
        setupViewPager();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        // The popup exists only if a food was tapped at least once, hence the null check.
        if (commonBottomUpPopwindow != null) {
            commonBottomUpPopwindow.close();
        }
    }

    private void setupViewPager() {
        favoriteCategoryFragment = DietCategoryFragment.newInstance(TABNAME_0);
        fatCategoryFragment = DietCategoryFragment.newInstance(TABNAME_1);
        commonCategoryFragment = DietCategoryFragment.newInstance(TABNAME_2);
        fragments.add(favoriteCategoryFragment);
        fragments.add(fatCategoryFragment);
        fragments.add(commonCategoryFragment);

        for (int i = 0; i < tabsText.length; i++) {
            mTabEntities.add(new TabEntity(tabsText[i], 0, 0));
        }
        tabLayout.setTabData(mTabEntities);
        // A tab tap moves the pager, and the page listener below moves the tab back, so the two
        // stay in step whichever one the user touches.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabsText, fragments);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors swipes onto the tab strip and remembers the page index.
                tabLayout.setCurrentTab(position);
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(0);
        tabLayout.setVerticalScrollbarPosition(0);
    }


    @RxBusReact(clazz = FitNutrientV4VO.class, tag = "show_diet_record_popwindow")
    public void showDietRecordPopwindow(FitNutrientV4VO model, String tag) {
        // Events that arrive while the activity is not in the foreground are dropped, so the popup
        // is not opened behind another screen.
        if (QJAppInfoUtils.isForeground(this)) {
            KeyboardUtils.hideSoftInput(this);
            // Built only once: later events just rebind data, so the meal time is passed in a
            // single time, at creation.
            if (commonBottomUpPopwindow == null) {
                dietRecordView = new DietRecordView(this);
                dietRecordView.initMealTime(mealTime);
                commonBottomUpPopwindow = CommonBottomUpPopwindow.newInstance(this, dietRecordView);
            }
            // Rebinds on every event so the reused popup shows the food that was just tapped.
            dietRecordView.bindData(model);
            commonBottomUpPopwindow.showAtLocation(viewPager, Gravity.CENTER, 0, 0);
        }
    }

    @RxBusReact(clazz = FitNutrientV4VO.class, tag = "add_food")
    public void addFood(FitNutrientV4VO model, String tag) {
        // The popup is dismissed even when the screen is in the background, but the food is only
        // recorded in the foreground.
        if (commonBottomUpPopwindow != null) {
            commonBottomUpPopwindow.dismiss();
        }
        if (QJAppInfoUtils.isForeground(this)) {
            recordDiet(model);
        }
    }

    public static final String RXBUS_REFRESH_USERLIKEFOOD_LIST = "RXBUS_REFRESH_USERLIKEFOOD_LIST";

    /**
     * Other screens post this tag to reload favourites; a false value is ignored.
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_USERLIKEFOOD_LIST)
    public void refreshUserLikeFoodList(boolean refresh, String tag) {
        if (refresh) {
            // Index 0 is the favourites fragment because setupViewPager adds it first.
            DietCategoryFragment favoriteCategoryFragment = (DietCategoryFragment) fragments.get(0);
            favoriteCategoryFragment.refreshData();
        }
    }

    private void recordDiet(FitNutrientV4VO model) {
        showProgressDialog();

        List<MealItemDto> mealItems = new ArrayList<>();
        FoodUnitDto choosedUnit = model.getCheckedUint();
        float currentValue = model.getCurrentValue();
        // Scales the unit's calories to the portion. For 150 of a unit with amount 100 and calory
        // 200: 150 / 100 * 200 = 300. The int cast truncates, so 82.5 becomes 82.
        int calory = (int) (currentValue / choosedUnit.getAmount() * choosedUnit.getCalory());
        //食物单位=饮食量+饮食单位
        String foodUnit = currentValue + choosedUnit.getUnit();
        // Builds the single item for this food; because a float is printed with a decimal part, a
        // value of 150 with unit g gives a foodUnit of 150.0g.
        MealItemDto mealItem = new MealItemDto(foodUnit, calory, model.getFoodname(), model.getMealTime());
        mealItems.add(mealItem);

        if (Utils.isListEmpty(mealItems)) {
            return;
        }

        // The subscription is held by mRxManager; the progress dialog shown above is dismissed in
        // both the success and the error callback.
        mRxManager.add(dietService.recordDietOnly(mealItems).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String tag) {
                dismissProgressDialog();
                // Only a server success counts toward the badge, so a failed request leaves the
                // number unchanged.
                addFoodList.add(model);
                addFoodBadge.setBadgeNumber(addFoodList.size());
                ToastUtils.showShort("记录成功");
                // DietRecordMainActivity listens on this tag and reloads its record list, so
                // adding a food here also refreshes that list.
                RxBus.getDefault().post(true, "diet_record_delete_success");
                RxBus.getDefault().post(true, "RXBUS_REFRESH_DIET_PALN");
                RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
            }

            @Override
            protected void responseOnError(int errorCode, String errorMessage) {
                dismissProgressDialog();
                // Shows the server's message; the food is not added to addFoodList.
                ToastUtils.showShort(errorMessage);
            }

        }));

    }

    /**
     * Hands out the prebuilt fragments by position; getCount follows the list size, so tabsText
     * must hold at least as many titles as there are fragments.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragmentList;
        String[] tabsText;

        public ViewPagerAdapter(FragmentManager fm, String[] tabsText, List<Fragment> mFragmentList) {
            super(fm);
            this.tabsText = tabsText;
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

        @Override
        public CharSequence getPageTitle(int position) {
            return tabsText[position];
        }

    }
}
