/*
 * Abstract Epoxy model for one goods card, with its layout named in @EpoxyModelClass. bind loads
 * the picture, name and price from item and sets a click that opens the item's url in
 * WebViewActivity. item must be set before binding, since bind reads it without a null check.
 */
package com.callelia.fitness.business.thin.models;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.community.dto.RecommendGoodsDto;
import com.callelia.fitness.webview.WebViewActivity;
import com.drarebex.senssuncloud.R;

/**
 * A recommended goods card of a carousel: picture, name and price; a tap opens the goods' page.
 * modelFrom tells where the card stands (1 the community's recommendations).
 */
@EpoxyModelClass(layout = R.layout.model_recommend_goods)
public abstract class RecommendGoodsModel extends EpoxyModelWithHolder<RecommendGoodsModel.Holder> {

    @EpoxyAttribute
    RecommendGoodsDto item;
    @EpoxyAttribute
    int modelFrom;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        StImageUtils.loadDefault(holder.getContext(), item.getPic(), holder.image);
        holder.name.setText(item.getName());
        // The price is prefixed with ¥; for example, a price of "39.9" shows as ¥39.9.
        holder.price.setText("¥" + item.getPrice());
        holder.itemView.setOnClickListener(v -> {
            // The url is read at click time from the item this model holds.
            WebViewActivity.launchActivity(v.getContext(), item.getUrl());
        });
    }

    static class Holder extends BaseEpoxyHolder {
        ImageView image;
        TextView name;
        TextView price;

        @Override
        protected void init() {
            // The views are looked up once by id in init, not bound by annotation.
            image = itemView.findViewById(R.id.model_recommend_goods_image);
            name = itemView.findViewById(R.id.model_recommend_goods_name);
            price = itemView.findViewById(R.id.model_recommend_goods_price);
        }
    }
}
