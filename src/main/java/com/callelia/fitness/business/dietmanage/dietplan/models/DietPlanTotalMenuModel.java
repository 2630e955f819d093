/*
 * Shows one liked food in an Epoxy list. On each bind the three attributes go to the holder's
 * bindData, which fills image, name and calorie text and sets what a tap does. In edit mode the
 * holder writes into the activity's chooseMap, isChooseAll and allChooseCheckBox, so the row and
 * the activity share the selection state.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.dietmanage.dietplan.MyAddDietMenuActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.webview.WebViewActivity;

/**
 * 我喜欢的菜谱的一行。In edit mode the row shows a check box and a tap flips the item's checked
 * state, which the activity reads through its chooseMap; otherwise a tap opens the recipe.
 */
public class DietPlanTotalMenuModel extends EpoxyModelWithHolder<DietPlanTotalMenuModel.TotalMenuHolder> {

    /**
     * May be null; bindData then still flips the item's checked state but touches no activity
     * state.
     */
    @EpoxyAttribute
    MyAddDietMenuActivity activity;

    @EpoxyAttribute
    FitNutrientV4VO item;

    /**
     * Read when bindData sets the listener, so switching modes takes effect on a row only after it
     * is bound again.
     */
    @EpoxyAttribute
    boolean isEditMode;

    @Override
    protected TotalMenuHolder createNewHolder() {
        return new TotalMenuHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.adapter_diet_my_add_menu_item;
    }

    @Override
    public void bind(TotalMenuHolder holder) {
        holder.bindData(activity, item, isEditMode);
    }

    static class TotalMenuHolder extends BaseEpoxyHolder {
        @BindView(R.id.text_menu)
        TextView textMenu;

        @BindView(R.id.menu_image)
        ImageView mImage;

        @BindView(R.id.menu_name_textview)
        TextView mNameTv;

        @BindView(R.id.menu_cals_textview)
        TextView mCalsTv;

        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;

        @BindView(R.id.choose_checkbox)
        CheckBox chooseCheckBox;

        void bindData(final MyAddDietMenuActivity activity, final FitNutrientV4VO item, final boolean isEditMode) {
            // A null item returns before any view is set, so a recycled row keeps what its
            // previous bind showed.
            if (item == null) {
                return;
            }
            StImageUtils.loadDefault(getContext(), item.getPic(), mImage);
            mNameTv.setText(item.getFoodname());
            // Type 0 shows the menu label and a calorie unit after desc, as the diet plan's menu
            // rows do.
            if (item.getType() == 0) {
                textMenu.setVisibility(View.VISIBLE);
                // Example: a desc of "120" shows as "120千卡".
                mCalsTv.setText(item.getDesc() + "千卡");
            } else {
                textMenu.setVisibility(View.GONE);
                mCalsTv.setText(item.getDesc());
            }
            chooseCheckBox.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
            // The state comes from the item, so a recycled row shows this item's state and not the
            // last one's.
            chooseCheckBox.setChecked(item.isChecked());
            // The box only shows the state; the row takes the taps.
            chooseCheckBox.setClickable(false);
            // The listener is replaced on each bind and closes over this item and mode, so a
            // recycled row never acts on an earlier item.
            itemLayout.setOnClickListener(view -> {
                if (isEditMode) {
                    item.setChecked(!item.isChecked());
                    chooseCheckBox.setChecked(item.isChecked());
                    if (activity != null) {
                        // Every tap puts the item, keyed by food id, whether it is now checked or
                        // not. A second tap replaces the same entry, so the map holds unchecked
                        // items too and readers must test isChecked.
                        activity.chooseMap.put(item.getFoodId(), item);
                        if (!item.isChecked()) {
                            // Only unchecking clears select-all; checking the last unchecked item
                            // does not set it back.
                            activity.isChooseAll = false;
                            activity.allChooseCheckBox.setChecked(false);
                        }
                    }
                } else if (!StringUtils.isEmpty(item.getDietUrl())) {
                    // Reached only outside edit mode and only when StringUtils.isEmpty reports the
                    // link as not empty; otherwise the tap does nothing.
                    WebViewActivity.launchDietDetailActivity(getContext(), item.getDietUrl(), true);
                }
            });
        }
    }
}
