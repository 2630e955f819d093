/*
 * Connects a PhotoImageAdapter.ViewHolder to its inflated item view. The constructor finds
 * view_img, stores it as the holder's ImageView and sends its clicks to the holder's onClick, and
 * unbind() undoes both.
 */
package com.callelia.fitness.business.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PhotoImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PhotoImageAdapter.ViewHolder target;

    private View viewImgView;

    @UiThread
    public PhotoImageAdapter$ViewHolder_ViewBinding(final PhotoImageAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from source, and the description string
        // names the field and method in that failure message.
        view = Utils.findRequiredView(source, R.id.view_img, "field 'viewImg' and method 'onClick'");
        target.viewImg = Utils.castView(view, R.id.view_img, "field 'viewImg'", ImageView.class);
        viewImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoImageAdapter.ViewHolder target = this.target;
        // A second unbind() call throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewImg = null;

        viewImgView.setOnClickListener(null);
        viewImgView = null;
    }
}
