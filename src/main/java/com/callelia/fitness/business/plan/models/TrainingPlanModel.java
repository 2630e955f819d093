/*
 * Builds a plan header row for an Epoxy list from a plan detail object and a day click listener.
 * On each bind the holder fills the day counter, stage texts, total-day count, tips and a row of
 * equipment chips. A seven-column calendar inside a container folds open and shut when the arrow
 * is tapped, and a small wrapper animates the container height. While bound, the holder is
 * registered on the event bus, so a day-refresh event can update the day counter without a rebind;
 * unbind removes that registration.
 */
package com.callelia.fitness.business.plan.models;

import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.nineoldandroids.animation.ObjectAnimator;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.plan.controller.TrainingPlanCalendarController;
import com.callelia.fitness.business.plan.dto.TrainingPlanDetailDto;
import com.callelia.fitness.business.training.vo.RequiredEquVO;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.List;

/**
 * 这是课程计划的头部,已经没在用了
 */
@Deprecated
public class TrainingPlanModel extends EpoxyModelWithHolder<TrainingPlanModel.Holder> {

    private static final String TAG = "TrainingPlanModel";

    /**
     * Events posted under this tag carry an Integer day and reach refreshHeader on any holder that
     * is registered at that moment.
     */
    public static final String RXBUS_EVENT_TAG_REFRESHDAY = "RXBUS_EVENT_TAG_REFRESHDAY";

