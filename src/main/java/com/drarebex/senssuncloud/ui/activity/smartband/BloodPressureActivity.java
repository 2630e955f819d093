/*
 * Loads every stored daily blood-pressure summary up to now, opens on the last one returned and
 * lets the arrow clicks move index through that list. For the shown day, showDay works out local
 * midnight bounds and fetches that day's single readings. It picks the highest and lowest by
 * systolic value, fills them in through showReading and hands all readings to the chart. index is
 * the state shared by initData, showDay and onViewClicked.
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
import com.drarebex.senssuncloud.widget.BloodPressureChartView;
import com.callelia.fitness.main.ApplicationEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The band's blood pressure by day: the day's summary ("30" systolic, "31" diastolic), its
 * highest and lowest readings with their times, and the readings ("301"/"311") on a chart. The
 * arrows step through the days that have a summary.
 */
public class BloodPressureActivity extends MyActivity {

    /**
     * No assignment to these views appears in this class, yet showDay writes to several of them,
     * so they must be bound before initData runs.
     */
    NoScrollViewPager viewPager;
    TitleBar tbTitle;
    TextView tvDate;
    LinearLayout linearLayout;
    ImageView imageView7;
    TextView textView19;
    TextView tvDateLong;
    TextView tvBloodPressure;
    TextView textView11;
    View view6;
    TextView textView20;
    TextView tvPressureHigh;
    TextView textView;
    TextView tvTimeHighPressure;
    TextView textView21;
    TextView tvPressureLow;
    TextView textView1;
    TextView tvTimeLowPressure;
    ConstraintLayout constraintLayout2;

    private BloodPressureChartView chart;
    private List<ScaleRecord> scaleRecords;
    /** The position of the shown day in scaleRecords, -1 when there is none. */
    private int index = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blood_pressure;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        // The chart sits in its own inflated page, not in the activity layout, so it is looked up
        // on page, and that single page is handed to the pager.
        View page = getLayoutInflater().inflate(R.layout.chart_blood_pressure, null);
        chart = (BloodPressureChartView) page.findViewById(R.id.chart);
        ArrayList<View> pages = new ArrayList<>();
        pages.add(page);
        viewPager.setAdapter(new SportViewPagerAdapter(pages));
    }

    @Override
    protected void initData() {
        // Summaries with sign "30" and type 2 from time 0 to now. Since index starts at the last
        // element, the repository's order decides which day opens first.
        scaleRecords = ScaleRecordRepository.getScaleRecordForSignDateBetween(mContext, 0L,
                Calendar.getInstance().getTimeInMillis(), "30", 2, false);
        // An empty list gives -1, which reaches showDay as null and shows dashes.
        index = scaleRecords.size() - 1;
        showDay(index == -1 ? null : scaleRecords.get(index));
    }

    private void showDay(ScaleRecord record) {
        if (record == null) {
            tvDateLong.setText("- -");
            tvBloodPressure.setText("- -");
            tvPressureHigh.setText("- -");
            tvPressureLow.setText("- -");
            return;
        }
        // Truncates the summary time to local midnight. For a record at 14:35, begin becomes
        // 00:00:00.000 that day and end becomes 00:00 the next day, in the device's time zone.
        Calendar begin = Calendar.getInstance();
        begin.setTimeInMillis(record.getTimestamp());
        begin.set(Calendar.HOUR_OF_DAY, 0);
        begin.set(Calendar.MINUTE, 0);
        begin.set(Calendar.SECOND, 0);
        begin.set(Calendar.MILLISECOND, 0);
        Date beginTime = begin.getTime();
        begin.add(Calendar.DAY_OF_MONTH, 1);
        Date endTime = begin.getTime();
        tvDateLong.setText(CalendarToDate.ToDateTime(mContext, beginTime));
        tvDate.setText(new SimpleDateFormat(ApplicationEx.default1DF).format(beginTime));
        tvBloodPressure.setText(RecordControl.getValue(record, "30") + "/" + RecordControl.getValue(record, "31"));

        // The upper bound is one millisecond before the next midnight, so a reading at exactly the
        // next midnight belongs to the next day.
        List<ScaleRecord> items = ScaleRecordRepository.getScaleRecordForSignDateBetween(mContext,
                beginTime.getTime(), endTime.getTime() - 1, "301", 23, false);
        ScaleRecord high = null;
        ScaleRecord low = null;
        for (ScaleRecord item : items) {
            float systolic = systolic(item);
            // Unparsable readings are skipped. A day with only such readings leaves high and low
            // null, and both show dashes.
            if (Float.isNaN(systolic)) {
                continue;
            }
            // Strict comparisons keep the first of equal values. For systolic 120, 135, 135, the
            // first 135 becomes high. systolic(high) is parsed again on each pass.
            if (high == null || systolic > systolic(high)) {
                high = item;
            }
            if (low == null || systolic < systolic(low)) {
                low = item;
            }
        }
        showReading(high, tvPressureHigh, tvTimeHighPressure);
        showReading(low, tvPressureLow, tvTimeLowPressure);
        // The chart gets every reading, including those skipped when finding high and low.
        chart.SetInfo(items);
    }

    private void showReading(ScaleRecord item, TextView value, TextView time) {
        if (item == null) {
            value.setText("- -");
            time.setText("");
        } else {
            // The stored texts are shown as they are, systolic then diastolic, e.g. "120/80". The
            // time is 24-hour, in the default time zone.
            value.setText(RecordControl.getValue(item, "301") + "/" + RecordControl.getValue(item, "311"));
            time.setText(new SimpleDateFormat("HH:mm").format(new Date(item.getTimestamp())));
        }
    }

    private static float systolic(ScaleRecord item) {
        try {
            // Any RuntimeException, including a NumberFormatException or a NullPointerException
            // from a null value, becomes NaN. NaN is the skip marker for showDay.
            return Float.parseFloat(RecordControl.getValue(item, "301"));
        } catch (RuntimeException e) {
            return Float.NaN;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of the base class's answer.
        return !super.isSupportSwipeBack();
    }

    /** The left arrow shows the day before, the right one the day after, within the stored days. */
    public void onViewClicked(View view) {
        // index moves only when the neighbour exists, so it stays within 0..size-1. With an empty
        // list index is -1, and neither branch runs.
        switch (view.getId()) {
            case R.id.icon_page_left:
                if (index > 0) {
                    showDay(scaleRecords.get(--index));
                }
                break;
            case R.id.icon_page_right:
                if (index + 1 < scaleRecords.size()) {
                    showDay(scaleRecords.get(++index));
                }
                break;
        }
    }
}
