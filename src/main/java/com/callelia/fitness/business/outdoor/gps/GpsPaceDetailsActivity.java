/*
 * Shows a run's per-kilometre paces as a plain list. launchActivity puts the pace array in the
 * launching Intent, and init reads it back under the same key. init then finds the lowest pace and
 * builds one text line per kilometre, appending a mark to the fastest.
 */
package com.callelia.fitness.business.outdoor.gps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.outdoor.gps.utils.GpsUtils;
import com.callelia.fitness.qingplus.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pace of each full kilometre of a run, fastest marked, e.g. "第1公里  5'30''".
 */
public class GpsPaceDetailsActivity extends BaseActivity {

    /**
     * Key shared by launchActivity and init; both must use it for the array to arrive.
     */
    private static final String EXTRA_PACES = "paces";

    /**
     * @param paces seconds per kilometre, one per full kilometre in running order
     */
    public static void launchActivity(Activity activity, float[] paces) {
        Intent intent = new Intent(activity, GpsPaceDetailsActivity.class);
        intent.putExtra(EXTRA_PACES, paces);
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("配速详情");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        float[] paces = getIntent().getFloatArrayExtra(EXTRA_PACES);
        List<String> lines = new ArrayList<>();
        if (paces != null && paces.length > 0) {
            // The smallest seconds-per-kilometre wins, and strict less-than keeps the first of
            // equal paces, so paces {330, 300, 300} mark kilometre 2.
            int fastest = 0;
            for (int i = 1; i < paces.length; i++) {
                if (paces[i] < paces[fastest]) {
                    fastest = i;
                }
            }
            for (int i = 0; i < paces.length; i++) {
                // The cast truncates, so 330.9 seconds is formatted as 330; a null or empty array
                // leaves the list empty.
                lines.add("第" + (i + 1) + "公里    " + GpsUtils.formatNormalSecond((int) paces[i])
                        + (i == fastest ? "    最快" : ""));
            }
        }
        ListView listView = (ListView) findViewById(R.id.gps_pace_details_listview);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gps_pace_details;
    }
}
