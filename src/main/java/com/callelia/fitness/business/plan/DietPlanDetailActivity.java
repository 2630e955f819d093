/*
 * Shows the detail page of one diet plan, identified by the planId extra, as an Epoxy list under a
 * title bar that fades in while the list scrolls. init starts a single non-paged refresh through
 * ListPageHelper. loadData fetches the plan from ThinService, and bindData rebuilds every model
 * and switches between the subscribe bar and the more menu. Subscribing updates those views in
 * place, while unsubscribing reloads the whole page through loadData. detailDto keeps the last
 * loaded plan for sharing, and a SHARE_COMPLETE RxBus event can open a reward dialog, but only
 * while the activity is resumed and registered.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.plan.dto.DietPlanDetailDto;
import com.callelia.fitness.business.plan.dto.DietPlanItemDto;
import com.callelia.fitness.business.plan.dto.PlanAuthorInfoDto;
import com.callelia.fitness.business.plan.models.DietPlanDetailHeaderModel_;
import com.callelia.fitness.business.plan.models.MorePlanSchemeModel_;
import com.callelia.fitness.business.plan.models.PlanAuthorInfoModel_;
import com.callelia.fitness.business.plan.models.PlanDetailCommentModel_;
import com.callelia.fitness.business.plan.models.PlanSchemeModel_;
import com.callelia.fitness.business.thin.dto.SchemeCommentDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.qingplus.common.models.HorizontalRecyclerViewModel;
import com.callelia.fitness.qingplus.common.models.HorizontalRecyclerViewModel_;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.ShareAwardDialog;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.popupwindow.MorePopWindow;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DietPlanDetailActivity extends BaseActivity
        implements View.OnClickListener, ListPageHelper.OnDataLoadListener {

    /**
     * Key under which launchActivity stores the plan id and init reads it back.
     */
    static final String BUNDLEKEY_PLANID = "planId";
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.btn_subscrib_plan)
    Button btnSubscribePlan;
    @BindView(R.id.text_name_and_joinnum)
    TextView textNameAndJoinNum;
    @BindView(R.id.layout_subscrib)
    RelativeLayout layoutSubscribe;
    @BindView(R.id.view_title_bg)
    View viewTitleBg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @Inject
    ThinService thinService;

    private BaseEpoxyAdapter adapter;
    private ListPageHelper listPageHelper;

    private String planId;
    private DietPlanDetailDto detailDto;

    /**
     * Scroll distance in pixels at which the title reaches full opacity.
     */
    private float headerHeight;

    private Tooltip.TooltipView mShareToolTip;

    public DietPlanDetailActivity() {
        adapter = new BaseEpoxyAdapter();
        // Computed from the screen width at construction: a 1080 px wide screen gives 1080 × 0.58
        // = 626.4.
        headerHeight = (float) (ScreenUtils.getScreenWidth() * 0.58);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause means SHARE_COMPLETE events arrive
        // only while the page is in the foreground.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        setSwipeBackEnable(false);
        setListener();
        // The extras must carry the plan id, as launchActivity provides.
        planId = getIntent().getExtras().getString(BUNDLEKEY_PLANID);
        listPageHelper = new ListPageHelper(recyclerView, adapter, this);
        // Load-more is turned off because the whole plan comes back from a single request.
        listPageHelper.setIsLoadMoreEnabled(false);
        listPageHelper.onRefresh();
    }

    private void setListener() {
        // The four views passed here are the ones whose ids onClick handles.
        Utils.setRxViewClicks(this, titleLeft, titleRight, titleMore, btnSubscribePlan);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            float totalY;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // totalY is the running sum of the vertical scroll deltas since the listener was
                // added, so it tracks the current offset from the top.
                totalY += dy;
                titleText.requestFocus();
                // The opacity grows linearly with scroll distance: with headerHeight 626.4,
                // scrolling 313.2 px gives an alpha of 0.5. The title background then copies the
                // same value.
                titleText.setAlpha(totalY / headerHeight);

                viewTitleBg.setAlpha(titleText.getAlpha());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_subscrib_plan:
                subscribPlan();
                break;
            case R.id.title_left:
                finish();
                break;
            case R.id.title_more:
                // The popup offers one option, and clicking any item dismisses it and unsubscribes
                // from the plan.
                MorePopWindow.getMorePopWindow(this, v, new String[]{"退订方案"})
                        .setOnItemClickListener(
                                (view, s, popupWindow) -> {
                                    popupWindow.dismiss();
                                    this.unSubscription();
                                });
                break;
            case R.id.title_right:
                sharePlan();
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        showProgressDialog();
        mRxManager.add(
                thinService
                        .getDietDetail(applicationEx.getServerId(), planId )
                        .subscribe(
                                new ResponseSubscriber<DietPlanDetailDto>() {
                                    @Override
                                    protected void responseOnNext(DietPlanDetailDto data) {
                                        listPageHelper.setSwipeRefreshLoadedState();
                                        dismissProgressDialog();
                                        bindData(data);
                                    }

                                    @Override
                                    protected void responseOnError(int code, String message) {
                                        dismissProgressDialog();
                                        listPageHelper.setSwipeRefreshLoadedState();
                                        ToastUtil.show(message);
                                    }
                                }));
    }

    private void bindData(DietPlanDetailDto dto) {

        // Clearing first lets bindData run again after an unsubscribe reload without duplicating
        // models.
        adapter.clear();
        HashMap<String, String> map = new HashMap<>();
        map.put("flag", planId);
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932e4", map);

        detailDto = dto;

        // A non-empty share callback URL switches the share icon to the animated variant and may
        // show the share tooltip.
        if (dto.getShareInfoDto() != null
                && !StringUtils.isEmpty(dto.getShareInfoDto().getCallbackUrl())) {
            titleRight.setImageResource(R.mipmap.common_ic_sharegif);
            showShareToolTip();
        } else {
            titleRight.setImageResource(R.mipmap.common_nav_icn_share);
        }

        titleText.setText(dto.getName());

        int planNum = 0;
        // A null or empty item list counts as zero recipes. For example, 5 items give the header
        // text "5" followed by the fixed suffix.
        if (!Utils.isListEmpty(dto.getItems())){
            planNum = dto.getItems().size();
        }

        DietPlanDetailHeaderModel_ headerModel = new DietPlanDetailHeaderModel_();
        headerModel
                .name(dto.getName())
                .desc(dto.getDesc())
                .imgUrl(dto.getPic())
                .lisUrl(dto.getListUrl())
                .planNumber(planNum + "套完整菜谱 >");
        adapter.addModel(headerModel);

        // getDietPlanItemModel returns null when there are no items, so the horizontal row is
        // skipped.
        HorizontalRecyclerViewModel recyclerModel = getDietPlanItemModel(dto.getListUrl(), dto.getItems());
        if (recyclerModel != null) {
            adapter.addModel(recyclerModel);
        }
        adapter.addModel(getAuthorModel(dto.getAuthor()));

        // 公开评论
        if (dto.getShowComment() == 0) {
            EpoxyModel<?> model = getCommentModel(dto.getComment());
            if (model != null) {
                adapter.addModel(model);
            }
        }

        List thinList = ModelCenterHelper.parseData(dto.getThinList(), new ModelCenterHelper.Params()
                .setModelFrom(6));
        if (!Utils.isListEmpty(thinList))
            adapter.addModels(thinList);

        // A subscribed value of 0 means the user has subscribed. In that case the more menu, which
        // holds the unsubscribe option, is shown and the subscribe bar is hidden.
        boolean isSubscription = dto.getSubscribed() == 0;
        if (isSubscription) {
            titleMore.setVisibility(View.VISIBLE);
            layoutSubscribe.setVisibility(View.GONE);
        } else {
            // The join count is wrapped in small grey HTML under the plan name and rendered
            // through Html.fromHtml.
            String text = dto.getName() + "<br><small>" + Utils.getTextWithColor("#888888", dto.getJoinNum()) + "</small>";
            textNameAndJoinNum.setText(Html.fromHtml(text));
            layoutSubscribe.setVisibility(View.VISIBLE);
            titleMore.setVisibility(View.GONE);
        }
    }

    private void showShareToolTip() {

        // Runs only while the guide flag for this key still allows the tooltip.
        if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_PLAN_DIET")) {
            // When the share icon is gone, any tooltip that is already up is removed and nothing
            // is shown.
            if (titleRight.getVisibility() == View.GONE) {
                if (mShareToolTip != null) {
                    mShareToolTip.remove();
                }
                return;
            }

            if (mShareToolTip == null) {
                // The tooltip is created once and then reused. Clicking it turns the guide flag
                // off for good and removes it.
                mShareToolTip = ToolTipUtils.showToolTipGuide(this, titleRight, Tooltip.Gravity.BOTTOM, "分享就送优惠券", v -> {
                    ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_PLAN_DIET");
                    mShareToolTip.remove();
                });
            }

            // Each bind removes and shows the same instance again, so repeated binds reuse it
            // instead of creating a new tooltip.
            mShareToolTip.remove();
            mShareToolTip.show();
        }
    }

    private HorizontalRecyclerViewModel getDietPlanItemModel(String lisUrl, List<DietPlanItemDto> list) {
        if (Utils.isListEmpty(list))
            return null;

        HorizontalRecyclerViewModel_ model = new HorizontalRecyclerViewModel_();
        // The spacing arguments are passed to the decoration unchanged.
        model.spaceItemDecoration(new SpacesItemDecoration(4, 15, 0, 10, 10));

        int number = 0;
        List<EpoxyModel<?>> models = new ArrayList<>();

        if (list != null) {
            number = list.size();

            // Each item becomes a card showing its calorie value in the fixed format. Clicking the
            // card records an analytics event and opens the item's redirect URI in
            // WebViewActivity.
            for (int i = 0; i < number; i++) {
                final DietPlanItemDto itemDto = list.get(i);
                PlanSchemeModel_ detailModel_ = new PlanSchemeModel_();
                detailModel_
                        .title(itemDto.getName())
                        .imgUrl(itemDto.getPic())
                        .desc(String.format("热量%s千卡", itemDto.getCalorie()))
                        .clickListener(v -> {
                            AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932e7");
                            WebViewActivity.launchActivity(v.getContext(), itemDto.getRedirectUri());
                        });
                models.add(detailModel_);
            }
        }
        // A trailing "more" card opens the plan's list URL, so 3 items produce 4 models.
        if (number > 0) {
            MorePlanSchemeModel_ moreModel_ = new MorePlanSchemeModel_();
            moreModel_.clickListener(v -> {
                WebViewActivity.launchActivity(v.getContext(), lisUrl);
            });
            models.add(moreModel_);
        }


        model.data(models);

        return model;
    }

    private EpoxyModel<?> getAuthorModel(PlanAuthorInfoDto dto) {
        PlanAuthorInfoModel_ model = new PlanAuthorInfoModel_();
        model.authorInfoDto(dto);
        return model;
    }

    private EpoxyModel<?> getCommentModel(SchemeCommentDto dto) {
        PlanDetailCommentModel_ model = new PlanDetailCommentModel_();
        model.item(dto).planId(planId);
        return model;
    }

    /**
     * The analytics event carries the plan id as its flag.
     */
    private void subscribPlan() {
        Map<String,String> map = new HashMap<>();
        map.put("flag",planId);
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932eb", (HashMap<String, String>) map);
        mRxManager.add(
                thinService
                        .subscribePlan(applicationEx.getServerId(), planId)
                        .subscribe(
                                new ResponseSubscriber<String>() {
                                    @Override
                                    protected void responseOnNext(String userId) {
                                        ToastUtil.show("添加成功");
                                        // On success this matches the subscribed state of bindData
                                        // without reloading: the bar is hidden and the more menu
                                        // is shown.
                                        layoutSubscribe.setVisibility(View.GONE);
                                        titleMore.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    protected void responseOnError(int code, String message) {
                                        ToastUtil.show(message);
                                    }
                                }));

    }

    private void sharePlan() {
        // Nothing happens until the detail has loaded or when the plan has no share info.
        ShareInfoDto shareInfoDto = null;
        if (detailDto != null) {
            shareInfoDto = detailDto.getShareInfoDto();
        }
        if (shareInfoDto == null) {
            return;
        }

        QJShareUtils.socialShareWithBoard(this, shareInfoDto);
    }

    /**
     * Sends a list that holds only this plan's id. On success the server's message is shown and
     * the page reloads through loadData, whose callbacks dismiss the progress dialog.
     */
    public void unSubscription() {
        List<String> idList = new ArrayList<>();
        idList.add(planId);
        showProgressDialog();
        mRxManager.add(
                thinService
                        .unSubscribePlan(ApplicationEx.getInstance().getServerId(), idList)
                        .subscribe(
                                new ResponseSubscriber<String>() {
                                    @Override
                                    protected void responseOnNext(String data) {
                                        ToastUtil.show(data);
                                        // 重新加载页面
                                        loadData(false);
                                    }

                                    @Override
                                    protected void responseOnError(int code, String message) {
                                        dismissProgressDialog();
                                        ToastUtil.show(message);
                                    }
                                }));
    }

    @RxBusReact(clazz = String.class, tag = "SHARE_COMPLETE")
    public void showShareCompleteDialog(String responseStr, String activity) {
        if (StringUtils.isEmpty(responseStr) || isFinishing()) {
            return;
        }

        JSONObject shareDataDto = JSON.parseObject(responseStr);
        if (shareDataDto.containsKey("giftTitle")) {

            ShareAwardDialog awardDialog = ShareAwardDialog.create(
                    shareDataDto.containsKey("giftTitle") ? shareDataDto.getString("giftTitle") : "",
                    shareDataDto.containsKey("giftDesc") ? shareDataDto.getString("giftDesc") : "",
                    shareDataDto.containsKey("giftEmploy") ? shareDataDto.getString("giftEmploy") : "",
                    shareDataDto.containsKey("giftHighlightedDesc") ? shareDataDto.getString("giftHighlightedDesc") : "");
            awardDialog.show(getSupportFragmentManager(), "ShareAwardDialog");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diet_plan_detail;
    }

    /**
     * Puts planId under BUNDLEKEY_PLANID, which is where init reads it.
     */
    public static void launchActivity(Context context, String planId) {
        Bundle param = new Bundle();
        param.putString(BUNDLEKEY_PLANID, planId);
        Utils.jumpUI(context, DietPlanDetailActivity.class, param);
    }
}
