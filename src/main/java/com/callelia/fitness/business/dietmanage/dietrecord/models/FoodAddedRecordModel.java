/*
 * Row model that shows one recorded food item and offers delete and detail actions. bind hands the
 * item to the holder, which fills the image, the name and the amount-and-calorie text. It also
 * sets a delete click that calls the notify listener with code 3 and this model and then records
 * an analytics event. A tap on the whole row posts the item's clone on the event bus under the
 * popup tag.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FoodUnitDto;
import com.callelia.fitness.util.Utils;

public class FoodAddedRecordModel extends EpoxyModelWithHolder<FoodAddedRecordModel.ViewHolder> {

    @EpoxyAttribute
    FitNutrientV4VO item;

    @EpoxyAttribute
    AdapterNotifyListener listener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.bindData(item);


        holder.imageViewDelete.setOnClickListener((v) -> {
            // item and listener are read at bind and click time, so both must be set and non-null
            // before the row is shown and tapped.
            listener.notifyModelsChanged(3, this);
            AppAnalytics.sharedInstance().recordEvent("5a17cf7f66b90e2aa4b89294");
        });

    }

    @Override
    public void unbind(ViewHolder holder) {
        super.unbind(holder);

    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_food_record;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_food)
        ImageView imgFood;
        @BindView(R.id.text_menu)
        TextView textMenu;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_cal)
        TextView textCal;

        @BindView(R.id.image_delete_record)
        ImageView imageViewDelete;

        FitNutrientV4VO item;

        public void bindData(FitNutrientV4VO item) {
            this.item = item;

            StImageUtils.loadCommonImage(getContext(), item.getPic(), 0, imgFood);
            String foodname = item.getFoodname();
            textName.setText(foodname);

            // The description set here is replaced below by the amount and calories recorded.
            if (item.getType() == 0) {
                textMenu.setVisibility(View.VISIBLE);
                textCal.setText(item.getDesc() + "千卡");

            } else {
                textMenu.setVisibility(View.GONE);
                textCal.setText(item.getDesc());
            }

            FoodUnitDto checkedUint = item.getCheckedUint();

            // Without a chosen unit, the text shows the item's own unit and its total calories,
            // separated by a slash.
            if(null == checkedUint) {
                textCal.setText(item.getUnit()+"/"+item.getCalories()+"千卡");
            }else {
                float currentValue = item.getCurrentValue();
                // Scales the unit's calories by the recorded amount over the unit amount,
                // truncating toward zero: a value of 150 with unit amount 100 and 33 per unit
                // gives 1.5 × 33 = 49.5, shown as 49.
                int calories = (int)((currentValue / checkedUint.getAmount())* (checkedUint.getCalory()));

                // currentValue is a float, so a value of 150 prints as 150.0 before the unit name.
                textCal.setText(currentValue + checkedUint.getUnit() + "/"+ calories+"千卡");
            }


            // The lambda captures the item passed to this bind, and the bus receives that item's
            // clone together with the popup tag.
            Utils.setRxViewClicks(itemView, (v) -> RxBus.getDefault().post(item.clone(), "show_diet_record_popwindow"));
        }

    }
}
