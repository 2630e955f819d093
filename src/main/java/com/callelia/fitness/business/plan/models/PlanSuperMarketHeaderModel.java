/*
 * Header list model that shows two labelled rows of radio buttons, one row built from durationCats
 * and one from keyPointCats. bind rebuilds both rows from the lists every time and tags each
 * button with its PlanCatDto. The holder listens to both groups. On any change it reads the
 * checked button of each, and only once both rows have a selection does it pass the two category
 * ids to the choose listener that bind copied into it.
 */
package com.callelia.fitness.business.plan.models;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.plan.dto.PlanCatDto;
import com.callelia.fitness.util.Utils;

import java.util.List;

public class PlanSuperMarketHeaderModel extends EpoxyModelWithHolder<PlanSuperMarketHeaderModel.ViewHolder> {

    @EpoxyAttribute
    List<PlanCatDto> durationCats;
    @EpoxyAttribute
    List<PlanCatDto> keyPointCats;
    @EpoxyAttribute
    String durationCatName;
    @EpoxyAttribute
    String keyPointCatName;
    /**
     * Kept out of the hash, so handing in a new listener instance alone does not mark the model as
     * changed.
     */
    @EpoxyAttribute(hash = false)
    OnPlanCatChooseListener chooseListener;

    /**
     * One 60 by 30 dp layout instance shared by every button the model adds.
     */
    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(SizeUtils.dp2px(60),SizeUtils.dp2px(30));

    @Override
    protected PlanSuperMarketHeaderModel.ViewHolder createNewHolder() {

        params.leftMargin = SizeUtils.dp2px(15);

        return new ViewHolder();
    }

    @Override
    public void bind(PlanSuperMarketHeaderModel.ViewHolder holder) {
        super.bind(holder);
        // The holder keeps its own reference because the checked-change callback runs inside the
        // holder, not the model.
        holder.boundListener = chooseListener;

        // Clearing first keeps a reused holder from stacking buttons from an earlier bind on top
        // of the new ones.
        holder.radioKeyPointCat.removeAllViews();
        holder.radioGroupDurationCat.removeAllViews();

        holder.textKeyPointCatName.setText(keyPointCatName);
        holder.textDurationCatName.setText(durationCatName);


        // An empty list gives size 0 and an empty row. For example, three durationCats give three
        // buttons, in list order.
        int size = Utils.isListEmpty(durationCats) ? 0 : durationCats.size();
        for (int i = 0; i < size; i++) {
            PlanCatDto cat = durationCats.get(i);
            RadioButton btn = createBtn(holder.getContext(), cat);
            holder.radioGroupDurationCat.addView(btn, params);
        }

        size = Utils.isListEmpty(keyPointCats) ? 0 : keyPointCats.size();
        for (int i = 0; i < size; i++) {
            PlanCatDto cat = keyPointCats.get(i);
            RadioButton btn = createBtn(holder.getContext(), cat);
            holder.radioKeyPointCat.addView(btn, params);
        }

    }

    @Override
    public void unbind(PlanSuperMarketHeaderModel.ViewHolder holder) {
        super.unbind(holder);

    }

    /**
     * The tag holding cat is how onCheckedChanged maps the checked button back to its category;
     * the text size 12 is in scaled pixels.
     */
    private RadioButton createBtn(Context context, PlanCatDto cat) {
        RadioButton btn = new RadioButton(context);
        btn.setTextSize(12);
        btn.setText(cat.getName());
        btn.setTag(cat);
        btn.setBackgroundResource(R.drawable.radio_plan_cat);
        btn.setTextColor(context.getResources().getColorStateList(R.color.radio_plan_cat_text_color_selector));

        return btn;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_supermarket_header;
    }

    /**
     * Asks Epoxy to save and restore the view state, such as the checked buttons, when the view is
     * recycled.
     */
    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    class ViewHolder extends BaseEpoxyHolder implements RadioGroup.OnCheckedChangeListener {

        @BindView(R.id.radio_group_duration_cat)
        RadioGroup radioGroupDurationCat;
        @BindView(R.id.radio_key_point_cat)
        RadioGroup radioKeyPointCat;
        @BindView(R.id.text_durationCatName)
        TextView textDurationCatName;
        @BindView(R.id.text_keyPointCatName)
        TextView textKeyPointCatName;

        OnPlanCatChooseListener boundListener;

        @Override
        protected void setListener() {
            radioGroupDurationCat.setOnCheckedChangeListener(this);
            radioKeyPointCat.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // Both groups are read on every change, whichever group fired, because the callback
            // needs one choice from each.
            PlanCatDto durationCat = null;
            PlanCatDto keyPointCat = null;

            if(radioGroupDurationCat.getChildCount() != 0) {
                // With nothing checked the id is -1, findViewById finds nothing, and the category
                // stays null.
                int id = radioGroupDurationCat.getCheckedRadioButtonId();
                RadioButton radioButton = radioGroupDurationCat.findViewById(id);

                // nothing may be checked yet in this group
                if (radioButton != null) {
                    durationCat = (PlanCatDto) radioButton.getTag();
                }
            }

            if(radioKeyPointCat.getChildCount() != 0) {
                int id = radioKeyPointCat.getCheckedRadioButtonId();
                RadioButton radioButton = radioKeyPointCat.findViewById(id);

                if (radioButton != null) {
                    keyPointCat = (PlanCatDto) radioButton.getTag();
                }
            }

            // For example, a duration picked with no key point yet returns here without a
            // callback. Picking the key point later fires onChoosed with both ids.
            if(durationCat == null || keyPointCat == null) {
                return;
            }
            if(boundListener != null) {
                boundListener.onChoosed(durationCat.getId(),keyPointCat.getId());
            }
        }
    }

    public static interface OnPlanCatChooseListener {
        void onChoosed(String durationCatId, String keyPointCatId);
    }
}
