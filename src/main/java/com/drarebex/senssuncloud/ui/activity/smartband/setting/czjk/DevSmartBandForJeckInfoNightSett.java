/*
 * Edits the band's do-not-disturb window and its on/off switch. When the view is set up it
 * registers with EventBus and, if a device is connected, asks CZJKProtocolUtils for the current
 * setting; the 0x18 reply fills in the start time, end time and switch. Each switch change and the
 * back button build a DoNotDisturb from the two HH:mm labels and the switch state and send it to
 * the band. Nothing is stored locally.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.czjk;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.utils.PopWindow_Option_old;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import drarebex.blelib.device.smartband.czjkblelib.CZJKProtocolUtils;
import drarebex.blelib.model.DoNotDisturb;

public class DevSmartBandForJeckInfoNightSett
        extends MyActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Filled in by the generated binding when ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.slipNight)
    Switch slipNight;
    @BindView(R.id.beginTv)
    TextView beginTv;
    @BindView(R.id.endTv)
    TextView endTv;

    private PopupWindow pop = new PopupWindow();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_smart_band_for_jeck_info_night_sett;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        initViews();
        initListener();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        // Parses HH:mm from both labels, sends the window together with the switch state, then
        // leaves. A label without ':' throws before anything is sent.
        int startHour = Integer.valueOf(beginTv.getText().toString().split(":")[0]);
        int startMinute = Integer.valueOf(beginTv.getText().toString().split(":")[1]);
        int endHour = Integer.valueOf(endTv.getText().toString().split(":")[0]);
        int endMinute = Integer.valueOf(endTv.getText().toString().split(":")[1]);
        if (slipNight.isChecked()) {
            CZJKProtocolUtils.getInstance().
                    setDoNotDisturb(new DoNotDisturb(startHour, startMinute, endHour, endMinute, true));
        } else {
            CZJKProtocolUtils.getInstance().
                    setDoNotDisturb(new DoNotDisturb(startHour, startMinute, endHour, endMinute, false));
        }
        onBackPressed();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void initViews() {
        // Only sends the request; the answer arrives later in getBleData.
        if (CZJKProtocolUtils.getInstance().isConnDevice()) {
            CZJKProtocolUtils.getInstance().getDoNotDisturb();
        }
    }

    private void initListener() {
        slipNight.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.beginTime, R.id.endTime})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.beginTime:
                // Both labels share one PopupWindow.
                PopWindow_Option_old.showPopWindow(pop, v, this, beginTv, 6, null);
                break;
            case R.id.endTime:
                PopWindow_Option_old.showPopWindow(pop, v, this, endTv, 6, null);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.slipNight:
                // Any switch change sends the current window to the band, including a setChecked
                // call from getBleData that changes the state.
                int startHour = Integer.valueOf(beginTv.getText().toString().split(":")[0]);
                int startMinute = Integer.valueOf(beginTv.getText().toString().split(":")[1]);
                int endHour = Integer.valueOf(endTv.getText().toString().split(":")[0]);
                int endMinute = Integer.valueOf(endTv.getText().toString().split(":")[1]);
                if (isChecked) {
                    CZJKProtocolUtils.getInstance().
                            setDoNotDisturb(new DoNotDisturb(startHour, startMinute, endHour, endMinute, true));
                } else {
                    CZJKProtocolUtils.getInstance().
                            setDoNotDisturb(new DoNotDisturb(startHour, startMinute, endHour, endMinute, false));
                }
                break;
        }
    }

    /**
     * 接受蓝牙返回的信息
     *
     * @param blueMsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleData(String[] blueMsg) {
        // Fields are hex strings: index 2 is the on flag (1 means on), and indexes 3 to 6 are the
        // start and end hour and minute.
        if (Integer.valueOf(blueMsg[0], 16) == 2
                && Integer.valueOf(blueMsg[1], 16) == 0x18) {
            //CMDRETURN+CMD+on_off+startTimeH+startTimeM+EndTimeH+EndTimeM
            DoNotDisturb doNotDisturb = new DoNotDisturb(
                    Integer.valueOf(blueMsg[3], 16),
                    Integer.valueOf(blueMsg[4], 16),
                    Integer.valueOf(blueMsg[5], 16),
                    Integer.valueOf(blueMsg[6], 16),
                    Integer.valueOf(blueMsg[2], 16) == 1);
            // Zero-padded so the ':' split in onLeftClick and onCheckedChanged can parse it.
            beginTv.setText(String.format(Locale.CHINA, "%02d", doNotDisturb.getStartHour()) + ":"
                    + String.format(Locale.CHINA, "%02d", doNotDisturb.getStartMinute()));
            endTv.setText(String.format(Locale.CHINA, "%02d", doNotDisturb.getEndHour()) + ":"
                    + String.format(Locale.CHINA, "%02d", doNotDisturb.getEndMinute()));
            if (doNotDisturb != null && doNotDisturb.isOpen()) {
                // The listener is already attached, so a state change here triggers
                // onCheckedChanged and sends the window just read back to the band.
                slipNight.setChecked(true);
            } else {
                slipNight.setChecked(false);
            }
        }
    }
}
