/*
 * Connects a HotTopicModel.ViewHolder to its inflated layout: the constructor finds the item
 * layout, background image and name text by id and stores them in the holder, and unbind clears
 * those fields again.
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

public class HotTopicModel$ViewHolder_ViewBinding implements Unbinder {
    private HotTopicModel.ViewHolder target;

    @UiThread
    public HotTopicModel$ViewHolder_ViewBinding(HotTopicModel.ViewHolder target, View source) {
        this.target = target;

        // Throws when a view is missing or of another type, naming the field in the message.
        target.mBgImage = Utils.findRequiredViewAsType(source, R.id.hot_topic_bg_image, "field 'mBgImage'", ImageView.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.hot_topic_name_text, "field 'mNameText'", TextView.class);
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotTopicModel.ViewHolder target = this.target;
        // Dropping target first makes any second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBgImage = null;
        target.mNameText = null;
        target.itemLayout = null;
    }
}
