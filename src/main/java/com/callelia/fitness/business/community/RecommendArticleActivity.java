/*
 * Shows a paged, pull-to-refresh list of articles for one theme, fetched from CommunityService.
 * ListPageHelper owns paging and calls loadData with its current page index, starting at 1; each
 * response is turned into Epoxy models and handed back through ensureList. The launch extra "type"
 * picks the card layout. 1 builds story cards with one background image; any other value builds
 * diet-and-sport cards whose layout depends on the picture count. Tapping any card opens
 * FeedDetailActivity for that note.
 */
package com.callelia.fitness.business.community;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.community.models.DietSportArticleOneModel_;
import com.callelia.fitness.business.community.models.DietSportArticleTwoModel_;
import com.callelia.fitness.business.community.models.StoryArticleModel_;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 轻加故事推荐
 */
public class RecommendArticleActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.recommend_article_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recommend_article_recycler)
    RecyclerView mRecyclerView;

    @Inject
    CommunityService communityService;

    /**
     * Created in init only when extras exist; loadData assumes it is set.
     */
    private ListPageHelper mListPageHelper;
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    /**
     * Sent unchanged with each request; nothing here updates it.
     */
    private String lastId = "";
    private String themeid;
    /**
     * Default title, used until init reads the "name" extra.
     */
    private String name = "轻加故事";
    /**
     * getInt returns 0 when the "type" key is missing, which selects the diet-and-sport cards.
     */
    private int type = 1;  // 1:故事；其他:饮食运动

    public static void launchActivity(Context context, String themeid, String name, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("themeid", themeid);
        bundle.putString("name", name);
        bundle.putInt("type", type);
        Utils.jumpUI(context, RecommendArticleActivity.class, bundle);
    }

    /**
     * Shows the current name; init calls setTitleMainText again after reading the extras, so the
     * passed name replaces the default.
     */
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText(name);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must come before the first refresh so that communityService is set when
        // loadData runs.
        getActivityComponent().inject(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            name = bundle.getString("name");
            themeid = bundle.getString("themeid");
            type = bundle.getInt("type");
            mTitleBar.setTitleMainText(name);
        } else {
            // Without extras the list helper is never created, so nothing is loaded.
            return;
        }
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
        // Paging starts at 1; loadData sends getPageIndex as the page number.
        mListPageHelper.setFirstPage(1);
        // Starts the first load, which reaches loadData below.
        mListPageHelper.onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_article;
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The subscription is added to mRxManager; isRefresh is not read here, and the page index
        // alone selects the page.
        mRxManager.add(communityService.getArticleByType(applicationEx.getServerId(), lastId, mListPageHelper.getPageIndex(), themeid)
                .subscribe(new ResponseSubscriber<List<NoteVO>>() {
                    @Override
                    protected void responseOnNext(List<NoteVO> noteVOs) {
                        if (type == 1) {
                            mListPageHelper.ensureList(buildStoryArticleModel(noteVOs));
                        } else {
                            mListPageHelper.ensureList(buildDietSportArticleModel(noteVOs));
                        }
                    }

                    @Override
                    protected void responseOnError(int errorCode, String msg) {
                        ToastUtil.show(msg);
                        // Stops the refresh indicator after the error toast so the user can pull
                        // again.
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }

    /**
     * 故事
     */
    private List<EpoxyModel<?>> buildStoryArticleModel(List<NoteVO> noteVOS) {
        // Returns an empty list for a null or empty response.
        List<EpoxyModel<?>> models = new ArrayList<>();
        if (noteVOS != null && noteVOS.size() > 0) {
            for (NoteVO noteVO : noteVOS) {
                // Notes without pictures still get a card, with an empty background URL.
                String bgUrl = "";  //取首图作为背景图
                if (noteVO.getPic() != null && noteVO.getPic().size() > 0) {
                    bgUrl = noteVO.getPic().get(0);
                }
                StoryArticleModel_ model = new StoryArticleModel_();
                model.context(this)
                        .title(noteVO.getTitle())
                        .user(noteVO.getUsername())
                        .bgUrl(bgUrl)
                        .clickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FeedDetailActivity.launchActivity(RecommendArticleActivity.this, noteVO.getId(), noteVO);
                            }
                        });
                models.add(model);
            }
        }
        return models;
    }

    /**
     * 饮食运动
     */
    private List<EpoxyModel<?>> buildDietSportArticleModel(List<NoteVO> noteVOS) {
        // Example: a note with 0 pictures gets no card, one with 1 picture gets a single-image
        // card, and one with 3 gets a multi-image card built from its thumbnails and full
        // pictures.
        List<EpoxyModel<?>> models = new ArrayList<>();
        if (noteVOS != null && noteVOS.size() > 0) {
            for (NoteVO noteVO : noteVOS) {
                // Notes with a null or empty picture list are skipped.
                if (noteVO.getPic() != null && noteVO.getPic().size() > 0) {
                    if (noteVO.getPic().size() == 1) {
                        String bgUrl = noteVO.getPic().get(0);
                        DietSportArticleOneModel_ model = new DietSportArticleOneModel_();
                        model.context(this)
                                .title(noteVO.getTitle())
                                .user(noteVO.getUsername())
                                .bgUrl(bgUrl)
                                .clickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        FeedDetailActivity.launchActivity(RecommendArticleActivity.this, noteVO.getId(), noteVO);
                                    }
                                });
                        models.add(model);
                    } else {
                        // Two or more pictures: the thumbnails feed the small images and the full
                        // list feeds the large ones.
                        DietSportArticleTwoModel_ model = new DietSportArticleTwoModel_();
                        model.context(this)
                                .title(noteVO.getTitle())
                                .user(noteVO.getUsername())
                                .smallPicUrls(noteVO.getThumbnail())
                                .bigPicUrls(noteVO.getPic())
                                .clickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        FeedDetailActivity.launchActivity(RecommendArticleActivity.this, noteVO.getId(), noteVO);
                                    }
                                });
                        models.add(model);
                    }
                }
            }
        }
        return models;
    }
}
