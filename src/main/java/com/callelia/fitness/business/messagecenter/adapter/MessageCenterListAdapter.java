/*
 * Specialises the generic list adapter for the message center's private conversations. It adds
 * removeScrip, which drops one conversation from the shared data list.
 */
package com.callelia.fitness.business.messagecenter.adapter;

import com.callelia.fitness.base.BaseRecyclerViewAdapter;
import com.callelia.fitness.base.RecyclerViewHolderManager;
import com.callelia.fitness.db.MessageCenterModel;

import java.util.List;

/**
 * 通知中心列表：头部为各类消息入口，其下为私信会话
 */
public class MessageCenterListAdapter extends BaseRecyclerViewAdapter<MessageCenterModel> {

    public MessageCenterListAdapter(List<MessageCenterModel> data, int itemId, RecyclerViewHolderManager manager) {
        super(data, itemId, manager);
    }

    /**
     * 删除一条会话
     * @param position 会话在数据中的位置（不含头部）
     */
    public void removeScrip(int position) {
        // Out-of-range positions are ignored. The removal touches only the in-memory list; there
        // is no server or database call here.
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            notifyDataSetChanged();
        }
    }
}
