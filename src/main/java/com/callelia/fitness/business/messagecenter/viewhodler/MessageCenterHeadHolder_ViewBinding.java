/*
 * Wires a MessageCenterHeadHolder to its layout. The constructor looks up twelve views by resource
 * id into the holder's fields and attaches click listeners to five row layouts. All five listeners
 * forward to the holder's single onClick, which must tell the rows apart by the clicked view. The
 * five clickable views live in this object's own fields, since the holder has none for them, so
 * unbind can later detach their listeners. unbind clears the holder's fields and these listeners,
 * and a second call throws.
 */
package com.callelia.fitness.business.messagecenter.viewhodler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MessageCenterHeadHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets it to null, and that null doubles as the marker that the
     * binding is already cleared.
     */
    private MessageCenterHeadHolder target;

    /**
     * Clickable row views are kept only so unbind can remove their listeners. They are never
     * assigned onto the holder.
     */
    private View praiseLayoutView;
    private View commentLayoutView;
    private View focusLayoutView;
    private View sysLayoutView;
    private View autoReplyLayoutView;

    @UiThread
    public MessageCenterHeadHolder_ViewBinding(final MessageCenterHeadHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if source lacks the id or the view is not of the given type, and the
        // quoted description names the field in that error. The layout must therefore contain
        // every one of these twelve ids.
        target.likes_hint_text = Utils.findRequiredViewAsType(source, R.id.likes_hint_text, "field 'likes_hint_text'", TextView.class);
        target.icon_me_likes_more_layout = Utils.findRequiredViewAsType(source, R.id.icon_me_likes_more_layout, "field 'icon_me_likes_more_layout'", RelativeLayout.class);
        target.icon_me_likes_more = Utils.findRequiredViewAsType(source, R.id.icon_me_likes_more, "field 'icon_me_likes_more'", ImageView.class);
        target.comments_hint_text = Utils.findRequiredViewAsType(source, R.id.comments_hint_text, "field 'comments_hint_text'", TextView.class);
        target.icon_me_comments_more_layout = Utils.findRequiredViewAsType(source, R.id.icon_me_comments_more_layout, "field 'icon_me_comments_more_layout'", RelativeLayout.class);
        target.icon_me_comments_more = Utils.findRequiredViewAsType(source, R.id.icon_me_comments_more, "field 'icon_me_comments_more'", ImageView.class);
        target.followed_hint_text = Utils.findRequiredViewAsType(source, R.id.followed_hint_text, "field 'followed_hint_text'", TextView.class);
        target.icon_me_followed_more_layout = Utils.findRequiredViewAsType(source, R.id.icon_me_followed_more_layout, "field 'icon_me_followed_more_layout'", RelativeLayout.class);
        target.icon_me_followed_more = Utils.findRequiredViewAsType(source, R.id.icon_me_followed_more, "field 'icon_me_followed_more'", ImageView.class);
        target.sys_hint_text = Utils.findRequiredViewAsType(source, R.id.sys_hint_text, "field 'sys_hint_text'", TextView.class);
        target.icon_me_sys_more_layout = Utils.findRequiredViewAsType(source, R.id.icon_me_sys_more_layout, "field 'icon_me_sys_more_layout'", RelativeLayout.class);
        target.icon_me_sys_more = Utils.findRequiredViewAsType(source, R.id.icon_me_sys_more, "field 'icon_me_sys_more'", ImageView.class);
        // The local view is reused for each clickable row. The description names the handler
        // method in the error raised when the row is missing from the layout.
        view = Utils.findRequiredView(source, R.id.message_center_praise_layout, "method 'onClick'");
        praiseLayoutView = view;
        // DebouncingOnClickListener filters rapid repeated clicks. doClick receives the clicked
        // view, so the holder's onClick sees the praise layout itself and can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_center_comment_layout, "method 'onClick'");
        commentLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_center_focus_layout, "method 'onClick'");
        focusLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_center_sys_layout, "method 'onClick'");
        sysLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_center_auto_reply_layout, "method 'onClick'");
        autoReplyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so a second unbind
        // reaches the null check and throws instead of clearing twice.
        MessageCenterHeadHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.likes_hint_text = null;
        target.icon_me_likes_more_layout = null;
        target.icon_me_likes_more = null;
        target.comments_hint_text = null;
        target.icon_me_comments_more_layout = null;
        target.icon_me_comments_more = null;
        target.followed_hint_text = null;
        target.icon_me_followed_more_layout = null;
        target.icon_me_followed_more = null;
        target.sys_hint_text = null;
        target.icon_me_sys_more_layout = null;
        target.icon_me_sys_more = null;

        // Listeners are removed before the references are dropped. The anonymous listeners capture
        // target, so leaving them attached would keep the holder reachable from these views.
        praiseLayoutView.setOnClickListener(null);
        praiseLayoutView = null;
        commentLayoutView.setOnClickListener(null);
        commentLayoutView = null;
        focusLayoutView.setOnClickListener(null);
        focusLayoutView = null;
        sysLayoutView.setOnClickListener(null);
        sysLayoutView = null;
        autoReplyLayoutView.setOnClickListener(null);
        autoReplyLayoutView = null;
    }
}
