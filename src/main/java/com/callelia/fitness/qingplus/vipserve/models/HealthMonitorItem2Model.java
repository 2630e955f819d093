/*
 * Abstract Epoxy model for a row with two tappable areas; bind attaches click handlers that record
 * an analytics event and then open either a web page built from userId or CustomServeActivity. Its
 * generated subclass HealthMonitorItem2Model_ supplies setters, equality and the holder.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ActivityUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.vipserve.CustomServeActivity;
import com.callelia.fitness.webview.WebViewActivity;

@EpoxyModelClass(layout = R.layout.model_health_monitor_item2)
public abstract class HealthMonitorItem2Model extends EpoxyModelWithHolder<HealthMonitorItem2Model.ModelHolder> {

    @EpoxyAttribute
    Context context;

    /**
     * Appended as-is to the report URL; a null value becomes the text "null" through string
     * concatenation.
     */
    @EpoxyAttribute
    String userId;


    @Override
    public void bind(ModelHolder holder) {
        // The handlers below are set again on every bind, replacing those of whichever model used
        // this holder before, and read context and userId from this model at tap time.
        super.bind(holder);

        // 体测报告
        holder.health_monitor_item_measure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QJAnalyticsUtils.recordEvent(context, "8002");
                // The address is the shared H5 base from RxService plus a fixed path, with userid
                // as its only query parameter.
                String url = RxService.BASE_H5_URL + "/community/V6/views/diagnosis-brand.html?userid="
                        + userId;
                WebViewActivity.launchActivity(context, url);
            }
        });

        // 私人订制
        holder.health_monitor_item_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QJAnalyticsUtils.recordEvent(context, "8003");
                ActivityUtils.startActivity(CustomServeActivity.class);
            }
        });

    }


    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.health_monitor_item_measure)
        RelativeLayout health_monitor_item_measure;
        @BindView(R.id.health_monitor_item_report)
        RelativeLayout health_monitor_item_report;
    }
}
