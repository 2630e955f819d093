/*
 * Shows a day's tip and its required equipment as a list row from a TrainingPlanDetailDto. bind
 * registers the holder on the default RxBus and fills it, and unbind unregisters it. While the
 * holder is bound, a dto posted under RXBUS_EVENT_REFRESH_DAY_TIP refills it through refresh.
 * Equipment appears as one small label per item, built in code and placed in a container that is
 * emptied before each fill.
 */
package com.callelia.fitness.business.plan.models;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.plan.dto.TrainingPlanDetailDto;
import com.callelia.fitness.business.training.vo.RequiredEquVO;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.List;

public class TrainingPlanTipModel extends EpoxyModelWithHolder<TrainingPlanTipModel.ViewHolder> {

    @EpoxyAttribute
    TrainingPlanDetailDto dto;

    /**
     * Matched by refresh's RxBusReact tag; a dto posted with it redraws registered holders.
     */
    public static final String RXBUS_EVENT_REFRESH_DAY_TIP = "RXBUS_EVENT_REFRESH_DAY_TIP";

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(TrainingPlanTipModel.ViewHolder holder) {
        super.bind(holder);
        // Registered before the fill and unregistered in unbind before the base call, so events
        // reach a holder only while it is bound.
        RxBus.getDefault().register(holder);
        holder.bindData(dto);
    }

    @Override
    public void unbind(TrainingPlanTipModel.ViewHolder holder) {
        RxBus.getDefault().unregister(holder);
        super.unbind(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_training_plan_tip;
    }

    static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.tv_encourge)
        TextView tvEncourge;
            @BindView(R.id.text_equipment_needed)
            TextView textEquipmentNeeded;
            @BindView(R.id.layout_instrument)
            LinearLayout equipmentsContainer;

        public ViewHolder() {
            super();

        }

        /**
         * Rewrites the tip text and rebuilds the equipment labels, so a refresh with a new dto
         * replaces all of the old content.
         */
        public void bindData(TrainingPlanDetailDto dto){
            tvEncourge.setText(dto.getTips());
            setRequiredEquipments(dto.getRequiredEquDtos());
        }

        @RxBusReact(clazz = TrainingPlanDetailDto.class,tag = RXBUS_EVENT_REFRESH_DAY_TIP)
        public void refresh(TrainingPlanDetailDto dto, String tag) {
            bindData(dto);
        }

        /**
         * 设置所需器材
         */
        private void setRequiredEquipments(List<RequiredEquVO> equList) {
            // For a null or empty list the label is set and the container is emptied.
            if (Utils.isListEmpty(equList)) {
                // The label reads that no equipment is needed, and any labels from an earlier dto
                // are removed.
                textEquipmentNeeded.setText("所需器械：无");
                equipmentsContainer.removeAllViews();
            } else {
                textEquipmentNeeded.setText("所需器械：");
                // Old labels are removed first so a refresh does not append to those from an
                // earlier dto.
                if (equipmentsContainer.getChildCount() != 0) {
                    equipmentsContainer.removeAllViews();
                }

                // One LayoutParams object serves every label: 24 dp high, as wide as its text,
                // with a 6 dp gap on the right. At a density of 2.0, dp2px gives a 48 px height
                // and a 12 px margin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        SizeUtils.dp2px(24));
                params.rightMargin = SizeUtils.dp2px(6);
                int textPadding = SizeUtils.dp2px(10);
                int drawablePadding = SizeUtils.dp2px(4);
                int textColor = getContext().getResources().getColor(com.alveren.stcore.R.color.text_annotation);
                for (final RequiredEquVO requiredEquVO : equList) {
                    TextView tag = new TextView(getContext());
                    // Size 12 is in sp, the TextView default unit.
                    tag.setTextSize(12);
                    tag.setTextColor(textColor);
                    tag.setGravity(Gravity.CENTER);
                    tag.setPadding(textPadding, 0, textPadding, 0);
                    tag.setBackgroundResource(R.drawable.fillet_gray_white_bg);
                    // Only items with a non-empty link get the icon and a click that records an
                    // event and opens the link in WebViewActivity; the others stay plain labels.
                    if (!StringUtils.isEmpty(requiredEquVO.getLink())) {
                        tag.setCompoundDrawablePadding(drawablePadding);
                        tag.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.slim_course_ic_shopping, 0, 0, 0);
                        tag.setOnClickListener(view -> {
                            AppAnalytics.sharedInstance().recordEvent("59f18b0643170e22741c3b22");
                            WebViewActivity.launchActivity(view.getContext(), requiredEquVO.getLink());
                        });
                    }
                    tag.setText(requiredEquVO.getName());
                    equipmentsContainer.addView(tag, params);
                }
            }
        }
    }
}
