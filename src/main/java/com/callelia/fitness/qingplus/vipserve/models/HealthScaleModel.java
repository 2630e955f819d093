/*
 * Renders a body-fat scale card in an Epoxy list from the current user, the stored devices, the
 * user's target and unit settings, and the latest scale record. bind first fills the fields mUser,
 * userTarget, userSet and latestScaleRecord, and the display helpers and click listeners then read
 * them, so they rely on bind having run. With no record, hideScaleView shows placeholders. A
 * record from an SS_BLE_Super_fat_Scale2 device goes through setCSBiasData, which falls back to
 * setScaleData when the CSBiasAPI call returns a nonzero result; any other record goes straight to
 * setScaleData. Taps open history, single-record report, target, claim or profile screens.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import chipsea.bias.v331.CSBiasAPI;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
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
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;
import com.drarebex.senssuncloud.ui.activity.person.PersonalHomeActivity;
import com.drarebex.senssuncloud.ui.activity.scale.MeasureWeightCsbiasReportActivity;
import com.drarebex.senssuncloud.ui.activity.scale.MeasureWeightReportActivity2;
import com.drarebex.senssuncloud.ui.activity.scale.XSWeightRecordActivity;
import com.drarebex.senssuncloud.ui.activity.target.TargetWeightActivity;
import com.drarebex.senssuncloud.ui.activity.wifiscale.UnclaimActivity;
import com.drarebex.senssuncloud.utils.FloatUtil;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.view.ProfileImageView;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 智能体脂秤
 */

@EpoxyModelClass(layout = R.layout.model_health_scale)
public abstract class HealthScaleModel extends EpoxyModelWithHolder<HealthScaleModel.EpoxyHolder>{

    /**
     * Epoxy attributes are set from outside the model and take part in its equality, so a change
     * to any of them makes Epoxy bind again. context serves the repository queries, resource
     * lookups and Intents.
     */
    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    View.OnClickListener onMeasureListener;
    /**
     * A count above zero shows the claim entry; zero or a negative count hides it.
     */
    @EpoxyAttribute
    int wifiUnclaimCount;

    /**
     * Written only by setCSBiasData, which reads its result and data.pp within the same call.
     */
    CSBiasAPI.CSBiasV331Resp cSBiasResp;
    /**
     * Set on each bind once the user check passes. The click listeners read this field when tapped
     * rather than when created, so a tap sees the record from the most recent bind.
     */
    ScaleRecord latestScaleRecord;
    /**
     * Null makes bind return before the user, device, target and record steps run.
     */
    UserVo mUser;
    Typeface fontFace; // 字体
    UserModel sytUser;
    /**
     * Both settings objects are reloaded on each bind before either display helper runs. The
     * helpers dereference them without a null check.
     */
    UserSet userSet;
    UserTarget userTarget;

    {
        // The typeface is loaded from the app assets once per model instance, in the instance
        // initializer, and is applied to the weight value on every bind.
        fontFace = Typeface.createFromAsset(ApplicationEx.getInstance().getAssets(), "fonts/Fitness.ttf");
    }

