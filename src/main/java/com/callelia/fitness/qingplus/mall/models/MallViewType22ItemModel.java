/*
 * Renders one limited-time sale item in an Epoxy list from a MallSeckillDetailDto. bind loads the
 * picture, fills the name and subtitle, and formats the current and original prices. It then picks
 * one of three states from total stock and sales count: sold out; under 90 percent sold, with a
 * scaled progress bar and the remaining count; or 90 percent and above, with a capped bar. Tapping
 * the root layout opens the DTO's link in WebViewActivity. context and modelData are set through
 * the subclass MallViewType22ItemModel_ before binding.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.qingplus.mall.dto.MallSeckillDetailDto;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.webview.WebViewActivity;

/**
 * 限时特购
 */

@EpoxyModelClass(layout = R.layout.model_mall_view_type22_item)
public abstract class MallViewType22ItemModel extends EpoxyModelWithHolder<MallViewType22ItemModel.ModelHolder> {

    /**
     * Used both for image loading and for starting WebViewActivity on click.
     */
    @EpoxyAttribute
    Context context;

    /**
     * bind reads this without any null check, so it must be set before the model is bound.
     */
    @EpoxyAttribute
    MallSeckillDetailDto modelData;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);

        StImageUtils.loadCommonImage(context, modelData.getShowPic(),0,holder.mall_view_type22_iv);

        holder.mall_view_type22_title_tv.setText(modelData.getName());
        holder.mall_view_type22_subtitle_tv.setText(modelData.getSubTitle());

        double price = modelData.getPrice();    //现价
        double sp = modelData.getSourcePrice();//原价

        // Prices always get a ¥ prefix. When DoubleUtil reports the value as whole, the int cast
        // drops the decimal part, so 12.0 shows as ¥12 while 12.5 stays ¥12.5.
        String showp = "¥" + price;
        if (DoubleUtil.isIntegerForDouble(price)) {
            //如果现价是【整数】 转化为int并去掉小数点
            showp = "¥" + (int) price;
        }
        holder.mall_view_type22_showprice_tv.setText(showp);

        String soursesp = "¥" + sp;
        if (DoubleUtil.isIntegerForDouble(sp)) {
            //如果原价是【整数】 转化为int并去掉小数点
            soursesp = "¥" + (int) sp;
        }

        // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing. It
        // runs on every bind, before the visibility choice, so the struck-out style is in place
        // whenever the original price is shown.
        holder.mall_view_type22_sourceprice_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // These are exact double comparisons. The original price's text is written only in the
        // visible branch, so a hidden view keeps whatever text it had before.
        if (sp == 0) {
            //原价【等于0】 不显示原来价格
            holder.mall_view_type22_sourceprice_tv.setVisibility(View.GONE);
        } else if (price == sp) {
            //原价等于现价 不显示原来价格
            holder.mall_view_type22_sourceprice_tv.setVisibility(View.GONE);
        } else {
            //其他 显示原来价格
            holder.mall_view_type22_sourceprice_tv.setVisibility(View.VISIBLE);
            holder.mall_view_type22_sourceprice_tv.setText(soursesp);
        }

        int left = modelData.getTotalCount();   //商品总库存
        int de = modelData.getSalesCount();     //商品已销量

        // Sold out means sales equal total stock exactly. Every view touched in the other branches
        // is also set here, so a recycled holder carries no visibility left over from an earlier
        // item.
        if (left == de) {
            holder.mall_view_type22_progress_none_btn.setVisibility(View.VISIBLE);  //显示已抢光灰色图片
            holder.mall_view_type22_outtip_layout.setVisibility(View.VISIBLE);
            holder.mall_view_type22_progress_bottom_btn.setVisibility(View.GONE);
            holder.mall_view_type22_progress_top_btn.setVisibility(View.GONE);
            holder.mall_view_type22_progress_text1.setVisibility(View.GONE);
            holder.mall_view_type22_progress_text2.setVisibility(View.GONE);
            holder.mall_view_type22_progress_text3.setVisibility(View.VISIBLE);
            holder.mall_view_type22_kill_btn.setVisibility(View.GONE);
            holder.mall_view_type22_see_layout.setVisibility(View.VISIBLE);
        } else {
            // An integer percentage that truncates: total 50 with 20 sold gives 40, and total 3
            // with 1 sold gives 33.
            int now = (de * 100 / left);  //百分比
            // Below 90, the top button is sized to now dp, so the fill runs from 0 to 89 dp and
            // text2 shows the remaining count. For example, total 50 with 20 sold gives a 40 dp
            // fill and 仅剩30件.
            if (now < 90) {
                holder.mall_view_type22_progress_none_btn.setVisibility(View.GONE);
                holder.mall_view_type22_outtip_layout.setVisibility(View.GONE);
                holder.mall_view_type22_progress_bottom_btn.setVisibility(View.VISIBLE);
                holder.mall_view_type22_progress_top_btn.setWidth(SizeUtils.dp2px(now));
                holder.mall_view_type22_progress_top_btn.setVisibility(View.VISIBLE);
                holder.mall_view_type22_progress_text1.setVisibility(View.GONE);
                holder.mall_view_type22_progress_text2.setVisibility(View.VISIBLE);
                holder.mall_view_type22_progress_text2.setText("仅剩" + (left - de) + "件");
                holder.mall_view_type22_progress_text3.setVisibility(View.GONE);
            } else {
                // At 90 or above, the fill is fixed at 90 dp and text1 replaces the count. For
                // example, total 50 with 47 sold gives 94, still drawn as 90 dp.
                holder.mall_view_type22_progress_none_btn.setVisibility(View.GONE);
                holder.mall_view_type22_outtip_layout.setVisibility(View.GONE);
                holder.mall_view_type22_progress_bottom_btn.setVisibility(View.VISIBLE);
                holder.mall_view_type22_progress_top_btn.setWidth(SizeUtils.dp2px(90));
                holder.mall_view_type22_progress_top_btn.setVisibility(View.VISIBLE);
                holder.mall_view_type22_progress_text1.setVisibility(View.VISIBLE);
                holder.mall_view_type22_progress_text2.setVisibility(View.GONE);
                holder.mall_view_type22_progress_text3.setVisibility(View.GONE);
            }
            // Both unsold states share this: the kill button is shown and the see layout is
            // hidden.
            holder.mall_view_type22_kill_btn.setVisibility(View.VISIBLE);
            holder.mall_view_type22_see_layout.setVisibility(View.GONE);
        }

        // Each bind replaces the previous listener. The listener reads context and modelData from
        // the model when tapped, not at bind time.
        holder.mall_view_type22_root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.launchActivity(context,modelData.getLinkUrl());
            }
        });
    }

    static class ModelHolder extends BaseEpoxyHolder {

        @BindView(R.id.mall_view_type22_root_layout)
        RelativeLayout mall_view_type22_root_layout;
        @BindView(R.id.mall_view_type22_iv)
        ImageView mall_view_type22_iv;
        @BindView(R.id.mall_view_type22_outtip_layout)
        RelativeLayout mall_view_type22_outtip_layout;
        @BindView(R.id.mall_view_type22_title_tv)
        TextView mall_view_type22_title_tv;
        @BindView(R.id.mall_view_type22_subtitle_tv)
        TextView mall_view_type22_subtitle_tv;
        @BindView(R.id.mall_view_type22_progress_none_btn)
        Button mall_view_type22_progress_none_btn;
        @BindView(R.id.mall_view_type22_progress_bottom_btn)
        Button mall_view_type22_progress_bottom_btn;
        @BindView(R.id.mall_view_type22_progress_top_btn)
        Button mall_view_type22_progress_top_btn;
        @BindView(R.id.mall_view_type22_progress_text1)
        TextView mall_view_type22_progress_text1;
        @BindView(R.id.mall_view_type22_progress_text2)
        TextView mall_view_type22_progress_text2;
        @BindView(R.id.mall_view_type22_progress_text3)
        TextView mall_view_type22_progress_text3;
        @BindView(R.id.mall_view_type22_showprice_tv)
        TextView mall_view_type22_showprice_tv;
        @BindView(R.id.mall_view_type22_sourceprice_tv)
        TextView mall_view_type22_sourceprice_tv;
        @BindView(R.id.mall_view_type22_kill_btn)
        TextView mall_view_type22_kill_btn;
        @BindView(R.id.mall_view_type22_see_layout)
        LinearLayout mall_view_type22_see_layout;
    }
}
