/*
 * Binds the five view fields of VideoExplainDetailActivity to views found by id, and clears them
 * on unbind. The one-argument constructor searches the activity's decor view, and the two-argument
 * one searches any given root. Each lookup uses findRequiredViewAsType, which fails, citing the
 * quoted field name, if a view is missing or of another type.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoView;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.widget.PLVideoViewController;

public class VideoExplainDetailActivity_ViewBinding implements Unbinder {
    private VideoExplainDetailActivity target;

    @UiThread
    public VideoExplainDetailActivity_ViewBinding(VideoExplainDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoExplainDetailActivity_ViewBinding(VideoExplainDetailActivity target, View source) {
        this.target = target;
        target.plVideoView = Utils.findRequiredViewAsType(source, R.id.plvideoview, "field 'plVideoView'", PLVideoView.class);
        target.videoController = Utils.findRequiredViewAsType(source, R.id.video_contorller, "field 'videoController'", PLVideoViewController.class);
        target.actionnameText = Utils.findRequiredViewAsType(source, R.id.actionname_text, "field 'actionnameText'", TextView.class);
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'descriptionText'", TextView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is set to null before the fields are cleared, so a second unbind call hits
        // the null check and throws IllegalStateException.
        VideoExplainDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.plVideoView = null;
        target.videoController = null;
        target.actionnameText = null;
        target.descriptionText = null;
        target.rootLayout = null;
    }
}
