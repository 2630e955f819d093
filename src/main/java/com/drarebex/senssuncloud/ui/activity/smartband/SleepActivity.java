/*
 * Loads every stored nightly total up to now, opens on the last one and lets the arrows move index
 * through that list. For the shown night, showNight splits the total into hours and minutes. It
 * then loads the night's pieces by matching their "002" value to the night's timestamp, sums their
 * lengths per state and finds the span from the earliest start to the latest end. minutes turns
 * every stored number into an int, giving 0 for anything unparsable, so bad values count as
 * nothing instead of throwing.
 */
package com.drarebex.senssuncloud.ui.activity.smartband;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.hjq.widget.NoScrollViewPager;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.ui.adapter.SportViewPagerAdapter;
import com.drarebex.senssuncloud.utils.CalendarToDate;
import com.drarebex.senssuncloud.widget.HalfProgressView;
import com.drarebex.senssuncloud.widget.SleepChartView;
import com.callelia.fitness.main.ApplicationEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The band's sleep by night: the total ("23" minutes), the minutes of deep, light and awake
 * sleep summed from the night's pieces (type-22 records whose "002" is the night's timestamp,
 * "231" minutes, "232" state: 1 deep, 2 light, 3 awake) and the pieces on a chart. The arrows step
 * through the stored nights.
 */
public class SleepActivity extends MyActivity {

    NoScrollViewPager viewPager;
    HalfProgressView halfProgressView1;
    HalfProgressView halfProgressView2;
    HalfProgressView halfProgressView3;
    TitleBar tbTitle;
    TextView tvDate;
    LinearLayout linearLayout;
    ImageView imageView7;
    TextView textView19;
    TextView tvDateLong;
    TextView tvSleepHour;
    TextView textView11;
    TextView tvSleepMinute;
    TextView textView;
    View view6;
    TextView textView20;
    LinearLayout linearLayout1;
    LinearLayout linearLayout2;
    LinearLayout linearLayout3;
    ConstraintLayout constraintLayout2;
    TextView tvDeepNum;
    TextView tvLighNum;
    TextView tvAwakeNum;

    private SleepChartView chart;
    private List<ScaleRecord> scaleRecords;
    /** The position of the shown night in scaleRecords, -1 when there is none. */
    private int index = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sleep;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        // The chart sits in its own inflated page, looked up there, and that single page is handed
        // to the pager.
        View page = getLayoutInflater().inflate(R.layout.chart_sleep, null);
        chart = (SleepChartView) page.findViewById(R.id.chart);
        ArrayList<View> pages = new ArrayList<>();
        pages.add(page);
        viewPager.setAdapter(new SportViewPagerAdapter(pages));
    }

    @Override
    protected void initData() {
        // Type 2 records with sign "23" from 0 to now. index then points at the last element
        // returned, or -1.
        scaleRecords = ScaleRecordRepository.getScaleRecordForSignDateBetween(mContext, 0L,
                Calendar.getInstance().getTimeInMillis(), "23", 2, false);
        index = scaleRecords.size() - 1;
        showNight(index == -1 ? null : scaleRecords.get(index));
    }

    private void showNight(ScaleRecord record) {
        if (record == null) {
            tvDateLong.setText("- -");
            // With no night, zeros are shown instead of the dashes used by the other band screens,
            // and the chart is left as it was.
            tvSleepHour.setText("0");
            tvSleepMinute.setText("0");
            tvDeepNum.setText("0");
            tvLighNum.setText("0");
            tvAwakeNum.setText("0");
            return;
        }
        // The night's timestamp is used as it is, without truncating to midnight. It is also the
        // key for finding its pieces.
        Date day = new Date(record.getTimestamp());
        tvDateLong.setText(CalendarToDate.ToDateTime(mContext, day));
        tvDate.setText(new SimpleDateFormat(ApplicationEx.default1DF).format(day));
        int total = minutes(RecordControl.getValue(record, "23"));
        // A total of 455 gives 7 hours and 35 minutes.
        tvSleepHour.setText(String.valueOf(total / 60));
        tvSleepMinute.setText(String.valueOf(total % 60));

        // Pieces are matched on the text form of the night's millisecond timestamp, so only an
        // exact match counts.
        List<ScaleRecord> items = ScaleRecordRepository.getScaleRecordForCloumnTypeValue(mContext, "002", 22,
                String.valueOf(record.getTimestamp()));
        // Four slots let the state index the array directly. Slot 0 stays unused. States outside
        // 1..3 are not summed but still widen the span.
        int[] byState = new int[4];
        long begin = -1;
        long end = -1;
        for (ScaleRecord item : items) {
            int length = minutes(RecordControl.getValue(item, "231"));
            int state = minutes(RecordControl.getValue(item, "232"));
            if (state >= 1 && state <= 3) {
                byState[state] += length;
            }
            // length * 60 is int, and the * 1000L then makes the product long. A piece at t
            // lasting 30 minutes ends at t + 1,800,000.
            long itemEnd = item.getTimestamp() + length * 60 * 1000L;
            // -1 means unset. Pieces at 23:00 for 90 minutes and at 00:30 for 120 minutes give
            // begin 23:00, end 02:30 and a span of 210 minutes.
            if (begin == -1 || item.getTimestamp() < begin) {
                begin = item.getTimestamp();
            }
            if (end == -1 || itemEnd > end) {
                end = itemEnd;
            }
        }
        tvDeepNum.setText(String.valueOf(byState[1]));
        tvLighNum.setText(String.valueOf(byState[2]));
        tvAwakeNum.setText(String.valueOf(byState[3]));
        // With no pieces, both times are null and the span is 0.
        Date[] times = {begin == -1 ? null : new Date(begin), end == -1 ? null : new Date(end)};
        chart.SetInfo(times, items, begin == -1 ? 0 : (end - begin) / 60000);
    }

    /** A stored whole number, 0 when it is missing or not a number. */
    private static int minutes(String value) {
        // Also used for the state code, not only for minutes. parseInt throws
        // NumberFormatException on null, which is caught here as well.
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    /** The left arrow shows the night before, the right one the night after, within the stored nights. */
    public void onViewClicked(View view) {
        // Each arrow moves index only when the neighbour exists, so index stays inside the list.
        // With an empty list nothing happens.
        switch (view.getId()) {
            case R.id.icon_page_left:
                if (index > 0) {
                    showNight(scaleRecords.get(--index));
                }
                break;
            case R.id.icon_page_right:
                if (index + 1 < scaleRecords.size()) {
                    showNight(scaleRecords.get(++index));
                }
                break;
        }
    }
}
