/*
 * Describes one card in a diet-menu list, drawn with Epoxy on the model_yuechi_menu layout. Epoxy
 * creates a ModelHolder, whose views are bound by the generated ViewBinding class. It then calls
 * bind(), which fills those views from the menu DTO and the click listener. The generated
 * YueChiMenuModel_ subclass supplies setters, equality and the holder factory for the three
 * attributes.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi.model;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiDietMenuDTO;

@EpoxyModelClass(layout = R.layout.model_yuechi_menu)
public abstract class YueChiMenuModel extends EpoxyModelWithHolder<YueChiMenuModel.ModelHolder> {

    /**
     * Passed to the image loader when the background picture is drawn.
     */
    @EpoxyAttribute
    Context context;

    /**
     * Required before bind(), which reads it without a null check.
     */
    @EpoxyAttribute
    YueChiDietMenuDTO dietMenuDTO;

    /**
     * DoNotHash keeps this listener out of equals and hashCode apart from whether it is null.
     * Replacing one listener with another therefore does not count as a model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener         clickListener;

    @Override
    public void bind(YueChiMenuModel.ModelHolder holder) {
        super.bind(holder);

        // The whole card takes the click. A null listener removes any listener left from a
        // previous use of this recycled view.
        holder.model_yuechi_menu_cardview.setOnClickListener(clickListener);

        StImageUtils.loadDefault(context, dietMenuDTO.getMenuPic(), holder.model_yuechi_menu_bg_iv);

        holder.model_yuechi_menu_title_tv.setText(dietMenuDTO.getMenuName());

        // 0 shows the status icon and 1 hides it. Any other value leaves the icon as the recycled
        // view last had it.
        int isLocked = dietMenuDTO.getIsLocked();
        switch (isLocked){
            case 0:
                holder.model_yuechi_menu_status_iv.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.model_yuechi_menu_status_iv.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Its four fields are filled by YueChiMenuModel$ModelHolder_ViewBinding and set to null again
     * when that binding is unbound.
     */
    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.model_yuechi_menu_cardview)
        CardView  model_yuechi_menu_cardview;
        @BindView(R.id.model_yuechi_menu_bg_iv)
        ImageView model_yuechi_menu_bg_iv;
        @BindView(R.id.model_yuechi_menu_title_tv)
        TextView  model_yuechi_menu_title_tv;
        @BindView(R.id.model_yuechi_menu_status_iv)
        ImageView model_yuechi_menu_status_iv;
    }
}
