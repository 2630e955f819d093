/*
 * Flattens the database service's month groups into plain text lines, each month header followed
 * by its days, and shows them in a simple ListView. The layout's empty view appears when there are
 * no lines.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.outdoor.pedometer.vo.PedometerRecordVO;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.qingplus.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pedometer's saved days, newest month first: a line per month with its number of days, then
 * a line per day with steps, distance and calories.
 */
public class PedometerRecordActivity extends BaseActivity {

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("计步记录");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        List<String> lines = new ArrayList<>();
        for (PedometerRecordVO month : applicationEx.getDBService().getPedometerSportRecord()) {
            lines.add(month.getSportMonthDate() + "  计步" + month.getSportMonthNum() + "天");
            for (SportRecordModel day : month.getSportRecordModels()) {
                // Distance uses two decimals in the default locale and calories are rounded to the
                // nearest integer, e.g. 7.056 shows as 7.06 and 438.5 as 439.
                lines.add(day.getSportDate() + "    " + day.getSteps() + "步    "
                        + String.format("%.2f", day.getDistances()) + "公里    "
                        + Math.round(day.getCals()) + "千卡");
            }
        }
        ListView listView = (ListView) findViewById(R.id.pedometer_record_listview);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        TextView emptyView = (TextView) findViewById(R.id.pedometer_record_empty_tv);
        // With this set, the list hides itself and shows this view while the adapter is empty.
        listView.setEmptyView(emptyView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pedometer_record;
    }
}
