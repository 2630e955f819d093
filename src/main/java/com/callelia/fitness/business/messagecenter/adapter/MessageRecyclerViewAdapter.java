/*
 * Renders messages of a single type. The type given at construction, not each item, decides the
 * view holder and layout, so every row of one adapter uses the same layout. The adapter reads from
 * the list it was given without copying it, so the owner's changes show after a notify call.
 * deleteItemAt removes a row from that list and also deletes it from the local records through the
 * user DAO.
 */
package com.callelia.fitness.business.messagecenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.messagecenter.remote.MessageCenterService;
import com.callelia.fitness.business.messagecenter.viewhodler.MessageCommentViewHolder;
import com.callelia.fitness.business.messagecenter.viewhodler.MessageFansViewHolder;
import com.callelia.fitness.business.messagecenter.viewhodler.MessagePraiseViewHolder;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.main.ApplicationEx;

import java.util.List;

/**
 * 一类消息的列表：赞用 MessagePraiseViewHolder，关注用 MessageFansViewHolder，评论与通知用 MessageCommentViewHolder
 */
public class MessageRecyclerViewAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder<MessageCenterModel>> {

    private final List<MessageCenterModel> data;
    /**
     * Fixed for the adapter's life. getItemViewType is not overridden, so onCreateViewHolder
     * ignores viewType and switches on this value.
     */
    private final int messageType;

    public MessageRecyclerViewAdapter(List<MessageCenterModel> data, int messageType) {
        this.data = data;
        this.messageType = messageType;
    }

    @Override
    public BaseRecyclerViewHolder<MessageCenterModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (messageType) {
            case MessageCenterService.TYPE_PRAISE:
                return new MessagePraiseViewHolder(inflate(inflater, R.layout.adapter_message_praise_item, parent), this);
            case MessageCenterService.TYPE_FOCUS:
                return new MessageFansViewHolder(inflate(inflater, R.layout.adapter_message_fans_item, parent), this);
            // TYPE_COMMENT, TYPE_SYS and any other value, TYPE_SCRIP included, all get the comment
            // layout.
            default:
                return new MessageCommentViewHolder(inflate(inflater, R.layout.adapter_message_comment_item, parent), this);
        }
    }

    private View inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // gives the row its layout params.
        return inflater.inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder<MessageCenterModel> holder, int position) {
        holder.bindData(position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 删除一条消息，同时从本地记录中删除
     */
    public void deleteItemAt(int position) {
        // An out-of-range position returns before either the list or the database is touched.
        if (position < 0 || position >= data.size()) {
            return;
        }
        MessageCenterModel model = data.remove(position);
        // The model deleted from the database is the one just removed from the list, so the stored
        // record and the vanished row match.
        ApplicationEx.getInstance().getUserDaoHelper().getMyDao().deleteMessageCenterModel(model);
        notifyDataSetChanged();
    }
}
