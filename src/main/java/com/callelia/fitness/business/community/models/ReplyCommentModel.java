/*
 * Shows one reply under a comment as an Epoxy row, with avatar, nickname, relative post time,
 * reply text and a praise (like) count. Epoxy sets the annotated attributes through the generated
 * subclass. Bind then hands the CommentVO to the holder, indents the row by marginLeft and wires
 * two clicks. When a listener is set, both clicks report to it with a code and this model; a
 * praise click also marks the CommentVO as praised and raises its count before reporting. The
 * holder keeps the last bound CommentVO, and its click handlers read it when they fire.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.ProfileImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 评论回复item
 */
@EpoxyModelClass(layout = R.layout.model_reply_model)
public abstract class ReplyCommentModel extends EpoxyModelWithHolder<ReplyCommentModel.ReplyCommentHolder> {

    //点赞操作
    public static final int ITEM_CLICK_PRAISE = 1;
    //点击评论内容
    public static final int ITEM_CLICK_COMMMENT = 2;

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    int praiseType;

    /**
     * Left padding, in the pixels that setPadding takes, applied to the root layout on every bind.
     * Top, right and bottom padding are forced to 0.
     */
    @EpoxyAttribute
    int marginLeft;

    /**
     * The reply shown by this row. The generated model compares it in equals and hashCode, and a
     * praise click changes it in place.
     */
    @EpoxyAttribute
    CommentVO item;

    /**
     * hash = false keeps the listener out of equals and hashCode beyond its nullness, so a new
     * listener instance does not count as a model change.
     */
    @EpoxyAttribute(hash = false)
    AdapterNotifyListener listener;

    @Override
    public void bind(ReplyCommentHolder holder) {
        super.bind(holder);
        holder.bindData(item);
        holder.reply_comment_root_layout.setPadding(marginLeft, 0, 0, 0);
        //设置点赞按钮事件
        holder.reply_comment_praise_layout.setOnClickListener(v -> {

            if(listener != null) {
                // If the reply is already praised, only a toast is shown and nothing is reported.
                // Without a listener the whole click does nothing, not even the toast.
                if (item.getIsPraise().equals("Y")) {
                    ToastUtils.showShort("亲,您已点过赞了哦");
                } else {
                    // The count is raised in the CommentVO only; the row's icon and text stay
                    // unchanged until the row is bound again. Inside the lambda, this is the
                    // model, not the holder.
                    item.setIsPraise("Y");
                    item.setPraiseAmount(item.getPraiseAmount() + 1);
                    listener.notifyModelsChanged(ITEM_CLICK_PRAISE, this);
                }
            }

        });

        // Clicking anywhere on the row reports ITEM_CLICK_COMMMENT; the praise area has its own
        // listener, set above.
        holder.itemView.setOnClickListener(v -> {

            if (listener != null) {

                listener.notifyModelsChanged(ITEM_CLICK_COMMMENT, this);

            }

        });

    }

    public static class ReplyCommentHolder extends BaseEpoxyHolder {
        @BindView(R.id.reply_comment_root_layout)
        LinearLayout reply_comment_root_layout;             //根布局
        @BindView(R.id.reply_comment_useravatar_image)
        ProfileImageView reply_comment_useravatar_image;    //头像
        @BindView(R.id.reply_comment_username_text)
        TextView reply_comment_username_text;               //用户名
        @BindView(R.id.reply_comment_time_text)
        TextView reply_comment_time_text;                   //日期
        @BindView(R.id.reply_comment_content_text)
        TextView reply_comment_content_text;                //回复内容
        @BindView(R.id.reply_comment_praise_layout)
        RelativeLayout reply_comment_praise_layout;         //点赞布局
        @BindView(R.id.reply_comment_praise_image)
        ImageView reply_comment_praise_image;               //点赞按钮
        @BindView(R.id.reply_comment_praise_text)
        TextView reply_comment_praise_text;                 //点赞数量

        CommentVO item;

        /**
         * Created on first need and then reused for every later bind of this holder.
         */
        ClickableSpan mClickableSpan;

