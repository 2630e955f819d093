/*
 * Fills the five view fields of FeedStatusSelectView from a source view by id, and clears them
 * again in unbind. The one-argument constructor uses the target as its own source, which is the
 * case ButterKnife.bind(this, this) in the view needs. Utils.findRequiredViewAsType fails with an
 * exception naming the quoted field if an id is absent or has the wrong type.
 */
package com.callelia.fitness.business.feed.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class FeedStatusSelectView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null here means the bindings are already cleared.
     */
    private FeedStatusSelectView target;

    @UiThread
    public FeedStatusSelectView_ViewBinding(FeedStatusSelectView target) {
        this(target, target);
    }

    @UiThread
    public FeedStatusSelectView_ViewBinding(FeedStatusSelectView target, View source) {
        this.target = target;

        target.mImgOpenSelect = Utils.findRequiredViewAsType(source, R.id.img_open_select, "field 'mImgOpenSelect'", ImageView.class);
        target.mTxtOpenSelect = Utils.findRequiredViewAsType(source, R.id.txt_open_select, "field 'mTxtOpenSelect'", TextView.class);
        target.mRlytOpen = Utils.findRequiredViewAsType(source, R.id.rlyt_open, "field 'mRlytOpen'", RelativeLayout.class);
        target.mImgCloseSelect = Utils.findRequiredViewAsType(source, R.id.img_close_select, "field 'mImgCloseSelect'", ImageView.class);
        target.mRlytClose = Utils.findRequiredViewAsType(source, R.id.rlyt_close, "field 'mRlytClose'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FeedStatusSelectView target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgOpenSelect = null;
        target.mTxtOpenSelect = null;
        target.mRlytOpen = null;
        target.mImgCloseSelect = null;
        target.mRlytClose = null;
    }
}
