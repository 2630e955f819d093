/*
 * Lets the user edit an initial and a target weight on two tabs and submit them. launchActivity
 * starts the screen for a result with both weights and a starting tab. init injects thinService
 * and registers with the event bus before building the pages. Two tagged events drive the screen:
 * one rewrites a tab's value text, and the other validates the weights. After validation, the
 * screen may ask whether to reset the plan, then calls updateInitWeight and saveTarget. The two
 * BodyWeightTabItem objects hold the edited values, where 0 means no new value, while initWeight
 * and targetWeight keep the values that came in through the intent.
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
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.http.service.UserService;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.business.weightmanage.vo.EditWeightVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyWeightTabItem;
import com.callelia.fitness.qingplus.mine.bodyfile.fragment.PlanWeightRecordFragment;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.ScrollViewPager;
import com.callelia.fitness.view.dialog.TipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 计划-目标体重-身体信息记录
 */
public class PlanWeightRecordActivity extends BaseActivity {

    /**
     * Tag of the Boolean event handled by onRecordPlanWeight. Only a true payload triggers
     * validation and saving.
     */
    public static final String TAG_EVENT_RECORDPLANWEIGHT = "TAG_EVENT_RECORDPLANWEIGHT";
    /**
     * Tag of the BodyWeightTabItem event handled by onUpdateTableValue, which refreshes the value
     * text of one tab.
     */
    public static final String TAG_EVENT_UPDATEWEIGHTTABLEVALUE = "TAG_EVENT_UPDATEWEIGHTTABLEVALUE";
    /**
     * Request code passed to startActivityForResult in launchActivity.
     */
    public static final int ACTIVITY_REQUESTCODE = 0;

    @BindView(R.id.plan_weight_tablayout)
    TabLayout mTabLayout;

    @BindView(R.id.plan_weight_viewpager)
    ScrollViewPager mViewPager;

    @Inject
    ThinService thinService;

    /**
     * These come from the intent. They serve as fallbacks for items whose value is 0 and as the
     * baseline for deciding whether anything changed.
     */
    private double initWeight; //初始体重
    private double targetWeight; //目标体重

    private int tabIndex;
    private List<BodyWeightTabItem> bodyWeightTabItemList = new ArrayList<>();

    private PlanWeightRecordFragment initWeightRecordFragment; //初始体重fragment
    private PlanWeightRecordFragment targetWeightRecordFragment; //目标体重fragment

    /**
     * The third constructor argument is the tab position (0 and 1). onUpdateTableValue uses an
     * item's position to find its tab.
     */
    private BodyWeightTabItem initWeightItem; //初始体重
    private BodyWeightTabItem targetWeightItem; //目标体重

    private TipsDialog mTipsDialog;

    /**
     * The bundle keys here must match the ones read in initData. Missing extras leave both weights
     * and the tab index at 0.
     */
    public static void launchActivity(Activity activity, double initWeight, double targetWeight, int tabIndex) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putDouble("initWeight", initWeight);
        bundle.putDouble("targetWeight", targetWeight);
        bundle.putInt("tabIndex", tabIndex);
        intent.putExtras(bundle);
        intent.setClass(activity, PlanWeightRecordActivity.class);
        activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        activity.startActivityForResult(intent, ACTIVITY_REQUESTCODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_weight_record;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
        mTitleBar.setLeftTextDrawable(R.mipmap.icon_title_close_gray);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must come before anything that uses thinService, which updateInitWeight relies
        // on.
        getActivityComponent().inject(this);

        // Registration is paired with the unregister call in onDestroy, so both tagged handlers
        // are active for the whole life of the activity.
        RxBus.getDefault().register(this);

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        RxBus.getDefault().unregister(this);
    }

