// Stand-in for Android-PickerView's TimePickerView (com.bigkoo, not served by the registry): a
// wheel for each shown field of a date (year, month, day, hour, minute, second) within a range;
// returnData reports the date chosen.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar current;

    TimePickerView(Builder builder) {
        super(builder);
        this.builder = builder;
        current = (Calendar) (builder.date != null ? builder.date : Calendar.getInstance()).clone();
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) continue;
            pickers[i] = addWheel(builder.labels[i], builder.cyclic);
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                readWheels();
                updateWheels();
            });
        }
        updateWheels();
    }

    /** Takes the shown wheels' values into the current date, keeping the day within the month. */
    private void readWheels() {
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null) continue;
            int value = pickers[i].getValue() - (i == 1 ? 1 : 0);
            if (i == 2) day = value;
            else current.set(FIELDS[i], value);
        }
        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clampToRange();
    }

    private void clampToRange() {
        if (builder.start != null && current.before(builder.start)) current.setTimeInMillis(builder.start.getTimeInMillis());
        if (builder.end != null && current.after(builder.end)) current.setTimeInMillis(builder.end.getTimeInMillis());
    }

    /** Sets each wheel's range and value from the current date (months shown from 1). */
    private void updateWheels() {
        clampToRange();
        for (int i = 0; i < 6; i++) {
            NumberPicker p = pickers[i];
            if (p == null) continue;
            int offset = i == 1 ? 1 : 0;
            int min = current.getActualMinimum(FIELDS[i]) + offset;
            int max = current.getActualMaximum(FIELDS[i]) + offset;
            if (i == 0) {
                min = builder.start != null ? builder.start.get(Calendar.YEAR) : 1900;
                max = builder.end != null ? builder.end.get(Calendar.YEAR) : 2100;
            }
            p.setMinValue(min);
            p.setMaxValue(max);
            p.setWrapSelectorWheel(builder.cyclic && i != 0);
            p.setValue(current.get(FIELDS[i]) + offset);
        }
    }

    @Override
    public void returnData() {
        readWheels();
        if (builder.listener != null) {
            // The view is always null here, unlike the library, which passes the view that was
            // clicked.
            builder.listener.onTimeSelect(new Date(current.getTimeInMillis()), null);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder extends BasePickerView.Builder<Builder> {
        final OnTimeSelectListener listener;
        boolean[] type = {true, true, true, false, false, false};
        String[] labels = {"", "", "", "", "", ""};
        Calendar date;
        Calendar start;
        Calendar end;
        boolean cyclic;

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        /** Which of year, month, day, hours, minutes and seconds get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            start = startDate;
            end = endDate;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /**
         * The text size is ignored in this stub; the library applies it to the wheels.
         */
        public Builder setContentSize(int size) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
