/*
 * Epoxy model for one purchased electronic recipe. bind loads the item image, writes the name and
 * purchase date into the holder, and makes the whole row open the recipe's menu URL in a web view.
 * The layout comes from the @EpoxyModelClass annotation. electronicRecipeDto must be set before
 * binding, because bind dereferences it directly.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.app.Activity;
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
import com.callelia.fitness.qingplus.mine.personal.vo.ElectronicRecipeDto;
import com.callelia.fitness.webview.WebViewActivity;

@EpoxyModelClass(layout = R.layout.model_electronic_recipe)
public abstract class ElectronicRecipeModel extends EpoxyModelWithHolder<ElectronicRecipeModel.MyVipServiceHolder> {

    @EpoxyAttribute
    ElectronicRecipeDto electronicRecipeDto;
    @EpoxyAttribute
    Activity context;

    @Override
    public void bind(MyVipServiceHolder holder) {
        super.bind(holder);

        StImageUtils.loadDefault(context, electronicRecipeDto.getItemPic(), holder.electronic_recipe_iv);
        holder.electronic_recipe_name_tv.setText(electronicRecipeDto.getItemName());
        holder.electronic_recipe_date_tv.setText(electronicRecipeDto.getBuyDate());
        // The listener reads electronicRecipeDto when tapped, not when bound, and does nothing if
        // the menu URL is null or empty.
        holder.electronic_recipe_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isEmpty(electronicRecipeDto.getMenuUrl())) {
                    WebViewActivity.launchActivity(context, electronicRecipeDto.getMenuUrl());
                }
            }
        });

    }

    /**
     * Holder whose four views are filled by ElectronicRecipeModel$MyVipServiceHolder_ViewBinding,
     * so the field names and types here must stay in step with that binding.
     */
    static class MyVipServiceHolder extends BaseEpoxyHolder {
        @BindView(R.id.electronic_recipe_layout)
        RelativeLayout electronic_recipe_layout;
        @BindView(R.id.electronic_recipe_iv)
        ImageView electronic_recipe_iv;
        @BindView(R.id.electronic_recipe_name_tv)
        TextView electronic_recipe_name_tv;
        @BindView(R.id.electronic_recipe_date_tv)
        TextView electronic_recipe_date_tv;
    }

}