    private void initData() {

        Bundle args = getIntent().getExtras();
        if (args != null) {
            initWeight = args.getDouble("initWeight");
            targetWeight = args.getDouble("targetWeight");
            tabIndex = args.getInt("tabIndex");
        }

        // Both items start at 0, so their tabs show "--" until a fragment reports a value.
        initWeightItem = new BodyWeightTabItem("初始体重", 0, 0);
        targetWeightItem = new BodyWeightTabItem("目标体重", 0, 1);

        bodyWeightTabItemList.add(initWeightItem);
        bodyWeightTabItemList.add(targetWeightItem);

        List<Fragment> fragmentList = new ArrayList<>();

        // Each fragment is created with its tab item and the incoming weight for that tab.
        initWeightRecordFragment = PlanWeightRecordFragment.newInstance(initWeightItem, initWeight);
        targetWeightRecordFragment = PlanWeightRecordFragment.newInstance(targetWeightItem, targetWeight);

        fragmentList.add(initWeightRecordFragment);
        fragmentList.add(targetWeightRecordFragment);

        initTabAndFragments(bodyWeightTabItemList, fragmentList);
    }

    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_RECORDPLANWEIGHT)
    public void onRecordPlanWeight(boolean isOnclick, String tag) {
        if (isOnclick) {
            AppAnalytics.sharedInstance().recordEvent("5b32f32a0d754455d9c22124");
            // A value of 0 falls back to the incoming weight. For example, if the target item is
            // still 0 and the intent carried 55, target_weight is 55.
            final double init_weight = (initWeightItem.getValue() == 0) ? initWeight : initWeightItem.getValue();
            final double target_weight = (targetWeightItem.getValue() == 0) ? targetWeight : targetWeightItem.getValue();
            double current_weight = applicationEx.getCurrentUser().getCurrentWeight();
            // The checks run in order and the first failure shows a toast and returns. The target
            // must be below the initial weight, not above the user's current weight, and at least
            // 30. For example, initial 70 with target 72 fails here.
            if (target_weight >= init_weight) {
                ToastUtil.show("您的目标体重应低于初始体重哦");
                return;
            }

            if (target_weight > current_weight) {
                ToastUtil.show("您的目标已超过当前体重，请重新设置");
                return;
            }

            if (target_weight < 30) {
                ToastUtil.show("太轻了可不健康哦，重新输入一个目标体重吧！");
                return;
            }

            // If either weight differs from the intent values, a dialog asks whether to reset the
            // plan. Both buttons save; they differ only in the reset flag passed to
            // updateInitWeight. If nothing changed, the screen simply closes without any request.
            if ((target_weight != targetWeight) || (init_weight != initWeight)) {
                mTipsDialog = AlertDialogUtil.getTipsDialog(
                        this,
                        null,
                        "您的体重数据已发生变化，是否更换计划呢？",
                        "更换", "不更换", false,
                        v -> {
                            switch (v.getId()) {
                                case R.id.cancle_btn: //不更换
                                    AppAnalytics.sharedInstance().recordEvent("59f18b0943170e22741c3b56");
                                    // saveTarget is started without waiting for updateInitWeight,
                                    // so the two requests run independently of each other.
                                    updateInitWeight(false, init_weight, target_weight);
                                    saveTarget(target_weight);
                                    mTipsDialog.close();
                                    break;
                                case R.id.confirm_btn: //重置计划
                                    AppAnalytics.sharedInstance().recordEvent("59f18b0943170e22741c3b55");
                                    updateInitWeight(true, init_weight, target_weight);
                                    saveTarget(target_weight);
                                    mTipsDialog.close();
                                    break;
                            }
                        });
                mTipsDialog.show();
            } else {
                finish();
            }
        }
    }

    /**
     * Shows progress and posts the initial and target weights to the server, keeping the
     * subscription in mRxManager. Both callbacks return early once the activity is destroyed,
     * before they touch dialogs or views. On success, the tabs are redrawn, other screens are
     * notified, and the activity finishes.
     */
    private void updateInitWeight(final boolean isResetPaln, final double initWeight, final double targetWeight) {
        showProgressDialog();

        mRxManager.add(thinService.weightInitUpdate(applicationEx.getServerId(),
                initWeight,
                targetWeight)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void responseOnError(int code, String msg) {
                        if (isDestroy()) {
                            return;
                        }
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void responseOnNext(String res) {
                        if (isDestroy()) {
                            return;
                        }
                        dismissProgressDialog();

                        // Uses the same display rule as getTabView: a value of 0 shows "--",
                        // otherwise the text is DoubleUtil.round(value, 1).
                        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                            TabLayout.Tab tab = mTabLayout.getTabAt(i);
                            if (tab != null && tab.getCustomView() != null) {
                                TextView value_tv = (TextView) tab.getCustomView().findViewById(R.id.degree_tabitem_value_tv);
                                if (bodyWeightTabItemList.get(i).getValue() == 0) {
                                    value_tv.setText("--");
                                } else {
                                    value_tv.setText("" + DoubleUtil.round(bodyWeightTabItemList.get(i).getValue(), 1));
                                }
                            }
                        }

                        // One event asks the personal screen to refresh. The other carries the new
                        // weights and the reset flag to listeners of the plan-weight update.
                        RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                        ToastUtils.showShort("记录成功");

                        EditWeightVO vo = new EditWeightVO();
                        vo.setInitWeight(initWeight);
                        vo.setTargetWeight(targetWeight);
                        vo.setResetPaln(isResetPaln);
                        RxBus.getDefault().post(vo, "RXBUS_UPDATE_PLAN_WEIGHT");
                        PlanWeightRecordActivity.this.finish();
                    }
                }));
    }

    /**
     * Sends the target weight to the user-target endpoint only when it differs, compared as float,
     * from the locally stored target. For example, a stored "55.0" with a target of 55.0 sends
     * nothing.
     */
    private void saveTarget(double targetWeight) {
        UserService userService = new RetrofitManager().create(UserService.class);
        UserTarget ut = UserTargetRepository.getUserTargetForUserId(this);
        if (Float.valueOf(ut.getTargetWeight()) != (float) targetWeight) {

            // The request body is a form field "data" holding a JSON array with one object:
            // targetKey "targetWeight" and targetValue as a Float.
            JSONArray jsonArray = new JSONArray();
            JSONObject jo = new JSONObject();
            jo.put("targetKey", "targetWeight");
            jo.put("targetValue", new Float(targetWeight));
            jsonArray.add(jo);

            Map<String, String> map = new HashMap<>();
            map.put("data", jsonArray.toString());

            userService.setUserTargetUrl(map)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomSubscriber<Object>(this) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(Object o) {
                            // The local record is rewritten only after the server succeeds, and
                            // the weight is stored as the string form of the float. A failure
                            // while saving it is caught and printed, so the request itself still
                            // counts as done.
                            try {
                                ut.setTargetWeight("" + (float) targetWeight);
                                UserTargetRepository.insertOrUpdate(PlanWeightRecordActivity.this, ut);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @RxBusReact(clazz = BodyWeightTabItem.class, tag = TAG_EVENT_UPDATEWEIGHTTABLEVALUE)
    public void onUpdateTableValue(BodyWeightTabItem bodyWeightTabItem, String tag) {
        int position = bodyWeightTabItem.getPosition();
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        if (tab != null && tab.getCustomView() != null) {
            View parentView = (View) tab.getCustomView().getParent();
            TextView value_tv = (TextView) parentView.findViewById(R.id.degree_tabitem_value_tv);
            if (bodyWeightTabItem.getValue() == 0) {
                value_tv.setText("--");
            } else {
                value_tv.setText("" + DoubleUtil.round(bodyWeightTabItem.getValue(), 1));
            }
        }
    }

    private TabPageAdapter tabPageAdapter;

    /**
     * setupWithViewPager creates one tab per adapter page, titled by getPageTitle. Each tab then
     * gets a custom view, and that view's parent is tagged with its index.
     */
    private void initTabAndFragments(List<BodyWeightTabItem> listData, List<Fragment> mFragments) {
        tabPageAdapter = new TabPageAdapter(this, mFragments, listData);
        mViewPager.setAdapter(tabPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(tabPageAdapter.getTabView(i));
                if (tab.getCustomView() != null) {
                    View parentView = (View) tab.getCustomView().getParent();
                    parentView.setTag(i);
                }
            }

        }

        // Selection changes restyle the tab label in updateTabView. Reselecting the same tab does
        // nothing.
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

        // If the pager is already on that page, no selection callback fires, so the selected tab
        // is styled explicitly on the next line.
        mViewPager.setCurrentItem(tabIndex);

        updateTabView(mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()), true);
    }

    /**
     * A selected tab gets a bold label set with sp2px(8), and an unselected one a normal label set
     * with sp2px(6). In both cases the text is reset to the tab's title.
     */
    private void updateTabView(TabLayout.Tab tab, boolean isSelected) {
        if (isSelected) {
            TextView name_tv = (TextView) tab.getCustomView().findViewById(R.id.degree_tabitem_name_tv);
            name_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            name_tv.setTextSize(SizeUtils.sp2px(8));
            name_tv.setText(tab.getText());
        } else {
            TextView name_tv = (TextView) tab.getCustomView().findViewById(R.id.degree_tabitem_name_tv);
            name_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            name_tv.setTextSize(SizeUtils.sp2px(6));
            name_tv.setText(tab.getText());
        }
    }

    /**
     * Serves pages from a fragment list and tab labels from a parallel item list. Both lists are
     * the activity's own instances, so addTab changes them too and then notifies the pager.
     */
    class TabPageAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;
        private List<BodyWeightTabItem> mListData;
        private FragmentActivity activity;

        public TabPageAdapter(FragmentActivity activity, List<Fragment> mFragments, List<BodyWeightTabItem> mListData) {
            super(activity.getSupportFragmentManager());
            this.activity = activity;
            this.mFragments = mFragments;
            this.mListData = mListData;
        }

        public void addTab(BodyWeightTabItem bodyWeightTabItem, Fragment fragment) {
            mFragments.add(fragment);
            mListData.add(bodyWeightTabItem);
            notifyDataSetChanged();
        }

        /**
         * Inflates a fresh tab view with no parent each time it is called. The name comes from the
         * item at this position, and the value follows the rule of showing "--" for 0.
         */
        public View getTabView(int position) {
            View view = LayoutInflater.from(activity).inflate(R.layout.view_body_degree_tab_item, null);

            TextView name_tv = (TextView) view.findViewById(R.id.degree_tabitem_name_tv);
            name_tv.setTextSize(SizeUtils.sp2px(6));
            name_tv.setText(mListData.get(position).getName());

            TextView value_tv = (TextView) view.findViewById(R.id.degree_tabitem_value_tv);
            if (mListData.get(position).getValue() == 0) {
                value_tv.setText("--");
            } else {
                value_tv.setText("" + DoubleUtil.round(mListData.get(position).getValue(), 1));
            }
            return view;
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
            // The count comes from the fragment list, so the item list must be at least as long
            // for getPageTitle and getTabView to work.
            return mFragments.size();
        }
    }
}
