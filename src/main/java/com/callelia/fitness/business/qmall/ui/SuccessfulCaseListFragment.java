/*
 * Lists recommended notes for one case type, paging and caching through BaseListFragment.
 * newInstance stores the type in the arguments, and init copies it into caseType. A
 * TAG_EVENT_CASE_CHECK bus event replaces caseType, clears the rows and refreshes. caseType feeds
 * both the "casetype" request parameter and the cache key, so each type is cached apart. Rows show
 * a thumbnail and a title and open the feed detail on tap.
 */
package com.callelia.fitness.business.qmall.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.loopj.android.http.RequestParams;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.community.dto.RecommendNoteVO;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.Utils;

import java.util.List;

public class SuccessfulCaseListFragment extends BaseListFragment<RecommendNoteVO> {

    /**
     * Must equal the tag SuccessfulCaseActivity posts with, or checks on its radio group never
     * reach refreshCaseList.
     */
    public static final String TAG_EVENT_CASE_CHECK = "TAG_EVENT_CASE_CHECK";

    private int caseType;
    /**
     * Prefix for getCacheKey; for example, caseType 3 gives "BASE_CACHE_KEY3".
     */
    private final String BASE_CACHE_KEY = "BASE_CACHE_KEY";

    public static SuccessfulCaseListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("casetype", type);
        SuccessfulCaseListFragment fragment = new SuccessfulCaseListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        // caseType is set before super.init, so any call the base init makes to getCacheKey or
        // loadData already uses the requested type.
        RxBus.getDefault().register(this);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            caseType = bundle.getInt("casetype");
        }

        super.init();
    }

    /**
     * Receives the Integer the activity posts when a radio button is checked. caseType is assigned
     * before onRefresh, so the new request and cache key use the new type. Clearing data first
     * drops the previous type's rows.
     */
    @RxBusReact(clazz = Integer.class, tag = TAG_EVENT_CASE_CHECK)
    public void refreshCaseList(int caseType, String tag) {
        this.caseType = caseType;
        data.clear();
        onRefresh();

        LogUtils.i("casedev" , "refresh , caseType = " + caseType);
    }

    @Override
    public String getCacheKey() {
        return BASE_CACHE_KEY + caseType;
    }

    /**
     * Query: page from pageIndex, a fixed type of 1, casetype from the current field, and userid
     * left empty when nobody is logged in.
     */
    @Override
    public void loadData(boolean isRefreshing) {
        RequestParams paramsMap = new RequestParams();
        paramsMap.put("page", pageIndex);
        paramsMap.put("type", 1);
        paramsMap.put("tokenid", ApplicationEx.tokenId_undefined);
        paramsMap.put("casetype", caseType);
        paramsMap.put("userid", Utils.isLogin() ? applicationEx.getServerId() : "");

        ApiHttpClient.get(URLs.V5_1_EDITOR_RECOMMEND_HISTORY, paramsMap, getNaturalHttpResponseHandler());
    }

    /**
     * Expects the response to be a JSON array of RecommendNoteVO objects.
     */
    @Override
    public List<RecommendNoteVO> parseData(String responseString) {
        return JSON.parseArray(responseString, RecommendNoteVO.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_history_list;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View convertView) {
        return new MyViewHolder(convertView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Paired with the register call in init.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_editor_recommend;
    }

    class MyViewHolder extends BaseRecyclerViewHolder<RecommendNoteVO>{

        @BindView(R.id.thumbnail_imageview)
        ImageView thumbnailImageView;
        @BindView(R.id.title_text)
        TextView titleText;

        public MyViewHolder(View convertView) {
            super(convertView);
        }

        /**
         * Runs for each bound item. The click listener is set again on every bind, so a recycled
         * row opens the feed of the item it now shows.
         */
        @Override
        public void initData() {
            super.initData();

            StImageUtils.loadRoundDefault(convertView.getContext(), item.getPic(), thumbnailImageView);
            titleText.setText(item.getTitle());
            itemView.setOnClickListener(v -> FeedDetailActivity.launchActivity(convertView.getContext(), item.getFeedId(), null));
        }
    }
}
