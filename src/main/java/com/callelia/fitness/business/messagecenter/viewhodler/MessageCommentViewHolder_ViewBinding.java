/*
 * Wires a MessageCommentViewHolder to its row layout. The constructor fills the holder's six view
 * fields by resource id, and unbind nulls them once, throwing if it is called again. No click
 * listeners are set here; the holder installs them in bindData.
 */
package com.callelia.fitness.business.messagecenter.viewhodler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ProfileImageView;

public class MessageCommentViewHolder_ViewBinding implements Unbinder {
    private MessageCommentViewHolder target;

    @UiThread
    public MessageCommentViewHolder_ViewBinding(MessageCommentViewHolder target, View source) {
        this.target = target;

        // Each call throws if the id is absent or the view is not of that type, so the layout must
        // contain all six ids. The order of the lookups does not matter.
        target.userTarentoImg = Utils.findRequiredViewAsType(source, R.id.tarentoType_img, "field 'userTarentoImg'", ProfileImageView.class);
        target.redImageView = Utils.findRequiredViewAsType(source, R.id.message_red_iv, "field 'redImageView'", ImageView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'nameText'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
        target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.img_imageview, "field 'thumbnailImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageCommentViewHolder target = this.target;
        // A null target marks the binding as already cleared, so a repeat call fails here instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userTarentoImg = null;
        target.redImageView = null;
        target.nameText = null;
        target.timeText = null;
        target.contentText = null;
        target.thumbnailImageView = null;
    }
}
