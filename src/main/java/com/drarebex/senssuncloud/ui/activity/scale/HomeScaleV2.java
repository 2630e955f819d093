/*
 * Shows the latest scale readings inside a given fragment view: it finds the views, loads records
 * of type "02", keeps one positive-weight record per day, and takes up to the last seven days. The
 * newest of those gives the date, weight, BMI, fat bar and distance to target. All of them feed a
 * line chart whose left axis runs from the lowest to the highest weight. The constructor and
 * refresh both end in setScaleData; refresh first rereads target and settings and copies the
 * weight unit into ApplicationEx.sysUnit, which changeUnit reads for every chart value.
 */
package com.drarebex.senssuncloud.ui.activity.scale;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Utils;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.util.EntityComparator;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountWeightV2;
import com.drarebex.senssuncloud.bean.MetricalData;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;
import com.drarebex.senssuncloud.utils.MyXTimeValueFormatter;
import com.drarebex.senssuncloud.utils.UnitUtils;
import com.drarebex.senssuncloud.widget.BMIView;
import com.drarebex.senssuncloud.widget.MuscleBarView;
import com.callelia.fitness.main.ApplicationEx;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HomeScaleV2  {

    /**
     * The view fields are all bound once in the constructor from myFragmentView; findViewById
     * returns null for an id missing from that layout, so setScaleData would then fail on first
     * use.
     */
    TextView tvScaleDate;

    TextView tvHistoryWeight;

    TextView tvHistoryWeightUnit;

    TextView tvWeightTarget;

    ImageView imageView;

    BMIView bmiView;

    MuscleBarView muscleView;

    LineChart weightChart;

    private Context mContext;

    private View myFragmentView;

    private UserVo mUser;

    private UserTarget userTarget;

    private UserSet userSet;

    private String unit_str;

    private List<DeviceSensor> deviceSensors = new ArrayList<>();
    private static final String TAG = "HomeScaleV2";
    /**
     * True after the last setScaleData found at least one usable record, false after it found
     * none; read through isWeightHistoryFlag.
     */
    private boolean WeightHistoryFlag = false;


    /**
     * userTarget and userSet are loaded before setScaleData because it dereferences both. Unlike
     * refresh, this does not set ApplicationEx.sysUnit, so chart values use whatever unit code
     * that static already holds.
     */
    public HomeScaleV2(Context mContext, View myFragmentView, UserVo mUser) {
        this.mContext = mContext;
        this.myFragmentView = myFragmentView;
        this.mUser = mUser;
        userTarget = UserTargetRepository.getUserTargetForUserId(mContext);
        userSet = UserSetRepository.getUserSetForUserId(mContext);

        tvScaleDate = (TextView)myFragmentView.findViewById(R.id.tv_scale_date);
        tvHistoryWeight = (TextView)myFragmentView.findViewById(R.id.tv_history_weight);
        tvHistoryWeightUnit = (TextView) myFragmentView.findViewById(R.id.tv_history_weight_unit);
        tvWeightTarget = (TextView)myFragmentView.findViewById(R.id.tv_weight_target);
        imageView = (ImageView)myFragmentView.findViewById(R.id.imageScale);
        bmiView = (BMIView)myFragmentView.findViewById(R.id.bmiView);
        muscleView = (MuscleBarView)myFragmentView.findViewById(R.id.muscleView);
        weightChart = (LineChart)myFragmentView.findViewById(R.id.weight_chart);

        // Any exception inside setScaleData, such as a null setting or an unparseable weight
        // string, is printed and dropped, which can leave the views partly updated.
        try {
            setScaleData();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void refresh() {
        userTarget = UserTargetRepository.getUserTargetForUserId(mContext);
        userSet = UserSetRepository.getUserSetForUserId(mContext);
        // Copying the unit here keeps changeUnit, used for the chart, in step with the labels that
        // setScaleData picks from userSet.
        ApplicationEx.sysUnit = userSet.getWeightUnit();


        try {
            setScaleData();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Reduces the stored records to at most seven days, fills the text, BMI and fat views from the
     * newest one, builds the chart, then sets the target message.
     */
    private void setScaleData() {
        // Records come back in repository order, so they are sorted oldest-first before being
        // grouped by day.
        List<ScaleRecord> list = ScaleRecordRepository.getScaleRecordForCloumnRecordType(mContext, "02", 1,false);
        Collections.sort(list, EntityComparator.ScaleRecordOldestFirst);
        Map<String, ScaleRecord> listArray = new LinkedHashMap<>();
        // 每天只保留一条体重大于0的记录
        for (ScaleRecord scaleRecord : list) {
            // A null or non-numeric weight makes the BigDecimal constructor throw, which ends the
            // whole update; zero or negative weights are just skipped.
            if(new BigDecimal(RecordControl.getValue(scaleRecord, "02")).floatValue() > 0) {
                // A put with an existing date key replaces the value but keeps the key's first
                // position, so each day keeps the last record in ScaleRecordOldestFirst order. Days stay
                // in order of their first appearance.
                listArray.put(new SimpleDateFormat(ApplicationEx.default1DF).format(new Date(scaleRecord.getTimestamp())), scaleRecord);
            }
        }

        // 取最后的最多7条记录
        List<ScaleRecord> listArray2 = new ArrayList<>();
        // Walks the days from newest to oldest, inserting each at index 0 so listArray2 stays
        // oldest-first; with ten days D1..D10 it ends holding D4..D10.
        Object[] days = listArray.keySet().toArray();
        for (int i = days.length - 1; i > -1; i--) {
            listArray2.add(0, listArray.get(days[i]));
            if(listArray2.size() >= 7) {
                break;
            }
        }

        // With no usable record every view is reset to an empty state and the chart is cleared.
        if (listArray2.size() == 0) {
            WeightHistoryFlag =false;
            tvHistoryWeight.setText("--");
            tvHistoryWeightUnit.setText("");
            tvWeightTarget.setText("");

            weightChart.clear();

            bmiView.setBMI(0f);
            bmiView.freshen();

            muscleView.setBMI(0f);
            muscleView.freshen();

            return;
        }
        WeightHistoryFlag = true;


        Calendar calendar = Calendar.getInstance();
        // The last element is the newest day's record, so its time is shown.
        calendar.setTimeInMillis(listArray2.get(listArray2.size() - 1).getTimestamp());
        tvScaleDate.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(calendar.getTime()));


        // MetricalData supplies weight, BMI, fat and division as strings from the newest record;
        // each is parsed with Float.valueOf, so a null or non-numeric value throws here.
        MetricalData metricalData = new MetricalData(mUser, listArray2.get(listArray2.size() - 1));
        CountWeightV2 countWeightV2 = new CountWeightV2(metricalData.getWeightKG(), "KG", metricalData.getWeightDivision());
        //目标误差
        String targetWeight = "".equals(userTarget.getTargetWeight()) ? "0" : userTarget.getTargetWeight();
        float err = Float.valueOf(metricalData.getWeightKG()) - Float.valueOf(targetWeight);

        CountWeightV2 countWeightVErr = new CountWeightV2(err + "", "KG", metricalData.getWeightDivision());
        String errWeight = "";
        bmiView.setBMI(Float.valueOf(metricalData.getBmi()));
        bmiView.freshen();
        muscleView.setBMI(Float.valueOf(metricalData.getFat()));
        muscleView.freshen();
        // Unit codes: 1 and 2 show pounds, 3 doubles the kg figure and shows the unit_g string,
        // and any other code, including 0, shows kilograms.
        switch (userSet.getWeightUnit()) {
            default:
                tvHistoryWeight.setText(String.valueOf(countWeightV2.getKgWeight()));
                tvHistoryWeightUnit.setText(mContext.getResources().getString(R.string.unit_kg));
                errWeight = Math.abs(Float.valueOf(countWeightVErr.getKgWeight())) + mContext.getResources().getString(R.string.unit_kg);
                break;
            case 1:
                tvHistoryWeight.setText(String.valueOf(CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()))));
                tvHistoryWeightUnit.setText(mContext.getResources().getString(R.string.unit_lb));

                // Both weights are rounded to one decimal in pounds before subtracting, so the
                // difference matches the two pound values a user would see rather than a converted
                // kg difference.
                String my_tmp_lbWeight = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()));
                String er_tmp_lbWeight = CountWeightV2.getLbWeight("%.1f", Float.valueOf(targetWeight));
                errWeight = new BigDecimal(my_tmp_lbWeight).subtract(new BigDecimal(er_tmp_lbWeight)).abs().setScale(1, BigDecimal.ROUND_HALF_UP) + mContext.getResources().getString(R.string.unit_lb);

                break;
            case 2:
                tvHistoryWeight.setText(String.valueOf(CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()))));
                tvHistoryWeightUnit.setText(mContext.getResources().getString(R.string.unit_lb));

                String my_tmp_lbWeight2 = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()));
                String er_tmp_lbWeight2 = CountWeightV2.getLbWeight("%.1f", Float.valueOf(targetWeight));
                errWeight = new BigDecimal(my_tmp_lbWeight2).subtract(new BigDecimal(er_tmp_lbWeight2)).abs().setScale(1, BigDecimal.ROUND_HALF_UP) + mContext.getResources().getString(R.string.unit_lb);
                break;

            case 3:
                // Both the weight and its distance to target are the kg values doubled.
                tvHistoryWeight.setText(String.valueOf(Float.valueOf(countWeightV2.getKgWeight()) * 2));
                tvHistoryWeightUnit.setText(mContext.getResources().getString(R.string.unit_g));
                errWeight = Math.abs(Float.valueOf(countWeightVErr.getKgWeight()) * 2) + mContext.getResources().getString(R.string.unit_g);

                break;
        }

        // The chart is built after tvHistoryWeightUnit is set because its limit-line labels append
        // that text.
        setWeightChartView(listArray2);

        // The 0.2 threshold is tested on err in kg whatever unit is shown. Above target uses
        // weightTarget3 and below uses weightTarget2, each filled with errWeight; e.g. err 2.5
        // gives the above-target text.
        if (new BigDecimal(targetWeight).floatValue() > 0) {
            if (Math.abs(err) <= 0.2f) { //不超过0.2kg 认为达成目标
                tvWeightTarget.setText(R.string.weightTarget4);
            } else if (err > 0) {
                tvWeightTarget.setText(MessageFormat.format(mContext.getResources().getString(R.string.weightTarget3), errWeight));
            } else {
                tvWeightTarget.setText(MessageFormat.format(mContext.getResources().getString(R.string.weightTarget2), errWeight));
            }
        }

        // A target stored as "0" or as an empty string always ends with weightTarget1, replacing
        // nothing from the branch above since that branch needs a target above zero.
        if (userTarget.getTargetWeight().equals("0") || userTarget.getTargetWeight().equals("")) {
            tvWeightTarget.setText(R.string.weightTarget1);
        }



    }



    private void setWeightChartView(List<ScaleRecord> list) {
        List<ScaleRecord> sl = new ArrayList<>();
        sl.addAll(list);
        // The axis minimum comes from the first element and the maximum from the last. This relies
        // on ScaleRecordByWeight placing the lowest weight first and the highest last; otherwise the
        // minimum would exceed the maximum. The caller's list keeps its own order because this
        // sorts a copy.
        Collections.sort(sl, EntityComparator.ScaleRecordByWeight);
        weightChart.setDrawGridBackground(false);
        weightChart.getDescription().setEnabled(false);
        weightChart.setDrawBorders(false);

        // Axis bounds go through changeUnit so they share the unit of the plotted entries.
        YAxis leftAxis = weightChart.getAxisLeft();
        if (RecordControl.getValue(sl.get(0), "02") != null) {
            leftAxis.setAxisMinimum((changeUnit(Float.valueOf(RecordControl.getValue(sl.get(0), "02")))));
        }
        if (RecordControl.getValue(sl.get(sl.size() - 1), "02") != null) {
            leftAxis.setAxisMaximum((changeUnit(Float.valueOf(RecordControl.getValue(sl.get(sl.size() - 1), "02")))));
        }

        weightChart.getAxisLeft().setEnabled(true);
        weightChart.getAxisLeft().setAxisLineColor(ContextCompat.getColor(mContext, R.color.body_color));   //coordinate
        // Forcing exactly two evenly spaced labels puts them at the minimum and the maximum set
        // above.
        weightChart.getAxisLeft().setLabelCount(2, true);//强制显示两个标签
        weightChart.getAxisLeft().setDrawGridLines(false);
        weightChart.getAxisLeft().setTextColor(mContext.getResources().getColor(R.color.body_color));  //y坐标字体颜色

        // Earlier limit lines are removed first, so repeated refreshes do not stack duplicates.
        weightChart.getAxisLeft().removeAllLimitLines();

        if (RecordControl.getValue(sl.get(0), "02") != null) {
            // Marks the lowest weight; the label is the converted float followed by the unit text,
            // e.g. 70.5 plus the kg string.
            LimitLine ll = new LimitLine(changeUnit(Float.valueOf(RecordControl.getValue(sl.get(0), "02"))), changeUnit(Float.valueOf(RecordControl.getValue(sl.get(0), "02"))) + tvHistoryWeightUnit.getText().toString());
            ll.setLineWidth(1f);
            ll.setLineColor(ContextCompat.getColor(mContext, R.color.sportChar));

            ll.enableDashedLine(10f, 0, 0f);
            ll.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            ll.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            weightChart.getAxisLeft().addLimitLine(ll);

        }

        // Marks the highest weight with its label below the line, while the lowest one sits above
        // its line. With a single record both lines fall on the same value.
        if (RecordControl.getValue(sl.get(sl.size() - 1), "02") != null) {
            LimitLine ll = new LimitLine(changeUnit(Float.valueOf(RecordControl.getValue(sl.get(sl.size() - 1), "02"))), changeUnit(Float.valueOf(RecordControl.getValue(sl.get(sl.size() - 1), "02"))) + tvHistoryWeightUnit.getText().toString());
            ll.setLineWidth(1f);
            ll.setLineColor(ContextCompat.getColor(mContext, R.color.sportChar));
            ll.enableDashedLine(10f, 0, 0f);
            ll.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
            ll.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            weightChart.getAxisLeft().addLimitLine(ll);

        }


        weightChart.getAxisLeft().setDrawLimitLinesBehindData(true);
        weightChart.getAxisRight().setDrawLimitLinesBehindData(true);


        weightChart.getAxisRight().setEnabled(false);   //不绘制右侧的坐标轴
        weightChart.getAxisRight().setDrawAxisLine(false);
        weightChart.getAxisRight().setDrawGridLines(false);

        weightChart.getXAxis().setEnabled(false); //不显示x轴
        weightChart.getXAxis().setDrawAxisLine(false); //不显示x轴线条
        weightChart.getXAxis().setDrawGridLines(false);

        // With touch disabled, the chart ignores all gestures, so the drag, scale and pinch
        // settings below do not reach the user.
        weightChart.setTouchEnabled(false);
        weightChart.setDragEnabled(true); //可以拖动
        weightChart.setScaleEnabled(true); //是否可以缩放,x和y轴，默认是true
        weightChart.setPinchZoom(false);  // 如果禁用，缩放轴独立

        MyXTimeValueFormatter myXTimeValueFormatter = new MyXTimeValueFormatter(weightChart);
        weightChart.getXAxis().setValueFormatter(myXTimeValueFormatter);//设置X轴标签
        weightChart.setBackgroundColor(Color.TRANSPARENT);// 背景颜色透明
        weightChart.getDescription().setEnabled(false); //描述文字不显示
        weightChart.setDragEnabled(true);//可以拖动

        // These later calls replace the earlier scale and pinch settings.
        weightChart.setScaleEnabled(false);

        weightChart.setPinchZoom(true);

        weightChart.animateX(500);
        weightChart.getXAxis().setEnabled(false);
        weightChart.getLegend().setEnabled(false); //不显示下标正方形
        weightChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM); //x下面显示
        weightChart.getXAxis().setTextColor(mContext.getResources().getColor(R.color.textColorGray));   //x下方字体颜色
        weightChart.getXAxis().setLabelCount(3, false);
        // Entries are built from the caller's oldest-first list, not the weight-sorted copy, so x
        // runs in date order.
        setWeightData(list);
        weightChart.highlightValue(list.size(), 0);

    }



    /**
     * Parses GetDisplayUnitWeight's string; the empty string it returns for an unknown unit code
     * makes Float.valueOf throw.
     */
    private float SetDisplayUnit(String data, UserSet userSet, ScaleRecord record) {
        return Float.valueOf(GetDisplayUnitWeight(data, userSet, record));
    }

    /**
     * Turns a kg weight string into the user's unit, passing the record's field "45" to
     * CountWeightV2 as the division. Codes 0 gives kg, 1 and 2 give pounds, 3 uses getJinWeight,
     * and any other code returns an empty string.
     */
    public static String GetDisplayUnitWeight(String data, UserSet userSet, ScaleRecord record) {
        int hsr = userSet.getWeightUnit();
        String div = RecordControl.getValue(record, "45");
        CountWeightV2 cw = new CountWeightV2(data, "KG", div);
        String rtn = "";
        switch (userSet.getWeightUnit()) {
            case 0:
                rtn = cw.getKgWeight();
                break;
            case 1:
                rtn = cw.getLbWeight();
                break;
            case 2:
                rtn = cw.getLbWeight();
                break;
            case 3:
                rtn = String.valueOf(cw.getJinWeight());
                break;

        }
        return rtn;
    }

    /**
     * One entry per record, with x as the list index 0..n-1 and y as the converted weight.
     */
    private void setWeightData(List<ScaleRecord> list) {

        ArrayList<Entry> yVals = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ScaleRecord scaleRecord = list.get(i);
            MetricalData metricalData = new MetricalData(mUser, scaleRecord);

            float weightMean = changeUnit(Float.valueOf(metricalData.getWeightKG()));
            // English symbols make the decimal separator a dot, so Float.valueOf can parse the
            // text in any locale; 70.456 becomes "70.46".
            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));
            float weight = Float.valueOf(df.format(weightMean));

            Entry yv = new Entry(i, weight, mContext.getResources().getDrawable(R.drawable.star));
            yVals.add(yv);
        }

        LineDataSet set1;
        // When the chart already holds a data set only its values are replaced, keeping the
        // styling from the first build. The notify calls make the chart recompute its ranges.
        // After weightChart.clear() in the empty case the chart has no data, so the next call
        // builds a new set.
        if (weightChart.getData() != null &&
                weightChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) weightChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            set1.notifyDataSetChanged();
            weightChart.getData().notifyDataChanged();
            weightChart.notifyDataSetChanged();
        } else {
            set1 = new LineDataSet(yVals, "");
            set1.setDrawIcons(false);
            set1.setColor(ColorTemplate.getHoloBlue());
            set1.setCircleColor(ColorTemplate.getHoloBlue());
            set1.setHighlightEnabled(false);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircles(true);
            set1.setDrawCircleHole(false);
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15f);
            set1.setValueTextSize(9f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);

            set1.setDrawFilled(false);
            set1.setDrawValues(false);
            // The fill boundary follows the left axis minimum, read at draw time.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return weightChart.getAxisLeft().getAxisMinimum();
                }
            });

            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_red);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            weightChart.setData(data);
        }
    }

    /**
     * connectState is used directly as a drawable resource id.
     */
    public void setScaleConnectState(int connectState) {
        imageView.setImageResource(connectState);
    }

    public boolean isWeightHistoryFlag() {
        return WeightHistoryFlag;
    }

    /**
     * Converts kg to the display unit from ApplicationEx.sysUnit: the LB index or 2 uses kgToLb,
     * the Jin index doubles the value (70 becomes 140), and any other code returns the weight
     * unchanged.
     */
    private float changeUnit(float weight) {
        float tmpWeight = weight;

        if(ApplicationEx.sysUnit == UnitUtils.UnitType.LB.index || ApplicationEx.sysUnit == 2) {
            tmpWeight = UnitUtils.kgToLb(tmpWeight);
        }

        if(ApplicationEx.sysUnit == UnitUtils.UnitType.Jin.index) {
            tmpWeight = tmpWeight * 2;
        }

        return tmpWeight;
    }
}
