/*
 * Binds one mall product card into its holder. It sizes the card, loads the square picture, shows
 * the name, introduction and price, and shows a struck-through second price only when it differs.
 * Tapping the card opens the product link through WebViewActivity. context, modelData and
 * mallViewTypeEnums are set through the builder before bind runs. bind dereferences modelData
 * without a check, so it must not be null.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.qingplus.mall.dto.MallProductDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewTypeEnums;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.webview.WebViewActivity;

@EpoxyModelClass(layout = R.layout.model_mall_view_type10)
public abstract class MallViewType10Model extends EpoxyModelWithHolder<MallViewType10Model.ModelHolder> {

    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    MallProductDto modelData;
    @EpoxyAttribute
    MallViewTypeEnums mallViewTypeEnums;
    /**
     * Read once when the model is created, not on each bind, so a width change after creation
     * keeps the older value.
     */
    int screenWidth = ScreenUtils.getScreenWidth();

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        // The cast assumes the card's parent is a RecyclerView. The existing params object is
        // edited and then set back, rather than replaced.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.mall_product_layout.getLayoutParams();
        params.width = RecyclerView.LayoutParams.MATCH_PARENT;
        // The default is full width and 140 dp tall. TYPE_11 makes the card 180 dp tall and two
        // thirds of the screen wide: on a 1080 px screen, (int)(1080 / 1.5) = 720 px. A null enum
        // keeps the default.
        params.height = SizeUtils.dp2px(140);
        if (this.mallViewTypeEnums != null) {
            switch (this.mallViewTypeEnums) {
                case TYPE_11: {
                    params.height = SizeUtils.dp2px(180);
                    params.width = (int) (screenWidth / 1.5);
                }
                break;
                default:
                    break;
            }
        }
        holder.mall_product_layout.setLayoutParams(params);

        String picUrl = modelData.getSquarePic();
        StImageUtils.loadDefault(context, picUrl, holder.mall_product_bg_iv);

        holder.mall_product_name_tv.setText(modelData.getName());

        holder.mall_product_desc_tv.setText(modelData.getIntroduce());
        double showPrice = modelData.getShowPrice();
        double presentPrice = modelData.getPresentPrice();
        // Whole prices drop the decimal part: 99.0 shows "¥99" instead of "¥99.0", while 99.5
        // stays "¥99.5". presentPrice below follows the same rule.
        String showPrice01 = "¥" + showPrice;
        if (DoubleUtil.isIntegerForDouble(showPrice)) {
            showPrice01 = "¥" + (int) showPrice;
        }

        holder.mall_product_price01_tv.setText(showPrice01);

        String showPrice02 = "¥" + presentPrice;
        if (DoubleUtil.isIntegerForDouble(presentPrice)) {
            showPrice02 = "¥" + (int) presentPrice;
        }
        // setFlags replaces all paint flags on every bind with just strike-through and anti-alias.
        holder.mall_product_price02_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The second price is hidden when presentPrice is 0 or equals showPrice. For example,
        // showPrice 79 and presentPrice 99 give "¥79" and a struck-through "¥99". The visibility
        // is reset on every branch, so a recycled view never keeps the previous row's state.
        if (presentPrice == 0)
            holder.mall_product_price02_tv.setVisibility(View.GONE);
        else {
            if (showPrice == presentPrice)
                holder.mall_product_price02_tv.setVisibility(View.GONE);
            else {
                holder.mall_product_price02_tv.setVisibility(View.VISIBLE);
                holder.mall_product_price02_tv.setText(showPrice02);
            }

        }
        // Each bind installs a new listener in place of the last one. It reads context and
        // modelData at tap time, so it uses this model's values.
        holder.mall_product_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.launchQMallActivity(context, modelData.getLinkUrl(), modelData.getLinkType());
            }
        });

    }

    static class ModelHolder extends BaseEpoxyHolder {

        @BindView(R.id.mall_product_layout)
        RelativeLayout mall_product_layout;
        @BindView(R.id.mall_product_bg_iv)
        ImageView mall_product_bg_iv;
        @BindView(R.id.mall_product_name_tv)
        TextView mall_product_name_tv;
        @BindView(R.id.mall_product_desc_tv)
        TextView mall_product_desc_tv;
        @BindView(R.id.mall_product_price01_tv)
        TextView mall_product_price01_tv;
        @BindView(R.id.mall_product_price02_tv)
        TextView mall_product_price02_tv;
    }


}
