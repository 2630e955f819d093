/*
 * Shows one weighing record of a day as a list row with date, BMI, weight and body fat, and opens
 * a detailed report when the row is tapped. bind() reads the user settings and the record, builds
 * a MetricalData from the current user and the record, and fills the holder's text views. The
 * weight unit is chosen from the user's weight-unit setting, and the report screen is chosen from
 * the record's device type. A long press goes to the listener passed in as onDeleteClickListener.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ActivityUtils;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountWeightV2;
import com.drarebex.senssuncloud.bean.MetricalData;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.drarebex.senssuncloud.ui.activity.scale.MeasureWeightCsbiasReportActivity;
import com.drarebex.senssuncloud.ui.activity.scale.MeasureWeightReportActivity2;
import com.drarebex.senssuncloud.utils.FloatUtil;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.main.ApplicationEx;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 某天的一条称重记录
 */
@EpoxyModelClass(layout = R.layout.view_day_scale_record)
public abstract class HealthScaleDayRecordModel extends EpoxyModelWithHolder<HealthScaleDayRecordModel.EpoxyHolder> {

    /**
     * context, scaleRecord and onDeleteClickListener are model attributes and must all be set
     * before bind(), since bind() uses each of them.
     */
    @EpoxyAttribute Context context;
    @EpoxyAttribute ScaleRecord scaleRecord;
    @EpoxyAttribute View.OnLongClickListener onDeleteClickListener;//长按删除

    /**
     * Not an Epoxy attribute: it is read again on every bind and does not take part in equality.
     */
    UserSet userSet;

    @Override
    public void bind(EpoxyHolder holder) {
        super.bind(holder);
        // Loaded on every bind, so a unit change in the settings shows up the next time the row is
        // bound.
        userSet = UserSetRepository.getUserSetForUserId(context);
        MetricalData metricalData = new MetricalData(ApplicationEx.getmUser(context), scaleRecord);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(scaleRecord.getTimestamp());
        // The timestamp is formatted in the default time zone as month, day and 24-hour time; for
        // example, 5 March at 08:07 gives 03月05日08:07.
        String dateTime = new SimpleDateFormat("MM月dd日HH:mm").format(calendar.getTime());
        holder.scale_record_date.setText(dateTime);

        holder.scale_record_bmi.setText(metricalData.getBmi());
        // When decimalOneForFloat of the fat value is zero or below, a dash placeholder is shown
        // in place of a percentage.
        if (FloatUtil.decimalOneForFloat(metricalData.getFat()) > 0f) {
            holder.scale_record_fat.setText(FloatUtil.decimalOne(metricalData.getFat()) + "%");
        } else {
            holder.scale_record_fat.setText("--");
        }
        CountWeightV2 countWeightV2 = new CountWeightV2(metricalData.getWeightKG(), "KG", metricalData.getWeightDivision());
        // Setting values 1 and 2 both show pounds with one decimal place; 3 and any other value
        // use the kilogram value from CountWeightV2.
        switch (userSet.getWeightUnit()) {
            case 1:
                holder.scale_record_weight.setText(CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG())) + context.getResources().getString(R.string.unit_lb));
                break;
            case 2:
                holder.scale_record_weight.setText(CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG())) + context.getResources().getString(R.string.unit_lb));
                break;
            case 3://"斤"=500g
                // Doubles the kilogram value, following the note that one unit equals 500 g; for
                // example 60.5 kg is shown as 121.0 followed by the unit_g string.
                holder.scale_record_weight.setText(String.valueOf(Float.valueOf(countWeightV2.getKgWeight()) * 2) + context.getResources().getString(R.string.unit_g));
                break;
            default://"kg";
                holder.scale_record_weight.setText(countWeightV2.getKgWeight() + context.getResources().getString(R.string.unit_kg));
                break;
        }

        // The listener keeps the model's scaleRecord field, so a tap opens the record that was
        // bound last.
        holder.scale_record_root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHistorSingeRecord(scaleRecord); //查看详情
            }
        });
        // The long-press listener is passed on unchanged; its return value decides whether the
        // long press is consumed.
        holder.scale_record_root_layout.setOnLongClickListener(onDeleteClickListener);

    }

    private void viewHistorSingeRecord(ScaleRecord scaleRecord) {
        // Reads the device id from the record to choose between the two report screens.
        DeviceSensor.DeviceTypeMode deviceTypeMode = DeviceSensor.GetDevice(scaleRecord.getDeviceId());
        if (deviceTypeMode == DeviceSensor.DeviceTypeMode.SS_BLE_Super_fat_Scale2) {
            if (null != scaleRecord) {
                Intent intent = new Intent(context, MeasureWeightCsbiasReportActivity.class);
                // Both report screens get the record under the key ScaleRecord and the value 1
                // under the key activity.
                intent.putExtra("ScaleRecord", scaleRecord);
                intent.putExtra("activity", 1);
                ActivityUtils.startActivity(intent);
            }
        } else {
            if (null != scaleRecord) {
                Intent intent = new Intent(context, MeasureWeightReportActivity2.class);
                intent.putExtra("ScaleRecord", scaleRecord);
                intent.putExtra("activity", 1);
                ActivityUtils.startActivity(intent);
            }
        }
    }

    /**
     * View holder for one row; its fields are filled by the matching ViewBinding class.
     */
    static class EpoxyHolder extends BaseEpoxyHolder {

        @BindView(R.id.scale_record_root_layout) LinearLayout scale_record_root_layout;
        @BindView(R.id.scale_record_date) TextView scale_record_date;
        @BindView(R.id.scale_record_bmi) TextView scale_record_bmi;
        @BindView(R.id.scale_record_weight) TextView scale_record_weight;
        @BindView(R.id.scale_record_fat) TextView scale_record_fat;
    }


}
