/*
 * Draws one mall product row from a MallProductDto: a square picture, an optional activity badge,
 * the name, the introduction, the current price, a struck-through original price, and a tap that
 * opens the product link. Epoxy calls bind with a recycled ModelHolder whose view fields come from
 * the layout ids below, so each branch sets visibility explicitly rather than relying on what the
 * previous row left behind. modelData must be set before bind, because bind reads it without a
 * null check.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.StringUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.qingplus.mall.dto.MallLabelDto;
import com.callelia.fitness.qingplus.mall.dto.MallProductDto;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.webview.WebViewActivity;

@EpoxyModelClass(layout = R.layout.model_mall_view_type1_item)
public abstract class MallViewType1Model extends EpoxyModelWithHolder<MallViewType1Model.ModelHolder> {

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    MallProductDto modelData;


    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);

        String imagePath = modelData.getSquarePic();
        StImageUtils.loadDefault(context,imagePath, holder.mall_view_type1_iv);
        // 活动
        showLabel(holder, modelData);

        // 标题和描述
        holder.mall_view_type1_title_tv.setText(modelData.getName());
        holder.mall_view_type1_subtitle_tv.setText(modelData.getIntroduce());

        //现价以及原价
        double showPriceVal = modelData.getShowPrice();
        double presentPriceVal = modelData.getPresentPrice();

        String showPriceTip = "¥" + showPriceVal;
        // When DoubleUtil.isIntegerForDouble accepts the value, the int cast drops the .0 that
        // double concatenation adds: 99.0 shows as ¥99, while 99.5 stays ¥99.5.
        if (DoubleUtil.isIntegerForDouble(showPriceVal)) {
            showPriceTip = "¥" + (int) showPriceVal;
        }
        holder.mall_view_type1_showprice_tv.setText(showPriceTip);

        String sourcePriceTip = "¥" + presentPriceVal;
        if (DoubleUtil.isIntegerForDouble(presentPriceVal)) {
            sourcePriceTip = "¥" + (int) presentPriceVal;
        }

        // setFlags replaces the paint's flags instead of adding to them, so anti-aliasing is
        // listed again next to the strike-through.
        holder.mall_view_type1_sourceprice_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Visibility is set in every branch because the holder may come from a row that showed or
        // hid this view. For example, a show price of 80 with a present price of 100 displays ¥100
        // struck through, while 80 and 80 hides it.
        if(presentPriceVal == 0) {// 如果原价为0，则隐藏
            holder.mall_view_type1_sourceprice_tv.setVisibility(View.GONE);
        }else if(showPriceVal == presentPriceVal) { // 若现价和原价相等，则隐藏原价
            holder.mall_view_type1_sourceprice_tv.setVisibility(View.GONE);
        }else {
            holder.mall_view_type1_sourceprice_tv.setVisibility(View.VISIBLE);
            holder.mall_view_type1_sourceprice_tv.setText(sourcePriceTip);
        }

        // 点击打开商品链接
        holder.mall_view_type1_root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.launchQMallActivity(context, modelData.getLinkUrl(),modelData.getLinkType());
            }
        });
    }

    /**
     * 显示活动
     *
     * @param holder
     * @param productDto
     */
    private void showLabel(ModelHolder holder, MallProductDto productDto) {
        // A missing label, or any type other than 1 or 3, hides both badge views.
        MallLabelDto labelDto = productDto.getLabelVo();
        if (labelDto != null) {
            int activityType = labelDto.getType();
            String activityStr = labelDto.getContent();
            String activityTip = "";
            // Only content longer than three characters is shown, split into two lines of two
            // characters each: ABCDEF becomes AB, a line break, then CD, and anything after the
            // fourth character is dropped. Shorter content leaves the badge text empty, while the
            // badge image still appears for types 1 and 3.
            if (!StringUtils.isEmpty(activityStr) && activityStr.length() > 3) {
                activityTip = activityStr.substring(0, 2) + "\n" + activityStr.substring(2, 4);
            }
            if (activityType == 1) {
                holder.mall_view_type1_activity_iv.setVisibility(View.VISIBLE);
                holder.mall_view_type1_activity_tv.setVisibility(View.VISIBLE);
                holder.mall_view_type1_activity_iv.setBackground(context.getResources().getDrawable(R.mipmap.shop_img_round));
                holder.mall_view_type1_activity_tv.setText(activityTip);
            } else if (activityType == 3) {
                holder.mall_view_type1_activity_iv.setVisibility(View.VISIBLE);
                holder.mall_view_type1_activity_tv.setVisibility(View.VISIBLE);
                holder.mall_view_type1_activity_iv.setBackground(context.getResources().getDrawable(R.mipmap.shop_img_flag));
                holder.mall_view_type1_activity_tv.setText(activityTip);
            } else {
                holder.mall_view_type1_activity_iv.setVisibility(View.GONE);
                holder.mall_view_type1_activity_tv.setVisibility(View.GONE);
            }
        } else {
            holder.mall_view_type1_activity_iv.setVisibility(View.GONE);
            holder.mall_view_type1_activity_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Its fields are assigned by MallViewType1Model$ModelHolder_ViewBinding using the ids in the
     * annotations, so a field or id change must be kept in step in both places.
     */
    static class ModelHolder extends BaseEpoxyHolder {

        @BindView(R.id.mall_view_type1_root_layout)
        RelativeLayout mall_view_type1_root_layout;

        @BindView(R.id.mall_view_type1_iv)
        ImageView mall_view_type1_iv;

        @BindView(R.id.mall_view_type1_activity_iv)
        ImageView mall_view_type1_activity_iv;

        @BindView(R.id.mall_view_type1_activity_tv)
        TextView mall_view_type1_activity_tv;

        @BindView(R.id.mall_view_type1_title_tv)
        TextView mall_view_type1_title_tv;

        @BindView(R.id.mall_view_type1_subtitle_tv)
        TextView mall_view_type1_subtitle_tv;

        @BindView(R.id.mall_view_type1_showprice_tv)
        TextView mall_view_type1_showprice_tv;

        @BindView(R.id.mall_view_type1_sourceprice_tv)
        TextView mall_view_type1_sourceprice_tv;
    }
}
