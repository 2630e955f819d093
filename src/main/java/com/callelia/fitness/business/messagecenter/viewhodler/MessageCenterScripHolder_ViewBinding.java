/*
 * Wires a MessageCenterScripHolder to its row layout. The constructor fills the holder's five view
 * fields by resource id, and unbind clears them again; a second unbind throws. No listeners are
 * set here, because the holder installs its own in bindData.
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

public class MessageCenterScripHolder_ViewBinding implements Unbinder {
    private MessageCenterScripHolder target;

    @UiThread
    public MessageCenterScripHolder_ViewBinding(MessageCenterScripHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of a different type, so the row
        // layout must provide all five ids.
        target.redIconImageView = Utils.findRequiredViewAsType(source, R.id.message_red_iv, "field 'redIconImageView'", ImageView.class);
        target.userTarentoImg = Utils.findRequiredViewAsType(source, R.id.tarentoType_img, "field 'userTarentoImg'", ProfileImageView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.script_name_text, "field 'nameText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.script_content_text, "field 'contentText'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.script_time_text, "field 'timeText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageCenterScripHolder target = this.target;
        // A null target means the fields were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.redIconImageView = null;
        target.userTarentoImg = null;
        target.nameText = null;
        target.contentText = null;
        target.timeText = null;
    }
}
