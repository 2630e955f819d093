/*
 * Binds the four view fields of a course row holder to views found by id under the given item
 * view, and clears them on unbind. Unlike the activity binding, this class has only the
 * two-argument constructor, so the caller must supply the row's item view. unbind can run once; a
 * second call throws.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class YueZhiMainItemModel$ModelHolder_ViewBinding implements Unbinder {

    private YueZhiMainItemModel.ModelHolder target;

    @UiThread
    public YueZhiMainItemModel$ModelHolder_ViewBinding(YueZhiMainItemModel.ModelHolder target, View source) {
        this.target = target;

        // Every lookup is required, so a row layout without any of these four ids fails here
        // rather than later when bind sets text.
        target.yuezhi_main_item_root_layout = Utils.findRequiredViewAsType(source, R.id.yuezhi_main_item_root_layout, "field 'yuezhi_main_item_root_layout'", RelativeLayout.class);
        target.yuezhi_main_item_course_index_tv = Utils.findRequiredViewAsType(source, R.id.yuezhi_main_item_course_index_tv, "field 'yuezhi_main_item_course_index_tv'", TextView.class);
        target.yuezhi_main_item_course_desc_tv = Utils.findRequiredViewAsType(source, R.id.yuezhi_main_item_course_desc_tv, "field 'yuezhi_main_item_course_desc_tv'", TextView.class);
        target.yuezhi_main_item_course_status_iv = Utils.findRequiredViewAsType(source, R.id.yuezhi_main_item_course_status_iv, "field 'yuezhi_main_item_course_status_iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YueZhiMainItemModel.ModelHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind reach the exception above.
        this.target = null;

        target.yuezhi_main_item_root_layout = null;
        target.yuezhi_main_item_course_index_tv = null;
        target.yuezhi_main_item_course_desc_tv = null;
        target.yuezhi_main_item_course_status_iv = null;
    }
}
