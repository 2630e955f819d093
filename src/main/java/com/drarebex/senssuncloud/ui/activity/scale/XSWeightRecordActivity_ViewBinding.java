/*
 * Connects XSWeightRecordActivity's title bar, target icon, line chart, weight texts, comparison
 * views and record list to their layout ids. unbind sets those nine fields back to null. Binding
 * must happen once after the content view exists, and unbind must run only once.
 */
package com.drarebex.senssuncloud.ui.activity.scale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.hjq.bar.TitleBar;
import com.drarebex.senssuncloud.R;

public class XSWeightRecordActivity_ViewBinding implements Unbinder {
    private XSWeightRecordActivity target;

    @UiThread
    public XSWeightRecordActivity_ViewBinding(XSWeightRecordActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XSWeightRecordActivity_ViewBinding(XSWeightRecordActivity target, View source) {
        this.target = target;

        // Here the field names match the layout ids exactly, underscores included. A lookup fails
        // with IllegalStateException if the id is missing or the type differs.
        target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
        target.target_set = Utils.findRequiredViewAsType(source, R.id.target_set, "field 'target_set'", ImageView.class);
        // The view must really be a LineChart in the layout, or the cast fails when binding.
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
        target.weight_value_tv = Utils.findRequiredViewAsType(source, R.id.weight_value_tv, "field 'weight_value_tv'", TextView.class);
        target.weight_unit_tv = Utils.findRequiredViewAsType(source, R.id.weight_unit_tv, "field 'weight_unit_tv'", TextView.class);
        target.weight_compare_tip_tv = Utils.findRequiredViewAsType(source, R.id.weight_compare_tip_tv, "field 'weight_compare_tip_tv'", TextView.class);
        target.weight_compare_status_iv = Utils.findRequiredViewAsType(source, R.id.weight_compare_status_iv, "field 'weight_compare_status_iv'", ImageView.class);
        target.weight_compare_weight_tv = Utils.findRequiredViewAsType(source, R.id.weight_compare_weight_tv, "field 'weight_compare_weight_tv'", TextView.class);
        // The field name differs from its id, epoxy_recycler, so renaming that id in the layout
        // means changing this line, not the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.epoxy_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XSWeightRecordActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each of the nine fields set above so no view outlives the screen. A lookup added
        // above needs a matching line here.
        target.tb_title = null;
        target.target_set = null;
        target.chart = null;
        target.weight_value_tv = null;
        target.weight_unit_tv = null;
        target.weight_compare_tip_tv = null;
        target.weight_compare_status_iv = null;
        target.weight_compare_weight_tv = null;
        target.mRecyclerView = null;
    }
}
