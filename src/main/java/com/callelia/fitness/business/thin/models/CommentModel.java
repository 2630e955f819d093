/*
 * Epoxy model for one plan comment. bind passes the DTO to ViewHolder.bindData, which draws it,
 * and then attaches the tap handlers. Both handlers do nothing while listener or item is null. The
 * DTO is shared state: the praise handler edits it in place, so the listener and the next bindData
 * see the new count.
 */
package com.callelia.fitness.business.thin.models;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.callelia.fitness.business.thin.dto.SchemeCommentDto;
import com.callelia.fitness.view.popupwindow.CommonMorePopWindow;
import com.drarebex.senssuncloud.R;

/**
 * One comment of a plan's discussion. A praise tap marks the comment praised and tells the
 * listener (ITEM_CLICK_PRAISE); a row tap tells the listener which comment was chosen
 * (ITEM_CLICK_COMMENT) and opens its reply, delete and report options.
 */
public class CommentModel extends EpoxyModelWithHolder<CommentModel.ViewHolder> {

    /**
     * Codes passed to notifyModelsChanged so the listener can tell a praise tap from a row tap.
     */
    public static final int ITEM_CLICK_PRAISE = 1;
    public static final int ITEM_CLICK_COMMENT = 2;

    @EpoxyAttribute
    SchemeCommentDto item;

    @EpoxyAttribute(hash = false)
    AdapterNotifyListener listener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_comment;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // bindData dereferences item at once, so item must be set before the model is bound; the
        // null checks below only guard the taps.
        holder.bindData(item);
        holder.praiseText.setOnClickListener(v -> {
            if (listener == null || item == null) {
                return;
            }
            // A tap on an already praised comment only shows a toast and does not notify the
            // listener.
            if ("Y".equals(item.getIsPraise())) {
                ToastUtils.showShort("亲,您已点过赞了哦");
            } else {
                // The DTO changes before the listener is told. For example, praiseAmount 4 becomes
                // 5 and isPraise becomes "Y", so a rebind after the notice shows 5 and the
                // selected praise label.
                item.setIsPraise("Y");
                item.setPraiseAmount(item.getPraiseAmount() + 1);
                listener.notifyModelsChanged(ITEM_CLICK_PRAISE, CommentModel.this);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (listener == null || item == null) {
                return;
            }
            listener.notifyModelsChanged(ITEM_CLICK_COMMENT, CommentModel.this);
            // The popup gets the tapped view as its anchor and the comment it acts on; it opens
            // after the listener has been notified.
            CommonMorePopWindow.getPlanCommentMorePopWindow(v.getContext(), v, item);
        });
    }

    public static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.comment_avatar_img)
        ImageView avatarImg;
        @BindView(R.id.comment_name_text)
        TextView nameText;
        @BindView(R.id.comment_time_text)
        TextView timeText;
        @BindView(R.id.comment_content_text)
        TextView contentText;
        @BindView(R.id.comment_praise_text)
        TextView praiseText;

        /** Shows the sender, the time, the text (a reply names its receiver) and the praises. */
        public void bindData(SchemeCommentDto item) {
            StImageUtils.loadRoundDefault(getContext(), item.getSenderpic(), avatarImg);
            nameText.setText(item.getSendernickname());
            timeText.setText(item.getCreatetime());
            String content = item.getContent();
            // Example: receivename "X" and content "ok" show 回复X：ok. An empty or null receivename
            // leaves the content as it is.
            if (!TextUtils.isEmpty(item.getReceivename())) {
                content = "回复" + item.getReceivename() + "：" + content;
            }
            contentText.setText(content);
            praiseText.setText(String.valueOf(item.getPraiseAmount()));
            // Selected only for exactly "Y", so the label's selected state tracks the praise flag.
            praiseText.setSelected("Y".equals(item.getIsPraise()));
            praiseText.setVisibility(View.VISIBLE);
        }
    }
}
