/*
 * Loads every stored daily heart-rate record up to now, opens on the last one and lets the two
 * arrow listeners move index through that list. For the shown day, showDay finds local midnight
 * bounds and loads that day's readings. It scans them for the highest and lowest positive rate and
 * passes all of them to the chart. Views are found here in initView, which has to run before
 * initData, because showDay writes to them.
 */
package com.drarebex.senssuncloud.ui.activity.smartband;

import android.view.View;
import android.widget.TextView;

import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.utils.CalendarToDate;
import com.drarebex.senssuncloud.widget.HeartChartView;
import com.callelia.fitness.main.ApplicationEx;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The band's heart rate by day: the day's value ("17"), the highest and lowest of the day's
 * readings ("171", type 23) and the readings on a chart. The arrows step through the stored days.
 */
public class HeartRateActivity extends MyActivity {

    private TextView tvDate;
    private TextView tvDateLong;
    private TextView tvHeartRate;
    private TextView tvHeartRateMax;
    private TextView tvHeartRateMin;
    private HeartChartView chart;
    private List<ScaleRecord> scaleRecords;
    /** The position of the shown day in scaleRecords, -1 when there is none. */
    private int index = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_heart_rate;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvDateLong = (TextView) findViewById(R.id.tv_date_long);
        tvHeartRate = (TextView) findViewById(R.id.tv_heart_rate);
        tvHeartRateMax = (TextView) findViewById(R.id.tv_heart_rate_max);
        tvHeartRateMin = (TextView) findViewById(R.id.tv_heart_rate_min);
        chart = (HeartChartView) findViewById(R.id.chart);
        // The listeners read scaleRecords and index, which initData sets. The bounds checks keep
        // index inside the list, and with an empty list neither arrow does anything.
        findViewById(R.id.icon_page_left).setOnClickListener(v -> {
            if (index > 0) {
                showDay(scaleRecords.get(--index));
            }
        });
        findViewById(R.id.icon_page_right).setOnClickListener(v -> {
            if (index + 1 < scaleRecords.size()) {
                showDay(scaleRecords.get(++index));
            }
        });
    }

    @Override
    protected void initData() {
        // Daily records with sign "17" and type 2 from 0 to now. index then points at the last
        // one, or -1 when there are none.
        scaleRecords = ScaleRecordRepository.getScaleRecordForSignDateBetween(mContext, 0L,
                Calendar.getInstance().getTimeInMillis(), "17", 2, false);
        index = scaleRecords.size() - 1;
        showDay(index == -1 ? null : scaleRecords.get(index));
    }

    private void showDay(ScaleRecord record) {
        if (record == null) {
            tvDateLong.setText("- -");
            tvHeartRate.setText("- -");
            tvHeartRateMax.setText("- -");
            tvHeartRateMin.setText("- -");
            return;
        }
        // The summary time picks the day. begin is then moved forward to the next midnight and
        // reused as the end bound.
        Calendar begin = Calendar.getInstance();
        begin.setTimeInMillis(record.getTimestamp());
        begin.set(Calendar.HOUR_OF_DAY, 0);
        begin.set(Calendar.MINUTE, 0);
        begin.set(Calendar.SECOND, 0);
        begin.set(Calendar.MILLISECOND, 0);
        Date beginTime = begin.getTime();
        begin.add(Calendar.DAY_OF_MONTH, 1);
        tvDateLong.setText(CalendarToDate.ToDateTime(mContext, beginTime));
        tvDate.setText(new SimpleDateFormat(ApplicationEx.default1DF).format(beginTime));
        tvHeartRate.setText(RecordControl.getValue(record, "17"));

        // begin now holds the next midnight, so minus one millisecond is the day's last moment.
        List<ScaleRecord> items = ScaleRecordRepository.getScaleRecordForSignDateBetween(mContext,
                beginTime.getTime(), begin.getTimeInMillis() - 1, "171", 23, false);
        // -1 means no valid reading yet. Only positive rates are counted, so it never clashes with
        // a real value.
        int max = -1;
        int min = -1;
        for (ScaleRecord item : items) {
            int rate;
            try {
                rate = Integer.parseInt(RecordControl.getValue(item, "171"));
            } catch (RuntimeException e) {
                continue;
            }
            // Zero and negative rates are ignored. Readings 0, 72, 95, 64 give max 95 and min 64.
            if (rate <= 0) {
                continue;
            }
            max = Math.max(max, rate);
            // Math.min against the starting -1 would keep -1, so the first valid rate seeds min
            // instead.
            min = min == -1 ? rate : Math.min(min, rate);
        }
        tvHeartRateMax.setText(max == -1 ? "- -" : String.valueOf(max));
        tvHeartRateMin.setText(min == -1 ? "- -" : String.valueOf(min));
        chart.SetInfo(items);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }
}
