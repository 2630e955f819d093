/*
 * Builds the message center list on BaseListFragment, which supplies data, pageIndex,
 * hasLoadedAllItems and the header and holder hooks. init swaps in MessageCenterListAdapter so
 * conversation rows can remove themselves. loadData requests TYPE_SCRIP messages for pageIndex and
 * hands the result to ensureList. The fragment keeps its own RxManager for these requests and
 * clears it in onDestroy.
 */
package com.callelia.fitness.business.messagecenter.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.messagecenter.adapter.MessageCenterListAdapter;
import com.callelia.fitness.business.messagecenter.remote.MessageCenterService;
import com.callelia.fitness.business.messagecenter.viewhodler.MessageCenterHeadHolder;
import com.callelia.fitness.business.messagecenter.viewhodler.MessageCenterScripHolder;
import com.callelia.fitness.db.MessageCenterModel;

import java.util.List;

/**
 * 通知中心：头部为赞、评论、关注、通知与自动回复入口，其下分页列出私信会话
 */
public class MessageCenterListFragment extends BaseListFragment<MessageCenterModel> {

    /**
     * Holds the subscriptions added in loadData until onDestroy clears them.
     */
    private final RxManager mRxManager = new RxManager();
    private final MessageCenterService messageCenterService = new MessageCenterService();
    private View headerView;

    public static MessageCenterListFragment newInstance() {
        return new MessageCenterListFragment();
    }

    @Override
    public void init() {
        super.init();
        // 换成能删除会话的列表适配器，数据与头部沿用父类的
        mAdapter = new MessageCenterListAdapter(data, getItemLayoutId(), this);
        // The header has to be set on the new adapter. getHeaderView returns the same cached view
        // every time, so the header itself is not rebuilt.
        mAdapter.setHeaderView(getHeaderView());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void loadData(boolean refreshing) {
        mRxManager.add(messageCenterService.getMessageList(MessageCenterService.TYPE_SCRIP, pageIndex)
                .subscribe(new ResponseSubscriber<List<MessageCenterModel>>() {
                    @Override
                    protected void responseOnNext(List<MessageCenterModel> result) {
                        // The refreshing argument is not passed on; both outcomes hand false to
                        // ensureList.
                        ensureList(result, false);
                    }

                    @Override
                    protected void responseOnError(int type, String errorMsg) {
                        ensureList(null, false);
                        // Set false after ensureList, so whatever ensureList did with the null
                        // list, a failed request is not recorded as having loaded every item.
                        hasLoadedAllItems = false;
                    }
                }));
    }

    @Override
    public List<MessageCenterModel> parseData(String result) {
        // fastjson reads a JSON array text into a list of MessageCenterModel.
        return JSON.parseArray(result, MessageCenterModel.class);
    }

    @Override
    public View getHeaderView() {
        if (headerView == null) {
            // Inflated once and cached. A null root means the layout's own root LayoutParams are
            // dropped.
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_center_head, null);
        }
        return headerView;
    }

    @Override
    public BaseRecyclerViewHolder createHeader(View headerView) {
        return new MessageCenterHeadHolder(headerView);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View view) {
        // The cast holds only after init has replaced mAdapter; a holder created before then would
        // throw ClassCastException.
        return new MessageCenterScripHolder(view, (MessageCenterListAdapter) mAdapter);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_message_center_scrip_item;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRxManager.clear();
    }
}
