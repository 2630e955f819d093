/*
 * Screen that records a new current weight or edits the initial and target weights, depending on
 * the type in its launch extras. init reads the extras, shows only the matching rows and builds
 * one shared number-input dialog whose buttons report back to onClick. Row clicks open that
 * dialog, and its confirm button writes the typed text into the matching row. saveWeight validates
 * the visible rows and sends them to ThinService; on success the new values are posted on RxBus
 * under a tag and the screen finishes. editType records which row the dialog is editing, so it
 * must be set before the dialog is shown in edit mode.
 */
package com.callelia.fitness.business.weightmanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleMainActivity;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.business.weightmanage.vo.EditWeightVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.TipsDialog;
import com.callelia.fitness.view.dialog.WeightInputDialog;

import javax.inject.Inject;

/**
 * 记录体重
 *
 */
public class WeightRecordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 0 最新体重
     * 1 修改体重
     *
     */
    private int type = 0;
    /**
     * Which row the shared dialog writes to; it stays 0 in record mode, so confirm falls through
     * to the current-weight branch.
     */
    private int editType = 0;
    /**
     * One dialog reused for every row; it is created in init only for type 0 or 1, and its buttons
     * call this activity's onClick.
     */
    private WeightInputDialog inputDialog;
    /**
     * Kept in a field so the dialog's own click listener can close it.
     */
    private TipsDialog mTipsDialog;
    @BindView(R.id.current_weight_layout)
    RelativeLayout mCurrentWeightLayout;
    @BindView(R.id.current_weight_textview)
    TextView mCurrentWeightTextView;
    @BindView(R.id.init_weight_layout)
    RelativeLayout mInitWeightLayout;
    @BindView(R.id.init_weight_textview)
    TextView mInitWeightTextView;
    @BindView(R.id.target_weight_layout)
    RelativeLayout mTargetWeightLayout;
    @BindView(R.id.target_weight_textview)
    TextView mTargetWeightTextView;
    @BindView(R.id.connect_ble_record_btn)
    Button mConnectBleRecordBtn;

    /**
     * Values read from the extras: initWeight and targetWeight are the stored values that
     * saveWeight compares against to detect a change, and currentWeight is the upper limit for a
     * new target.
     */
    private double currentWeight;
    private double initWeight;
    private double targetWeight;

    /**
     * Extra keys shared by both launchActivity overloads and init.
     */
    public static final String BUNDLE_KEY_TYPE = "weight_type";
    public static final String BUNDLE_KEY_CURRENT_WEIGHT = "weight_type_current";
    public static final String BUNDLE_KEY_INIT_WEIGHT = "weight_type_init";
    public static final String BUNDLE_KEY_TARGET_WEIGHT = "weight_type_target";
    //记录体重
    public static final int WEIGHT_TYPE_CURRENT = 0;
    //修改数据
    public static final int WEIGHT_TYPE_EDIT = 1;
    //修改初始体重
    public static final int WEIGHT_TYPE_EDIT_INIT = 11;
    //修改目标体重
    public static final int WEIGHT_TYPE_EDIT_TARGER = 12;

    /**
     * Supplied by the inject call in init, so it is null before init runs.
     */
    @Inject
    ThinService thinService;
    /**
     * Close animation resource ids resolved from the theme in init; 0 when the theme does not
     * define them.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        // This title is replaced in init for either known type.
        mTitleBar.setTitleMainText("记录体重");
        mTitleBar.setRightText("完成");

        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right-hand title bar text is the only way to save in edit mode; in record
                // mode the dialog's confirm also saves.
                saveWeight();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Must run before any request, because thinService is used only after injection.
        getActivityComponent().inject(this);

        // Two-step lookup: first the theme's window animation style resource, then the close
        // animations inside that style; each TypedArray is recycled after its ids are read.
        TypedArray activityStyle = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = activityStyle.getResourceId(0, 0);
        activityStyle.recycle();

        activityStyle = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
                new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = activityStyle.getResourceId(0, 0);
        activityCloseExitAnimation = activityStyle.getResourceId(1, 0);
        activityStyle.recycle();

        // With no extras, type stays 0, no dialog is created and no row visibility changes.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt(BUNDLE_KEY_TYPE);
            // getDouble returns 0.0 for keys that are absent, which is what the single-type
            // launcher leaves.
            currentWeight = bundle.getDouble(BUNDLE_KEY_CURRENT_WEIGHT);
            initWeight = bundle.getDouble(BUNDLE_KEY_INIT_WEIGHT);
            targetWeight = bundle.getDouble(BUNDLE_KEY_TARGET_WEIGHT);

            if (type == WEIGHT_TYPE_CURRENT) {
                inputDialog = AlertDialogUtil.getInputDialog(this, this, "您的最新体重");
                mTitleBar.setTitleMainText("记录体重");
                mCurrentWeightLayout.setVisibility(View.VISIBLE);
                mConnectBleRecordBtn.setVisibility(View.VISIBLE);
                mInitWeightLayout.setVisibility(View.GONE);
                mTargetWeightLayout.setVisibility(View.GONE);

                // One decimal place, so 65 shows as "65.0"; when started with only a type,
                // currentWeight is 0.0 and the row shows "0.0".
                mCurrentWeightTextView.setText("" + String.format("%.1f", currentWeight));

            } else if (type == WEIGHT_TYPE_EDIT ) {
                // Empty title, because the init and target row clicks set the title before showing
                // the dialog.
                inputDialog = AlertDialogUtil.getInputDialog(this, this, "");
                mTitleBar.setTitleMainText("修改数据");
                mCurrentWeightLayout.setVisibility(View.GONE);
                mConnectBleRecordBtn.setVisibility(View.GONE);
                mInitWeightLayout.setVisibility(View.VISIBLE);
                mTargetWeightLayout.setVisibility(View.VISIBLE);

                mInitWeightTextView.setText("" + String.format("%.1f", initWeight));
                mTargetWeightTextView.setText("" + String.format("%.1f", targetWeight));
            }
        }
    }

    /**
     * Handles both the bound row and button clicks and the dialog's confirm and cancel buttons,
     * since the dialog was given this activity as its listener.
     */
    @OnClick({R.id.current_weight_layout,
            R.id.target_weight_layout,
            R.id.init_weight_layout,
            R.id.connect_ble_record_btn})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.connect_ble_record_btn:
                forwardBindDevice();
                break;
            case R.id.current_weight_layout:
                inputDialog.show();
                break;

            case R.id.dialog_confirm_button:
                // Empty input is ignored and the dialog stays open. Text is written as typed and
                // is checked only in saveWeight.
                String dialogVale = inputDialog.getValue();
                if (TextUtils.isEmpty(dialogVale)) {
                    return;
                }
                if (editType == WEIGHT_TYPE_EDIT_INIT) {

                    mInitWeightTextView.setText("" + dialogVale);
                    inputDialog.dismiss();

                } else if (editType == WEIGHT_TYPE_EDIT_TARGER) {

                    mTargetWeightTextView.setText("" + dialogVale);
                    inputDialog.dismiss();

                } else {
                    // Reached with editType 0, in record mode: the row is updated and then saved
                    // at once.
                    mCurrentWeightTextView.setText("" + dialogVale);
                    inputDialog.dismiss();
                    saveWeight();
                }
                break;
            case R.id.init_weight_layout:
                inputDialog.setTitle("初始体重");
                // Set before show, so the confirm branch knows which row to fill.
                editType = WEIGHT_TYPE_EDIT_INIT;
                inputDialog.show();

                break;
            case R.id.target_weight_layout:
                inputDialog.setTitle("目标体重");
                editType = WEIGHT_TYPE_EDIT_TARGER;
                inputDialog.show();
                break;
            case R.id.dialog_cancel_button:
                inputDialog.dismiss();
                break;
        }

    }

    /**
     * Each weight must be non-empty, numeric, have at most one decimal digit and lie between 20
     * and 220. For example, "65.25" splits into "65" and "25", and the second part is 2 long, so
     * it is rejected; "65.5" passes.
     */
    private void saveWeight() {
        if (type == WEIGHT_TYPE_CURRENT) {
            //最新体重
            String inputWeight = mCurrentWeightTextView.getText().toString().trim();

            if (StringUtils.isEmpty(inputWeight)) {
                ToastUtil.show("请先输入您的最新体重");
                return;
            }
            if (!Utils.isNumeric(inputWeight)) {
                ToastUtil.show("请输入有效体重");
                return;
            }
            if (inputWeight.contains(".")) {
                String[] str = inputWeight.split("\\.");
                if (str[1] != null && str[1].length() > 1) {
                    ToastUtil.show("小数点后只能输入一位数字，请重新输入");
                    return;
                }
            }
            // Both limits are inclusive: 20 and 220 are accepted and 19.9 is rejected.
            if (Double.valueOf(inputWeight) < 20 || Double.valueOf(inputWeight) > 220) {
                ToastUtil.show("有效体重范围在20~220kg之间，请重新输入");
                return;
            }
            updateCurrentWeight(Double.valueOf(inputWeight));
        } else if (type == WEIGHT_TYPE_EDIT) {
            //编辑初始体重或者目标体重
            String initWeight = mInitWeightTextView.getText().toString().trim();
            String targetWeight = mTargetWeightTextView.getText().toString().trim();

            if (StringUtils.isEmpty(initWeight)) {
                ToastUtil.show("请先输入您的初始体重");
                return;
            }
            if (!Utils.isNumeric(initWeight)) {
                ToastUtil.show("请输入有效初始体重");
                return;
            }
            if (initWeight.contains(".")) {
                String[] str = initWeight.split("\\.");
                if (str[1] != null && str[1].length() > 1) {
                    ToastUtil.show("小数点后只能输入一位数字，请重新输入");
                    return;
                }
            }
            if (Double.valueOf(initWeight) < 20 || Double.valueOf(initWeight) > 220) {
                ToastUtil.show("有效体重范围在20~220kg之间，请重新输入");
                return;
            }
            if (StringUtils.isEmpty(targetWeight)) {
                ToastUtil.show("请先输入您的目标体重");
                return;
            }
            if (!Utils.isNumeric(targetWeight)) {
                ToastUtil.show("请输入有效目标体重");
                return;
            }
            if (targetWeight.contains(".")) {
                String[] str = targetWeight.split("\\.");
                if (str[1] != null && str[1].length() > 1) {
                    ToastUtil.show("小数点后只能输入一位数字，请重新输入");
                    return;
                }
            }
            if (Double.valueOf(targetWeight) < 20 || Double.valueOf(targetWeight) > 220) {
                ToastUtil.show("有效体重范围在20~220kg之间，请重新输入");
                return;
            }
            // Target rules run in order: below the initial weight, not above the current weight,
            // and at least 30. For example, initial 80, target 60 and current 75 passes; target 78
            // fails the current-weight rule; target 25 passes the 20–220 range but fails the 30
            // rule.
            if (Double.valueOf(targetWeight) >= Double.valueOf(initWeight)) {
                ToastUtil.show("您的目标体重应低于初始体重哦");
                return;
            }
            if (Double.valueOf(targetWeight) > currentWeight) {
                ToastUtil.show("您的目标已超过当前体重，请重新设置");
                return;
            }

            if (Double.valueOf(targetWeight) < 30) {
                ToastUtil.show("太轻了可不健康哦，重新输入一个目标体重吧！");
                return;
            }

            // Exact comparison with the values from the extras. When nothing changed, the screen
            // returns through setResult with no server call, while the changed path reports
            // through RxBus instead.
            if (Double.valueOf(targetWeight) == this.targetWeight &&
                    Double.valueOf(initWeight) == this.initWeight) {

                Intent intent = new Intent();
                intent.putExtra("initWeight", this.initWeight);
                intent.putExtra("targetWeight", this.targetWeight);
                intent.putExtra("resetPaln", false);

                WeightRecordActivity.this.setResult(RESULT_OK, intent);
                WeightRecordActivity.this.finish();

            } else {

                // Both buttons send the same update and differ only in the resetPlan flag passed
                // to updateInitWeight.
                mTipsDialog = AlertDialogUtil.getTipsDialog(WeightRecordActivity.this, null,
                        "您的体重数据已发生变化，是否更换计划呢？", "更换", "不更换", false,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                int id = v.getId();
                                switch (id) {
                                    case R.id.confirm_btn:
                                        //更换
                                        AppAnalytics.sharedInstance().recordEvent("59f18b0943170e22741c3b55");
                                        updateInitWeight(true, Double.valueOf(initWeight), Double.valueOf(targetWeight));

                                        mTipsDialog.close();
                                        break;
                                    case R.id.cancle_btn:
                                        //不更换
                                        AppAnalytics.sharedInstance().recordEvent("59f18b0943170e22741c3b56");
                                        updateInitWeight(false, Double.valueOf(initWeight), Double.valueOf(targetWeight));
                                        mTipsDialog.close();
                                        break;
                                }
                            }
                        });
                mTipsDialog.show();
            }
        }
    }

    /**
     * 保存体重到服务器
     *
     * @param weight
     */
    private void updateCurrentWeight(final double weight) {
        // The progress dialog is dismissed in both the error and the success callback.
        showProgressDialog();
        // The subscription is registered with mRxManager rather than kept here.
        mRxManager.add(thinService.weightUpdate(applicationEx.getServerId(), weight)
                .subscribe(new ResponseSubscriber<Double>() {
                    @Override
                    public void responseOnError(int errorCode, String errorMsg) {
                        // The reply may arrive after the screen is destroyed; in that case it
                        // returns without touching dialogs or toasts.
                        if (isDestroy()) return;

                        dismissProgressDialog();
                        ToastUtil.show(errorMsg);
                    }

                    @Override
                    public void responseOnNext(Double data) {
                        if (isDestroy()) {
                            return;
                        }
                        AppAnalytics.sharedInstance().recordEvent("59f18b0843170e22741c3b52");
                        dismissProgressDialog();
                        // data is the change from the previous weight and its sign picks the
                        // message: 1.5 reads "1.5 kg heavier", -1.5 is negated to show "1.5 kg
                        // lighter", and 0 reads "no change".
                        if (data > 0) {
                            //比上次重了x kg 糟糕！
                            ToastUtil.show("比上次重了" + String.format("%.1f", data) + "公斤，糟糕！");
                        } else if (data < 0) {
                            //比上次轻了x kg 开心！
                            ToastUtil.show("比上次轻了" + String.format("%.1f", -data) + "公斤，开心！");
                        } else {
                            //体重没有变化，继续努力！
                            ToastUtil.show("体重没有变化，继续努力！");
                        }
                        // The cached user and the local database get the new weight before it is
                        // posted on RxBus under its tag.
                        UserModel userModel1 = applicationEx.getCurrentUser();
                        userModel1.setCurrentWeight(weight);
                        applicationEx.getDBService().updateUser(userModel1);

                        RxBus.getDefault().post(weight, "RXBUS_TODAY_WEIGHT");
                        WeightRecordActivity.this.finish();
                    }
                })
        );

    }

    /**
     * 修改初始或者目标体重到服务器
     */
    private void updateInitWeight(final boolean resetPlan, final double initWeight,
                                  final double targetWeight) {
        // The parameters shadow the fields of the same name, so the stored initWeight and
        // targetWeight are left unchanged.
        showProgressDialog();
        mRxManager.add(thinService.weightInitUpdate(applicationEx.getServerId(), initWeight, targetWeight)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void responseOnError(int errorCode, String errorMsg) {
                        if (isDestroy()) return;
                        dismissProgressDialog();
                        ToastUtil.show(errorMsg);
                    }

                    @Override
                    public void responseOnNext(String data) {
                        // The server's string reply is not read; only the values sent are
                        // reported.
                        if (isDestroy()) return;

                        dismissProgressDialog();
                        EditWeightVO editWeightVO = new EditWeightVO();
                        editWeightVO.setInitWeight(initWeight);
                        editWeightVO.setTargetWeight(targetWeight);
                        editWeightVO.setResetPaln(resetPlan);
                        // The new weights and the plan choice reach listeners only through this
                        // RxBus post under its tag.
                        RxBus.getDefault().post(editWeightVO, "RXBUS_TARGET_WEIGHT");
                        WeightRecordActivity.this.finish();
                    }
                })
        );
    }

    /**
     * Opens the fat scale screen and closes this one, so going back skips this screen.
     */
    private void forwardBindDevice() {
        FatScaleMainActivity.launchActivity(this);
        finish();
    }

    @Override
    public void finish() {
        // Only delegates to the superclass.
        super.finish();
    }

    /**
     * 启动体重记录页面
     *
     * @param context
     */
    public static void launchActivity(Context context,int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_TYPE, type);
        Utils.jumpUI(context, WeightRecordActivity.class, bundle);
    }

    /**
     * 启动体重记录页面，带当前、初始和目标体重
     *
     * @param activity
     */
    public static void launchActivity(Activity activity,
                                      int weightType,
                                      double currentWeight,
                                      double initWeight,
                                      double targetWeight) {

        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_TYPE, weightType);
        bundle.putDouble(BUNDLE_KEY_CURRENT_WEIGHT, currentWeight);
        bundle.putDouble(BUNDLE_KEY_INIT_WEIGHT, initWeight);
        bundle.putDouble(BUNDLE_KEY_TARGET_WEIGHT, targetWeight);
        Utils.jumpUI(activity, WeightRecordActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before the activity is destroyed, so its window is
        // not left attached to a finished activity.
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }

        super.onDestroy();
    }
}
