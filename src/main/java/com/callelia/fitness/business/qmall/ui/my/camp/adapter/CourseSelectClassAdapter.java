/*
 * Lists one day's time slots as bare centered TextViews, with at most one slot selected. Each tap
 * on an open slot repaints the previously chosen cell and highlights the new one. It also writes
 * the slot's start and end into the activity's presenter, which reads them later when booking.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.qmall.ui.my.camp.SelectCourseClassActivity;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseTimeDto;

import java.util.List;

/**
 * Time slots of the chosen day. Tapping an open slot selects it (one at a time) and hands its
 * start and end to the presenter; full slots cannot be chosen. lastTimeView[0] is the selected cell.
 */
public class CourseSelectClassAdapter extends BaseAdapter {

    public View[] lastTimeView = new View[5];

    private final SelectCourseClassActivity activity;
    private final List<CourseTimeDto> timeList;

    public CourseSelectClassAdapter(SelectCourseClassActivity activity, List<CourseTimeDto> timeList) {
        this.activity = activity;
        this.timeList = timeList;
    }

    @Override
    public int getCount() {
        return timeList.size();
    }

    @Override
    public Object getItem(int i) {
        return timeList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Cells are bare TextViews, so a recycled view is reused only if it is one.
        TextView cell = view instanceof TextView ? (TextView) view : new TextView(activity);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 24, 0, 24);
        final CourseTimeDto dto = timeList.get(i);
        // Example: a full slot from 09:00 to 10:00 shows "09:00-10:00" with "(满)" on a second
        // line.
        cell.setText(dto.getStartTime() + "-" + dto.getEndTime() + (dto.isFull() ? "\n(满)" : ""));
        // A recycled cell can be the remembered one yet now hold another slot, so the presenter's
        // start time must match too.
        boolean selected = cell == lastTimeView[0] && TextUtils.equals(dto.getStartTime(), activity.mPresenter.startTime);
        paint(cell, selected, dto.isFull());
        cell.setOnClickListener(v -> {
            // Taps on full slots change neither the highlight nor the presenter times.
            if (dto.isFull()) {
                return;
            }
            // This is also false while nothing is selected yet (null), so the first tap repaints
            // nothing.
            if (lastTimeView[0] instanceof TextView) {
                paint((TextView) lastTimeView[0], false, false);
            }
            lastTimeView[0] = cell;
            paint(cell, true, false);
            activity.mPresenter.startTime = dto.getStartTime();
            activity.mPresenter.endTime = dto.getEndTime();
        });
        return cell;
    }

    private static void paint(TextView cell, boolean selected, boolean full) {
        if (selected) {
            cell.setBackgroundResource(R.drawable.circle_big_pink);
            cell.setTextColor(Color.WHITE);
        } else {
            // Resource id 0 clears the highlight drawable; full slots keep lighter grey text.
            cell.setBackgroundResource(0);
            cell.setTextColor(Color.parseColor(full ? "#CCCCCC" : "#666666"));
        }
    }
}
