/*
 * Shows one item card from a MallSpellGroupDto: its picture, name, price, a count label, and a tap
 * target that opens the item's link URL in WebViewActivity. Both modelData and context must be set
 * before bind.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.qingplus.mall.dto.MallSpellGroupDto;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.webview.WebViewActivity;

@EpoxyModelClass(layout = R.layout.model_mall_view_type19)
public abstract class MallViewType19Model extends EpoxyModelWithHolder<MallViewType19Model.ModelHolder> {

    @EpoxyAttribute
    MallSpellGroupDto modelData;
    @EpoxyAttribute
    Context context;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);

        String pic = modelData.getPic();
        StImageUtils.loadDefault(context, pic, holder.mall_view_type19_bg_iv);

        holder.mall_view_type19_name_tv.setText(modelData.getName());

        double price = modelData.getPrice();
        // Concatenating a double keeps its decimal part, so 99.0 first reads ¥99.0 and 99.5 reads
        // ¥99.5. When DoubleUtil.isIntegerForDouble accepts the price, the int cast drops the
        // fraction and 99.0 becomes ¥99.
        String priceValue = "¥" + price;
        if(DoubleUtil.isIntegerForDouble(price)) {
            priceValue = "¥" + (int)price;
        }
        holder.mall_view_type19_price_tv.setText(priceValue);
        // The count is shown with a fixed suffix appended, not as a bare number.
        holder.mall_view_type19_pin_tv.setText(modelData.getCount() +"人团");

        holder.mall_view_type19_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row layout is the tap target. modelData is read when the tap happens,
                // so the URL comes from whichever DTO the model holds at that moment.
                WebViewActivity.launchActivity(context, modelData.getLinkUrl());
            }
        });
    }


    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.mall_view_type19_layout)
        LinearLayout mall_view_type19_layout;
        @BindView(R.id.mall_view_type19_bg_iv)
        ImageView mall_view_type19_bg_iv;
        @BindView(R.id.mall_view_type19_name_tv)
        TextView mall_view_type19_name_tv;
        @BindView(R.id.mall_view_type19_pin_tv)
        TextView mall_view_type19_pin_tv;
        @BindView(R.id.mall_view_type19_price_tv)
        TextView mall_view_type19_price_tv;
    }
}
