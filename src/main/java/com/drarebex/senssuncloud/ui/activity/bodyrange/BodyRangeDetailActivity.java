/*
 * Shows one stored body-measurement record passed in through the launching intent, and lets the
 * user open a help popup or delete the record. initView builds the help popup that onViewClicked
 * later reuses. initData reads the record and fills the date line, the six girth values, the
 * signed-in user's six standard values, and the waist-to-hip ratio with its level, analysis text
 * and range bar. Deletion asks for confirmation and then calls the remote delete with the record's
 * girthId. The local copy is removed and the screen closed only after the server call succeeds.
 * The bodyRange field is shared by initData and the delete callback.
 */
package com.drarebex.senssuncloud.ui.activity.bodyrange;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.dialog.MessageDialog;
import com.drarebex.dbgreendao.model.BodyRange;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountMetricalData;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.db.repository.BodyRangeRepository;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.widget.RangeView4;
import com.callelia.fitness.main.ApplicationEx;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimationUtils;

import rx.android.schedulers.AndroidSchedulers;

public class BodyRangeDetailActivity extends MyActivity {

    @BindView(R.id.waistNum)
    TextView waistNum;
    @BindView(R.id.hipNum)
    TextView hipNum;
    @BindView(R.id.bustNum)
    TextView bustNum;
    @BindView(R.id.armNum)
    TextView armNum;
    @BindView(R.id.thighNum)
    TextView thighNum;
    @BindView(R.id.calfNum)
    TextView calfNum;
    @BindView(R.id.WaistStandard)
    TextView WaistStandard;
    @BindView(R.id.HipStandard)
    TextView HipStandard;
    @BindView(R.id.BustStandard)
    TextView BustStandard;
    @BindView(R.id.ArmStandard)
    TextView ArmStandard;
    @BindView(R.id.ThighStandard)
    TextView ThighStandard;
    @BindView(R.id.CalfStandard)
    TextView CalfStandard;
    @BindView(R.id.bodyRangePercent)
    TextView bodyRangePercent;
    @BindView(R.id.bodyRangeLevel)
    TextView bodyRangeLevel;
    @BindView(R.id.bodyRangeLayout)
    LinearLayout bodyRangeLayout;
    @BindView(R.id.bodyRangeAnalyze)
    TextView bodyRangeAnalyze;
    @BindView(R.id.range)
    RangeView4 range;
    @BindView(R.id.date)
    TextView date;

