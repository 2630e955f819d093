/*
 * Shows the full list of prize challenges in one vertical RecyclerView fed by an Epoxy adapter. On
 * start it injects ThinService and attaches the adapter, then requests the challenge data for the
 * current server id while a progress dialog is up. A successful response puts an optional banner
 * first and the parsed challenge items after it. A failure logs the message, closes the dialog and
 * shows the server message as a toast.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.community.dto.RecommendIndexDto;
import com.callelia.fitness.business.recommend.models.RecommendBannerModel_;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AllPrizeChallengeActivity extends BaseActivity {

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_page_name)
    TextView titlePageName;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    ThinService thinService;

    /**
     * Created with the field, so the adapter exists before initView attaches it and before any
     * response adds models.
     */
    private BaseEpoxyAdapter mAdapter = new BaseEpoxyAdapter();
    private LinearLayoutManager mLayoutManager;

    private Context mContext = this;


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        //禁止滑动退出
        setSwipeBackEnable(false);
        // Injection must come before initData, which reads thinService; calling initData first
        // would use a null service.
        getActivityComponent().inject(this);

        initView();
        initData();
    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        showProgressDialog();
        // Both callbacks dismiss the progress dialog, so it closes whether the request succeeds or
        // fails.
        mRxManager.add(thinService.getAllPrizeChallenges(applicationEx.getServerId()).subscribe(new ResponseSubscriber<RecommendIndexDto>(){
            @Override
            protected void responseOnNext(RecommendIndexDto recommendIndexDto) {
                dismissProgressDialog();

                if (!Utils.isListEmpty(recommendIndexDto.getBanner())) {
                    // The banner is added only when the response carries banner entries. Its
                    // height is 40% of the screen width, e.g. a screen 1080 px wide gives a 432 px
                    // banner.
                    RecommendBannerModel_ bannerModel = new RecommendBannerModel_()
                            .context(mContext)
                            .mRecommendBannerDtos(recommendIndexDto.getBanner())
                            .height((int) (ScreenUtils.getScreenWidth() * 0.4));
                    mAdapter.addModel(bannerModel);
                }

                List epoxyModels = new ArrayList<>();

                // ModelCenterHelper turns the raw thin list into Epoxy models. They are added
                // after the banner, so the banner, if any, stays at the top.
                List thinItems = ModelCenterHelper.parseData(recommendIndexDto.getThinList(), new ModelCenterHelper.Params().setModelFrom(8));

                epoxyModels.addAll(thinItems);

                mAdapter.addModels(epoxyModels);
            }

            @Override
            protected void responseOnError(int errorCode, String errorMessage) {
                LogUtils.d("AllPrizeChallengeActivity", "getAllPrizeChallenge failed, message: " + errorMessage);
                dismissProgressDialog();
                ToastUtil.show(errorMessage);
            }
        }));
    }


    @Override
    protected void setTitleBar() {
        super.setTitleBar();

        mTitleBar.setTitleMainText("全部奖金挑战");
    }

    public static void launchActivity(Context context) {
        // The event is recorded on every launch request, before the screen is opened.
        AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be651");
        Utils.jumpUI(context, AllPrizeChallengeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_all_prize_challenge;
    }
}
