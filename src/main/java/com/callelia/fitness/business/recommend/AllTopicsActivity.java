/*
 * Fetches every topic from the index service once the activity initializes and shows them as a
 * two-column grid of cards. init injects dependencies before it calls initData, because initData
 * calls indexService. The response subscriber sets up the list helper, the grid layout and the
 * item spacing. It then builds one HotTopicInAllTopicsModel_ per topic, each sized to 45% of the
 * screen width. An empty result or a request error shows a toast instead of the grid.
 */
package com.callelia.fitness.business.recommend;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.community.dto.HotTopicDto;
import com.callelia.fitness.business.recommend.models.HotTopicInAllTopicsModel_;
import com.callelia.fitness.business.recommend.remote.IndexService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AllTopicsActivity extends BaseActivity {
    private static final String TAG = "AllTopicsActivity";

    @Inject
    IndexService indexService;

    /**
     * Stays null until the first non-empty response arrives, because it is only created inside
     * responseOnNext.
     */
    ListPageHelper listPageHelper;

    BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_topics;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText(R.string.all_topics);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        setSwipeBackEnable(false);
        // Must run before initData, or indexService is still null when getAllTopics is called.
        getActivityComponent().inject(this);

        QJAnalyticsUtils.recordEvent(this, "3009");

        initData();
    }

    private void initData() {
        // Two columns at 45% each leave room for the spacing decoration; with a 1080 px screen,
        // 1080 * 0.45 = 486, so each card is 486 px wide.
        final int itemWidth = (int) Math.round(ScreenUtils.getScreenWidth() * 0.45);
        // The subscription is added to mRxManager from BaseActivity, not kept by this class.
        mRxManager.add(
                indexService.getAllTopics()
                        .subscribe(new ResponseSubscriber<List<HotTopicDto>>() {
                            @Override
                            protected void responseOnNext(List<HotTopicDto> topicDtos) {
                                if (!Utils.isListEmpty(topicDtos)) {
                                    // The helper is built only when there is data to show, so an
                                    // empty result leaves the RecyclerView without a layout
                                    // manager.
                                    listPageHelper = new ListPageHelper(recyclerView, adapter, null);

                                    listPageHelper.setGridLayoutManager(2);
                                    listPageHelper.setIsLoadMoreEnabled(false);

                                    List models = new ArrayList<>();
                                    SpacesItemDecoration decoration = new SpacesItemDecoration(5, 5, 5, 5, 5);
                                    recyclerView.addItemDecoration(decoration);
                                    for (HotTopicDto hotTopicDto : topicDtos) {
                                        LogUtils.d(TAG, "dto" + hotTopicDto);
                                        // modelFrom(1) makes the card's click record its extra
                                        // analytics event in HotTopicInAllTopicsModel.ViewHolder,
                                        // and the width later sets the card height.
                                        models.add(new HotTopicInAllTopicsModel_().hotTopicDto(hotTopicDto).modelFrom(1).width(itemWidth));
                                    }
                                    listPageHelper.ensureList(models);
                                } else {
                                    // Reached when Utils.isListEmpty reports the response list as
                                    // empty; the grid is not built at all.
                                    ToastUtil.show("数据异常，请稍后再试！");
                                }
                            }

                            @Override
                            protected void responseOnError(int code, String msg) {
                                LogUtils.d(TAG, "get all topics occurred error: " + msg);
                                ToastUtil.show("服务器异常，请稍后再试！");
                            }
                        })
        );
    }


    /**
     * Entry point for other screens; it needs only a Context.
     */
    public static void launchActivity(Context context) {
        Utils.jumpUI(context, AllTopicsActivity.class);
    }


}
