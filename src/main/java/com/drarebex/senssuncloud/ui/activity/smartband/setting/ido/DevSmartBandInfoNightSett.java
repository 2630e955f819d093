/*
 * Screen for the band's do-not-disturb window: it shows the stored setting from ProtocolUtils,
 * lets the user pick start and end times in a popup, and sends a new DoNotDisturb whenever the
 * switch changes. The two time TextViews hold the state: popups write into them, and
 * onCheckedChanged parses them back into hours and minutes. Picking a time sends nothing by
 * itself; the band only gets the times on the next switch change. onSysEvt watches for the band's
 * reply to the do-not-disturb command and shows a snackbar.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.ido;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.BaseBleActivity;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.service.UserService;
import com.drarebex.senssuncloud.utils.PopWindow_Option_old;
import com.util.Toast.SnackbarUtil;
import com.solmeza.multi.nativedatabase.DoNotDisturb;
import com.solmeza.multi.nativeprotocol.ProtocolEvt;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import java.util.Locale;

public class DevSmartBandInfoNightSett extends BaseBleActivity implements CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.slipNight)
    Switch slipNight;
    @BindView(R.id.beginTv)
    TextView beginTv;
    @BindView(R.id.endTv)
    TextView endTv;

    private Unbinder mUnBind;

    /**
     * One PopupWindow instance is shared by both time pickers, so only one can be open at a time.
     */
    private PopupWindow pop = new PopupWindow();


    @Override
    protected void initView() {
        userService = new RetrofitManager()
                .create(UserService.class);
    }

    @Override
    protected void initData() {
        initViews();
        initListener();
    }

    private void initViews() {
        // The last known do-not-disturb setting; null leaves the switch off and the time labels as
        // the layout set them.
        DoNotDisturb setting = ProtocolUtils.getInstance().getDoNotDisturb();
        if (setting != null && setting.getOnOFf()) {
            // The listener is not attached yet, so this programmatic check does not send a command
            // back to the band.
            slipNight.setChecked(true);//开启
            // Each part is zero-padded to two digits, so hour 22 and minute 5 become "22:05". That
            // "HH:mm" shape is what onCheckedChanged splits on ':'.
            String startTime = String.format(Locale.CHINA, "%02d", setting.getStartHour()) + ":" + String.format(Locale.CHINA, "%02d", setting.getStartMinute());
            String endTime = String.format(Locale.CHINA, "%02d", setting.getEndHour()) + ":" + String.format(Locale.CHINA, "%02d", setting.getEndMinute());
            beginTv.setText(startTime);
            endTv.setText(endTime);
        } else {
            slipNight.setChecked(false);//关闭
        }
    }

    private void initListener() {

        // Attached only after initViews, so restoring the stored state cannot trigger
        // onCheckedChanged.
        slipNight.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.beginTime, R.id.endTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.beginTime:
                // The popup writes the chosen value straight into beginTv; the band is not told
                // until the switch changes.
                PopWindow_Option_old.showPopWindow(pop, view, this, beginTv, 6, null);
                break;
            case R.id.endTime:

                PopWindow_Option_old.showPopWindow(pop, view, this, endTv, 6, null);

                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.slipNight:
                // Reads the window back from the labels: "22:30" splits into "22" and "30", which
                // become 22 and 30.
                int startHour = Integer.valueOf(beginTv.getText().toString().split(":")[0]);
                int startMin = Integer.valueOf(beginTv.getText().toString().split(":")[1]);
                int endHour = Integer.valueOf(endTv.getText().toString().split(":")[0]);
                int endMin = Integer.valueOf(endTv.getText().toString().split(":")[1]);

                // Both branches send the full window with the on/off flag set, so turning the
                // feature off still sends the current times.
                if (isChecked) {
                    DoNotDisturb setting = new DoNotDisturb();
                    setting.setOnOFf(true);//开启
                    setting.setStartHour(startHour);
                    setting.setStartMinute(startMin);
                    setting.setEndHour(endHour);
                    setting.setEndMinute(endMin);
                    ProtocolUtils.getInstance().setDisturbMode(setting);
                } else {
                    DoNotDisturb setting = new DoNotDisturb();
                    setting.setOnOFf(false);
                    setting.setStartHour(startHour);
                    setting.setStartMinute(startMin);
                    setting.setEndHour(endHour);
                    setting.setEndMinute(endMin);
                    ProtocolUtils.getInstance().setDisturbMode(setting);//关闭
                }

                break;
        }
    }

    @Override
    public void onSysEvt(int sysCode, int op, int statu, int index) {
        super.onSysEvt(sysCode, op, statu, index);
        // Only a zero status for the do-not-disturb set command shows the snackbar; other commands
        // and statuses are passed to the base class only.
        if (op == ProtocolEvt.SET_CMD_DO_NOT_DISTURB.toIndex() && statu == 0) {
            SnackbarUtil.showSnackbar(DevSmartBandInfoNightSett.this, (ViewGroup) findViewById(R.id.content).getRootView(), R.color.MainMenu, R.string.NoNotiSetSuc);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY is ButterKnife's no-op binder. The null check also covers the case where
        // onCreate never reached the bind call.
        if (mUnBind != null && mUnBind != Unbinder.EMPTY) {
            mUnBind.unbind();
        }

    }


    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of the base class's choice for this screen.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mUnBind = ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_smart_band_info_night_sett;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