    /**
     * Both attributes take part in equals and hashCode in TrainingPlanModel_, so changing either
     * one makes the row compare as changed.
     */
    @EpoxyAttribute
    TrainingPlanDetailDto data;
    @EpoxyAttribute
    LessonCalendarItemModel.DayClickListener dayClickListener;

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    /**
     * Registration comes after super.bind and before bindData. Each registration is paired with
     * the unregister in unbind, so the holder only receives refresh events while it is bound.
     */
    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        RxBus.getDefault().register(holder);
        holder.bindData(data, dayClickListener);
    }

    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
        RxBus.getDefault().unregister(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_training_plan_header;
    }

    static class Holder extends BaseEpoxyHolder {

        @BindView(R.id.text_current_day)
        TextView textCurrentDay;
        @BindView(R.id.vertical_line)
        View verticalLine;
        @BindView(R.id.text_stage_text)
        TextView textStageText;
        @BindView(R.id.text_stage_target)
        TextView textStageTarget;
        @BindView(R.id.iv_fold)
        ImageView ivFold;
        @BindView(R.id.text_day)
        TextView textDay;
        @BindView(R.id.text_duration)
        TextView textDuration;
        @BindView(R.id.plan_calendar)
        RecyclerView planCalendar;
        @BindView(R.id.calendar_container)
        LinearLayout calendarContainer;
        @BindView(R.id.iv_colon)
        ImageView ivColon;
        @BindView(R.id.tv_encourge)
        TextView tvEncourge;
        @BindView(R.id.hor_line)
        View horLine;
        @BindView(R.id.text_equipment_needed)
        TextView textEquipmentNeeded;
        @BindView(R.id.layout_instrument)
        LinearLayout equipmentsContainer;

        /**
         * Drives the calendar grid; it is created once per holder in init and reused by every
         * later bind.
         */
        private TrainingPlanCalendarController controller;

        // 点击向下的箭头 向下伸展或者收缩
        boolean isOpen;     // 日历是否展开
        public static final long ANIM_DURATION = 300;
        private ViewWrapper mViewWrapper;
        /**
         * Zero means the height is not measured yet. bindData fills it only once, so a later bind
         * with a different total day count keeps the first height.
         */
        private int calendarHeight = 0;

        /**
         * Uses planCalendar and calendarContainer, so those views must already be bound when init
         * runs. Seven grid columns give one week per row, which matches the row count bindData
         * uses for the height.
         */
        @Override
        protected void init() {
            super.init();
            controller = new TrainingPlanCalendarController();
            planCalendar.setLayoutManager(new GridLayoutManager(getContext(), 7));
            planCalendar.setHasFixedSize(true);
            planCalendar.setAdapter(controller.getAdapter());

            mViewWrapper = new ViewWrapper(calendarContainer);
        }

        public void bindData(TrainingPlanDetailDto data, LessonCalendarItemModel.DayClickListener dayClickListener) {
            // A null plan leaves every view showing whatever it held before.
            if (data == null) {
                return;
            }

            Typeface fitnessType = Typeface.createFromAsset(getContext().getAssets(), "fonts/Fitness.ttf");
            textCurrentDay.setText("第" + data.getCurrentDay() + "天");
            textStageText.setText(data.getStageName());
            textStageTarget.setText(data.getStageTarget());
            textDuration.setTypeface(fitnessType);
            textDuration.setText(String.valueOf(data.getTotalDay()));
            tvEncourge.setText(data.getTips());

            setRequiredEquipments(data.getRequiredEquDtos());

            // The height is 58 dp plus 45 dp per week row, with partial weeks rounded up. For 30
            // days, 30 / 7 = 4 plus one row for the remainder, so 58 + 45 * 5 = 283 dp. For 28
            // days there are exactly 4 rows, giving 238 dp.
            if(calendarHeight == 0) {
                //这里需要计算一下日历的高度
                calendarHeight = SizeUtils.dp2px(58 + 45 * (data.getTotalDay() % 7 == 0 ? data.getTotalDay() / 7 : data.getTotalDay() / 7 + 1));
            }

            // The calendar controller receives only the click listener, not the plan data.
            controller.setData(dayClickListener);

            // Each bind replaces the click listener, but isOpen lives on the holder, so the fold
            // state carries across binds of a recycled holder. The flag flips after the animation
            // has started.
            ivFold.setOnClickListener(v -> {
                if (isOpen) {
                    closeCalendar();
                } else {
                    openCalendar();
                }
                isOpen = !isOpen;

            });
        }

        /**
         * A null or empty list sets the label text and empties the container. Otherwise the
         * container is emptied first, so a rebind does not stack new chips on the chips from
         * earlier binds.
         */
        private void setRequiredEquipments(List<RequiredEquVO> requiredEquipments) {
            if(Utils.isListEmpty(requiredEquipments)) {
                textEquipmentNeeded.setText("所需器械：无");
                equipmentsContainer.removeAllViews();
            } else {
                textEquipmentNeeded.setText("所需器械：");
                if(equipmentsContainer.getChildCount() != 0) {
                    equipmentsContainer.removeAllViews();
                }
                // One LayoutParams object, 24 dp tall with a 6 dp right gap, is reused for every
                // chip. The padding and the color are resolved once, before the loop.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(24));
                layoutParams.rightMargin = SizeUtils.dp2px(6);
                int hPadding = SizeUtils.dp2px(8);

                int drawablePadding = SizeUtils.dp2px(4);
                int color = getContext().getResources().getColor(com.alveren.stcore.R.color.text_annotation);

                for(RequiredEquVO vo: requiredEquipments) {
                    final TextView equipmentTv = new TextView(getContext());
                    equipmentTv.setTextSize(12);
                    equipmentTv.setTextColor(color);
                    equipmentTv.setGravity(Gravity.CENTER);
                    equipmentTv.setPadding(hPadding, 0, hPadding, 0);
                    equipmentTv.setBackgroundResource(R.drawable.fillet_gray_white_bg);

                    // Only chips with a non-empty link get the shopping icon and a click that
                    // opens the link in WebViewActivity; the others are plain labels.
                    if(!StringUtils.isEmpty(vo.getLink())) {
                        equipmentTv.setCompoundDrawablePadding(drawablePadding);
                        equipmentTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.slim_course_ic_shopping, 0,0,0);
                        equipmentTv.setOnClickListener(v -> {
                            WebViewActivity.launchActivity(v.getContext(), vo.getLink());
                        });
                    }
                    equipmentTv.setText(vo.getName());
                    equipmentsContainer.addView(equipmentTv, layoutParams);
                }

            }
        }

        /**
         * Rotates the arrow to -180 degrees and animates the container height from 0 to
         * calendarHeight. closeCalendar reverses both.
         */
        private void openCalendar() {
            // The rotation is given only its end value, so it starts from the arrow's current
            // angle, while the height always restarts from 0.
            ObjectAnimator.ofFloat(ivFold, "rotation", -180f).setDuration(ANIM_DURATION).start();
            ObjectAnimator.ofInt(mViewWrapper, "height", 0, calendarHeight).setDuration(ANIM_DURATION).start();
        }

        private void closeCalendar() {
            ObjectAnimator.ofFloat(ivFold, "rotation", 0f).setDuration(ANIM_DURATION).start();
            ObjectAnimator.ofInt(mViewWrapper, "height", calendarHeight, 0).setDuration(ANIM_DURATION).start();
        }

        /**
         * The bus calls this for Integer events with the refresh tag. It updates only the day
         * counter, using the same text pattern as bindData.
         */
        @RxBusReact(clazz = Integer.class, tag = RXBUS_EVENT_TAG_REFRESHDAY)
        public void refreshHeader(Integer currentDay, String tag) {
            textCurrentDay.setText("第" + currentDay + "天");
        }
    }

    /**
     * The animator sets the "height" property by calling setHeight, which a plain View does not
     * have. This wrapper supplies that setter by writing the layout params directly.
     */
    private static class ViewWrapper {
        private View mTarget;

        public ViewWrapper(View target) {
            mTarget = target;
        }

        public void setHeight(int height) {
            // getLayoutParams must be non-null here. requestLayout is needed because changing the
            // params field alone does not trigger a new measure.
            mTarget.getLayoutParams().height = height;
            mTarget.requestLayout();
        }
    }
}
