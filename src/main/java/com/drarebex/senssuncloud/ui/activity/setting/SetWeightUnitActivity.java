/*
 * Lets the user pick a weight unit (kg, lb or st) and turn automatic unit syncing between the app
 * and the scale on or off. initData reads the stored UserSet and checks the matching radio button.
 * Leaving the screen by the title bar's left button or the back key runs uploadUnit. It maps the
 * checked button to a code, saves it locally, posts it to the server and then notifies the scale
 * and other listeners. The auto-unit switch is separate from the upload: each toggle writes
 * straight to ApplicationEx.autoUnit and to local config.
 */
package com.drarebex.senssuncloud.ui.activity.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.dialog.MessageDialog;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.service.BleScale;
import com.drarebex.senssuncloud.service.BroadCast;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.main.ApplicationEx;
import com.util.Bitmap.BitmapUtil;
import com.util.LOG;
import com.util.LocalConfig.AppsLocalConfig;
import com.util.dip2px.DensityUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class SetWeightUnitActivity extends MyActivity {
    private static final String TAG = "SetWeightUnitActivity";
    /**
     * Assigned in initData. uploadUnit reads it, so initData must have run before any exit path
     * calls uploadUnit.
     */
    private RadioGroup weightGroup;
    private RadioGroup distanceGroup;
    /**
     * Loaded in initData. uploadUnit compares the checked unit against this instance, then changes
     * it and saves it.
     */
    private UserSet userSet;

    /**
     * Bound in onCreate. Tapping it only opens an explanation dialog.
     */
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.slipUnit)
    Switch slipUnit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_weight_unit;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        // The switch is seeded before the listener is attached, so this first setChecked does not
        // trigger a save.
        this.slipUnit.setChecked(ApplicationEx.autoUnit);
        slipUnit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // Keeps the in-memory flag and the SynAutoUnit entry in the member config group in
                // step on every toggle.
                ApplicationEx.autoUnit = isCheck;
                AppsLocalConfig.saveConfig(mContext, "member", "SynAutoUnit", Boolean.valueOf(isCheck), 2, true);
            }
        });
        tvUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Informational only: confirming just dismisses the dialog and nothing is saved.
                new MessageDialog.Builder(SetWeightUnitActivity.this)
                        .setMessage("用户开启自动切换单位，可以实现APP与秤体之间的单位切换，保证APP与秤体单位一致。若关闭自动切换单位，则APP与秤体之间的单位保持独立。")
                        // 确定按钮文本
                        .setConfirm("确定")
                        // 设置 null 表示不显示取消按钮
                        .setCancel(null)
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void onLeftClick(View view) {
        // Runs the base left-click handling first, then uploadUnit, which may itself call
        // onBackPressed when the unit is unchanged.
        super.onLeftClick(view);
        uploadUnit();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Reacts only to ACTION_DOWN, so one back press triggers one upload instead of one for the
        // down event and one for the up event. The event still goes to super, so normal back
        // handling continues.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    uploadUnit();
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Maps the checked weight button to a unit code: kg gives 0, lb gives 2, and anything else
     * (the st button) gives 3. These are the same codes initData reads back.
     */
    private void uploadUnit() {
        int weightUnit = 0;
        if (weightGroup.getCheckedRadioButtonId() == R.id.kgBtn) {
            weightUnit = 0;
        } else if (weightGroup.getCheckedRadioButtonId() == R.id.lbBtn) {
            weightUnit = 2;
        } else {
            weightUnit = 3;
        }

        // If the unit is unchanged, the screen just closes. For example, a stored 2 with lb still
        // checked gives 2 == 2, so nothing is saved, sent or broadcast.
        if (weightUnit == userSet.getWeightUnit()) {
            onBackPressed();
            return;
        }
        // Builds a two-entry array. Choosing lb gives
        // [{settingKey:WeightUnit,settingValue:"2"},{settingKey:DistanceUnit,settingValue:"0"}],
        // sent as a string under the single key data. Values are strings, and the distance unit is
        // always 0.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("settingKey", "WeightUnit");
        jsonObject.put("settingValue", String.valueOf(weightUnit));
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("settingKey", "DistanceUnit");
        jsonObject1.put("settingValue", String.valueOf(0));
        JSONArray srr = new JSONArray();
        srr.add(jsonObject);
        srr.add(jsonObject1);
        LOG.e("JsonArray", srr.toString());
        Map map = new HashMap();
        map.put("data", srr.toString());
        LOG.i(TAG, "uploadUnit: " + map);
        // The local record and ApplicationEx.sysUnit take the new unit before the request is made,
        // so they keep it even if the server call fails. onError only adds a failure toast.
        userSet.setWeightUnit(weightUnit);
        userSet.setDistanceUnit(0);
        UserSetRepository.insertOrUpdate(mContext, userSet);

        ApplicationEx.sysUnit = weightUnit;
        // Results are observed on the main thread, so onNext can touch views and finish the
        // activity directly.
        userService.settingsUrlPost(map).doOnSubscribe(dialogAction).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                    @Override
                    public void onNext(Object data) {
                        // The reply is only parsed as JSON. If parsing fails, the catch skips the
                        // refresh events, the scale update and finish.
                        try {
                            JSON.parseObject(JSON.toJSON(data).toString());
                            if (weightGroup.getCheckedRadioButtonId() != R.id.kgBtn) {
                                weightGroup.getCheckedRadioButtonId();
                            }
                            // After the server accepts the change, tells listeners to refresh
                            // scale data and day data, sends user info to the scale through
                            // BleScale, then closes the screen.
                            RxBus.getDefault().post(Boolean.valueOf(true), "TAG_EVENT_ONREFRESHSCALEDATA");
                            RxBus.getDefault().post(Integer.valueOf(0), "TAG_EVENT_ONREFRESHSCALEDAYDATA");
                            BleScale.getInstance().SendUserInfo();
                            SetWeightUnitActivity.this.finish();
                            SetWeightUnitActivity.this.toast("修改单位成功");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the failure toast before handing the error to CustomSubscriber's
                        // own handling.
                        SetWeightUnitActivity.this.toast("修改单位失败");
                        super.onError(e);
                    }
                });
        // Sent straight away without waiting for the server reply, so receivers see the unit
        // change even when the upload later fails.
        BroadCast.Update(mContext, "com.supra_elektronik.BodyMonitor.ACTION_DATA_UNIT_CHANGE", "");
    }

    @Override
    protected void initData() {
        // Each unit button gets the same check drawable in its right-hand slot.
        // setCompoundDrawables uses the drawable's existing bounds rather than its intrinsic size,
        // so each drawable first goes through BitmapUtil.SetBound with 0, 0, dp30 and dp21.
        RadioButton kgBtn = (RadioButton) findViewById(R.id.kgBtn);
        RadioButton lbBtn = (RadioButton) findViewById(R.id.lbBtn);
        RadioButton stBtn = (RadioButton) findViewById(R.id.stBtn);
        RadioButton cmBtn = (RadioButton) findViewById(R.id.cmBtn);
        int dp30 = DensityUtil.dip2px(this, 30);
        int dp21 = DensityUtil.dip2px(this, 21);
        kgBtn.setCompoundDrawables(null, null
                , BitmapUtil.SetBound(getResources().getDrawable(R.drawable.unit_check_select), 0, 0, dp30, dp21)
                , null);
        lbBtn.setCompoundDrawables(null, null
                , BitmapUtil.SetBound(getResources().getDrawable(R.drawable.unit_check_select), 0, 0, dp30, dp21)
                , null);
        stBtn.setCompoundDrawables(null, null
                , BitmapUtil.SetBound(getResources().getDrawable(R.drawable.unit_check_select), 0, 0, dp30, dp21)
                , null);
        cmBtn.setCompoundDrawables(null, null
                , BitmapUtil.SetBound(getResources().getDrawable(R.drawable.unit_check_select), 0, 0, dp30, dp21)
                , null);

        weightGroup = (RadioGroup) findViewById(R.id.weightGroup);
        distanceGroup = (RadioGroup) findViewById(R.id.distanceGroup);

        // Reverses the uploadUnit mapping: 2 checks lb, 3 checks st, and any other stored value,
        // including 0, falls back to kg.
        userSet = UserSetRepository.getUserSetForUserId(mContext);
        switch (userSet.getWeightUnit()) {
            case 2:
                weightGroup.check(R.id.lbBtn);
                break;
            case 3:
                weightGroup.check(R.id.stBtn);
                break;
            default:
                weightGroup.check(R.id.kgBtn);
                break;
        }
        // Distance is fixed to cm, matching the constant 0 that uploadUnit sends.
        distanceGroup.check(R.id.cmBtn);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of the base class's answer, so swipe-back is on here exactly when
        // the base class turns it off.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base onCreate. tvUnit and slipUnit stay null until
        // this call.
        ButterKnife.bind(this);
    }
}
