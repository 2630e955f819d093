/*
 * Renders a square service image that is sized to just under half the screen width and loads from
 * the DTO's image URL. Clicking the image records the DTO's analytics event and then opens its
 * mobile URL in a web page.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.qingplus.mall.dto.MallThinServiceDto;
import com.callelia.fitness.webview.WebViewActivity;

@EpoxyModelClass(layout = R.layout.model_mall_view_type23)
public abstract class MallViewType23Model extends EpoxyModelWithHolder<MallViewType23Model.ModelHolder> {

    @EpoxyAttribute
    MallThinServiceDto modelData;
    @EpoxyAttribute
    Context context;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);

        int width = ScreenUtils.getScreenWidth();

        // The cast assumes the image sits inside a RelativeLayout. Any other parent type throws
        // ClassCastException.
        RelativeLayout.LayoutParams bgLayoutParams = (RelativeLayout.LayoutParams) holder.mall_view_type23_bg_iv.getLayoutParams();
        // On a 1080-pixel-wide screen this gives 1080/2 - 50 = 490, so the image is 490 by 490.
        // Multiplying the height by 1 keeps it square.
        bgLayoutParams.width = width / 2 - 50;
        bgLayoutParams.height = bgLayoutParams.width * 1;
        holder.mall_view_type23_bg_iv.setLayoutParams(bgLayoutParams);

        StImageUtils.loadCommonImage(context, modelData.getImgUrl(),0, holder.mall_view_type23_bg_iv);

        holder.mall_view_type23_bg_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is recorded before the page launches, so the event is sent
                // even if the launch fails.
                AppAnalytics.sharedInstance().recordEvent(modelData.getEventId());
                WebViewActivity.launchActivity(context,modelData.getMobileUrl());
            }
        });
    }

    static class ModelHolder extends BaseEpoxyHolder {

        @BindView(R.id.mall_view_type23_bg_iv)
        ImageView mall_view_type23_bg_iv;
    }
}
