/*
 * Header row of the message-center list: ButterKnife injects its views and sends taps on five
 * layouts to onClick. Four of those taps go through open with a MessageCenterService type constant
 * and that row's red-dot icon. open hides the dot and then starts MessageListActivity for that
 * type. The fifth tap shows AutoReplySettingPopWindow instead.
 */
package com.callelia.fitness.business.messagecenter.viewhodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.messagecenter.AutoReplySettingPopWindow;
import com.callelia.fitness.business.messagecenter.MessageListActivity;
import com.callelia.fitness.business.messagecenter.remote.MessageCenterService;
import com.callelia.fitness.db.MessageCenterModel;

/**
 * 通知中心头部：赞、评论、关注、通知各打开对应的消息列表，自动回复打开设置弹窗
 */
public class MessageCenterHeadHolder extends BaseRecyclerViewHolder<MessageCenterModel> {

    @BindView(R.id.likes_hint_text)
    TextView likes_hint_text;
    @BindView(R.id.icon_me_likes_more_layout)
    RelativeLayout icon_me_likes_more_layout;
    /**
     * Red dot for the likes row. The four icon fields are the ones open hides, and they pair one
     * to one with the first four click cases.
     */
    @BindView(R.id.icon_me_likes_more)
    ImageView icon_me_likes_more;
    @BindView(R.id.comments_hint_text)
    TextView comments_hint_text;
    @BindView(R.id.icon_me_comments_more_layout)
    RelativeLayout icon_me_comments_more_layout;
    @BindView(R.id.icon_me_comments_more)
    ImageView icon_me_comments_more;
    @BindView(R.id.followed_hint_text)
    TextView followed_hint_text;
    @BindView(R.id.icon_me_followed_more_layout)
    RelativeLayout icon_me_followed_more_layout;
    @BindView(R.id.icon_me_followed_more)
    ImageView icon_me_followed_more;
    @BindView(R.id.sys_hint_text)
    TextView sys_hint_text;
    @BindView(R.id.icon_me_sys_more_layout)
    RelativeLayout icon_me_sys_more_layout;
    @BindView(R.id.icon_me_sys_more)
    ImageView icon_me_sys_more;

    public MessageCenterHeadHolder(View itemView) {
        super(itemView);
    }

    /**
     * ButterKnife wires this handler to every listed id when the holder is bound. Each id must
     * exist in the item layout, since these bindings are required by default.
     */
    @OnClick({R.id.message_center_praise_layout, R.id.message_center_comment_layout,
            R.id.message_center_focus_layout, R.id.message_center_sys_layout,
            R.id.message_center_auto_reply_layout})
    public void onClick(View view) {
        // An id outside the five cases falls through, and nothing happens.
        switch (view.getId()) {
            case R.id.message_center_praise_layout:
                open(MessageCenterService.TYPE_PRAISE, icon_me_likes_more);
                break;
            case R.id.message_center_comment_layout:
                open(MessageCenterService.TYPE_COMMENT, icon_me_comments_more);
                break;
            case R.id.message_center_focus_layout:
                open(MessageCenterService.TYPE_FOCUS, icon_me_followed_more);
                break;
            case R.id.message_center_sys_layout:
                open(MessageCenterService.TYPE_SYS, icon_me_sys_more);
                break;
            case R.id.message_center_auto_reply_layout:
                // A new popup is built from the holder's context on each tap, so the holder keeps
                // no popup state.
                new AutoReplySettingPopWindow(getContext()).show();
                break;
        }
    }

    /**
     * 打开该类消息列表，进入后不再显示新消息红点
     */
    private void open(int type, ImageView redDot) {
        // The dot is hidden before the launch, and nothing in this holder shows it again.
        redDot.setVisibility(View.GONE);
        MessageListActivity.launchActivity(getContext(), type);
    }
}
