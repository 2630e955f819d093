/*
 * Renders one comment on a feed post: avatar, nickname, content, relative time, praise icon and
 * count, up to four inline replies, and a "查看N条回复" line. initData reads the item that the base
 * holder has bound. The click handler routes to the sender's profile, to praise, to the more popup
 * or to the reply screen. praise marks the item locally, then addFeedPraise sends the feed id set
 * by setFeedid together with the comment id. A success raises the stored count and a failure
 * reverts the flag; each callback redraws only if the holder still shows that comment.
 */
package com.callelia.fitness.business.feed.viewholder;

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
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.community.ReplyCommentActivity;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.popupwindow.CommonMorePopWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class FeedCommentViewHolder extends BaseRecyclerViewHolder<CommentVO> {

    /**
     * Shared by every holder. createtime must include hours and minutes in this pattern; a string
     * without the time part throws ParseException, which initData catches.
     */
    static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static final int     redColor   = ApplicationEx.getInstance().getResources().getColor(com.alveren.stcore.R.color.colorPrimary);

    @BindView(R.id.comment_toppic_img)
    ProfileImageView commentToppicImg;

    @BindView(R.id.comment_username_text)
    TextView         commentUsernameText;

    @BindView(R.id.comment_time_text)
    TextView         commentTimeText;

    @BindView(R.id.praise_img)
    ImageView        praiseImg;

    @BindView(R.id.praise_text)
    TextView         praiseText;

    @BindView(R.id.praise_layout)
    RelativeLayout   praiseLayout;

    @BindView(R.id.comment_content_text)
    TextView         commentContentText;

    @BindView(R.id.comment_comment_layout)
    LinearLayout     commentCommentLayout;

    private String   feedid;
    /**
     * Created once per holder by getClickableSpan. Its onClick reads item when it is tapped, so
     * after a rebind it opens the receiver of the comment now shown.
     */
    private ClickableSpan mClickableSpan;

    public FeedCommentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initData() {
        // The time is parsed last in this block, and a ParseException on createtime clears the
        // time text. The praise icon, count and replies below still update.
        try {
            commentContentText.setTextIsSelectable(true);
            commentToppicImg.loadProfileImaage(item.getSenderpic(),item.getSenderSex(),item.getTarentoType());
            commentUsernameText.setText(item.getSendernickname());

            String content = item.getContent();
            if(!StringUtils.isEmpty(content)) {
                // Every ASCII colon becomes a full-width one, and the span runs through the first
                // full-width colon. For example, "@Ann:hi" becomes "@Ann：hi", subStr is "@Ann："
                // and the span covers 0 to 5. With no colon at all, indexOf gives -1, subStr is
                // empty and the span has zero length.
                if(content.startsWith("@")) {
                    String fullStr = content.replace(":","：");
                    String subStr = fullStr.substring(0,fullStr.indexOf("：") + 1);
                    SpannableString spannableString = new SpannableString(fullStr);
                    ClickableSpan clickableSpan = getClickableSpan();
                    spannableString.setSpan(clickableSpan, 0, subStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    commentContentText.setText(spannableString);
                    // Without LinkMovementMethod the ClickableSpan would draw but get no taps.
                    commentContentText.setMovementMethod(LinkMovementMethod.getInstance());
                }else {
                    commentContentText.setText(content);
                }
                commentContentText.setVisibility(View.VISIBLE);
            } else {
                commentContentText.setVisibility(View.GONE);
            }
            commentTimeText.setText(DateUtils.getDisTime(format.parse(item.getCreatetime())));
        } catch (ParseException e) {
            commentTimeText.setText("");
            e.printStackTrace();
        }
        // Comparing against the literal keeps a null isPraise from throwing; it shows the plain
        // icon.
        if("Y".equals(item.getIsPraise())) {
            praiseImg.setImageResource(R.mipmap.community_ic_link_pre);
        } else {
            praiseImg.setImageResource(R.mipmap.community_ic_link);
        }

        setPraiseText();

        if(item.getCommentList() != null && item.getCommentList().size() > 0) {
            bindComments(item.getCommentList());
        } else {
            commentCommentLayout.removeAllViews();
            commentCommentLayout.setVisibility(View.GONE);
        }
    }

    private void bindComments(List<CommentVO> commentVOList) {
        // Holders are recycled, so rows left from the previous comment are removed before any are
        // added.
        commentCommentLayout.removeAllViews();
        if(Utils.isListEmpty(commentVOList)) {
            commentCommentLayout.setVisibility(View.GONE);
            return;
        }
        commentCommentLayout.setVisibility(View.VISIBLE);
        // One LayoutParams object serves every reply row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = SizeUtils.dp2px(4);
        int textColor = getContext().getResources().getColor(R.color.main_text_color_seven);
        CommentVO commentVO;
        int i = 0;
        for(int size = commentVOList.size(); i < size; i++) {
            // Caps the inline replies at four, indices 0 to 3.
            if(i == 4) {
                break;
            }
            commentVO = commentVOList.get(i);
            TextView textView = createCommentTextView();
            textView.setTextColor(textColor);
            textView.setLayoutParams(layoutParams);
            String content = null;
            String stemp = commentVO.getContent();
            // Only a full-width colon counts here, unlike in initData; "@Ann:ok" with an ASCII
            // colon takes the else branch. Example: sender "Bo", content "@Ann：ok", receiver "Ann"
            // gives the encoded prefix "@Ann：" replaced by " 回复 <b>Ann：</b>", so the row reads
            // "<b>Bo</b> 回复 <b>Ann：</b>ok".
            if(!StringUtils.isEmpty(stemp) && stemp.startsWith("@") && stemp.contains("：")) {
                content = " 回复 <b>"+TextUtils.htmlEncode(String.valueOf(commentVO.getReceivename()))+"：</b>";
                String prefix = stemp.substring(0,stemp.indexOf("：") + 1);
                content = TextUtils.htmlEncode(stemp).replace(TextUtils.htmlEncode(prefix),content);
            }else {
                // String.valueOf turns a null content into the text "null".
                content = "<b>：</b>"+TextUtils.htmlEncode(String.valueOf(stemp));
            }
            // Each user-supplied value is passed through htmlEncode before Html.fromHtml, so only
            // the holder's own <b> tags format the row.
            textView.setText(Html.fromHtml("<b>" + TextUtils.htmlEncode(String.valueOf(commentVO.getSendernickname())) + "</b>" + content));
            commentCommentLayout.addView(textView);
        }
        // Depends on getComm(), not on how many rows were drawn. A count of 5 adds "查看5条回复" under
        // at most four rows.
        if(item.getComm() > 3) {
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.topMargin = SizeUtils.dp2px(2);
            layoutParams2.bottomMargin = SizeUtils.dp2px(6);
            TextView textView = createCommentTextView();
            textView.setTextColor(getContext().getResources().getColor(R.color.main_text_color_a));
            textView.setLayoutParams(layoutParams2);
            textView.setTextSize(11);
            textView.setText(String.format("查看%s条回复",item.getComm()));
            commentCommentLayout.addView(textView);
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
     * Counts of zero or less show nothing, 1 to 99 show the number, and 100 or more show "99+".
     * The else-if covers every value above 99 because values below 100 were handled first.
     */
    private void setPraiseText() {
        String s = "";
        if(item.getPraiseAmount() > 0) {
            if(item.getPraiseAmount() < 100) {
                s = String.valueOf(item.getPraiseAmount());
            } else if(item.getPraiseAmount() > 99) {
                s = "99+";
            }
        }
        praiseText.setText(s);
    }

    @OnClick({R.id.comment_toppic_img,R.id.praise_layout,R.id.comment_content_text,R.id.comment_comment_layout,R.id.comment_item_root_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment_toppic_img:
                PersonalInfoActivity.launchActivity(getContext(),item.getSenderid());
                break;
            case R.id.praise_layout:
                praise();
                break;
            case R.id.comment_content_text:
            // The root layout and the content text both open the more popup, anchored on whichever
            // view was tapped.
            case R.id.comment_item_root_layout:{
                CommonMorePopWindow.getFeedCommentCommonMorePopWindow(getContext(),view, item);
            }
                break;
            case R.id.comment_comment_layout:
                ReplyCommentActivity.launchActivity(getContext(),item);
                break;
        }
    }

    /**
     * Returns early when Utils.isLogin is false or nothing is bound. The pressed icon is set
     * before the switch. Only "N" flips the flag, plays the animation and sends the request, while
     * "Y" shows a toast.
     */
    public void praise() {
        if(!Utils.isLogin(getContext())) {
            return;
        }
        if(item == null) {
            return;
        }
        praiseImg.setImageResource(R.mipmap.community_ic_link_pre);
        switch (item.getIsPraise()) {
            case "N":
                item.setIsPraise("Y");
                praiseImg.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in));
                addFeedPraise();
                break;

            case "Y":
                ToastUtil.show("亲，您已点过赞了哦");
                break;
        }
    }
    public void addFeedPraise() {
        // Captures the praised comment, so the callbacks update that comment even if the holder is
        // rebound to another before the reply arrives.
        final CommentVO praisedItem = item;
        ApplicationEx.getInstance().getServiceHelper().getCommunityService().addFeedCommentPraise(getFeedid(), praisedItem.getId(), new ValidationHttpResponseHandler(){
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if(result.OK()) {
                    praisedItem.setPraiseAmount(praisedItem.getPraiseAmount() + 1);
                    // The count is always saved on the comment, but the text is redrawn only if
                    // this holder still shows that comment.
                    if(item == praisedItem) {
                        setPraiseText();
                    }
                }
            }

            @Override
            public void onFailure(int code, String message, String data) {
                super.onFailure(code, message, data);
                // The server message is shown as the toast.
                ToastUtil.show(message);
                revertPraise(praisedItem);
            }
        });

    }

    /**
     * Resets the flag on the captured comment, so a later praise can resend. The icon is reset
     * only if the holder still shows that comment.
     */
    private void revertPraise(CommentVO praisedItem) {
        praisedItem.setIsPraise("N");
        if(item == praisedItem) {
            praiseImg.setImageResource(R.mipmap.community_ic_link);
        }
    }

    private ClickableSpan getClickableSpan() {
        if(mClickableSpan == null) {
            mClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if(!StringUtils.isEmpty(item.getReceiveid())) {
                        PersonalInfoActivity.launchActivity(getContext(),item.getReceiveid());
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(redColor);
                    ds.setUnderlineText(false);
                }
            };
        }
        return mClickableSpan;
    }

    public String getFeedid()
    {
        return this.feedid;
    }

    /**
     * Returns this for chaining. The value is sent as the feed id in addFeedPraise, so it must be
     * set before a praise tap.
     */
    public FeedCommentViewHolder setFeedid(String feedid)
    {
        this.feedid = feedid;

        return this;
    }
}
