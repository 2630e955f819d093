/*
 * Draws one day cell of a lesson calendar. bind asks the DayClickListener for the current and
 * selected day and styles the cell as today, a future day or a past day, then lays the selected
 * style over that. Past days get a gray strip behind the number whose shape depends on the column,
 * found from displayDay modulo 7, so consecutive past days join into a band with rounded ends.
 * Tapping the cell reports displayDay back through the same listener.
 */
package com.callelia.fitness.business.plan.models;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

/**
 * 日历日期
 */
public class LessonCalendarItemModel extends EpoxyModelWithHolder<LessonCalendarItemModel.Holder> {

    private static final String TAG = "lingyun";

    /**
     * Text colors for the selected day, ordinary days and today, each set once in the static block
     * below.
     */
    public static final int TEXTCOLOR_SELECTED;
    public static final int TEXTCOLOR_NORMAL;
    public static final int TEXTCOLOR_TODAY;

    @EpoxyAttribute
    int displayDay;// 当前view应该显示的 数字
    @EpoxyAttribute
    DayClickListener dayClickListener;
    @EpoxyAttribute
    String flag;

    static {
        TEXTCOLOR_SELECTED = Color.WHITE;
        TEXTCOLOR_NORMAL = Color.parseColor("#666666");
        TEXTCOLOR_TODAY = Color.parseColor("#ff508a");
    }


    /**
     * Supplies the day numbers that bind compares displayDay against and receives taps; bind reads
     * getSelectedDay and getCurrentDay again on every call.
     */
    public interface DayClickListener {
        int getSelectedDay();
        int getCurrentDay();
        int getTotalDay();
        void onDayClick(int day);
    }

    static class Holder extends BaseEpoxyHolder {

        @BindView(R.id.rl_day_container)
        RelativeLayout rlDayContainer;
        @BindView(R.id.day_item)
        TextView dayItem;
        @BindView(R.id.day_point)
        ImageView dayPoint;
        @BindView(R.id.day_item_bg)
        View dayItemBg;

        private void setLeftBg() {
            dayItemBg.setBackgroundResource(R.drawable.bg_left_circle_gray);
        }

        private void setRightBg() {
            dayItemBg.setBackgroundResource(R.drawable.bg_right_circle_gray);
        }

        private void setMiddleBg() {
            dayItemBg.setBackgroundColor(Color.parseColor("#f8f8f8"));
        }

        private void setCircleBg() {
            dayItemBg.setBackgroundResource(R.drawable.bg_circle_gray);
        }

        /**
         * Changes only the number's circle, text color and dot; the gray strip behind it stays,
         * which is why bind insets the strip on the selected side.
         */
        private void setSelectedBg() {
            dayItem.setBackgroundResource(R.drawable.circle_big_pink);
            dayItem.setTextColor(TEXTCOLOR_SELECTED);
            dayPoint.setVisibility(View.GONE);
        }

        /**
         * Replaces the number with the today label and hides the gray strip, so today never joins
         * the past-day band.
         */
        private void setToday() {
            dayItem.setText("今天");
            dayItem.setTextColor(TEXTCOLOR_TODAY);
            dayItem.setBackgroundResource(0);
            dayPoint.setVisibility(View.VISIBLE);
            dayItemBg.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // Without a listener there is nothing to compare against, so the holder keeps whatever an
        // earlier bind left in its views.
        if (dayClickListener == null) {
            return;
        }


        holder.dayItem.setText(String.valueOf(displayDay));
        // Cleared first because a recycled holder may still carry the pink circle from an earlier
        // selected day.
        holder.dayItem.setBackgroundResource(0);

        if (isToday()) {
            // 如果是今天
            holder.setToday();

        } else if (isFutureDay()) {
            holder.dayItem.setTextColor(TEXTCOLOR_NORMAL);
            holder.dayPoint.setVisibility(View.GONE);
            holder.dayItemBg.setVisibility(View.GONE);
        } else if (isPastDay()) {
            // 过去的日子
            holder.dayPoint.setVisibility(View.GONE);
            holder.dayItem.setTextColor(TEXTCOLOR_NORMAL);
            holder.dayItemBg.setVisibility(View.VISIBLE);

            // 设置背景色
            int line = displayDay % 7;
            // With this formula day 8 gives 1 and counts as the first column, and day 14 gives 0
            // and counts as the last.
            boolean isFirstColumn = (line == 1);
            boolean isLastColumn = (line == 0);

            // Both margins start at zero and are always written back below, so a recycled strip
            // does not keep the margins of another day.
            int leftMargin = 0;
            int rightMargin = 0;

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.dayItemBg.getLayoutParams();

            if (isFirstColumn) {
                // 当前项是第一列，过去日子
                if (displayDay == dayClickListener.getCurrentDay() - 1) {
                    // 就是昨天，单独显示圆形背景
                    holder.setCircleBg();
                    // A first-column yesterday is both start and end of the band, so it gets a
                    // full circle; when selected, 7.5dp goes on both sides through leftMargin =
                    // rightMargin, otherwise both stay 0.
                    if (isSelectedDay()) {
                        // 选中时左右都设置间距
                        rightMargin = SizeUtils.dp2px(7.5F);
                    }
                    leftMargin = rightMargin;

                } else {
                    // Start of a band: the strip is rounded on the left and, for the selected day,
                    // inset 7.5dp on the left.
                    holder.setLeftBg();

                    if (isSelectedDay()) {
                        // 选中时左边设置间距
                        leftMargin = SizeUtils.dp2px(7.5F);
                    }
                }


            } else if (isLastColumn || isYesterday()) {
                // 过去日子的最后一列或昨天
                holder.setRightBg();
                // 选中时右边设置间距
                if (isSelectedDay()) {
                    // A last-column day or yesterday ends the band with a right-rounded strip,
                    // inset 7.5dp on the right when it is the selected day; a middle day gets a
                    // flat strip with no margins.
                    rightMargin = SizeUtils.dp2px(7.5F);
                }


            } else {
                // 中间的日子不用设置间距
                holder.setMiddleBg();
            }
            layoutParams.rightMargin = rightMargin;
            layoutParams.leftMargin = leftMargin;
            holder.dayItemBg.setLayoutParams(layoutParams);
        }


        // 如果是选中的 这个必须最后设置
        if (isSelectedDay()) {
            // Selected styling runs after the branches so it overrides them; the number is written
            // again because setToday replaced it with the today label.
            holder.dayItem.setText(String.valueOf(displayDay));
            holder.setSelectedBg();
        }


        // The tap sends displayDay, and the listener is checked again at the time of the tap.
        holder.rlDayContainer.setOnClickListener(view -> {
            if (dayClickListener != null) {
                dayClickListener.onDayClick(displayDay);
            }
        });
    }

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_lesson_calendar_item;
    }


    private boolean isSelectedDay() {
        return displayDay == dayClickListener.getSelectedDay();
    }

    /**
     * @return 是不是昨天
     */
    private boolean isYesterday() {
        return displayDay == dayClickListener.getCurrentDay() - 1;
    }

    private boolean isToday() {
        return displayDay == dayClickListener.getCurrentDay();
    }

    private boolean isPastDay() {
        return displayDay < dayClickListener.getCurrentDay();
    }

    /**
     * @return 显示的日子是不是在 未来
     */
    private boolean isFutureDay() {
        return displayDay > dayClickListener.getCurrentDay();
    }

    /**
     * @return 选中日子 是否大于等于当前日子
     */
    private boolean isInFutureDay() {
        return dayClickListener.getSelectedDay() >= dayClickListener.getCurrentDay();
    }
}
