/*
 * Fills the eight view fields of FeedCommentViewHolder from a source view, and on five ids also
 * attaches ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks and forwards
 * the rest to target.onClick. Each clickable view is kept in its own field so unbind can detach
 * its listener later. unbind clears the fields first, then removes each listener; each listener
 * holds the target, so removing them stops the views from referring to the holder. A second unbind
 * throws.
 */
package com.callelia.fitness.business.feed.viewholder;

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
import com.callelia.fitness.view.ProfileImageView;

public class FeedCommentViewHolder_ViewBinding implements Unbinder
{
    private FeedCommentViewHolder target;

    /**
     * This field and the four after it keep the views that got a click listener. unbind uses them
     * to detach the listeners.
     */
    private View view2131297065;

    private View view2131299318;

    private View view2131297054;

    private View view2131297052;

    private View view2131297060;

    @UiThread
    public FeedCommentViewHolder_ViewBinding(FeedCommentViewHolder target, View source)
    {
        this.target = target;

        View view;
        // Found first as a plain View and then cast. The same view serves as a typed field and as
        // a click source, and the message names both the field and the method.
        view = Utils.findRequiredView(source, R.id.comment_toppic_img, "field 'commentToppicImg' and method 'onClick'");
        target.commentToppicImg = Utils.castView(view, R.id.comment_toppic_img, "field 'commentToppicImg'", ProfileImageView.class);
        view2131297065 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramView)
            {
                target.onClick(paramView);
            }
        });
        target.commentUsernameText = Utils.findRequiredViewAsType(source, R.id.comment_username_text, "field 'commentUsernameText'", TextView.class);
        target.commentTimeText = Utils.findRequiredViewAsType(source, R.id.comment_time_text, "field 'commentTimeText'", TextView.class);
        target.praiseImg = Utils.findRequiredViewAsType(source, R.id.praise_img, "field 'praiseImg'", ImageView.class);
        target.praiseText = Utils.findRequiredViewAsType(source, R.id.praise_text, "field 'praiseText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.praise_layout, "field 'praiseLayout' and method 'onClick'");
        target.praiseLayout = Utils.castView(view, R.id.praise_layout, "field 'praiseLayout'", RelativeLayout.class);
        view2131299318 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramView)
            {
                target.onClick(paramView);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_content_text, "field 'commentContentText' and method 'onClick'");
        target.commentContentText = Utils.castView(view, R.id.comment_content_text, "field 'commentContentText'", TextView.class);
        view2131297054 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramView)
            {
                target.onClick(paramView);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_comment_layout, "field 'commentCommentLayout' and method 'onClick'");
        target.commentCommentLayout = Utils.castView(view, R.id.comment_comment_layout, "field 'commentCommentLayout'", LinearLayout.class);
        view2131297052 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramView)
            {
                target.onClick(paramView);
            }
        });
        // The root layout has no field in the holder; it is looked up only so it can get a
        // listener.
        view = Utils.findRequiredView(source, R.id.comment_item_root_layout, "method 'onClick'");
        view2131297060 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramView)
            {
                target.onClick(paramView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        FeedCommentViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so the check above rejects a second call.
        this.target = null;

        target.commentToppicImg = null;
        target.commentUsernameText = null;
        target.commentTimeText = null;
        target.praiseImg = null;
        target.praiseText = null;
        target.praiseLayout = null;
        target.commentContentText = null;
        target.commentCommentLayout = null;

        // Detaching the listeners removes each anonymous listener's reference to the holder.
        view2131297065.setOnClickListener(null);
        view2131297065 = null;
        view2131299318.setOnClickListener(null);
        view2131299318 = null;
        view2131297054.setOnClickListener(null);
        view2131297054 = null;
        view2131297052.setOnClickListener(null);
        view2131297052 = null;
        view2131297060.setOnClickListener(null);
        view2131297060 = null;
    }
}
