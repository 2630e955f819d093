/*
 * Shows the user's secretary service screen: a paged list of secretary feed entries, or a
 * dietitian card when there are none, plus a health-report button and a short-lived new-message
 * badge. init injects the service, builds a ListPageHelper over the swipe layout and recycler
 * view, and starts a refresh. The activity is the helper's OnDataLoadListener, so loadData
 * requests a page from MineService, and responseOnNext decides which of the list, card, button and
 * badge are visible. mHealthReportUrl and mSecretaryDetailUrl are cached from the last response
 * for the button and title-bar clicks.
 */
package com.callelia.fitness.business.secretary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.secretary.dto.DietitianDto;
import com.callelia.fitness.business.secretary.dto.SecretaryFeedDto;
import com.callelia.fitness.business.secretary.dto.SecretaryHomeDto;
import com.callelia.fitness.business.secretary.models.SecretaryFeedModel_;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.personal.AllVipServiceAcitivity;
import com.callelia.fitness.qingplus.mine.personal.models.VipServiceEmptyModel_;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qingplus.widget.dialog.SecretaryOpenPushDialog;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的轻蜜
 */
public class MySecretaryActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    /**
     * Supplied by getActivityComponent().inject(this) in init, so it is null until then; loadData
     * depends on it.
     */
    @Inject
    MineService mineService;

    @BindView(R.id.pull_refresh_layout)
    SwipeRefreshLayout pullRefreshLayout;

    @BindView(R.id.secretary_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.secretary_health_report_button)
    Button secretary_health_report_button;

    @BindView(R.id.secretary_update_num_text)
    TextView secretary_update_num_text;

    @BindView(R.id.secretary_diettian_info_layout)
    ScrollView secretary_diettian_info_layout;

    @BindView(R.id.secretary_diettian_avatar_image)
    ImageView secretary_diettian_avatar_image;

    @BindView(R.id.secretary_diettian_name_text)
    TextView secretary_diettian_name_text;

    @BindView(R.id.secretary_diettian_explain_text)
    TextView secretary_diettian_explain_text;

    @BindView(R.id.secretary_diettian_desc_text)
    TextView secretary_diettian_desc_text;


    /**
     * Recreated by initRecyclerView in init and on each refreshing onNewIntent, together with a
     * new empty model.
     */
    private ListPageHelper listPageHelper;

    /**
     * One adapter for the activity's lifetime; every new ListPageHelper is handed this same
     * instance.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    private VipServiceEmptyModel_ mEmptyModel;

    /**
     * Both URLs are overwritten on each successful response and keep their last values after an
     * error; the click handlers open them only when non-empty.
     */
    private String mHealthReportUrl;
    private String mSecretaryDetailUrl;

    /**
     * Read from the isBackToMain extra in init; launchActivity puts only isRefresh, so this is
     * true only when another caller supplies that key.
     */
    private boolean isBackToMain;
    /**
     * init does not read isRefresh and always refreshes; onNewIntent uses it to decide whether an
     * existing instance rebuilds its list and reloads.
     */
    public static void launchActivity(Context context, boolean isRefresh) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRefresh", isRefresh);
        intent.putExtras(bundle);
        intent.setClass(context, MySecretaryActivity.class);
        context.startActivity(intent);
    }

    /**
     * The right title-bar icon opens the detail URL from the last response; before any response
     * arrives it is null and the tap does nothing.
     */
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的轻蜜");
        mTitleBar.setRightTextDrawable(R.mipmap.common_nav_ic_qm_introduction);
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(mSecretaryDetailUrl)) {
                    WebViewActivity.launchActivity(MySecretaryActivity.this, mSecretaryDetailUrl);

                }

            }
        });
    }

    /**
     * When opened with isBackToMain, back starts MainActivity before finishing, so the user lands
     * on the main screen instead of the previous one.
     */
    @Override
    public void onBackPressedSupport() {
        if (isBackToMain) {
            MainActivity.launchActivity(this);
        }

        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_secretary;
    }

    /**
     * Order matters: injection must come before the first loadData, and initRecyclerView must run
     * before listPageHelper.onRefresh, which would otherwise use a null helper.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        getActivityComponent().inject(this);

        RxBus.getDefault().register(this);

        initRecyclerView();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isBackToMain = extras.getBoolean("isBackToMain");
        }

        listPageHelper.onRefresh();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replacing the stored intent makes later getIntent calls see the new extras.
        setIntent(intent);

        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                if (extras.getBoolean("isRefresh")) {
                    initRecyclerView();
                    listPageHelper.onRefresh();
                }
            }
        }
    }

    /**
     * Builds a fresh helper each time and hands it an empty model whose button opens
     * AllVipServiceAcitivity.
     */
    private void initRecyclerView() {
        listPageHelper = new ListPageHelper(pullRefreshLayout, recyclerView, adapter, this);

        mEmptyModel = new VipServiceEmptyModel_()
                .buttonText("了解轻蜜服务")
                .desc("还没有获得轻蜜服务哦~")
                .onClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AllVipServiceAcitivity.launchActivity(MySecretaryActivity.this);
                    }
                });
        listPageHelper.setEmptyModel(mEmptyModel);
    }

    /**
     * Fetches the page at listPageHelper.getPageIndex() for the current server id; the isRefresh
     * argument is not read here.
     */
    @Override
    public void loadData(boolean isRefresh) {
        mRxManager.add(mineService.getSecretaryHome(applicationEx.getServerId(), listPageHelper.getPageIndex())
                .subscribe(new ResponseSubscriber<SecretaryHomeDto>() {

                    // A new list is created with each subscriber, so models from an earlier
                    // request never mix in; on error and in-service responses it is passed on
                    // empty.
                    List<EpoxyModel<?>> modelData = new ArrayList<>();
                    @Override
                    protected void responseOnError(int errorCode, String errorMgs) {

                        listPageHelper.setSwipeRefreshLoadedState();

                        // Having no connection takes priority over the server's message; with a
                        // connection and an empty message, no toast is shown.
                        if (!TDevice.hasInternet()) {
                            ToastUtil.showWarningToast(getString(R.string.error_view_network_error_click_to_refresh));

                        } else if (!StringUtils.isEmpty(errorMgs)) {
                            ToastUtil.showWarningToast(errorMgs);
                        }

                        listPageHelper.ensureList(modelData);

                        hideOtherView();
                    }

                    @Override
                    protected void responseOnNext(SecretaryHomeDto data) {
                        listPageHelper.setSwipeRefreshLoadedState();

                        showBuyTip(data.getBuyTips());

                        showHealthReportView(data.getHealthReportUrl());

                        showNewMsgTips(data.getNewMsgTips());

                        mSecretaryDetailUrl = data.getDetailUrl();

                        // An inService value of 1 takes the same path as an error: an empty list,
                        // and the report button, badge and dietitian card hidden even though they
                        // were just set above.
                        if (1 == data.getInService()) {
                            listPageHelper.ensureList(modelData);

                            hideOtherView();
                        } else {
                            // 获取分页的数据
                            List<SecretaryFeedDto> feedList = data.getFeedList();
                            // An empty first page shows the dietitian card and hides the title-bar
                            // intro icon; an empty later page passes an empty list to the helper
                            // and shows the icon.
                            if (Utils.isListEmpty(feedList)) {

                                if (listPageHelper.isFirstPage()) {
                                    // 显示营养师的信息
                                    showDietitianView(data.getDietitianDto());

                                    mTitleBar.setRightVisible(false);

                                } else {
                                    // 后续页没有数据
                                    listPageHelper.ensureList(modelData);

                                    mTitleBar.setRightVisible(true);
                                }
                            } else {
                                // With feed entries, the dietitian card is hidden and the intro
                                // icon shown. The push-permission dialog appears whenever
                                // notifications are off, on every non-empty page.
                                secretary_diettian_info_layout.setVisibility(View.GONE);

                                mTitleBar.setRightVisible(true);

                                if (!QJAppInfoUtils.isNotificationEnabled(MySecretaryActivity.this)) {
                                    SecretaryOpenPushDialog.create().show(getSupportFragmentManager(), "SecretaryOpenPushDialog");
                                }

                                for (SecretaryFeedDto feedDto : feedList) {
                                    SecretaryFeedModel_ feedModel = new SecretaryFeedModel_()
                                            .item(feedDto);

                                    modelData.add(feedModel);
                                }
                                listPageHelper.ensureList(modelData);
                            }

                        }


                    }
                }));
    }

    private void showBuyTip(String buyTips) {
        if (!StringUtils.isEmpty(buyTips)) {
            ToastUtil.showWarningToast(buyTips);
        }
    }

    /**
     * The card becomes visible even when dto is null; its fields then keep whatever they showed
     * before.
     */
    private void showDietitianView(DietitianDto dto) {

        secretary_diettian_info_layout.setVisibility(View.VISIBLE);
        if (dto != null) {
            StImageUtils.loadDefault(this, dto.getPic(), secretary_diettian_avatar_image);

            secretary_diettian_name_text.setText(dto.getName());

            secretary_diettian_explain_text.setText(dto.getExplain());

            secretary_diettian_desc_text.setText(dto.getDesc());
        }

    }

    /**
     * Keeps padding and button in step: 50 dp of bottom padding on the list while the report
     * button is visible, none while it is hidden.
     */
    private void showHealthReportView(String url) {
        mHealthReportUrl = url;
        if (StringUtils.isEmpty(mHealthReportUrl)) {
            recyclerView.setPadding(0, 0, 0, 0);

            secretary_health_report_button.setVisibility(View.GONE);

        } else {
            recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(50));

            secretary_health_report_button.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 显示消息提醒
     * @param newMsgTips
     */
    private void showNewMsgTips(String newMsgTips) {
        // Shows the tip text on the badge, and a runnable posted on the badge hides it again 2500
        // ms later.
        if (StringUtils.isEmpty(newMsgTips)) {
            secretary_update_num_text.setVisibility(View.GONE);
        } else {

            secretary_update_num_text.setText(newMsgTips);

            secretary_update_num_text.setVisibility(View.VISIBLE);

            secretary_update_num_text.postDelayed(()-> {
                secretary_update_num_text.setVisibility(View.GONE);
            }, 2500);
        }
    }

    /**
     * Shared by the error and in-service paths; resets the list padding to zero along with hiding
     * the report button, badge and dietitian card.
     */
    private void hideOtherView() {
        recyclerView.setPadding(0, 0, 0, 0);

        secretary_health_report_button.setVisibility(View.GONE);

        secretary_update_num_text.setVisibility(View.GONE);

        secretary_diettian_info_layout.setVisibility(View.GONE);
    }

    /**
     * Only the report button is bound to this handler; it opens the report URL from the last
     * response when one is set.
     */
    @OnClick(R.id.secretary_health_report_button)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.secretary_health_report_button:
                if (!StringUtils.isEmpty(mHealthReportUrl)) {
                    WebViewActivity.launchActivity(this, mHealthReportUrl);
                }
                break;
        }
    }

}
