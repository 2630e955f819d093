/*
 * Binds WeightDetailActivity's four annotated view fields from its layout and sets them back to
 * null on unbind. ButterKnife.bind in the activity's onCreate creates it, so the content view must
 * already be set when it runs.
 */
package com.drarebex.senssuncloud.ui.activity.scale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.drarebex.senssuncloud.R;

public class WeightDetailActivity_ViewBinding implements Unbinder {
    private WeightDetailActivity target;

    @UiThread
    public WeightDetailActivity_ViewBinding(WeightDetailActivity target) {
        // Searches from the window's decor view, which holds the activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeightDetailActivity_ViewBinding(WeightDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field if the id is absent
        // or the view is of another type.
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.llFiled = Utils.findRequiredViewAsType(source, R.id.ll_filed, "field 'llFiled'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeightDetailActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases all four views so the activity no longer holds them after teardown.
        target.tbTitle = null;
        target.llFiled = null;
        target.rvList = null;
        target.tvUnit = null;
    }
}
