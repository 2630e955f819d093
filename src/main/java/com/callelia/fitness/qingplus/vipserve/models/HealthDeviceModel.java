/*
 * Renders the health-device card of an Epoxy list. bind first shows both the scale group and the
 * second device group in their unbound state, then queries local repositories and switches each
 * group to its bound view when data is found. The scale group switches when the scale record query
 * returns a non-empty list; setScaleData then fills the date, BMI, fat and weight from the newest
 * record. The second group switches when any stored device sensor has the SportScale data type.
 * bind loads mUser, userTarget and userSet before calling setScaleData, which reads them.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.util.EntityComparator;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountWeightV2;
import com.drarebex.senssuncloud.bean.MetricalData;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;
import com.drarebex.senssuncloud.ui.activity.HomeActivityV3;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.main.ApplicationEx;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

@EpoxyModelClass(layout = R.layout.model_health_device)
public abstract class HealthDeviceModel extends EpoxyModelWithHolder<HealthDeviceModel.ModelHolder> {

    /**
     * Click handler for the header text view, health_device_bind_tv.
     */
    @EpoxyAttribute
    View.OnClickListener onDeviceToBindListener;

    /**
     * Shared handler that bind attaches to the scale group's unbound button, the four scale data
     * rows and both containers of the second group.
     */
    @EpoxyAttribute
    View.OnClickListener onScaleDataDetailListener;

    @EpoxyAttribute
    boolean refresh;

    /**
     * Used by every repository query in bind and for string resources in setScaleData, so it must
     * be set before the model is bound.
     */
    @EpoxyAttribute
    Context context;

    /**
     * Loaded from the app assets once per model instance, when the model is constructed. It is
     * applied to the BMI, fat and weight text views.
     */
    Typeface fontFace = Typeface.createFromAsset(ApplicationEx.getInstance().getAssets(), "fonts/Fitness.ttf");

    /**
     * Refilled by each bind call and read by setScaleData, so these hold the repository state as
     * of the latest bind.
     */
    UserVo mUser;
    UserTarget userTarget;
    UserSet userSet;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);

        holder.health_device_bind_tv.setOnClickListener(onDeviceToBindListener);

        holder.health_device_scale_unbind_tobind.setOnClickListener(onScaleDataDetailListener);

        holder.health_device_scale_bind_date_layout.setOnClickListener(onScaleDataDetailListener);
        holder.health_device_scale_bind_weight_layout.setOnClickListener(onScaleDataDetailListener);
        holder.health_device_scale_bind_bmi_layout.setOnClickListener(onScaleDataDetailListener);
        holder.health_device_scale_bind_fat_layout.setOnClickListener(onScaleDataDetailListener);

        holder.health_device_smart_unbind_layout.setOnClickListener(onScaleDataDetailListener);
        holder.health_device_smart_bind_layout.setOnClickListener(onScaleDataDetailListener);

        //测量
        holder.health_device_scale_bind_measure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The measure button opens HomeActivityV3 through ActivityUtils instead of calling
                // either attribute listener.
                ActivityUtils.startActivity(HomeActivityV3.class);
            }
        });

        // Holders are reused across binds, so every bind first resets both groups to the unbound
        // layout. Without this reset, a holder last bound with data would keep showing its bound
        // card when the new lookups find nothing.
        holder.health_device_scale_unbind_layout.setVisibility(View.VISIBLE);
        holder.health_device_scale_bind_layout.setVisibility(View.GONE);
        holder.health_device_smart_unbind_layout.setVisibility(View.VISIBLE);
        holder.health_device_smart_bind_layout.setVisibility(View.GONE);

        // The asset font is applied on every bind, so reused holders also get it.
        holder.health_device_scale_bind_bmi_tv.setTypeface(fontFace);
        holder.health_device_scale_bind_fat_tv.setTypeface(fontFace);
        holder.health_device_scale_bind_weight_tv.setTypeface(fontFace);

        // The loop scans every sensor without stopping early. A single entry whose device DataType
        // is SportScale sets the flag, and an empty list leaves it false.
        boolean bindSportScale = false;
        List<DeviceSensor> deviceSensors = DeviceSensorRepository.getAllDeviceSensors(context);
        for(DeviceSensor deviceSensor: deviceSensors) {
            switch (DeviceSensor.GetDevice(deviceSensor.getDeviceId()).DataType){
                case SportScale:
                    bindSportScale = true;
                    break;
                default:
                    break;
            }
        }

        boolean bindScale = false;
        // Only whether this list is empty decides the scale state. The same list is then handed to
        // setScaleData.
        List<ScaleRecord> mScaleData = ScaleRecordRepository.getScaleRecordForCloumnRecordType(context,"02",1,false);

        if (!ObjectUtils.isEmpty(mScaleData)) {
            bindScale = true;
        }

        // These three are loaded before setScaleData runs, because setScaleData reads all of them.
        mUser = ApplicationEx.getmUser(context);
        userTarget=UserTargetRepository.getUserTargetForUserId(context);
        userSet=UserSetRepository.getUserSetForUserId(context);


        // The two checks are independent, so both groups can show as bound at once. Either branch
        // also sets the header text.
        if (bindScale) {
            holder.health_device_scale_unbind_layout.setVisibility(View.GONE);
            holder.health_device_scale_bind_layout.setVisibility(View.VISIBLE);
            holder.health_device_bind_tv.setText("我的设备");

            setScaleData(holder, mScaleData);
        }

        if(bindSportScale){
            holder.health_device_smart_unbind_layout.setVisibility(View.GONE);
            holder.health_device_smart_bind_layout.setVisibility(View.VISIBLE);
            holder.health_device_bind_tv.setText("我的设备");
        }

    }

    private void setScaleData(ModelHolder holder, List<ScaleRecord> mScaleData) {
        // Sorting oldest first puts the newest record at the last index, and that is the only
        // record the method reads.
        Collections.sort(mScaleData, EntityComparator.ScaleRecordOldestFirst);
        if (!ObjectUtils.isEmpty(mScaleData)) {

            Calendar calendar = Calendar.getInstance();
            // The newest record's millisecond timestamp is shown in the device's default time zone
            // as year/month/day followed by hours:minutes on a 24-hour clock.
            calendar.setTimeInMillis(mScaleData.get(mScaleData.size() - 1).getTimestamp());
            SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            String timeStr = sf.format(calendar.getTime());

            holder.health_device_scale_bind_date_tv.setText(timeStr);

            // MetricalData derives the displayed weight, BMI and fat from this record together
            // with mUser.
            MetricalData data = new MetricalData(mUser, mScaleData.get(mScaleData.size() - 1));

            CountWeightV2 kgWeight = new CountWeightV2(data.getWeightKG(), "KG", data.getWeightDivision());
            // Weights come in as text and are parsed as floats. For example, a weight of 70.5 with
            // a target of 65 gives weightD 5.5, which is passed on as the string "5.5".
            float weightD=Float.valueOf(data.getWeightKG()) - Float.valueOf(userTarget.getTargetWeight());
            CountWeightV2 desWeight = new CountWeightV2(weightD+"", "KG", data.getWeightDivision());

            holder.health_device_scale_bind_bmi_tv.setText(data.getBmi());
            holder.health_device_scale_bind_fat_tv.setText(data.getFat());

            // Picks the weight text and unit label from the user's unit setting. Values 1 and 2
            // both show pounds, formatted to one decimal by getLbWeight. Value 3 shows the kg
            // value doubled with the unit_g label, so 60 becomes "120.0". Any other value shows
            // kilograms.
            switch (userSet.getWeightUnit()) {
                case 1:
                    holder.health_device_scale_bind_weight_tv.setText(String.valueOf(CountWeightV2.getLbWeight("%.1f", Float.valueOf(data.getWeightKG()))));
                    holder.health_device_scale_bind_weight_unit_tv.setText(context.getResources().getString(R.string.unit_lb));
                    break;
                case 2:
                    holder.health_device_scale_bind_weight_tv.setText(String.valueOf(CountWeightV2.getLbWeight("%.1f", Float.valueOf(data.getWeightKG()))));
                    holder.health_device_scale_bind_weight_unit_tv.setText(context.getResources().getString(R.string.unit_lb));
                    break;
                case 3:
                    holder.health_device_scale_bind_weight_tv.setText(String.valueOf(Float.valueOf(kgWeight.getKgWeight()) * 2));
                    holder.health_device_scale_bind_weight_unit_tv.setText(context.getResources().getString(R.string.unit_g));
                    break;
                default:
                    holder.health_device_scale_bind_weight_tv.setText(String.valueOf(kgWeight.getKgWeight()));
                    holder.health_device_scale_bind_weight_unit_tv.setText(context.getResources().getString(R.string.unit_kg));
                    break;
            }

        }
    }

    /**
     * Holds the card's views. The fields are package-private so the binding class in this package
     * can assign them, and every field here must also be set and cleared there.
     */
    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.health_device_bind_tv)
        TextView health_device_bind_tv;

        @BindView(R.id.health_device_scale_unbind_layout)
        CardView health_device_scale_unbind_layout;
        @BindView(R.id.health_device_scale_unbind_tobind)
        Button health_device_scale_unbind_tobind;

        @BindView(R.id.health_device_scale_bind_layout)
        CardView health_device_scale_bind_layout;
        @BindView(R.id.health_device_scale_bind_date_layout)
        LinearLayout health_device_scale_bind_date_layout;
        @BindView(R.id.health_device_scale_bind_date_tv)
        TextView health_device_scale_bind_date_tv;

        @BindView(R.id.health_device_scale_bind_weight_layout)
        LinearLayout health_device_scale_bind_weight_layout;
        @BindView(R.id.health_device_scale_bind_weight_tv)
        TextView health_device_scale_bind_weight_tv;
        @BindView(R.id.health_device_scale_bind_weight_unit_tv)
        TextView health_device_scale_bind_weight_unit_tv;

        @BindView(R.id.health_device_scale_bind_bmi_layout)
        LinearLayout health_device_scale_bind_bmi_layout;
        @BindView(R.id.health_device_scale_bind_bmi_tv)
        TextView health_device_scale_bind_bmi_tv;

        @BindView(R.id.health_device_scale_bind_fat_layout)
        LinearLayout health_device_scale_bind_fat_layout;
        @BindView(R.id.health_device_scale_bind_fat_tv)
        TextView health_device_scale_bind_fat_tv;

        @BindView(R.id.health_device_scale_bind_measure_btn)
        Button health_device_scale_bind_measure_btn;

        @BindView(R.id.health_device_smart_unbind_layout)
        CardView health_device_smart_unbind_layout;
        @BindView(R.id.health_device_smart_unbind_tobind)
        Button health_device_smart_unbind_tobind;
        @BindView(R.id.health_device_smart_bind_layout)
        LinearLayout health_device_smart_bind_layout;
        @BindView(R.id.health_device_smart_bind_step_iv)
        TextView health_device_smart_bind_step_iv;
        @BindView(R.id.health_device_smart_bind_kml_iv)
        TextView health_device_smart_bind_kml_iv;
        @BindView(R.id.health_device_smart_bind_calorie_iv)
        TextView health_device_smart_bind_calorie_iv;
        @BindView(R.id.health_device_smart_bind_heart_iv)
        TextView health_device_smart_bind_heart_iv;
        @BindView(R.id.health_device_smart_bind_sleep_hour_iv)
        TextView health_device_smart_bind_sleep_hour_iv;
        @BindView(R.id.health_device_smart_bind_sleep_minute_iv)
        TextView health_device_smart_bind_sleep_minute_iv;
    }

}