    /**
     * A single popup reused for every help click; its gravity is changed again in onViewClicked.
     */
    private HelpBasePopUpWin helpBasePopUpWin;
    /**
     * Record read from the intent in initData; a zero in any girth means that girth was not
     * measured, and its girthId keys the remote delete.
     */
    private BodyRange bodyRange;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_body_range_detail;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }


    @Override
    protected void initView() {

        helpBasePopUpWin = new HelpBasePopUpWin(mContext);
        helpBasePopUpWin.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(-1f, 0, 500))
                .setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0, -1f, 500));

    }

    @Override
    protected void initData() {

        // The caller must put a BodyRange under this key, since every later step in this method
        // and the delete callback reads it.
        bodyRange = (BodyRange) getIntent().getSerializableExtra("BodyRange");

        //Date
        Calendar calendar = Calendar.getInstance();
        // Builds the label as month/day, then a localized weekday string chosen by DAY_OF_WEEK,
        // then 24-hour time; the calendar uses the device's default time zone.
        calendar.setTimeInMillis(bodyRange.getRecordDate());
        SimpleDateFormat format = new SimpleDateFormat("MM/dd");
        String dataStr = format.format(calendar.getTime());
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                dataStr += " " + getString(R.string.Sun);
                break;
            case Calendar.MONDAY:
                dataStr += " " + getString(R.string.Mon);
                break;
            case Calendar.TUESDAY:
                dataStr += " " + getString(R.string.Tue);
                break;
            case Calendar.WEDNESDAY:
                dataStr += " " + getString(R.string.Wed);
                break;
            case Calendar.THURSDAY:
                dataStr += " " + getString(R.string.Thu);
                break;
            case Calendar.FRIDAY:
                dataStr += " " + getString(R.string.Fri);
                break;
            case Calendar.SATURDAY:
                dataStr += " " + getString(R.string.Sat);
                break;
        }
        format = new SimpleDateFormat("HH:mm");
        dataStr += " " + format.format(calendar.getTime());
        date.setText(dataStr);

        // Zero is shown as "--"; any other value gets one decimal, e.g. 72.36 becomes "72.4". The
        // same rule applies to the other five girths.
        waistNum.setText(bodyRange.getWaist() == 0f ? "--" : String.format(Locale.CHINA, "%.1f", bodyRange.getWaist()));

        hipNum.setText(bodyRange.getHip() == 0f ? "--" : String.format(Locale.CHINA, "%.1f", bodyRange.getHip()));

        bustNum.setText(bodyRange.getBust() == 0f ? "--" : String.format(Locale.CHINA, "%.1f", bodyRange.getBust()));
        armNum.setText(bodyRange.getArm() == 0f ? "--" : String.format(Locale.CHINA, "%.1f", bodyRange.getArm()));

        thighNum.setText(bodyRange.getThigh() == 0f ? "--" : String.format(Locale.CHINA, "%.1f", bodyRange.getThigh()));
        calfNum.setText(bodyRange.getCalf() == 0f ? "--" : String.format(Locale.CHINA, "%.1f", bodyRange.getCalf()));

        // Standard values come from the signed-in user held by ApplicationEx, not from the record.
        // Each is inserted as the first argument of the same BodyRangeStandardMessageFor pattern.
        UserVo userVo = ApplicationEx.getmUser(this);
        WaistStandard.setText(MessageFormat.format(getString(R.string.BodyRangeStandardMessageFor), userVo.getWaistStandard()));
        HipStandard.setText(MessageFormat.format(getString(R.string.BodyRangeStandardMessageFor), userVo.getHipStandard()));
        BustStandard.setText(MessageFormat.format(getString(R.string.BodyRangeStandardMessageFor), userVo.getBustStandard()));
        ArmStandard.setText(MessageFormat.format(getString(R.string.BodyRangeStandardMessageFor), userVo.getArmStandard()));
        ThighStandard.setText(MessageFormat.format(getString(R.string.BodyRangeStandardMessageFor), userVo.getThighStandard()));
        CalfStandard.setText(MessageFormat.format(getString(R.string.BodyRangeStandardMessageFor), userVo.getCalfStandard()));

        // The ratio section needs both waist and hip. Checking hip also keeps the division below
        // from running with a zero divisor.
        if (bodyRange.getWaist() != 0f && bodyRange.getHip() != 0f) {
            bodyRangeLevel.setVisibility(View.VISIBLE);
            bodyRangeLayout.setVisibility(View.VISIBLE);
            // The float quotient is widened to double, and the BigDecimal keeps its full binary
            // value. setScale then rounds it to two places, e.g. 76/90 = 0.8444… becomes 0.84.
            BigDecimal bigDecimal = new BigDecimal(bodyRange.getWaist() / bodyRange.getHip());
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);

            // Thresholds test the rounded value. For example, 70/90 gives 0.78 and takes the first
            // branch, 0.84 takes the second, and anything rounding to 0.85 or above takes the
            // third. A rounded 0.80 falls in the second branch.
            if (bigDecimal.floatValue() < 0.8) {
                bodyRangeLevel.setText(getString(R.string.state2));
                bodyRangeLevel.setBackgroundResource(R.drawable.round_bg_range5_radius_10);
                bodyRangeAnalyze.setText(getString(R.string.BODYRANGEAnalyze1));
            } else if (bigDecimal.floatValue() < 0.85) {
                bodyRangeLevel.setText(getString(R.string.state3));
                bodyRangeLevel.setBackgroundResource(R.drawable.round_bg_range9_radius_10);
                bodyRangeAnalyze.setText(getString(R.string.BODYRANGEAnalyze2));
            } else {
                bodyRangeLevel.setText(getString(R.string.state10));
                bodyRangeLevel.setBackgroundResource(R.drawable.round_bg_range6_radius_10);
                bodyRangeAnalyze.setText(getString(R.string.BODYRANGEAnalyze3));
            }

            // The text shows the two-place rounded ratio, while the range bar below gets the
            // unrounded quotient.
            bodyRangePercent.setText(bigDecimal.toString());

            range.SetInfo(bodyRange.getWaist() / bodyRange.getHip(), CountMetricalData.GetRange(CountMetricalData.Mode.BODYRANGE));
        } else {
            bodyRangeLevel.setVisibility(View.GONE);
            bodyRangeLayout.setVisibility(View.GONE);

            bodyRangePercent.setText("--");
            // Without a ratio, the bar still gets its scale from GetRange, with 0 as the value.
            range.SetInfo(0f, CountMetricalData.GetRange(CountMetricalData.Mode.BODYRANGE));
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to the views of this activity's
        // window.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.hrvHelp, R.id.ll_delete_body_range})
    public void onViewClicked(View view) {
        // Gravity is reset to center on every click, replacing the bottom-centre gravity set in
        // initView. Because of this, the popup never shows at the bottom.
        helpBasePopUpWin.setPopupGravity(Gravity.CENTER);
        switch (view.getId()) {
            case R.id.hrvHelp:

                // The description view is filled before the popup is shown.
                helpBasePopUpWin.setDescribe(getResources().getString(R.string.BODYRANGEInfo));
                helpBasePopUpWin.showPopupWindow();
                break;
            case R.id.ll_delete_body_range:
                // Confirmation dialog; no request is sent unless the user confirms.
                new MessageDialog.Builder(this)
                        .setTitle("")
                        .setMessage("是否删除该体围记录")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                Map<String, String> map = new HashMap<>();

                                // The server identifies the record by girthId, sent as a string in
                                // the request map.
                                map.put("girthId", String.valueOf(bodyRange.getGirthId()));

                                // dialogAction runs when the request is subscribed and is also
                                // handed to CustomSubscriber along with mContext. Both scheduler
                                // calls keep the subscription and the callbacks on the main
                                // thread.
                                userService.delBodyRange(map)
                                        .doOnSubscribe(dialogAction)
                                        .subscribeOn(AndroidSchedulers.mainThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                                            @Override
                                            public void onNext(Object o) {
                                                try {
                                                    // The local copy is removed only after the server
                                                    // accepted the delete. If the local removal throws,
                                                    // the exception is printed and the screen stays
                                                    // open, with no message shown.
                                                    BodyRangeRepository.deleteBodyRange(BodyRangeDetailActivity.this, bodyRange);
                                                    toast("删除成功");
                                                    finish();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // On a failed request the user is told, the screen
                                                // closes, and the base handler still receives the
                                                // error.
                                                toast("删除失败");
                                                finish();
                                                super.onError(e);
                                            }
                                        });
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .show();
                break;
        }
    }


    /**
     * A non-static inner class, so each instance holds a reference to the enclosing activity.
     */
    public class HelpBasePopUpWin extends BasePopupWindow {

        public HelpBasePopUpWin(Context context) {
            super(context);
        }

        @Override
        public View onCreateContentView() {
            // Content is inflated from popup_describe_help, which must contain tv_describe for
            // setDescribe to find it.
            return createPopupById(R.layout.popup_describe_help);
        }

        public void setDescribe(String describe) {
            ((TextView) findViewById(R.id.tv_describe)).setText(describe);
        }
    }


}
