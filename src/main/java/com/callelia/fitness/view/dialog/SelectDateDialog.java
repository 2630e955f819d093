/*
 * Shows a full-width date picker with year, month and day wheels, seeded from a yyyy-MM-dd string.
 * The chosen date is handed over through tags on the confirm button. The constructor fixes the
 * year range from the current year and the flag, positions the wheels, and registers one change
 * listener on all three. Every wheel change runs updateDays, which rebuilds the day range for the
 * chosen year and month and rewrites the date tag. The caller's click handler owns the confirm
 * button and the dialog does not close itself on confirm. show() and dismiss() slide the view in
 * and out, and the real close is delayed 400 ms.
 */
package com.callelia.fitness.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.OnWheelChangedListener;
import com.callelia.fitness.view.wheel.widget.WheelView;
import com.callelia.fitness.view.wheel.widget.adapters.ArrayWheelAdapter;
import com.callelia.fitness.view.wheel.widget.adapters.NumericWheelAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SelectDateDialog extends Dialog {

    public static final String TAG = "SelectDatePopupWindow";
    private String[] months = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月",
            "10月", "11月", "12月"};
    private View mMenuView;
    private Button select_pop_confirm_button;
    private Button select_pop_cancel_button;
    private TextView select_pop_title_textView;
    private WheelView select_year_wheel;
    private WheelView select_month_wheel;
    private WheelView select_day_wheel;
    /**
     * Last year shown on the year wheel; the first is always currentYear - sub - 70.
     */
    private int maxYear;
    private String date;
    /**
     * Offset shared by the constructor, updateDays and the date strings: year wheel index 0 is
     * current year - sub - 70. It is 11 when flag is set and 0 otherwise.
     */
    private int sub;
    private DateNumericAdapter dayAdapter;
    private DateNumericAdapter yearAdapter;
    private DateArrayAdapter monthAdapter;
    /**
     * Cleared by dismiss() so the outside-touch handler ignores taps while the exit animation
     * plays; set again by show().
     */
    private boolean isShowing = true;
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil
            .getToucDarkListenerWithAnimation();

    @SuppressLint("InflateParams")
    public SelectDateDialog(final Activity context, String title, String birthdayStr,
                            boolean flag, android.view.View.OnClickListener itemsOnClick) {

        super(context, R.style.Login_Dialog_Alert_Theme);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_select_date_pop_window, null);

        select_pop_title_textView = (TextView) mMenuView.findViewById(R.id.select_pop_title_textView);
        select_pop_title_textView.setText(title);

        select_pop_confirm_button = (Button) mMenuView.findViewById(R.id.select_pop_confirm_button);
        select_pop_cancel_button = (Button) mMenuView.findViewById(R.id.select_pop_cancel_button);

        select_pop_confirm_button.setOnTouchListener(onToucDarkListenerWithAnimation);
        select_pop_cancel_button.setOnTouchListener(onToucDarkListenerWithAnimation);

        select_pop_cancel_button.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                SelectDateDialog.this.dismiss();
            }
        });

        // A null or empty birthday falls back to the fixed default, so the wheels always have a
        // starting date.
        if (TextUtils.isEmpty(birthdayStr)) {
            birthdayStr = "1990-10-28";
        }

        // A default SimpleDateFormat is lenient, so an out-of-range part such as month 13 rolls
        // into the next year instead of failing.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date birthdayDate = null;
        try {
            birthdayDate = dateFormat.parse(birthdayStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar birthdayCal = Calendar.getInstance();
        birthdayCal.setTime(birthdayDate);
        Calendar currentCal = Calendar.getInstance();
        int currentYear = currentCal.get(Calendar.YEAR);
        int year = birthdayCal.get(Calendar.YEAR);

        select_year_wheel = (WheelView) mMenuView.findViewById(R.id.select_year_wheel);
        select_month_wheel = (WheelView) mMenuView.findViewById(R.id.select_month_wheel);
        select_day_wheel = (WheelView) mMenuView.findViewById(R.id.select_day_wheel);

        // Shared by all three wheels. Each change first recomputes the day range and date tag,
        // then moves the highlight in the matching year or month adapter. newValue reaches
        // updateDays as currentDay, which is used only when the day adapter is first created, and
        // that happens in the constructor before any wheel can be moved.
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays(context, select_year_wheel, select_month_wheel, select_day_wheel,
                        newValue);
                switch (wheel.getId()) {
                    case R.id.select_year_wheel:
                        yearAdapter.setCurrentItem(newValue);
                        break;
                    case R.id.select_month_wheel:
                        monthAdapter.setCurrentItem(newValue);
                        break;
                    case R.id.select_day_wheel:
                        break;
                }
            }
        };

        // With current year Y and flag set, sub is 11 and the wheel covers Y-81 to Y-11. Without
        // flag, it covers Y-70 to Y+20.
        if (flag) {
            sub = 11;
            maxYear = currentCal.get(Calendar.YEAR) - 11;
        } else {
            sub = 0;
            maxYear = currentCal.get(Calendar.YEAR) + 20;
        }

        // The year wheel starts 70 years before (current year - sub)
        yearAdapter = new DateNumericAdapter(context, currentYear - sub - 70, maxYear, year
                - currentYear + sub + 70);

        select_year_wheel.setViewAdapter(yearAdapter);
        select_year_wheel.setCurrentItem(year - currentYear + sub + 70);
        yearAdapter.setCurrentItem(year - currentYear + sub + 70);
        select_year_wheel.addChangingListener(listener);
        // Set only here, so this tag keeps currentYear - sub and does not follow later year wheel
        // moves.
        select_pop_confirm_button.setTag(R.id.tag_select_popup_year, currentYear - sub);// 年值存在tag中

        // month
        int month = birthdayCal.get(Calendar.MONTH);

        // Calendar.MONTH is 0-based, which matches the wheel index, since index 0 is the first
        // entry of months.
        monthAdapter = new DateArrayAdapter(context, months, month - 1);
        select_month_wheel.setViewAdapter(monthAdapter);
        monthAdapter.setCurrentItem(month);
        select_month_wheel.setCurrentItem(month);
        select_month_wheel.addChangingListener(listener);

        // Also set only once, so this tag holds the starting month index rather than the final
        // choice.
        select_pop_confirm_button.setTag(R.id.tag_select_popup_month, select_month_wheel.getCurrentItem());

        // day
        updateDays(context, select_year_wheel, select_month_wheel, select_day_wheel,
                birthdayCal.get(Calendar.DAY_OF_MONTH) - 1);
        select_day_wheel.setCurrentItem(birthdayCal.get(Calendar.DAY_OF_MONTH) - 1);
        select_day_wheel.addChangingListener(listener);
        LogUtils.i(TAG, "day--" + birthdayCal.get(Calendar.DATE));
        LogUtils.i(TAG, "select_day_wheel--" + select_day_wheel.getCurrentItem());

        // Same mapping as updateDays: year index + currentYear - sub - 70, with month and day
        // indexes plus 1. Parts are not zero-padded, so day 5 of the third month reads Y-3-5.
        date = (select_year_wheel.getCurrentItem() + currentCal.get(Calendar.YEAR) - sub - 70)
                + "-"
                + (select_month_wheel.getCurrentItem() + 1)
                + "-"
                + (select_day_wheel.getCurrentItem() + 1);
        select_pop_confirm_button.setTag(R.id.tag_select_popup_date, date);// 日期也存在tag中
        // The caller's handler receives the confirm button as the clicked view, where the date tag
        // can be read.
        select_pop_confirm_button.setOnClickListener(itemsOnClick);

        setContentView(mMenuView);

        // 设置弹出窗体的宽
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Gives the window the full screen width, overriding the width the dialog theme would give
        // it.
        lp.width = Utils.getScreenWidth(context);
        window.setAttributes(lp);

        this.setCancelable(true);

        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new android.view.View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(android.view.View v, MotionEvent event) {
                if (isShowing) {
                    // Only an ACTION_UP above the top of the bar layout counts as outside and
                    // closes the dialog. Returning true consumes every touch on the root,
                    // including ignored ones.
                    int height = mMenuView.findViewById(R.id.select_pop_bar_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            SelectDateDialog.this.dismiss();
                        }
                    }
                }
                return true;
            }
        });
    }

    public void setTitle(String title) {
        select_pop_title_textView.setText(title);
    }

    /**
     * Updates day wheel. Sets max days according to selected month and year
     */
    void updateDays(Context context, WheelView year, WheelView month, WheelView day, int currentDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Starts from today, so index 0 maps to current year - sub - 70 as in the constructor. The
        // day is set to 1 before the month changes so a day such as 31 cannot roll the calendar
        // into the next month.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - sub - 70 + year.getCurrentItem());
        LogUtils.i(TAG, "year.getCurrentItem()--" + year.getCurrentItem());
        LogUtils.i(TAG, "calendar.get(Calendar.YEAR)--" + calendar.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, month.getCurrentItem());

        // Example: month index 1 in a leap year gives 29, in other years 28.
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Clamps the selection: with day 31 chosen and a 30-day month picked, checkDay is 30 and
        // the day wheel moves to index 29.
        int checkDay = Math.min(maxDay, day.getCurrentItem() + 1);
        if (dayAdapter == null) {
            dayAdapter = new DateNumericAdapter(context, 1, maxDay, currentDay);
        } else {
            // After the first call the adapter is reused: only its range changes, and the wheel
            // and highlight follow the clamped day.
            dayAdapter.setMinAndMaxValue(1, maxDay);

            day.setCurrentItem(checkDay - 1);
            dayAdapter.setCurrentItem(checkDay - 1);
        }
        day.setViewAdapter(dayAdapter);
        // Built from the calendar year rather than the index formula; the tag is rewritten on
        // every change so the confirm handler sees the latest choice.
        date = calendar.get(Calendar.YEAR)
                + "-"
                + (select_month_wheel.getCurrentItem() + 1)
                + "-"
                + (select_day_wheel.getCurrentItem() + 1);
        LogUtils.i(TAG, "date--" + date);
        select_pop_confirm_button.setTag(R.id.tag_select_popup_date, date);// 日期也存在tag中

    }

    @Override
    public void show() {

        // Re-enables the outside-touch handler in case an earlier dismiss() cleared it.
        isShowing = true;
        Animation enter = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom);
        mMenuView.startAnimation(enter);
        super.show();
    }

    @Override
    public void dismiss() {
        Animation exit = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_to_bottom);
        mMenuView.startAnimation(exit);
        // Blocks back-key cancel while the exit animation plays; dismissPopWindow restores it.
        setCancelable(false);
        isShowing = false;
        // The real close runs after a fixed 400 ms rather than on an animation end callback. new
        // Handler() binds to the calling thread's looper, so dismiss() needs a thread with one,
        // normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissPopWindow();
            }
        }, 400);
    }

    private void dismissPopWindow() {
        setCancelable(true);
        // Calls Dialog.dismiss() directly, because the overriding dismiss() would start the exit
        // animation and timer again.
        super.dismiss();
    }

    /**
     * Highlights one entry by index. getItem records the index being built so that
     * configureTextView can compare it with currentValue and pick the darker or lighter text
     * color.
     */
    private class DateArrayAdapter extends ArrayWheelAdapter<String> {
        // Index of current item
        int currentItem;
        int selectItemColor = Color.parseColor("#333333");
        int otherItemColor = Color.parseColor("#BFBFBF");
        // Index of item to be highlighted
        int currentValue;

        /**
         * Constructor
         */
        public DateArrayAdapter(Context context, String[] items, int current) {
            super(context, items);
            this.currentValue = current;
            setTextSize(21);
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            if (currentItem == currentValue) {
                view.setTextColor(selectItemColor);
            } else {
                view.setTextColor(otherItemColor);
            }
            view.setTypeface(Typeface.SANS_SERIF);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            currentItem = index;
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public void setCurrentItem(int value) {
            // notifyDataChangedEvent makes the wheel rebuild its items so the new highlight shows.
            this.currentValue = value;
            notifyDataChangedEvent();
        }
    }

    /**
     * The same highlight scheme for numeric ranges; values are indexes, not numbers, so in the day
     * adapter index 0 is day 1.
     */
    private class DateNumericAdapter extends NumericWheelAdapter {
        // Index of current item
        int currentItem;
        int selectItemColor = Color.parseColor("#333333");
        int otherItemColor = Color.parseColor("#BFBFBF");
        // Index of item to be highlighted
        int currentValue;

        /**
         * Constructor
         */
        public DateNumericAdapter(Context context, int minValue, int maxValue, int current) {
            super(context, minValue, maxValue);
            this.currentValue = current;
            setTextSize(21);
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            if (currentItem == currentValue) {
                view.setTextColor(selectItemColor);
            } else {
                view.setTextColor(otherItemColor);
            }
            view.setTypeface(Typeface.SANS_SERIF);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            currentItem = index;
            return super.getItem(index, cachedView, parent);
        }

        public void setCurrentItem(int value) {
            // Stores the highlighted index and notifies the wheel so visible items are redrawn
            // with the new colors.
            this.currentValue = value;
            notifyDataChangedEvent();
        }
    }
}