        private ClickableSpan getClickableSpan() {

            if (mClickableSpan == null) {

                // The span reads the holder's item field when it is clicked, so it always targets
                // the most recently bound reply, not the one present when the span was made.
                mClickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                        // An empty receiver id makes the click do nothing.
                        if (!StringUtils.isEmpty(item.getReceiveid()))
                            PersonalInfoActivity.launchActivity(getContext(), item.getReceiveid());

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Colors the linked prefix with colorPrimary and removes the underline
                        // that ClickableSpan draws by default.
                        ds.setColor(getContext().getResources().getColor(com.alveren.stcore.R.color.colorPrimary));
                        ds.setUnderlineText(false);
                    }
                };

            }

            return mClickableSpan;

        }

        public void bindData(CommentVO item) {

            try {

                this.item = item;

                // With a null item the method returns before touching any view, so the row keeps
                // whatever the previous bind left there.
                if (item == null) {
                    return;
                }

                reply_comment_useravatar_image.loadProfileImaage(item.getSenderpic(), item.getSenderSex(), item.getTarentoType());

                // A new listener is set on each bind; it opens the sender's profile, while the
                // span opens the receiver's.
                reply_comment_useravatar_image.setOnClickListener(v -> {

                    PersonalInfoActivity.launchActivity(getContext(), item.getSenderid());

                });

                //用户名
                reply_comment_username_text.setText(item.getSendernickname());

                //评论内容
                String content = item.getContent();

                // Empty content hides the text view. The visibility is set on both branches
                // because holders are reused.
                if (StringUtils.isEmpty(content)) {
                    reply_comment_content_text.setVisibility(View.GONE);
                } else {
                    // For "@Tom:hi" the colon becomes full-width, giving "@Tom：hi"; the full-width
                    // colon is at index 4, so split is "@Tom：" and characters 0 to 5 get the span.
                    // Every half-width colon in the text is replaced. With no colon at all, split
                    // is empty and the span covers nothing.
                    if (content.startsWith("@")) {
                        content = content.replace(":", "：");
                        String split = content.substring(0, content.indexOf("：") + 1);
                        // 如果紧跟的是。。。回复，改变文本颜色；

                        SpannableString s = new SpannableString(content);
                        s.setSpan(getClickableSpan(), 0, split.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        reply_comment_content_text.setText(s);
                        // LinkMovementMethod is needed for the span to receive clicks.
                        reply_comment_content_text.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        reply_comment_content_text.setText(content);
                    }

                    reply_comment_content_text.setVisibility(View.VISIBLE);
                }

                //评论时间
                reply_comment_time_text.setText(DateUtils.getDisTime(format.parse(item.getCreatetime())));
            } catch (ParseException e) {
                // An unparsable createtime leaves the time blank. The content above is already
                // set, and the praise state below is still applied.
                reply_comment_time_text.setText("");
                e.printStackTrace();
            }

            //是否为点赞过
            if ("Y".equals(item.getIsPraise())) {
                // The icon follows the item's isPraise flag; any value other than "Y", including
                // null, gets the unpraised icon.
                reply_comment_praise_image.setImageResource(R.mipmap.community_ic_link_pre);
            } else {
                reply_comment_praise_image.setImageResource(R.mipmap.community_ic_link);
            }

            setPraiseText();

        }


        //设置喜欢数量
        private void setPraiseText() {

            int praiseAmount = item.getPraiseAmount();

            String text = "";

            // Zero or below shows nothing, 1 to 99 shows the number, and anything from 100 up,
            // such as 150, shows "99+".
            if (praiseAmount > 0 && praiseAmount < 100) {
                text = String.valueOf(praiseAmount);
            } else if (praiseAmount > 99) {
                text = "99+";
            }

            reply_comment_praise_text.setText(text);

        }

    }

    /**
     * One formatter shared by every holder. Createtime must match "yyyy-MM-dd HH:mm", or the catch
     * in bindData blanks the time.
     */
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

}
