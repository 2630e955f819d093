/*
 * Entry screen for outdoor GPS running: it applies a bundled font to the figure views and routes
 * two buttons. The start button records an analytics event and then checks the GPS provider. Only
 * when GPS is on does it open GpsMainActivity; otherwise it shows a dialog that can send the user
 * to location settings. The history button opens GpsRecordActivity. The generated
 * GpsMainFragment_ViewBinding fills the view fields and forwards both clicks to onClick.
 */
package com.callelia.fitness.business.outdoor.gps.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.outdoor.gps.GpsMainActivity;
import com.callelia.fitness.business.outdoor.gps.GpsRecordActivity;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.TipsDialog;

public class GpsMainFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.gps_running_button)
    Button startRunningBtn;
    @BindView(R.id.distance)
    TextView distanceTextView;
    @BindView(R.id.pace_textview)
    TextView paceTextView;//每公里耗时
    @BindView(R.id.cals_textview)
    TextView calsTextView;
    @BindView(R.id.trace_timer)
    Chronometer chronometer;
    @BindView(R.id.space_view)
    View spaceView;

    private TipsDialog mGpsTipsDialog;
    /**
     * A single listener from TouchedAnimationUtil, attached to the start button in init.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();


    public static GpsMainFragment newInstance() {
        return new GpsMainFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thin_gps_main;
    }

    @Override
    public void init() {
        super.init();
        startRunningBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        // The typeface is loaded from assets on every init, and the fragment must be attached so
        // that getActivity is non-null.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");
        distanceTextView.setTypeface(font);
        paceTextView.setTypeface(font);
        chronometer.setTypeface(font);
        calsTextView.setTypeface(font);
        spaceView.setVisibility(View.GONE);
    }

    @Override
    @OnClick({R.id.gps_running_button, R.id.history_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gps_running_button:
                // Logged before the GPS check, so the event counts even when the dialog blocks the
                // launch.
                QJAnalyticsUtils.recordEvent(getActivity(), "1008");
                //检测gps是否打开
                if(!isOpenGps()){
                    return;
                }
                // Started from the clicked view's context rather than from getActivity.
                Utils.jumpUI(v.getContext(), GpsMainActivity.class);
                break;
            case R.id.history_btn:
                //历史数据
                Utils.jumpUI(getActivity(), GpsRecordActivity.class, false, false);
                break;
        }
    }


    //检查gps是否打开
    private boolean isOpenGps() {
        // If the provider lookup throws SecurityException, this stays false and the dialog is
        // shown as if GPS were off.
        boolean gpsEnabled = false;
        try {
            gpsEnabled = ((LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE))
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            LogUtils.d("SecurityException=====>","" + e.toString());
        }

        if (!gpsEnabled) {
            // Built with a title, a message and two button labels. The click listener is matched
            // against the dialog's cancel and confirm button ids.
            mGpsTipsDialog = AlertDialogUtil.getTipsDialog(getActivity(), "\u672a\u5f00\u542fGPS",
                    "\u4e3a\u4e86\u63d0\u9ad8\u8dd1\u6b65\u8fc7\u7a0b\u4e2d\u5b9a\u4f4d\u7684\u7cbe\u5ea6\uff0c\u9700\u8981\u60a8\u6253\u5f00GPS\u5e76\u8bbe\u7f6e\u5b9a\u4f4d\u6a21\u5f0f\u4e3a\u2018\u9ad8\u7cbe\u786e\u5ea6\u2019\uff01",
                    "\u53bb\u6253\u5f00", "\u9000\u51fa",
                    false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.cancle_btn:
                                    //取消
                                    mGpsTipsDialog.close();
                                    break;
                                case R.id.confirm_btn:
                                    // 去打开
                                    mGpsTipsDialog.close();
                                    // Runs after the dialog is closed, so the settings screen
                                    // opens with no dialog left over.
                                    goOpenGPS();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
            mGpsTipsDialog.show();
            //对话框取消后重新检测
            mGpsTipsDialog.setOnCancelListener(dialog -> isOpenGps());
        }
        // Returns the state read at call time; the caller does not wait for the dialog.
        return gpsEnabled;
    }


    /**
     * 打开GPS
     */
    private void goOpenGPS() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Marks the settings intent to start as a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        }
        catch (ActivityNotFoundException ex) {
            //  系统不支持GPS设置页跳转，改为打开系统设置
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                // A second failure is swallowed, and the user stays on this screen.
                startActivity(intent);
            } catch (Exception e) {
            }
        }
    }
}
