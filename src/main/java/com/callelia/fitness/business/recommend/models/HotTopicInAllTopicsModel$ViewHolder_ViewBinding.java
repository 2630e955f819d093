/*
 * Links the fields of HotTopicInAllTopicsModel.ViewHolder to views inside an inflated item layout
 * by resource id. The constructor fills all four fields, and unbind sets them back to null, once
 * only.
 */
package com.callelia.fitness.business.recommend.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class HotTopicInAllTopicsModel$ViewHolder_ViewBinding implements Unbinder {
    private HotTopicInAllTopicsModel.ViewHolder target;

    @UiThread
    public HotTopicInAllTopicsModel$ViewHolder_ViewBinding(HotTopicInAllTopicsModel.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or not of the given type, naming the field in the
        // error.
        target.mBgImage = Utils.findRequiredViewAsType(source, R.id.hot_topic_bg_image, "field 'mBgImage'", ImageView.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.hot_topic_name_text, "field 'mNameText'", TextView.class);
        target.mDescText = Utils.findRequiredViewAsType(source, R.id.hot_topic_desc_text, "field 'mDescText'", TextView.class);
        // The clickable container that receives the topic click listener.
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotTopicInAllTopicsModel.ViewHolder target = this.target;
        // Calling unbind twice is an error, not a no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBgImage = null;
        target.mNameText = null;
        target.mDescText = null;
        target.itemLayout = null;
    }
}
