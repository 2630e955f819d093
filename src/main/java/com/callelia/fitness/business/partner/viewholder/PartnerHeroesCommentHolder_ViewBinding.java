/*
 * Connects a PartnerHeroesCommentHolder to its comment row layout. The constructor looks up the
 * avatar, name, time, content and bottom layout views by id in the source view and assigns them to
 * the holder. unbind clears those assignments and the holder reference. It works only once; a
 * second call throws IllegalStateException.
 */
package com.callelia.fitness.business.partner.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PartnerHeroesCommentHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings are already cleared.
     */
    private PartnerHeroesCommentHolder target;

    @UiThread
    public PartnerHeroesCommentHolder_ViewBinding(PartnerHeroesCommentHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another type, throws here and names the field in the message.
        target.usericonImg = Utils.findRequiredViewAsType(source, R.id.usericon_img, "field 'usericonImg'", ImageView.class);
        target.usernameText = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'usernameText'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
        // bottomLayout must be a LinearLayout in the layout, because the holder's field is
        // declared with that type.
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartnerHeroesCommentHolder target = this.target;
        // Stops a repeated unbind from running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the views, and any later use of them in the holder throws
        // NullPointerException.
        target.usericonImg = null;
        target.usernameText = null;
        target.timeText = null;
        target.contentText = null;
        target.bottomLayout = null;
    }
}
