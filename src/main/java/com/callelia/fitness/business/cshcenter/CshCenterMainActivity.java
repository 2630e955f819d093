/*
 * Builds the customer-service help-center home as an Epoxy list in a pull-to-refresh RecyclerView.
 * init injects mainService and hands the refresh layout, recycler and adapter to a ListPageHelper,
 * with this activity as its OnDataLoadListener. loadData fetches a CustomerServiceDTO for the
 * signed-in user, and buildModels turns it into an ordered model list passed to ensureList. On an
 * error the handler does nothing except reset the helper's refresh state. The activity registers
 * with the default RxBus in init and unregisters in onDestroy.
 */
package com.callelia.fitness.business.cshcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.StringUtils;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.cshcenter.dto.CustomerServiceDTO;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryRsDTO;
import com.callelia.fitness.business.cshcenter.models.CshCenterTitleModel_;
import com.callelia.fitness.business.cshcenter.models.CshQuestionCategoryModel_;
import com.callelia.fitness.business.cshcenter.models.CshQuestionCommonModel_;
import com.callelia.fitness.business.cshcenter.models.CshRollMessageModel_;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.main.remote.MainService;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CshCenterMainActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.csh_center_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.csh_center_recycler)
    RecyclerView mRecyclerView;

    /**
     * Filled by getActivityComponent().inject in init and null before that, so loadData must not
     * run before injection.
     */
    @Inject
    MainService mainService;
    /**
     * Created with the activity and handed to ListPageHelper in initRecyclerView.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper mListPageHelper;

    public static void launchActivity(Activity activity) {
        Intent activityIntent = new Intent();
        activityIntent.setClass(activity, CshCenterMainActivity.class);
        activity.startActivity(activityIntent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
        mTitleBar.setTitleMainText("客服帮助中心");

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);
        // Injection comes before initRecyclerView because that call ends in onRefresh, which may
        // lead to loadData using mainService; the reverse order would reach a null service.
        getActivityComponent().inject(this);
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initRecyclerView() {
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        // This model is what the helper shows when there is nothing to display; its text says
        // loading failed and asks the user to pull down to retry.
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_()
                .text("加载失败，请下拉刷新重试哦~")
                .image(R.mipmap.common_img_blankxiajia));

        // The whole help center arrives in one response, so load-more is off.
        mListPageHelper.setIsLoadMoreEnabled(false);
        // Starts the first load as soon as the screen opens instead of waiting for a pull.
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean isLoadNextPage) {

        // The subscription is added to mRxManager; the user id comes from applicationEx, and
        // isLoadNextPage is not consulted since paging is disabled.
        mRxManager.add(this.mainService.getCshCenterMain(applicationEx.getAuthUserId()).subscribe(new ResponseSubscriber<CustomerServiceDTO>() {
            @Override
            protected void responseOnNext(CustomerServiceDTO response) {

                mListPageHelper.ensureList(buildModels(response));
            }

            @Override
            protected void responseOnError(int code, String msg) {

                // No models are supplied on failure; this call only ends the refreshing state.
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }

    /**
     * 构造model
     *
     * @param dto
     * @return
     */
    private List<EpoxyModel<?>> buildModels(final CustomerServiceDTO dto) {

        // The order of additions sets the page order: title, optional rolling notice,
        // common-questions block, then one block per category. Example: a notice, a non-empty
        // common list and 2 categories give 1+1+1+2 = 5 models; no notice and empty lists give the
        // title model alone.
        List<EpoxyModel<?>> models = new ArrayList<>();

        // The title model is always added and gets work time and customer categories without
        // checks, so either may reach it as null.
        CshCenterTitleModel_ cshCenterTitleModel_ = new CshCenterTitleModel_()
                .context(this)
                .workTime(dto.getWorkTime())
                .customerCategoryDTOS(dto.getCustomerCategoryDTOS());
        models.add(cshCenterTitleModel_);

        String notice = dto.getNotice();
        // StringUtils.isEmpty treats null and "" alike, so the notice row appears only when there
        // is text.
        if (!StringUtils.isEmpty(notice)) {

            // Captured as final for the click listener; the notice still shows with no link, and
            // taps then do nothing.
            final String noticeH5 = dto.getNoticeH5();
            // The rolling-message model takes a list, but here it always holds the single notice
            // string.
            List<String> list = new ArrayList<>();
            list.add(notice);
            CshRollMessageModel_ cshRollMessageModel_ = new CshRollMessageModel_()
                    .context(this)
                    .messageList(list)
                    .onItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClickListener(View view, Object object, int currentPosition) {

                            if (!StringUtils.isEmpty(noticeH5)) {
                                WebViewActivity.launchActivity(CshCenterMainActivity.this, noticeH5);
                            }
                        }
                    });
            models.add(cshRollMessageModel_);
        }

        // getQuestionInfoRsDTOS feeds the common-questions model, while getQuestionCategoryRsDTOS
        // below feeds the per-category models; both return QuestionCategoryRsDTO lists.
        List<QuestionCategoryRsDTO> questionCategoryRsDTOS = dto.getQuestionInfoRsDTOS();
        // A null or empty list adds no block at all.
        if (questionCategoryRsDTOS != null && questionCategoryRsDTOS.size() > 0) {

            CshQuestionCommonModel_ cshQuestionCategoryModel_ = new CshQuestionCommonModel_()
                    .context(this)
                    .questionInfoRsDTOS(questionCategoryRsDTOS);
            models.add(cshQuestionCategoryModel_);
        }

        List<QuestionCategoryRsDTO> questionCategoryDTOS = dto.getQuestionCategoryRsDTOS();
        if (questionCategoryDTOS != null && questionCategoryDTOS.size() > 0) {

            // One model per category, in the order the response lists them.
            for (QuestionCategoryRsDTO questionCategoryRsDTO : questionCategoryDTOS) {

                CshQuestionCategoryModel_ cshQuestionCategoryModel_ = new CshQuestionCategoryModel_()
                        .context(this)
                        .questionCategoryRsDTO(questionCategoryRsDTO);
                models.add(cshQuestionCategoryModel_);
            }
        }


        return models;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_csh_center_main;
    }
}
