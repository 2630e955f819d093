/*
 * Renders one scale measurement row in an Epoxy list: the record's timestamp, one metric chosen by
 * the mode attribute, and for weight, fat and BMI a star image comparing the reading with the
 * user's target. Attributes are set on the generated subclass through the builder before bind
 * runs. bind builds a MetricalData from the record, fills the holder's views, and wires the row so
 * a tap opens a report screen through viewHistorSingeRecord and a long press goes to
 * onDeleteClickListener. The holder's views come from the ButterKnife binding over the layout
 * named in the class annotation.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import chipsea.bias.v331.CSBiasAPI;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountMetricalData;
import com.drarebex.senssuncloud.bean.CountWeightV2;
import com.drarebex.senssuncloud.bean.MetricalData;
import com.drarebex.senssuncloud.ui.activity.scale.MeasureWeightCsbiasReportActivity;
import com.drarebex.senssuncloud.ui.activity.scale.MeasureWeightReportActivity2;
import com.drarebex.senssuncloud.utils.FloatUtil;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.main.ApplicationEx;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@EpoxyModelClass(layout = R.layout.view_scale_weight_item)
public abstract class HealthScaleWeightItemModel extends EpoxyModelWithHolder<HealthScaleWeightItemModel.EpoxyHolder> {

    /**
     * Read only in the PROTEIN branch, where it is passed to setUserInfo; MetricalData itself is
     * built from ApplicationEx.getmUser(context), not from this field.
     */
    @EpoxyAttribute
    UserVo user;
    @EpoxyAttribute
    ScaleRecord scaleRecord;
    @EpoxyAttribute
    CountMetricalData.Mode mode;
    /**
     * Used for string lookups, for the current-user lookup and as the origin of the report
     * Intents.
     */
    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    UserSet userSet;
    @EpoxyAttribute
    UserTarget userTarget;
    /**
     * Handed unchanged to the row root's long-press, so whoever builds the model decides what a
     * long press does.
     */
    @EpoxyAttribute
    View.OnLongClickListener onDeleteClickListener;

    /**
     * mode must be non-null, since switching on a null enum throws NullPointerException;
     * scaleRecord is read on every call, userSet only for WEIGHT, and userTarget for WEIGHT, FAT
     * and BMI.
     */
    @Override
    public void bind(HealthScaleWeightItemModel.EpoxyHolder holder) {
        super.bind(holder);
        MetricalData metricalData = new MetricalData(ApplicationEx.getmUser(context), scaleRecord);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(scaleRecord.getTimestamp());
        // Uses the default locale and time zone, so a reading taken on 5 March at 14:07 shows as
        // 03/05 14:07.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
        String date = sdf.format(calendar.getTime());
        holder.scale_record_date.setText(date);
        // Starting empty means a missing metric leaves the value text blank instead of keeping
        // what a recycled view showed.
        String value = "";
        switch (mode) {

            case WEIGHT:
                holder.scale_item_star.setVisibility(View.VISIBLE);
                if (!ObjectUtils.isEmpty(metricalData.getWeightKG())) {
                    // The kg text and the record's weight division feed this helper; its
                    // getKgWeight text is used by unit 0, unit 3 and the fallback.
                    CountWeightV2 countWeightV2 = new CountWeightV2(metricalData.getWeightKG(), "KG", metricalData.getWeightDivision());
                    // 设置主界面显示的体重的单位
                    switch (userSet.getWeightUnit()) {
                        case 0:
                            value = countWeightV2.getKgWeight()
                                    + context.getString(R.string.unit_kg);
                            break;
                        // Units 1 and 2 both convert the raw kg reading with the "%.1f" pattern
                        // and append the pound string; any unit outside 0 to 3 falls back to
                        // kilograms.
                        case 1:
                            float kg = Float.valueOf(metricalData
                                    .getWeightKG());
                            value = CountWeightV2
                                    .getLbWeight("%.1f",
                                            kg);
                            value += context.getString(R.string.unit_lb);
                            break;
                        case 2:
                            float kg2 = Float.valueOf(metricalData
                                    .getWeightKG());
                            value = CountWeightV2
                                    .getLbWeight("%.1f",
                                            kg2);
                            value += context.getString(R.string.unit_lb);
                            break;
                        case 3:
                            // Float plus String concatenation prints the doubled value with a
                            // decimal, so a kg text of 60.5 becomes 121.0 followed by the unit_g
                            // string.
                            value = Float.valueOf(countWeightV2.getKgWeight())*2 + context.getString(R.string.unit_g);
                            break;
                        default:
                            value = countWeightV2.getKgWeight()
                                    + context.getString(R.string.unit_kg);
                            break;
                    }

                    // An empty target counts as 0. Within 2.0 kg after
                    // rounding to one decimal gets star1. For example, 61.9 kg against a target of
                    // 60 differs by 1.9, so it shows star1.
                    float kgTar = Float.valueOf(metricalData.getWeightKG()) - (ObjectUtils.isEmpty(userTarget.getTargetWeight()) ? 0f : Float.valueOf(userTarget.getTargetWeight()));
                    LogUtils.i("scale_item_star:" + FloatUtil.decimalOne(Math.abs(kgTar)));
                    if (FloatUtil.decimalOne(Math.abs(kgTar)) <= 2.0f) {
                        holder.scale_item_star.setBackgroundResource(R.mipmap.xiangshan_ic_star1);
                    } else {
                        holder.scale_item_star.setBackgroundResource(R.mipmap.xiangshan_ic_star2);
                    }
                }


                break;
            case FAT:
                holder.scale_item_star.setVisibility(View.VISIBLE);
                if (!ObjectUtils.isEmpty(metricalData.getFat())) {
                    value = FloatUtil.decimalOne(metricalData.getFat()) + "%";

                    // Same star rule as weight but with a 0.2 tolerance: fat 20.1 against a target
                    // of 20.0 differs by 0.1, so star1 is shown, while 20.5 differs by 0.5, so
                    // star2 is shown.
                    float metrFat = Float.valueOf(metricalData.getFat()) - Float.valueOf(userTarget.getTargetFat());
                    LogUtils.i("scale_item_star:" + FloatUtil.decimalOne(Math.abs(metrFat)));
                    if (FloatUtil.decimalOne(Math.abs(metrFat)) <= 0.2f) {
                        holder.scale_item_star.setBackgroundResource(R.mipmap.xiangshan_ic_star1);
                    } else {
                        holder.scale_item_star.setBackgroundResource(R.mipmap.xiangshan_ic_star2);
                    }
                }
                break;
            case PROTEIN:
                holder.scale_item_star.setVisibility(View.GONE);
                // With no usable source the value stays 0, so the row shows the one-decimal form
                // of 0 followed by %.
                float proteinValue = 0;
                // Only records from SS_BLE_Super_fat_Scale2 recompute protein through CSBiasAPI
                // from the stored impedance values; all other devices use the stored protein
                // figure.
                if (DeviceSensor.GetDevice(scaleRecord.getDeviceId()) == DeviceSensor.DeviceTypeMode.SS_BLE_Super_fat_Scale2) {
                    float z12 = Float.valueOf(metricalData.getZ12());
                    float z13 = Float.valueOf(metricalData.getZ13());
                    float z14 = Float.valueOf(metricalData.getZ14());
                    float z23 = Float.valueOf(metricalData.getZ23());
                    float z24 = Float.valueOf(metricalData.getZ24());
                    float zk = Float.valueOf(metricalData.getZuKang());
                    CSBiasAPI.CSBiasV331Resp bodyFatStatus;
                    // Height comes from the value the record holds under the key "02".
                    double height = Float.valueOf(RecordControl.getValue(scaleRecord, "02"));
                    // The int casts truncate, so 0.7 counts as zero, and the non-short-circuit &
                    // evaluates every comparison. With zk at 500 and z12, z13, z14 and z23 all
                    // zero the call gets 4; any other mix gets 8.
                    if (((int) zk != 0) & ((int) z12 == 0) & ((int) z13 == 0) & ((int) z14 == 0) & ((int) z23 == 0)) {
                        bodyFatStatus = MetricalData.setUserInfo(user, height, 4, z12, z13, z14, z23, z24, zk);
                    } else {
                        bodyFatStatus = MetricalData.setUserInfo(user, height, 8, z12, z13, z14, z23, z24, zk);
                    }
                    // Only a result of 0 uses the computed pp value; any other result falls back
                    // to the stored protein, or to 0 if that is empty.
                    if (bodyFatStatus.result == 0) {
                        proteinValue = (float) bodyFatStatus.data.pp;
                    } else {
                        if (!ObjectUtils.isEmpty(metricalData.getProtein())) {
                            proteinValue = Float.valueOf(metricalData.getProtein());
                        }
                    }
                } else {
                    if (!ObjectUtils.isEmpty(metricalData.getProtein())) {
                        proteinValue = Float.valueOf(metricalData.getProtein());
                    }
                }
                value = FloatUtil.decimalOne(proteinValue) + "%";
                break;
            case MUSCLE:
                holder.scale_item_star.setVisibility(View.GONE);
                if (!ObjectUtils.isEmpty(metricalData.getMuscles())) {
                    value = FloatUtil.decimalOne(metricalData.getMuscles()) + "%";
                }
                break;
            case MOISTURE:
                if (!ObjectUtils.isEmpty(metricalData.getMoisture())) {
                    value = FloatUtil.decimalOne(metricalData
                            .getMoisture()) + "%";
                }
                holder.scale_item_star.setVisibility(View.GONE);
                break;
            case BMI:
                holder.scale_item_star.setVisibility(View.VISIBLE);
                if (!ObjectUtils.isEmpty(metricalData.getBmi())) {
                    value = metricalData.getBmi();

                    // BMI uses the same 0.2 tolerance: a BMI of 22.5 against a target of 22.0
                    // differs by 0.5, so star2 is shown.
                    float bmiTar = Float.valueOf(metricalData.getBmi()) - Float.valueOf(userTarget.getTargetBmi());
                    LogUtils.i("scale_item_star:" + FloatUtil.decimalOne(Math.abs(bmiTar)));
                    if (FloatUtil.decimalOne(Math.abs(bmiTar)) <= 0.2f) {
                        holder.scale_item_star.setBackgroundResource(R.mipmap.xiangshan_ic_star1);
                    } else {
                        holder.scale_item_star.setBackgroundResource(R.mipmap.xiangshan_ic_star2);
                    }
                }
                break;

        }
        holder.scale_item_value.setText(value);
        // The listener reads the scaleRecord field when the row is tapped, not when it is bound.
        holder.scale_record_root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHistorSingeRecord(scaleRecord);
            }
        });
        // Setting this on every bind replaces any long-press listener left from an earlier bind of
        // a recycled view.
        holder.scale_record_root_layout.setOnLongClickListener(onDeleteClickListener);
    }

    /**
     * Records from SS_BLE_Super_fat_Scale2 that have a positive fat value open the Csbias report.
     * Those without one, and records from all other devices, open MeasureWeightReportActivity2.
     * Every branch passes the record under "ScaleRecord" and "activity" set to 1.
     */
    private void viewHistorSingeRecord(ScaleRecord record) {
        if (DeviceSensor.GetDevice(record.getDeviceId()) == DeviceSensor.DeviceTypeMode.SS_BLE_Super_fat_Scale2) {
            MetricalData metricalData = new MetricalData(ApplicationEx.getmUser(context), record);
            // A null fat value or one of 0 or below routes to MeasureWeightReportActivity2
            // instead.
            if (metricalData.getFat() != null && Float.valueOf(metricalData.getFat()) > 0) {
                Intent intent = new Intent(context, MeasureWeightCsbiasReportActivity.class);
                intent.putExtra("ScaleRecord", record);
                intent.putExtra("activity", 1);
                ActivityUtils.startActivity(intent);
            } else {
                Intent intent = new Intent(context, MeasureWeightReportActivity2.class);
                intent.putExtra("ScaleRecord", record);
                intent.putExtra("activity", 1);
                ActivityUtils.startActivity(intent);
            }
        } else {
            if (record != null) {
                Intent intent = new Intent(context, MeasureWeightReportActivity2.class);
                intent.putExtra("ScaleRecord", record);
                intent.putExtra("activity", 1);
                ActivityUtils.startActivity(intent);
            }
        }
    }

    /**
     * Views bound by id from the row layout; the ViewBinding class assigns these fields and nulls
     * them on unbind.
     */
    static class EpoxyHolder extends BaseEpoxyHolder {
        @BindView(R.id.scale_record_root_layout)
        LinearLayout scale_record_root_layout;
        @BindView(R.id.scale_record_date)
        TextView scale_record_date;
        @BindView(R.id.scale_item_value)
        TextView scale_item_value;
        @BindView(R.id.scale_item_star)
        ImageView scale_item_star;

    }
}
