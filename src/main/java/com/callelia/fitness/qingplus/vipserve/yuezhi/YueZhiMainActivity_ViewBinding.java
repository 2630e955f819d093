/*
 * Binds the activity's six view fields to views found by id under a root view, and sets them back
 * to null on unbind. The one-argument constructor uses the window's decor view as that root, so it
 * must run after the activity's content layout is set. unbind can run only once, and a second call
 * throws.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class YueZhiMainActivity_ViewBinding implements Unbinder {

    private YueZhiMainActivity target;

    @UiThread
    public YueZhiMainActivity_ViewBinding(YueZhiMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YueZhiMainActivity_ViewBinding(YueZhiMainActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of the wrong type fails here; the
        // message names the quoted field.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.epoxy_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.yuezhi_main_title_bg = Utils.findRequiredViewAsType(source, R.id.yuezhi_main_title_bg, "field 'yuezhi_main_title_bg'", ImageView.class);
        target.yuezhi_main_title_name_tv = Utils.findRequiredViewAsType(source, R.id.yuezhi_main_title_name_tv, "field 'yuezhi_main_title_name_tv'", TextView.class);
        target.yuezhi_main_title_desc_tv = Utils.findRequiredViewAsType(source, R.id.yuezhi_main_title_desc_tv, "field 'yuezhi_main_title_desc_tv'", TextView.class);
        target.yuezhi_main_title_desc_btn = Utils.findRequiredViewAsType(source, R.id.yuezhi_main_title_desc_btn, "field 'yuezhi_main_title_desc_btn'", Button.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.epoxy_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YueZhiMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind hits the check above instead
        // of touching the activity again.
        this.target = null;

        // Nulling the fields drops the activity's references to the views once the binding is
        // released.
        target.mSwipeRefreshLayout = null;
        target.yuezhi_main_title_bg = null;
        target.yuezhi_main_title_name_tv = null;
        target.yuezhi_main_title_desc_tv = null;
        target.yuezhi_main_title_desc_btn = null;
        target.mRecyclerView = null;
    }
}
