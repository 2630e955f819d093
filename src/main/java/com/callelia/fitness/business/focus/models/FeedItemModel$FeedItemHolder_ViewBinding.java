/*
 * Connects a FeedItemHolder to the views of one inflated feed item. The constructor looks up each
 * view by id in source, casts it to the type of the holder field, and stores it in that field. For
 * eleven views it also attaches a debouncing click listener that forwards to target.onClick. Those
 * eleven views are also kept in private fields of this class so that unbind can detach their
 * listeners later. unbind clears the holder's view fields and those listeners, and it works only
 * once per binding: it nulls target and throws if called again.
 */
package com.callelia.fitness.business.focus.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.community.widget.TagWithTextView;
import com.callelia.fitness.qingplus.widget.video.CommunityCoverVideo;
import com.callelia.fitness.view.EmptyClickGridView;
import com.callelia.fitness.view.ProfileImageView;

public class FeedItemModel$FeedItemHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It is non-null from construction until unbind; null means the
     * bindings were already cleared.
     */
    private FeedItemModel.FeedItemHolder target;

    /**
     * Kept only so that unbind can remove this view's click listener. The other listener-holding
     * fields are declared at the bottom of the class, which Java allows even though the
     * constructor uses them first.
     */
    private View itemLayoutView;
    /**
     * Must run on the UI thread. Every lookup goes through a required-view helper, so a layout
     * missing any of these ids fails here with the quoted field description in the error, rather
     * than leaving a null field.
     */
    @UiThread
    public FeedItemModel$FeedItemHolder_ViewBinding(FeedItemModel.FeedItemHolder target, View source) {
        this.target = target;

        // mTopLine is declared as a plain View in the holder, so it is stored without a cast.
        target.mTopLine = Utils.findRequiredView(source, R.id.top_line, "field 'mTopLine'");

        // A view that both fills a field and carries a click handler is looked up once as a View
        // and then cast. That way the field and the listener share the same instance. The
        // description names both bindings so that an error message points at either use.
        View view = Utils.findRequiredView(source, R.id.item_layout, "field 'mItemLayout' and method 'onClick'");
        // The cast fails with the same kind of descriptive error if the view under this id is not
        // a LinearLayout.
        target.mItemLayout = Utils.castView(view, R.id.item_layout, "field 'mItemLayout'", LinearLayout.class);
        itemLayoutView = view;
        // Every listener in this constructor calls the same target.onClick, which tells the
        // sources apart by view id. The debouncing base class drops rapid repeat clicks before
        // they reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.profile_img, "field 'mProfileImageView' and method 'onClick'");
        target.mProfileImageView = Utils.castView(view2, R.id.profile_img,
                "field 'mProfileImageView'", ProfileImageView.class);
        profileImgView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Display-only views are found and cast in a single call and get no listener.
        target.mNicknameTextview = Utils.findRequiredViewAsType(source, R.id.nickname_text,
                "field 'mNicknameTextview'",
            TextView.class);
        target.imgCustomerService = Utils.findRequiredViewAsType(source, R.id.img_customer_service,
                "field 'imgCustomerService'",
            ImageView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'",
            TextView.class);
        target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'",
            ImageView.class);
        target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'",
            ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'",
            TextView.class);

        View contentView = Utils.findRequiredView(source, R.id.content_text, "field 'mTagWithTextView' and method 'onClick'");
        target.mTagWithTextView = Utils.castView(contentView, R.id.content_text,
                "field 'mTagWithTextView'",
            TagWithTextView.class);
        contentTextView = contentView;
        contentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The picture grid gets no listener here; the holder sets its own blank-area touch handler
        // during bind.
        target.mPicGridView = Utils.findRequiredViewAsType(source, R.id.pictures_gridview,
                "field 'mPicGridView'",
            EmptyClickGridView.class);

        View videoImageLayout = Utils.findRequiredView(source, R.id.video_image_layout, "field 'videoImageLayout' and method 'onClick'");
        target.videoImageLayout = Utils.castView(videoImageLayout, R.id.video_image_layout,
                "field 'videoImageLayout'",
                RelativeLayout.class);
        videoImageLayoutView = videoImageLayout;
        videoImageLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The video player is bound as a field only; its callbacks are configured by the holder on
        // every bind.
        target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'",
                CommunityCoverVideo.class);
        target.mAddressTextview = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'mAddressTextview'",
            TextView.class);
        target.tagAllLayout = Utils.findRequiredViewAsType(source, R.id.tag_all_layout, "field 'tagAllLayout'", LinearLayout.class);

        // The toast row is clickable so that the holder can dismiss it and store the dismissal.
        View toastLayout = Utils.findRequiredView(source, R.id.toast_layout, "field 'toastLayout' and method 'onClick'");
        target.toastLayout = Utils.castView(toastLayout, R.id.toast_layout, "field 'toastLayout'", LinearLayout.class);
        toastLayoutView = toastLayout;
        toastLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.commentContainerLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment_container, "field 'commentContainerLayout'", LinearLayout.class);

        target.shownCommentlayout = Utils.findRequiredViewAsType(source, R.id.ll_shown_comments, "field 'shownCommentlayout'", LinearLayout.class);
        // The "see more" text is both a field, because the holder changes its text and visibility,
        // and a click source that opens the detail page.
        View seecommentmore = Utils.findRequiredView(source, R.id.tv_see_more_comment, "field 'seeMoreCommentView' and method 'onClick'");
        target.seeMoreCommentView = Utils.castView(seecommentmore, R.id.tv_see_more_comment, "field 'seeMoreCommentView'", TextView.class);
        seeMoreCommentView = seecommentmore;
        seecommentmore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View commentView = Utils.findRequiredView(source, R.id.comment_view, "field 'commentView' and method 'onClick'");
        target.commentView = Utils.castView(commentView, R.id.comment_view, "field 'commentView'", TextView.class);
        commentViewView = commentView;
        commentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.praiseTextView = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'praiseTextView'", TextView.class);
        target.praiseIv = Utils.findRequiredViewAsType(source, R.id.image_praise, "field 'praiseIv'", ImageView.class);

        View commentText = Utils.findRequiredView(source, R.id.tv_comment, "field 'commentTextView' and method 'onClick'");
        target.commentTextView = Utils.castView(commentText, R.id.tv_comment, "field 'commentTextView'", TextView.class);
        commentTextViewView = commentText;
        commentText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The share text becomes a click source. The holder reaches share handling through onClick
        // with this view's id.
        View shareView = Utils.findRequiredView(source, R.id.tv_share, "field 'shareTextView' and method 'onClick'");
        target.shareTextView = Utils.castView(shareView, R.id.tv_share, "field 'shareTextView'", TextView.class);
        shareTextViewView = shareView;
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View removeCollect = Utils.findRequiredView(source, R.id.remove_collect_textview, "field 'removeCollectText' and method 'onClick'");
        target.removeCollectText = Utils.castView(removeCollect, R.id.remove_collect_textview, "field 'removeCollectText'", TextView.class);
        removeCollectTextView = removeCollect;
        removeCollect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // praise_layout has no holder field. It is looked up only to attach the click handler, so
        // its description names just the method.
        View praise = Utils.findRequiredView(source,R.id.praise_layout,"method 'onClick'");
        praiseLayoutView = praise;
        praise.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases what the constructor set up. It may be called at most once; a second call hits the
     * exception below.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local first, because the field is cleared before the holder's
        // fields are nulled through that local.
        FeedItemModel.FeedItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target marks this binding as spent, so any later unbind call fails the null
        // check above.
        this.target = null;

        // After these assignments the holder no longer references any view of the item's layout.
        // Any holder code that touches these fields afterwards gets null.
        target.mTopLine = null;
        target.mItemLayout = null;
        target.mProfileImageView = null;
        target.mNicknameTextview = null;
        target.imgCustomerService = null;
        target.timeText = null;
        target.btnFollow = null;
        target.statusImg = null;
        target.titleText = null;
        target.mTagWithTextView = null;
        target.mPicGridView = null;
        target.videoImageLayout = null;
        target.gsyVideoPlayer = null;
        target.mAddressTextview = null;
        target.tagAllLayout = null;
        target.toastLayout = null;
        target.commentContainerLayout = null;
        target.shownCommentlayout = null;
        target.seeMoreCommentView = null;
        target.commentView = null;
        target.praiseTextView = null;
        target.praiseIv = null;
        target.commentTextView = null;
        target.shareTextView = null;
        target.removeCollectText = null;

        // Listeners are removed through the views stored in this class, not through target's
        // fields, which are already null at this point. praiseLayoutView has no holder field at
        // all.
        this.itemLayoutView.setOnClickListener(null);
        this.itemLayoutView = null;

        this.profileImgView.setOnClickListener(null);
        this.profileImgView = null;

        this.contentTextView.setOnClickListener(null);
        this.contentTextView = null;

        this.videoImageLayoutView.setOnClickListener(null);
        this.videoImageLayoutView = null;

        this.toastLayoutView.setOnClickListener(null);
        this.toastLayoutView = null;

        this.seeMoreCommentView.setOnClickListener(null);
        this.seeMoreCommentView = null;

        this.commentViewView.setOnClickListener(null);
        this.commentViewView = null;

        this.commentTextViewView.setOnClickListener(null);
        this.commentTextViewView = null;

        this.shareTextViewView.setOnClickListener(null);
        this.shareTextViewView = null;

        this.removeCollectTextView.setOnClickListener(null);
        this.removeCollectTextView = null;

        this.praiseLayoutView.setOnClickListener(null);
        this.praiseLayoutView = null;
    }

    /**
     * Each of these holds a view that received a click listener in the constructor. They exist so
     * that unbind can detach it.
     */
    private View profileImgView;
    private View contentTextView;
    private View videoImageLayoutView;
    private View toastLayoutView;
    private View seeMoreCommentView;
    private View commentViewView;
    private View commentTextViewView;
    private View shareTextViewView;
    private View removeCollectTextView;
    private View praiseLayoutView;
}
