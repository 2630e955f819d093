package com.callelia.fitness.business.mydevice.weightingscale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJFatScaleUtils;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.WeightScaleCalendarUtil;
import com.callelia.fitness.util.bluetooth.BluetoothHelper;
import com.callelia.fitness.view.WrapContentHitghViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The body data of one weighing on the Bluetooth scale ("ReciveData", the scale's hex frame, and
 * "deviceName"). The Electronic Scale sends the full body composition; other scales send the
 * weight only. A tap on a value explains it; the date opens a calendar of the days with a record.
 */
public class BodyPhysiologyActivity extends BaseActivity {

    /** BodyHelpActivity's types, in the order of the rows below. */
    private static final String[] HELP_TYPES = {"", "2", "1", "4", "3", "6", "5", "7"};

    private View mCalendarLayout;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("身体数据");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        String data = getIntent().getStringExtra("ReciveData");
        String deviceName = getIntent().getStringExtra("deviceName");

        List<String> rows = new ArrayList<>();
        if (data != null && data.startsWith("cf") && BluetoothHelper.esWeightName.equals(deviceName)) {
            double weight = field(data, 6, 10) / 10.0;
            UserModel user = applicationEx.getCurrentUser();
            rows.add("体重    " + weight + " kg");
            rows.add("BMI    " + QJFatScaleUtils.caculateBMI(user == null ? 0 : user.getHeight(), weight));
            rows.add("脂肪比例    " + field(data, 10, 14) / 10.0 + " %");
            rows.add("水份比例    " + field(data, 22, 26) / 10.0 + " %");
            rows.add("骨骼含量    " + field(data, 14, 16) / 10.0 + " kg");
            rows.add("肌肉含量    " + field(data, 16, 20) / 10.0 + " %");
            rows.add("内脏脂肪    " + field(data, 20, 22));
            rows.add("BMR    " + field(data, 26, 30) + " kcal");
        } else if (data != null && data.length() >= 10) {
            // Health Scale frame: the weight is two little-endian bytes at 3..4, in hundredths.
            double weight = Integer.parseInt(data.substring(8, 10) + data.substring(6, 8), 16) / 100.0;
            rows.add("体重    " + weight + " kg");
        }

        ListView listView = (ListView) findViewById(R.id.body_physiology_listview);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0 && position < HELP_TYPES.length) {
                    startActivity(new Intent(BodyPhysiologyActivity.this, BodyHelpActivity.class)
                            .putExtra("type", HELP_TYPES[position]));
                }
            }
        });

        // Days with a saved weighing are marked in the calendar.
        Map<String, Object> records = new HashMap<>();
        for (BlueToothWeightingModel model : applicationEx.getUserDaoHelper().getFindDao().findAllWeightingData()) {
            String day = model.getRecordDateString();
            if (day != null && day.length() >= 10) {
                records.put(day.substring(0, 10), model);
            }
        }
        mCalendarLayout = findViewById(R.id.body_physiology_calendar_layout);
        new WeightScaleCalendarUtil(this,
                (WrapContentHitghViewPager) findViewById(R.id.body_physiology_calendar_pager),
                (TextView) findViewById(R.id.body_physiology_calendar_month_tv),
                (TextView) findViewById(R.id.body_physiology_calendar_day_tv),
                (Button) findViewById(R.id.body_physiology_calendar_back_btn),
                records);
        TextView dateTextView = (TextView) findViewById(R.id.body_physiology_date_tv);
        dateTextView.setText(DateUtils.getCurrentDate("yyyy-MM-dd"));
        dateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarLayout.setVisibility(mCalendarLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /** A field of the Electronic Scale frame, by character offsets after the "cf" head. */
    private static int field(String data, int start, int end) {
        return Integer.parseInt(data.substring(2).substring(start, end), 16);
    }

    /**
     * Hides the calendar (after "back to this month").
     */
    public void disCalendar() {
        mCalendarLayout.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_body_physiology;
    }
}
