/*
 * Shows one MessageCenterModel notification row with sender, time, text, an optional feed
 * thumbnail and an unread dot, then wires taps. A row tap marks the model read in memory, redraws
 * the row through the adapter and routes by message type to a partner detail, feed detail or
 * comment list screen. A long press opens a pop window whose item deletes the row through the
 * adapter. The read state is not written to any store here, and data must be non-null because it
 * is dereferenced immediately.
 */
package com.callelia.fitness.business.messagecenter.viewhodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.messagecenter.adapter.MessageRecyclerViewAdapter;
import com.callelia.fitness.business.messagecenter.view.MessageItemLongClickPopWindow;
import com.callelia.fitness.business.partner.ParterRouterPath;
import com.callelia.fitness.business.thin.CommentListActivity;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.ProfileImageView;

public class MessageCommentViewHolder extends BaseRecyclerViewHolder<MessageCenterModel> {

    @BindView(R.id.message_red_iv)
    ImageView redImageView;
    @BindView(R.id.tarentoType_img)
    ProfileImageView userTarentoImg;
    @BindView(R.id.title_text)
    TextView nameText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.img_imageview)
    ImageView thumbnailImageView;

    MessageRecyclerViewAdapter adapter;

    public MessageCommentViewHolder(View itemView, MessageRecyclerViewAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }


    @Override
    public void bindData(final int position, final MessageCenterModel data) {
        super.bindData(position, data);
        // Logs the whole model as JSON under the msgdebug tag on every bind.
        LogUtils.i("msgdebug", JSON.toJSONString(data));
        timeText.setText(DateUtils.convertDateBylon(data.getMsgTime()));
        nameText.setText(data.getSenderNickname());
        contentText.setText(data.getMsgContent());
        // isRead 0 shows the unread dot; any other value hides it.
        if (data.getIsRead() == 0){
            redImageView.setVisibility(View.VISIBLE);
        }else {
            redImageView.setVisibility(View.GONE);
        }
        userTarentoImg.loadProfileImaage(data.getSenderLogo(), data.getSenderSex(), data.getTarentoType());
        // The thumbnail is shown only for a non-empty feed picture. Otherwise it is set to GONE,
        // so a recycled row does not keep showing the previous row's image.
        if (!StringUtils.isEmpty(data.getFeedPic())) {
            thumbnailImageView.setVisibility(View.VISIBLE);
            StImageUtils.loadRoundDefault(getContext(), data.getFeedPic(), thumbnailImageView);
        }else{
            thumbnailImageView.setVisibility(View.GONE);
        }

        userTarentoImg.setOnClickListener(view -> {
            if (!StringUtils.isEmpty(data.getSenderUserId())) {
                PersonalInfoActivity.launchActivity(getContext(), data.getSenderUserId());
            }
        });

        itemView.setOnClickListener(view -> {
            // The read flag changes only the in-memory model. notifyItemChanged rebinds the
            // bind-time position, which hides the dot.
            data.setIsRead(1);
            adapter.notifyItemChanged(position);
            // Type 22 opens the partner detail with an empty first argument, 20 and 25 both open
            // the feed detail, and 601 opens the comment list with true. Type 21 and any other
            // type only mark the row read.
            switch (data.getMsgType()){
                case 22:
                    ParterRouterPath.launchPartnerDetail("", data.getNoteId());
                    break;
                case 21:
                    break;
                case 20:
                    FeedDetailActivity.launchActivity(getContext(),data.getNoteId(), null, null);
                    break;
                case 25:
                    FeedDetailActivity.launchActivity(getContext(),data.getNoteId(), null, null);
                    break;
                case 601:
                    CommentListActivity.launchActivity(getContext(), data.getNoteId(), true);
                    break;
            }
        });

        itemView.setOnLongClickListener(view -> {
            MessageItemLongClickPopWindow popWindow = new MessageItemLongClickPopWindow(getContext());
            // Clicking any item in the pop window deletes the row at the bind-time position,
            // dismisses the window and shows a toast.
            popWindow.setOnWindowItemClickListener(view1 -> {
                adapter.deleteItemAt(position);
                popWindow.dismiss();
                ToastUtil.show("删除成功");
            });
            popWindow.show();
            return true;
        });
    }
}
