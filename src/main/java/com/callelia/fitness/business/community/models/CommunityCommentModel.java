/*
 * Renders one community comment as an Epoxy row with a holder of bound views. bind hands the
 * comment to the holder, which fills the avatar, name, content, relative time, praise state and up
 * to four nested replies, and then bind attaches the click handlers. A click on the reply area
 * opens ReplyCommentActivity. Praise clicks and row clicks go to the adapter listener with
 * ITEM_CLICK_PRAISE or ITEM_CLICK_COMMMENT. A praise changes the shared CommentVO and shows on
 * screen only once the row is bound again.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.community.ReplyCommentActivity;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ProfileImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

@EpoxyModelClass(layout = R.layout.model_community_comment)
public abstract class CommunityCommentModel extends EpoxyModelWithHolder<CommunityCommentModel.ReplyCommentHolder> {
    /**
     * Event codes passed to notifyModelsChanged, so that one listener can tell a praise click from
     * a click on the whole row.
     */
    public static final int ITEM_CLICK_PRAISE = 1;
    public static final int ITEM_CLICK_COMMMENT = 2;
    /**
     * Shared by all rows to read createtime before DateUtils.getDisTime turns it into relative
     * time.
     */
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @EpoxyAttribute
    CommentVO item;

    @EpoxyAttribute
    Context context;

    /**
     * hash = false keeps the listener out of the model's equality, so a new listener instance on
     * its own does not count as a changed row.
     */
    @EpoxyAttribute(hash = false)
    AdapterNotifyListener listener;

    @EpoxyAttribute
    int praiseType;

    @Override
    public void bind(ReplyCommentHolder holder) {
        super.bind(holder);
        holder.bindData(item);
        holder.commentCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReplyCommentActivity.launchActivity(context, item);
            }
        });
        // Without a listener the click does nothing. A comment already marked Y only gets a toast,
        // so repeated taps never raise the count twice from this row. Otherwise the flag and the
        // count change on the item itself, for example 7 becomes 8, and the owner is notified.
        holder.praise_layout.setOnClickListener((v -> {
            if (listener != null) {
                //点赞处理过的评论,点赞方法将不可用
                if ("Y".equals(item.getIsPraise())) {
                    ToastUtils.showShort("亲,您已点过赞了哦");
                } else {
                    item.setIsPraise("Y");
                    item.setPraiseAmount(item.getPraiseAmount() + 1);
                    listener.notifyModelsChanged(ITEM_CLICK_PRAISE, CommunityCommentModel.this);
                }
            }
        }));

        // Taps on the rest of the row go to the listener as a comment event; the reply area has
        // its own handler and opens the reply screen instead.
        holder.comment_item_root_layout.setOnClickListener((v -> {
            if (listener != null) {
                listener.notifyModelsChanged(ITEM_CLICK_COMMMENT, CommunityCommentModel.this);
            }
        }));
    }

    public static class ReplyCommentHolder extends BaseEpoxyHolder {
        @BindView(R.id.comment_item_root_layout)
        RelativeLayout comment_item_root_layout;
        @BindView(R.id.comment_toppic_img)
        ProfileImageView comment_toppic_img;
        @BindView(R.id.comment_username_text)
        TextView reply_comment_username_text;
        @BindView(R.id.comment_time_text)
        TextView comment_time_text;
        @BindView(R.id.comment_content_text)
        TextView comment_content_text;
        @BindView(R.id.praise_layout)
        RelativeLayout praise_layout;
        @BindView(R.id.praise_img)
        ImageView praise_img;
        @BindView(R.id.praise_text)
        TextView praise_text;
        @BindView(R.id.comment_comment_layout)
        LinearLayout commentCommentLayout;
        /**
         * Holds the comment last bound; the span's click handler and bindComments read it later.
         */
        CommentVO item;
        ClickableSpan mClickableSpan;

        public void bindData(CommentVO item) {
            try {
                this.item = item;
                // A null item leaves the method from inside the try, so the praise and reply views
                // keep whatever the recycled row showed before.
                if (item == null) {
                    return;
                }
                comment_toppic_img.loadProfileImaage(item.getSenderpic(), item.getSenderSex(), item.getTarentoType());
                comment_toppic_img.setOnClickListener(v -> PersonalInfoActivity.launchActivity(getContext(), item.getSenderid()));
                reply_comment_username_text.setText(item.getSendernickname());

                String content = item.getContent();
                if (StringUtils.isEmpty(content)) {
                    comment_content_text.setVisibility(View.GONE);
                } else {
                    // In a reply written as @name:text, the name part becomes clickable. Every
                    // ASCII colon becomes the full-width one, and the span runs up to and
                    // including the first of them. For @ab:hi the text becomes @ab：hi and the span
                    // covers characters 0 to 4. With no colon, indexOf gives -1, replyName is
                    // empty and the span has length 0.
                    if (!content.startsWith("@")) {
                        comment_content_text.setText(content);
                    } else {
                        content = content.replace(":", "：");
                        String replyName = content.substring(0, content.indexOf("：") + 1);
                        SpannableString spannableString = new SpannableString(content);
                        spannableString.setSpan(getClickableSpan(), 0, replyName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        comment_content_text.setText(spannableString);
                        // LinkMovementMethod is what lets the TextView pass taps to the
                        // ClickableSpan.
                        comment_content_text.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    // Made visible again because a recycled row may have hidden it for an empty
                    // comment.
                    comment_content_text.setVisibility(View.VISIBLE);
                }
                // A createtime that does not match yyyy-MM-dd HH:mm throws ParseException. The
                // time text is then emptied, and praise and replies below are still bound.
                comment_time_text.setText(DateUtils.getDisTime(format.parse(item.getCreatetime())));
            } catch (ParseException e) {
                comment_time_text.setText("");
                e.printStackTrace();
            }

            if ("Y".equals(item.getIsPraise())) {
                praise_img.setImageResource(R.mipmap.community_ic_link_pre);
            } else {
                praise_img.setImageResource(R.mipmap.community_ic_link);
            }

            setPraiseText();

            // The else branch also removes old reply views, since holders are reused across
            // comments.
            if (item.getCommentList() != null && item.getCommentList().size() > 0) {
                bindComments(item.getCommentList());
            } else {
                commentCommentLayout.removeAllViews();
                commentCommentLayout.setVisibility(View.GONE);
            }
        }

        private void bindComments(List<CommentVO> commentList) {
            // Cleared first because the holder is recycled; without this, replies from earlier
            // comments would pile up.
            commentCommentLayout.removeAllViews();

            if (Utils.isListEmpty(commentList)) {
                commentCommentLayout.setVisibility(View.GONE);
                return;
            }

            commentCommentLayout.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = SizeUtils.dp2px(4);

            int textColor = getContext().getResources().getColor(R.color.main_text_color_seven);

            int count = commentList.size();
            for (int i = 0; i < count; i++) {
                // At most four replies are drawn, indices 0 to 3, however long the list is.
                if (i == 4) {
                    break;
                }

                CommentVO comment = commentList.get(i);
                TextView textView = createCommentTextView();
                textView.setTextColor(textColor);
                textView.setLayoutParams(layoutParams);

                // 评论的内容
                String content = comment.getContent();
                // A reply to someone has its @name： prefix swapped for a reply-to label that holds
                // getReceivename; each occurrence of that prefix text is replaced. Other replies
                // get a bold colon in front. For sender A and content @B：ok, the markup shows A in
                // #FF508A, then the label with B：, then ok.
                if (!StringUtils.isEmpty(content) && content.startsWith("@") && content.contains("：")) {
                    content = content.replace(content.substring(0, content.indexOf("：") + 1), " 回复 <b><font color=\"#FF508A\">" + comment.getReceivename() + "：</font></b>");
                } else {
                    content = "<b>：</b>" + content;
                }

                // 文本对象
                String text = "<b><font color=\"#FF508A\">" + comment.getSendernickname() + "</font></b>" + content;
                textView.setText(Html.fromHtml(text));
                commentCommentLayout.addView(textView);
            }

            // The total comes from the parent comment's getComm, not from the list size. With
            // getComm 5, the extra line shows 5 in the 查看%s条回复 text.
            int replyCount = item.getComm();
            if (replyCount > 3) {
                LinearLayout.LayoutParams replyCountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                replyCountParams.topMargin = SizeUtils.dp2px(2);
                replyCountParams.bottomMargin = SizeUtils.dp2px(6);
                TextView replyCountTextView = createCommentTextView();
                replyCountTextView.setTextColor(getContext().getResources().getColor(R.color.main_text_color_a));
                replyCountTextView.setLayoutParams(replyCountParams);
                replyCountTextView.setTextSize(11);
                replyCountTextView.setText(String.format("查看%s条回复", replyCount));

                commentCommentLayout.addView(replyCountTextView);
            }
        }

        private TextView createCommentTextView() {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(12);
            return textView;
        }


        /**
         * One span per holder, reused on each bind. Its click reads the holder's item field at
         * click time, so it opens the receiver's profile for whichever comment is bound then, and
         * it does nothing when getReceiveid is empty.
         */
        private ClickableSpan getClickableSpan() {
            if (mClickableSpan == null) {
                mClickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (!StringUtils.isEmpty(item.getReceiveid())) {
                            PersonalInfoActivity.launchActivity(getContext(), item.getReceiveid());
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Uses colorPrimary from the core library's resources and turns off the
                        // default underline.
                        ds.setColor(getContext().getResources().getColor(com.alveren.stcore.R.color.colorPrimary
                        ));
                        ds.setUnderlineText(false);
                    }
                };


            }
            return mClickableSpan;
        }

        /**
         * A count of 0 or below shows nothing, 1 to 99 shows the number, and 100 or more shows
         * 99+; for example, 150 gives 99+.
         */
        private void setPraiseText() {
            String text = "";
            int num = item.getPraiseAmount();
            if (num > 0 && num < 100) {
                text = String.valueOf(num);
            } else if (num > 99) {
                text = "99+";
            }
            praise_text.setText(text);
        }
    }
}