    /**
     * Wires the click listeners and the measure listener, then fills the header, the claim entry
     * and the measure tip. It then loads the target, the settings and the latest record, and hands
     * the record to one of the three display paths.
     */
    @Override
    public void bind(EpoxyHolder holder) {
        super.bind(holder);
        //进入历史记录
        holder.scale_weight_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each section repeats this check. Without a record it only shows a toast, so the
                // history and report screens never open with nothing to show.
                if (ObjectUtils.isEmpty(latestScaleRecord)) {
                    ToastUtils.showShort("无历史数据，请先测量体重");
                } else {
                    // The Mode argument picks which series the record screen opens with: weight
                    // here, then BMI, FAT, PROTEIN, MUSCLE and MOISTURE for the other sections.
                    XSWeightRecordActivity.launchActivity(CountMetricalData.Mode.WEIGHT);
                }
            }
        });
        holder.scale_bmi_chart_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtils.isEmpty(latestScaleRecord)) {
                    ToastUtils.showShort("无历史数据，请先测量体重");
                } else {
                    XSWeightRecordActivity.launchActivity(CountMetricalData.Mode.BMI);
                }
            }
        });
        holder.scale_bmi_value_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtils.isEmpty(latestScaleRecord)) {
                    ToastUtils.showShort("无历史数据，请先测量体重");
                } else {
                    // The BMI and fat value layouts open the single-record report for the latest
                    // record, while their chart icons open the history.
                    viewHistorSingeRecord(latestScaleRecord);
                }
            }
        });
        holder.scale_fat_chart_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtils.isEmpty(latestScaleRecord)) {
                    ToastUtils.showShort("无历史数据，请先测量体重");
                } else {
                    XSWeightRecordActivity.launchActivity(CountMetricalData.Mode.FAT);
                }
            }
        });
        holder.scale_fat_value_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtils.isEmpty(latestScaleRecord)) {
                    ToastUtils.showShort("无历史数据，请先测量体重");
                } else {
                    viewHistorSingeRecord(latestScaleRecord);
                }
            }
        });
        holder.scale_protein_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtils.isEmpty(latestScaleRecord)) {
                    ToastUtils.showShort("无历史数据，请先测量体重");
                } else {
                    XSWeightRecordActivity.launchActivity(CountMetricalData.Mode.PROTEIN);
                }
            }
        });
        holder.scale_muscle_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtils.isEmpty(latestScaleRecord)) {
                    ToastUtils.showShort("无历史数据，请先测量体重");
                } else {
                    XSWeightRecordActivity.launchActivity(CountMetricalData.Mode.MUSCLE);
                }
            }
        });
        holder.scale_water_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtils.isEmpty(latestScaleRecord)) {
                    ToastUtils.showShort("无历史数据，请先测量体重");
                } else {
                    XSWeightRecordActivity.launchActivity(CountMetricalData.Mode.MOISTURE);
                }
            }
        });
        //测量按钮
        holder.scale_measure_layout.setOnClickListener(onMeasureListener);
        //体重值字体
        holder.scale_weight_value_tv.setTypeface(fontFace);
        //当前用户
        mUser = ApplicationEx.getmUser(context);
        // Returning here skips everything below, so the avatar, name, claim entry, tip and values
        // keep whatever the holder showed before. The measure listener and typeface above are
        // still applied.
        if (mUser == null) {
            return;
        }
        // The avatar comes from this user object, while the name comes from mUser.
        sytUser = ApplicationEx.getInstance().getCurrentUser();

        //用户默认头像及姓名
        holder.scale_user_avatar_iv.loadProfileImaage(sytUser.getAvatarUrl(), sytUser.getGender(), 0);
        holder.scale_user_avatar_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(PersonalHomeActivity.class);
            }
        });
        holder.scale_user_name_tv.setText(mUser.getName());
        //是否有待认领数据
        if (wifiUnclaimCount > 0) {
            // View.GONE rather than INVISIBLE, so the layout gives up the entry's space when there
            // is nothing to claim.
            holder.scale_user_history_layout.setVisibility(View.VISIBLE);
        } else {
            holder.scale_user_history_layout.setVisibility(View.GONE);
        }
        //进入认领页面
        holder.scale_user_history_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(UnclaimActivity.class);
            }
        });
        //默认提示
        boolean bConnected = false;
        List<DeviceSensor> deviceSensors = DeviceSensorRepository.getAllDeviceSensors(context);
        // Every stored sensor is checked. A single CloudScale or WiFiFatScale device is enough to
        // switch the tip to the step-on text.
        for (DeviceSensor ds : deviceSensors) {
            DeviceSensor.DeviceTypeMode mode = DeviceSensor.GetDevice(ds.getDeviceId());
            // The break only leaves the switch, so the loop goes on. Other data types leave
            // bConnected as it was, and once it is true it stays true.
            switch (mode.DataType) {
                case CloudScale:
                case WiFiFatScale:
                    bConnected = true;
                    break;
            }
        }
        if (bConnected) {
            holder.scale_measure_tip_tv.setText("请赤脚上秤");
        } else {
            holder.scale_measure_tip_tv.setText("请绑定体脂秤进行数据测量");
        }
        // These three loads must come before the branch below, because the display helpers read
        // userTarget, userSet and latestScaleRecord.
        userTarget = UserTargetRepository.getUserTargetForUserId(context);
        userSet = UserSetRepository.getUserSetForUserId(context);
        latestScaleRecord = ScaleRecordRepository.getLatestScaleRecordForCloumnRecordType(context, "02", 1);
        if (null == latestScaleRecord) {
            hideScaleView(holder);
        } else {
            DeviceSensor.DeviceTypeMode deviceMode = DeviceSensor.GetDevice(latestScaleRecord.getDeviceId());
            // Records from this device type try the CSBiasAPI path first; all others use the
            // MetricalData values directly.
            if (deviceMode == DeviceSensor.DeviceTypeMode.SS_BLE_Super_fat_Scale2) {
                setCSBiasData(holder, latestScaleRecord);
            } else {
                setScaleData(holder, latestScaleRecord);
            }
        }
    }

    /**
     * Computes a CSBiasAPI response from the record's values and the user. If that fails, the card
     * is drawn by setScaleData instead. On success it shows the date, weight, progress, target tip
     * and body values, taking the protein figure from the response and the other values mostly
     * from the record.
     */
    private void setCSBiasData(EpoxyHolder holder, ScaleRecord scaleRecord){

        MetricalData metricalData = new MetricalData(mUser, scaleRecord);

        // Each value arrives as a string. Float.valueOf throws if one is null or not numeric, and
        // nothing here catches it.
        float z1 = Float.valueOf(metricalData.getZ12());
        float z2 = Float.valueOf(metricalData.getZ13());
        float z3 = Float.valueOf(metricalData.getZ14());
        float z4 = Float.valueOf(metricalData.getZ23());
        float z5 = Float.valueOf(metricalData.getZ24());

        float zukang = Float.valueOf(metricalData.getZuKang());

        // The weight is read from the record under key "02" directly, not through MetricalData,
        // and is widened to double for setUserInfo.
        double weight = Float.valueOf(RecordControl.getValue(scaleRecord, "02")).floatValue();

        // The (int) casts truncate, so 0.9 counts as zero. With zukang 500.0 and z1 to z4 all
        // below 1, the int argument is 4; any z1 to z4 of 1 or more, or a zukang below 1, gives 8.
        if((int) zukang != 0 && (int) z1 == 0 && (int) z2 == 0 && (int) z3 == 0 && (int) z4 == 0) {
            cSBiasResp = MetricalData.setUserInfo(mUser, weight,4,z1,z2,z3,z4,z5,zukang);
        } else {
            cSBiasResp = MetricalData.setUserInfo(mUser, weight,8,z1,z2,z3,z4,z5,zukang);
        }

        // A nonzero result means the response has no usable data, so the whole card is drawn by
        // setScaleData and nothing below runs.
        if(cSBiasResp.result != 0){
            setScaleData(holder,scaleRecord);
            return;
        }

        holder.scale_bmi_chart_iv.setVisibility(View.VISIBLE);
        holder.scale_fat_chart_iv.setVisibility(View.VISIBLE);

        //最新的测量结果显示
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(scaleRecord.getTimestamp());

        // Formats the record's timestamp in the device's default time zone and locale; the
        // non-letter characters in the pattern are printed as literal text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        String date = format.format(cal.getTime());
        holder.scale_user_date_tv.setText(date);

        String bmi = RecordControl.getValue(scaleRecord, "06");
        holder.scale_bmi_value_tv.setText(bmi);

        float mWeight = Float.valueOf(RecordControl.getValue(scaleRecord, "02"));
        // countKGWeight rounds the raw weight by the record's weight division for the kilogram
        // display.
        CountWeightV2 countKGWeight = new CountWeightV2(String.valueOf(mWeight), "KG", metricalData.getWeightDivision());
        // weightChange is current minus target in kilograms; 65.0 against a target of 60.0 gives
        // 5.0, where positive means above target. An empty target counts as 0 here; the check
        // further down then shows the no-target tip.
        float weightChange = mWeight - getTargetWeightValue();
        CountWeightV2 countChangeWeight = new CountWeightV2("" + weightChange, "KG", metricalData.getWeightDivision());
        // The start weight comes from the first stored record of the same kind, so the progress
        // runs from the first weighing to the target.
        float startWeightKg = Float.valueOf(new MetricalData(mUser, ScaleRecordRepository.getFirstScaleRecordForCloumnRecordType(context, "02", 1)).getWeightKG());
        float targetWeight = getTargetWeightValue();
        float x = startWeightKg - targetWeight;
        // Progress is the way come from the first weighing over the way from it to the target, to
        // two decimals, 0 when moving away, capped at 1 and scaled to percent. For example, 70 to
        // 65 against a target of 60 gives 0.5, so 50.
        float progress = Math.max(0f, FloatUtil.div(startWeightKg - mWeight, x, 2));
        if (progress > 1.0f) {
            holder.scale_weight_progress.setProgress(100f);
        } else {
            holder.scale_weight_progress.setProgress(FloatUtil.mul(progress, 100));
        }

        //按单位切换显示
        String realTargetWeight = "";
        // Codes 1 and 2 show pounds, code 3 shows twice the kilogram figure with the unit_g
        // string, and any other code shows kilograms. realTargetWeight always ends up as the
        // absolute distance to the target in the shown unit.
        switch (userSet.getWeightUnit()) {
            // Written first but still only taken when no case matches, which includes code 0.
            default:
                holder.scale_weight_value_tv.setText(FloatUtil.decimalOne(countKGWeight.getKgWeight()));
                holder.scale_weight_unit_tv.setText(context.getResources().getString(R.string.unit_kg));
                // A weightChange of -3.0 gives "3.0" plus the kg unit; the sign is dropped because
                // the tip text chosen below carries the direction.
                realTargetWeight = Math.abs(Float.valueOf(countChangeWeight.getKgWeight())) + context.getResources().getString(R.string.unit_kg);
                break;
            case 1:
                holder.scale_weight_value_tv.setText("" + CountWeightV2.getLbWeight("%.1f", mWeight));
                holder.scale_weight_unit_tv.setText(context.getResources().getString(R.string.unit_lb));
                //lb
                String weightLb = CountWeightV2.getLbWeight("%.1f", mWeight);
                String baseWeight = CountWeightV2.getLbWeight("%.1f", getTargetWeightValue());
                BigDecimal nowWeight = new BigDecimal(weightLb);
                BigDecimal baseWeightB = new BigDecimal(baseWeight);
                // Both weights are rounded to one decimal in pounds before subtracting. For
                // example, 143.3 and 132.3 give 11.0, and BigDecimal keeps the difference free of
                // float noise.
                realTargetWeight = nowWeight.subtract(baseWeightB).abs().setScale(1, BigDecimal.ROUND_HALF_UP) + context.getResources().getString(R.string.unit_lb);
                break;
            case 3:
                holder.scale_weight_value_tv.setText(String.valueOf(2 * Float.valueOf(countKGWeight.getKgWeight())));
                holder.scale_weight_unit_tv.setText(context.getResources().getString(R.string.unit_g));

                // The doubled distance goes with the doubled weight above; a change of -1.5 kg is
                // shown as 3.0.
                realTargetWeight = Math.abs(2 * Float.valueOf(countChangeWeight.getKgWeight())) + context.getResources().getString(R.string.unit_g);
                break;
            case 2:
                holder.scale_weight_value_tv.setText("" + CountWeightV2.getLbWeight("%.1f", mWeight));
                holder.scale_weight_unit_tv.setText(context.getResources().getString(R.string.unit_lb));
                //lb
                String weight2 = CountWeightV2.getLbWeight("%.1f", mWeight);
                String baseWeight2 = CountWeightV2.getLbWeight("%.1f", getTargetWeightValue());
                BigDecimal nowWeight2 = new BigDecimal(weight2);
                BigDecimal baseWeightB2 = new BigDecimal(baseWeight2);
                realTargetWeight = nowWeight2.subtract(baseWeightB2).abs().setScale(1, BigDecimal.ROUND_HALF_UP) + context.getResources().getString(R.string.unit_lb);
                break;
        }

        //判断是否设置了目标体重
        if (!ObjectUtils.isEmpty(userTarget.getTargetWeight()) && new BigDecimal(userTarget.getTargetWeight()).floatValue() > 0) {
            // The test is in kilograms whatever the display unit. 60.15 against a target of 60.0
            // is within 0.2 and counts as reached; 62.0 gives 2.0, which picks the above-target
            // text.
            if (Math.abs(weightChange) <= 0.2f) {
                holder.scale_weight_tip_tv.setText(R.string.weightTarget4);
            } else if (weightChange > 0) {
                holder.scale_weight_tip_tv.setText(MessageFormat.format(context.getResources().getString(R.string.weightTarget3), realTargetWeight));
            } else {
                holder.scale_weight_tip_tv.setText(MessageFormat.format(context.getResources().getString(R.string.weightTarget2), realTargetWeight));
            }
        } else {
            holder.scale_weight_tip_tv.setText(R.string.weightTarget1);
        }

        // A body-fat value of zero or less shows "--" and also hides the fat status button further
        // down.
        float PBF = Float.valueOf(RecordControl.getValue(scaleRecord, "03"));
        if (PBF > 0) {
            holder.scale_fat_value_tv.setText(PBF + "%");
        } else {
            holder.scale_fat_value_tv.setText("--");
        }

        //蛋白值显示
        float BMD = (float) cSBiasResp.data.pp;
        if (BMD > 0) {
            holder.scale_protein_value_tv.setText(BMD + "%");
        } else {
            holder.scale_protein_value_tv.setText("--");
        }

        //肌肉值
        if (FloatUtil.decimalOneForFloat(RecordControl.getValue(scaleRecord, "11")) > 0) {
            holder.scale_muscle_value_tv.setText(FloatUtil.decimalOne(metricalData.getMuscles())+"%");
        } else {
            holder.scale_muscle_value_tv.setText("--");
        }
        //含水值
        float water = Float.valueOf(RecordControl.getValue(scaleRecord, "04"));

        if (water > 0) {
            holder.scale_water_value_tv.setText(water + "%");
        } else {
            holder.scale_water_value_tv.setText("--");
        }

        //点击目标体重可进入更改目标体重页面
        holder.scale_weight_tip_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtils.isEmpty(latestScaleRecord)) {
                    ToastUtils.showShort("无历史数据，请先测量体重");
                } else {
                    TargetWeightActivity.launchActivity("targetWeight");
                }
            }
        });

        // The null check comes before parsing, so a record without a BMI hides the status button
        // instead of throwing.
        if (bmi != null && Float.valueOf(bmi) > 0) {
            holder.scale_bmi_status_btn.setVisibility(View.VISIBLE);
            CountMetricalData.ResultStatus bmiIndexResult = CountMetricalData.StateIndexResult(context, CountMetricalData.Mode.BMI, Float.valueOf(bmi));
            holder.scale_bmi_status_btn.setText(bmiIndexResult.Value());
            holder.scale_bmi_status_btn.setTextColor(context.getResources().getColor(com.hjq.base.R.color.white));
            holder.scale_bmi_status_btn.setBackgroundResource(bmiIndexResult.BackgroundRes());
        } else {
            holder.scale_bmi_status_btn.setVisibility(View.GONE);
        }
        if (PBF > 0) {
            holder.scale_fat_status_btn.setVisibility(View.VISIBLE);
            // The fat rating takes the user and the device id along with the value, unlike the BMI
            // rating, which takes the value alone.
            CountMetricalData.ResultStatus fatIndexResult = CountMetricalData.StateIndexResult(CountMetricalData.Mode.FAT, mUser, latestScaleRecord.getDeviceId(), PBF);
            holder.scale_fat_status_btn.setText(fatIndexResult.Value());
            holder.scale_fat_status_btn.setTextColor(context.getResources().getColor(com.hjq.base.R.color.white));
            holder.scale_fat_status_btn.setBackgroundResource(fatIndexResult.BackgroundRes());
        } else {
            holder.scale_fat_status_btn.setVisibility(View.GONE);
        }
    }

    private float getTargetWeightValue() {
        // Empty means no target and gives 0. Any other string must parse as a float, or
        // Float.valueOf throws.
        return ObjectUtils.isEmpty(userTarget.getTargetWeight()) ? 0f : Float.valueOf(userTarget.getTargetWeight());
    }

    /**
     * Shows today's date and "--" for every value, and hides the chart icons and status buttons.
     * The progress bar, unit text and tip text are left as they were.
     */
    private void hideScaleView(EpoxyHolder holder) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        String date = format.format(cal.getTime());
        holder.scale_user_date_tv.setText(date);
        holder.scale_weight_value_tv.setText("--");
        holder.scale_bmi_value_tv.setText("--");
        holder.scale_fat_value_tv.setText("--");
        holder.scale_protein_value_tv.setText("--");
        holder.scale_muscle_value_tv.setText("--");
        holder.scale_water_value_tv.setText("--");

        holder.scale_bmi_chart_iv.setVisibility(View.GONE);
        holder.scale_fat_chart_iv.setVisibility(View.GONE);
        holder.scale_bmi_status_btn.setVisibility(View.GONE);
        holder.scale_fat_status_btn.setVisibility(View.GONE);
    }

    /**
     * Draws the card from MetricalData, which derives the weight, BMI and body values from the
     * user and the record. It is also the fallback when the CSBiasAPI call in setCSBiasData fails.
     */
    private void setScaleData(EpoxyHolder holder, ScaleRecord scaleRecord) {
        holder.scale_bmi_chart_iv.setVisibility(View.VISIBLE);
        holder.scale_fat_chart_iv.setVisibility(View.VISIBLE);
        //最新的测量结果显示
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(scaleRecord.getTimestamp());

        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        String date = format.format(cal.getTime());
        holder.scale_user_date_tv.setText(date);

        MetricalData metricalData = new MetricalData(mUser, scaleRecord);


        // Unlike setCSBiasData, the weight here comes from MetricalData.getWeightKG rather than
        // from the record's "02" value.
        float mWeight = Float.valueOf(metricalData.getWeightKG());
        CountWeightV2 countKGWeight = new CountWeightV2(metricalData.getWeightKG(), "KG", metricalData.getWeightDivision());
        float weightChange = mWeight - getTargetWeightValue();
        CountWeightV2 countChangeWeight = new CountWeightV2("" + weightChange, "KG", metricalData.getWeightDivision());

        holder.scale_bmi_value_tv.setText(metricalData.getBmi());
        // Each body value is compared after rounding to one decimal, so a value that rounds to 0.0
        // shows "--" rather than "0.0%".
        if (FloatUtil.decimalOneForFloat(metricalData.getFat()) > 0) {
            holder.scale_fat_value_tv.setText(FloatUtil.decimalOne(metricalData.getFat()) + "%");
        } else {
            holder.scale_fat_value_tv.setText("--");
        }
        if (FloatUtil.decimalOneForFloat(metricalData.getProtein()) > 0) {
            holder.scale_protein_value_tv.setText(FloatUtil.decimalOne(metricalData.getProtein()) + "%");
        } else {
            holder.scale_protein_value_tv.setText("--");
        }
        if (FloatUtil.decimalOneForFloat(metricalData.getMuscles()) > 0) {
            holder.scale_muscle_value_tv.setText(FloatUtil.decimalOne(metricalData.getMuscles()) + "%");
        } else {
            holder.scale_muscle_value_tv.setText("--");
        }
        if (FloatUtil.decimalOneForFloat(metricalData.getMoisture()) > 0) {
            holder.scale_water_value_tv.setText(FloatUtil.decimalOne(metricalData.getMoisture()) + "%");
        } else {
            holder.scale_water_value_tv.setText("--");
        }
        // Same progress rule as setCSBiasData: the way come from the first weighing over the way
        // from it to the target, to two decimals, none when moving away, capped at 100 percent.
        float startWeightKg = Float.valueOf(new MetricalData(mUser, ScaleRecordRepository.getFirstScaleRecordForCloumnRecordType(context, "02", 1)).getWeightKG());
        float targetWeight = getTargetWeightValue();
        float x = startWeightKg - targetWeight;
        float progress = Math.max(0f, FloatUtil.div(startWeightKg - mWeight, x, 2));
        if (progress > 1.0f) {
            holder.scale_weight_progress.setProgress(100f);
        } else {
            holder.scale_weight_progress.setProgress(FloatUtil.mul(progress, 100));
        }
        //按单位切换显示
        String realTargetWeight = "";
        // Same unit rules as in setCSBiasData, but the pound figures are computed from the
        // MetricalData weight.
        switch (userSet.getWeightUnit()) {
            default:
                holder.scale_weight_value_tv.setText(FloatUtil.decimalOne(countKGWeight.getKgWeight()));
                holder.scale_weight_unit_tv.setText(context.getResources().getString(R.string.unit_kg));
                realTargetWeight = Math.abs(Float.valueOf(countChangeWeight.getKgWeight())) + context.getResources().getString(R.string.unit_kg);
                break;
            case 1:
                holder.scale_weight_value_tv.setText("" + CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG())));
                holder.scale_weight_unit_tv.setText(context.getResources().getString(R.string.unit_lb));
                //lb
                String weight = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()));
                String baseWeight = CountWeightV2.getLbWeight("%.1f", getTargetWeightValue());
                BigDecimal nowWeight = new BigDecimal(weight);
                BigDecimal baseWeightB = new BigDecimal(baseWeight);
                realTargetWeight = nowWeight.subtract(baseWeightB).abs().setScale(1, BigDecimal.ROUND_HALF_UP) + context.getResources().getString(R.string.unit_lb);
                break;
            case 3:
                holder.scale_weight_value_tv.setText(String.valueOf(2 * Float.valueOf(countKGWeight.getKgWeight())));
                holder.scale_weight_unit_tv.setText(context.getResources().getString(R.string.unit_g));

                realTargetWeight = Math.abs(2 * Float.valueOf(countChangeWeight.getKgWeight())) + context.getResources().getString(R.string.unit_g);
                break;
            case 2:
                holder.scale_weight_value_tv.setText("" + CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG())));
                holder.scale_weight_unit_tv.setText(context.getResources().getString(R.string.unit_lb));
                //lb
                String weight2 = CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG()));
                String baseWeight2 = CountWeightV2.getLbWeight("%.1f", getTargetWeightValue());
                BigDecimal nowWeight2 = new BigDecimal(weight2);
                BigDecimal baseWeightB2 = new BigDecimal(baseWeight2);
                realTargetWeight = nowWeight2.subtract(baseWeightB2).abs().setScale(1, BigDecimal.ROUND_HALF_UP) + context.getResources().getString(R.string.unit_lb);
                break;
        }
        // Same target rules: within 0.2 kg counts as reached, above the target and below it each
        // get their own text, and a missing or zero target gets the set-a-target text.
        if (!ObjectUtils.isEmpty(userTarget.getTargetWeight()) && new BigDecimal(userTarget.getTargetWeight()).floatValue() > 0) {
            if (Math.abs(weightChange) <= 0.2f) {
                holder.scale_weight_tip_tv.setText(R.string.weightTarget4);
            } else if (weightChange > 0) {
                holder.scale_weight_tip_tv.setText(MessageFormat.format(context.getResources().getString(R.string.weightTarget3), realTargetWeight));
            } else {
                holder.scale_weight_tip_tv.setText(MessageFormat.format(context.getResources().getString(R.string.weightTarget2), realTargetWeight));
            }
        } else {
            holder.scale_weight_tip_tv.setText(R.string.weightTarget1);
        }
        holder.scale_weight_tip_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtils.isEmpty(latestScaleRecord)) {
                    ToastUtils.showShort("无历史数据，请先测量体重");
                } else {
                    TargetWeightActivity.launchActivity("targetWeight");
                }
            }
        });

        if (metricalData.getBmi() != null && Float.valueOf(metricalData.getBmi()) > 0) {
            holder.scale_bmi_status_btn.setVisibility(View.VISIBLE);
            CountMetricalData.ResultStatus bmiIndexResult = CountMetricalData.StateIndexResult(context, CountMetricalData.Mode.BMI, Float.valueOf(metricalData.getBmi()));
            holder.scale_bmi_status_btn.setText(bmiIndexResult.Value());
            holder.scale_bmi_status_btn.setTextColor(context.getResources().getColor(com.hjq.base.R.color.white));
            holder.scale_bmi_status_btn.setBackgroundResource(bmiIndexResult.BackgroundRes());
        } else {
            holder.scale_bmi_status_btn.setVisibility(View.GONE);
        }

        // Both the null check and the greater-than-zero test must pass before the fat rating is
        // computed; otherwise the button is hidden.
        if (metricalData.getFat() != null && Float.valueOf(metricalData.getFat()) > 0) {
            holder.scale_fat_status_btn.setVisibility(View.VISIBLE);
            CountMetricalData.ResultStatus fatIndexResult = CountMetricalData.StateIndexResult(CountMetricalData.Mode.FAT, mUser, metricalData.getDeviceId(), Float.valueOf(metricalData.getFat()));
            holder.scale_fat_status_btn.setText(fatIndexResult.Value());
            holder.scale_fat_status_btn.setTextColor(context.getResources().getColor(com.hjq.base.R.color.white));
            holder.scale_fat_status_btn.setBackgroundResource(fatIndexResult.BackgroundRes());
        } else {
            holder.scale_fat_status_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the report screen for one record, passing it as the "ScaleRecord" extra together with
     * "activity" set to 1. Records from an SS_BLE_Super_fat_Scale2 device with a body-fat value
     * above zero open the CSBias report; any other record opens MeasureWeightReportActivity2.
     */
    private void viewHistorSingeRecord(ScaleRecord scaleRecord) {
        DeviceSensor.DeviceTypeMode mDeviceTypeMode = DeviceSensor.GetDevice(scaleRecord.getDeviceId());
        // The record is dereferenced here before the null check in the else branch. Callers in
        // this class only pass latestScaleRecord after confirming it is not empty.
        if (mDeviceTypeMode == DeviceSensor.DeviceTypeMode.SS_BLE_Super_fat_Scale2) {  // csbias的称
            MetricalData csMetricalData = new MetricalData(mUser, scaleRecord);
            // A device of this type with no positive body-fat value is shown with the plain
            // report, just like records from other devices.
            if(csMetricalData.getFat() != null && Float.valueOf(csMetricalData.getFat()) > 0) {
                Intent intentCS = new Intent(context, MeasureWeightCsbiasReportActivity.class);
                intentCS.putExtra("ScaleRecord", scaleRecord);
                intentCS.putExtra("activity",1);
                ActivityUtils.startActivity(intentCS);
            } else {
                Intent intent = new Intent(context, MeasureWeightReportActivity2.class);
                intent.putExtra("ScaleRecord", scaleRecord);
                intent.putExtra("activity",1);
                ActivityUtils.startActivity(intent);
            }

        } else {
            if (scaleRecord != null) {
                Intent intent = new Intent(context, MeasureWeightReportActivity2.class);
                intent.putExtra("ScaleRecord", scaleRecord);
                intent.putExtra("activity",1);
                ActivityUtils.startActivity(intent);
            }
        }
    }

    static class EpoxyHolder  extends BaseEpoxyHolder{
        @BindView(R.id.scale_user_avatar_iv)
        ProfileImageView scale_user_avatar_iv;
        @BindView(R.id.scale_user_name_tv)
        TextView scale_user_name_tv;
        @BindView(R.id.scale_user_date_tv)
        TextView scale_user_date_tv;
        @BindView(R.id.scale_user_history_layout)
        RelativeLayout scale_user_history_layout;
        @BindView(R.id.scale_user_history_iv)
        ImageView scale_user_history_iv;
        @BindView(R.id.scale_weight_layout)
        RelativeLayout scale_weight_layout;
        @BindView(R.id.scale_weight_progress)
        CircularProgressBar scale_weight_progress;
        @BindView(R.id.scale_weight_value_tv)
        TextView scale_weight_value_tv;
        @BindView(R.id.scale_weight_unit_tv)
        TextView scale_weight_unit_tv;
        @BindView(R.id.scale_weight_tip_tv)
        TextView scale_weight_tip_tv;

        @BindView(R.id.scale_bmi_layout)
        RelativeLayout scale_bmi_layout;
        @BindView(R.id.scale_bmi_value_layout)
        LinearLayout scale_bmi_value_layout;
        @BindView(R.id.scale_bmi_value_tv)
        TextView scale_bmi_value_tv;
        @BindView(R.id.scale_bmi_status_btn)
        Button scale_bmi_status_btn;
        @BindView(R.id.scale_bmi_chart_iv)
        ImageView scale_bmi_chart_iv;

        @BindView(R.id.scale_fat_layout)
        RelativeLayout scale_fat_layout;
        @BindView(R.id.scale_fat_value_layout)
        LinearLayout scale_fat_value_layout;
        @BindView(R.id.scale_fat_value_tv)
        TextView scale_fat_value_tv;
        @BindView(R.id.scale_fat_status_btn)
        Button scale_fat_status_btn;
        @BindView(R.id.scale_fat_chart_iv)
        ImageView scale_fat_chart_iv;

        @BindView(R.id.scale_protein_layout)
        LinearLayout scale_protein_layout;
        @BindView(R.id.scale_muscle_layout)
        LinearLayout scale_muscle_layout;
        @BindView(R.id.scale_water_layout)
        LinearLayout scale_water_layout;
        @BindView(R.id.scale_protein_value_tv)
        TextView scale_protein_value_tv;
        @BindView(R.id.scale_muscle_value_tv)
        TextView scale_muscle_value_tv;
        @BindView(R.id.scale_water_value_tv)
        TextView scale_water_value_tv;

        @BindView(R.id.scale_measure_layout)
        RelativeLayout scale_measure_layout;
        @BindView(R.id.scale_measure_tip_tv)
        TextView scale_measure_tip_tv;


    }
}
