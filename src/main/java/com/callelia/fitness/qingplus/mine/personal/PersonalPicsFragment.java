/*
 * Three-column grid of a user's feed pictures, loaded page by page from getFeedPic with the page
 * index, the target user's id and the viewer's own id. Each page's FeedPicVO list is appended to
 * data and turned into PersonalPicModel_ cells of a fixed height. The cells report taps back
 * through AdapterNotifyListener. A tap opens FeedPicDetailActivity with the tapped position and
 * the whole data list.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.feed.FeedPicDetailActivity;
import com.callelia.fitness.business.personal.vo.FeedPicVO;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.mine.personal.models.PersonalPicModel_;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.recyclerdividers.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页的“图片”标签：某人动态里的图片，三列方格，点开看大图。
 */
public class PersonalPicsFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener, AdapterNotifyListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.error_layout)
    LinearLayout mEmptyLayout;

    public ListPageHelper listPageHelper;
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    /**
     * Grows with every page loaded and is passed whole to the detail screen when a cell is tapped.
     */
    private List<FeedPicVO> data = new ArrayList<>();
    /**
     * Cell height in pixels, computed once in init from the screen width.
     */
    private int imgHeight;
    String targetUserId;

    public static PersonalPicsFragment newInstance(String targetUserId) {
        PersonalPicsFragment fragment = new PersonalPicsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("targetUserId", targetUserId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_list;
    }

    @Override
    public void init() {
        super.init();
        // Unlike the feed tab, there is no fallback to the current user when the argument is
        // missing.
        targetUserId = getArguments() == null ? null : getArguments().getString("targetUserId");
        listPageHelper = new ListPageHelper(recyclerView, adapter, this);
        // Three columns, matching the divide-by-three in the imgHeight calculation below.
        listPageHelper.setGridLayoutManager(3);
        DividerGridItemDecoration decoration = new DividerGridItemDecoration(getActivity());
        decoration.setHasHeader(false);
        recyclerView.addItemDecoration(decoration);
        // On a 1080 px screen where 10 dp is 30 px, the height is (1080 - 30) / 3 = 350 px;
        // integer division drops any remainder.
        imgHeight = (DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dip2px(getActivity(), 10)) / 3;
        listPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean isRefresh) {
        // data 与 adapter 的位置一一对应，刷新时一起从第一页开始
        if (isRefresh) {
            data.clear();
            listPageHelper.setPageIndex(1);
        }
        RequestParams params = new RequestParams();
        params.put("page", listPageHelper.getPageIndex());
        params.put("feeduserid", targetUserId);
        // The viewer's own id is sent next to the target user's id under feeduserid.
        params.put("userid", applicationEx.getServerId());
        applicationEx.getServiceHelper().getMyService().getFeedPic(new NaturalHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String title, String content) {
                // super.onFailure runs even after the fragment is destroyed; only the toast and
                // the spinner are skipped.
                super.onFailure(statusCode, title, content);
                if (isDestroy) {
                    return;
                }
                ToastUtil.show(title);
                listPageHelper.setSwipeRefreshLoadedState();
            }

            @Override
            public void onComplete(Result result) {
                if (isDestroy) {
                    return;
                }
                List<EpoxyModel<?>> models = new ArrayList<>();
                // The data string is parsed as a JSON array; a list that comes back null or empty
                // adds nothing to data but still reaches ensureList.
                List<FeedPicVO> list = JSON.parseArray(result.getData(), FeedPicVO.class);
                if (!Utils.isListEmpty(list)) {
                    // The pictures are appended in the same order as the models built from them,
                    // which keeps data indices aligned with the cells.
                    data.addAll(list);
                    for (FeedPicVO vo : list) {
                        // The fragment itself is the notify listener, so a tap on any cell comes
                        // back to notifyModelsChanged.
                        models.add(new PersonalPicModel_().height(imgHeight).url(vo.getThumbnail()).notifyListener(PersonalPicsFragment.this));
                    }
                }
                listPageHelper.setSwipeRefreshLoadedState();
                listPageHelper.ensureList(models);
                // The empty view follows the adapter's full model list, so it shows only when no
                // page has produced a cell.
                mEmptyLayout.setVisibility(Utils.isListEmpty(adapter.getAlltModel()) ? View.VISIBLE : View.GONE);
            }
        }, params);
    }

    @Override
    public void notifyModelsChanged(int position, EpoxyModel<?> epoxyModel) {
        // The adapter position doubles as the index into data; this holds only while every adapter
        // model is a picture cell added together with its entry in data.
        FeedPicDetailActivity.launchActivity(getContext(), adapter.getModelPosition(epoxyModel), data);
    }
}
