/*
 * Renders one message-center row for like and comment notifications on a feed post and sends taps
 * to the matching screen. bindData fills the sender name, time, unread dot and avatar, shows the
 * post thumbnail only when a picture URL exists, and shows comment text only for message types 532
 * and 600. Tapping the row marks it read and opens the feed detail for types 26 and 532, or the
 * comment list for type 600. Tapping the avatar opens the sender's profile, and a long press
 * offers deletion.
 */
package com.callelia.fitness.business.messagecenter.viewhodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.messagecenter.adapter.MessageRecyclerViewAdapter;
import com.callelia.fitness.business.messagecenter.view.MessageItemLongClickPopWindow;
import com.callelia.fitness.business.thin.CommentListActivity;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.ProfileImageView;

/**
 * Keeps only the owning adapter, used to redraw or remove rows; this holder starts no network
 * requests.
 */
public class MessagePraiseViewHolder extends BaseRecyclerViewHolder<MessageCenterModel> {
    @BindView(R.id.tarentoType_img)
    ProfileImageView userTarentoImg;
    @BindView(R.id.message_red_iv)
    ImageView redImageView;
    @BindView(R.id.title_text)
    TextView nameText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.comment_content_text)
    TextView commentContentText;
    @BindView(R.id.img_imageview)
    ImageView thumbnailImageView;
    MessageRecyclerViewAdapter adapter;
    public MessagePraiseViewHolder(View itemView, MessageRecyclerViewAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    @Override
    public void bindData(int position, MessageCenterModel item) {
        super.bindData(position, item);
        timeText.setText(DateUtils.convertDateBylon(item.getMsgTime()));
        nameText.setText(item.getSenderNickname());
        redImageView.setVisibility(item.getIsRead() == 0 ? View.VISIBLE : View.GONE);
        userTarentoImg.loadProfileImaage(item.getSenderLogo(), item.getSenderSex(), item.getTarentoType());
        // The thumbnail is hidden when the picture is empty, so a reused holder does not show the
        // previous item's image slot.
        if(!StringUtils.isEmpty(item.getFeedPic())){
            thumbnailImageView.setVisibility(View.VISIBLE);
            StImageUtils.loadRoundDefault(getContext(),item.getFeedPic(),thumbnailImageView);
        }else {
            thumbnailImageView.setVisibility(View.GONE);
        }
        // The avatar opens a profile only when the sender id is non-empty.
        userTarentoImg.setOnClickListener(v -> {
            //进入用户详情界面
            if(!StringUtils.isEmpty(item.getSenderUserId())){
                PersonalInfoActivity.launchActivity(getContext(),item.getSenderUserId());
            }

        });
        contentText.setText(item.getMsgTitle());
        // Type 532 falls through to 600, so both show the message content below the title. Types
        // other than 26, 532 and 600 leave the comment view as the last bind set it.
        switch (item.getMsgType()){
            case 26:
                //隐藏评论内容view
                commentContentText.setVisibility(View.GONE);
                break;
            case 532:
                //要显示评论内容
            case 600:
                 commentContentText.setVisibility(View.VISIBLE);
                 commentContentText.setText(item.getMsgContent());
                break;
        }
        // Marks the item read in memory and redraws its row before navigating; types other than
        // 26, 532 and 600 are only marked read.
        itemView.setOnClickListener(v -> {
            //进入详情界面并传入noteId
            item.setIsRead(1);
            adapter.notifyItemChanged(position);
            int msgType = item.getMsgType();
            switch (msgType){
                case 26:
                case 532:
                   FeedDetailActivity.launchActivity(getContext(),item.getNoteId(),item.getSenderUserId(),item.getSenderNickname());
                    break;
                case 600:
                    CommentListActivity.launchActivity(getContext(),item.getNoteId(),true);
                    break;

            }

        });

        // Returning true consumes the long press, so the row click does not also fire; deletion
        // uses the position captured at bind time.
        itemView.setOnLongClickListener(view->{
            MessageItemLongClickPopWindow messageItemLongClickPopWindow = new MessageItemLongClickPopWindow(getContext());
           messageItemLongClickPopWindow.setOnWindowItemClickListener(v->{
               adapter.deleteItemAt(position);
               messageItemLongClickPopWindow.dismiss();
               ToastUtil.show("删除成功");
            });
            messageItemLongClickPopWindow.show();
            return true;
        });
    }
}
